/*
 * Keeps a set of closed ranges of long values in a TreeMap from start to end and reports which
 * parts of a query range none of them cover. addInterval merges a new range with every stored
 * range it overlaps, so stored ranges stay disjoint; ranges that only touch, such as [1,3] and
 * [4,6], remain separate entries. queryUncovered walks the stored ranges in start order and
 * returns the gaps as Interval objects.
 */
package com.dravovik.crashsight.symtabtool.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * 区间管理器：支持添加区间、查询未覆盖区间
 * 区间表示为闭区间 [start, end]
 */
public class IntervalManager {

    // 使用TreeMap(红黑树)维护区间，按起始点排序
    // key: 区间起始点, value: 区间结束点
    private final TreeMap<Long, Long> intervals;

    public IntervalManager() {
        this.intervals = new TreeMap<>();
    }

    /**
     * 添加新区间，自动合并重叠区间
     * @param start 区间起始点
     * @param end 区间结束点
     */
    public void addInterval(long start, long end) {
        // A reversed range is ignored rather than swapped.
        if (start > end) {
            return;
        }

        // 找到可能重叠的区间
        // 找到start所在区间的开始位置
        Map.Entry<Long, Long> firstInterval = intervals.floorEntry(start);

        // 查找所有可能重叠的区间
        // 从第一个可能重叠的区间开始，到结束点为止
        NavigableMap<Long, Long> overlappingIntervals;

        // Because stored ranges are disjoint, the floor range is the only one with a smaller key
        // that can overlap, so starting the subMap at its key also takes in every range that
        // begins within [start, end].
        if (firstInterval == null) {
            // 如果start之前没有区间，则从start开始
            overlappingIntervals = intervals.subMap(start, true, end, true);
        } else {
            // 否则从start之前最近的区间开始
            overlappingIntervals = intervals.subMap(firstInterval.getKey(), true, end, true);
        }

        // 合并重叠区间
        long newStart = start;
        long newEnd = end;

        // 如果没有重叠区间，直接添加
        if (overlappingIntervals.isEmpty()) {
            intervals.put(start, end);
            return;
        }

        // 遍历所有可能重叠的区间，找到它们的最小起点和最大终点
        List<Long> keysToRemove = new ArrayList<>(overlappingIntervals.size());
        for (Map.Entry<Long, Long> entry : overlappingIntervals.entrySet()) {
            long existStart = entry.getKey();
            long existEnd = entry.getValue();
            // 新区间已被原有区间完全覆盖，无需处理
            if(existStart <= start && existEnd >= end)
                return ;


            // 检查是否有重叠（再次确认，因为subMap范围可能包含一些不相交的区间）
            if (existStart <= newEnd && existEnd >= newStart) {
                // For example, with [1,5] and [8,10] stored, adding [4,9] widens to [1,10], queues
                // keys 1 and 8 for removal and then stores [1,10].
                newStart = Math.min(newStart, existStart);
                newEnd = Math.max(newEnd, existEnd);
                keysToRemove.add(existStart);
            }
        }

        // 移除所有重叠区间
        for (Long key : keysToRemove) {
            // Keys are removed after the loop because changing the map while iterating its subMap
            // view would break that iteration.
            intervals.remove(key);
        }

        // 添加合并后的新区间
        intervals.put(newStart, newEnd);
    }

    /**
     * 查询指定范围内的未被覆盖区间
     * @param start 查询区间起始点
     * @param end 查询区间结束点
     * @return 未被覆盖的区间列表，每个区间为[start, end]格式
     */
    public List<Interval> queryUncovered(long start, long end) {
        List<Interval> uncovered = new ArrayList<>();

        if (start > end) {
            return uncovered;
        }

        // 记录当前处理到的位置
        long current = start;

        // 找到第一个可能与查询区间有重叠的区间
        Map.Entry<Long, Long> startEntry = intervals.floorEntry(start);
        // With no stored range at or before start, the first range after start is used instead.
        if (startEntry == null) {
            startEntry = intervals.ceilingEntry(start);
        }

        // 如果没找到或该区间起点在查询区间之后，则整个查询区间都是未覆盖的
        if (startEntry == null || startEntry.getKey() > end) {
            uncovered.add(new Interval(start, end));
            return uncovered;
        }

        // 遍历可能重叠的区间
        NavigableMap<Long, Long> rangeIntervals = intervals.subMap(startEntry.getKey(), true, end, true);

        // With [3,5] and [8,9] stored, querying [1,10] moves current 1 → 6 → 10 and yields [1,2],
        // [6,7] and then [10,10].
        for (Map.Entry<Long, Long> entry : rangeIntervals.entrySet()) {
            long intervalStart = entry.getKey();
            long intervalEnd = entry.getValue();

            // 如果当前区间的起点大于查询区间的终点，则无需继续处理
            if (intervalStart > end) {
                break;
            }

            // 如果当前位置小于区间起点，则添加未覆盖区间
            if (current < intervalStart) {
                uncovered.add(new Interval(current, intervalStart - 1));
            }

            // 移动当前位置到覆盖区间结束处+1
            current = Math.max(current, intervalEnd + 1);

            // 如果当前位置已经超过查询区间的终点，则无需继续处理
            if (current > end) {
                break;
            }
        }

        // 如果最后还有未覆盖的区间
        if (current <= end) {
            uncovered.add(new Interval(current, end));
        }

        return uncovered;
    }

    /**
     * 区间类，表示一个闭区间 [start, end]
     */
    public static class Interval {
        /**
         * Bounds of one immutable closed range returned by queryUncovered.
         */
        private final long start;
        private final long end;

        public Interval(long start, long end) {
            this.start = start;
            this.end = end;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        @Override
        public String toString() {
            return "[" + start + ", " + end + "]";
        }
    }


}

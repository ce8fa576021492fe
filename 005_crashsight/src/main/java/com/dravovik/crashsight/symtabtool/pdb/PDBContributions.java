/*
 * Builds a per-section index of the PDB's section contributions that answers two questions: which
 * module contributed a given offset, and whether an offset begins a non-code contribution inside a
 * code section. The constructor does all the work once, filling one sorted range list and one
 * offset set for each section. getContributingModule then binary-searches the ranges, and isCode
 * checks the offset set. Both lookups take the one-based section numbers used in the PDB and
 * convert them to zero-based list indices.
 */
package com.dravovik.crashsight.symtabtool.pdb;

import com.dravovik.crashsight.symtabtool.pdb.dbi.DBISectionContributionIter;
import com.dravovik.crashsight.symtabtool.pdb.dbi.DebugInformation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * 封装PDB中section contributions的信息
 */
public class PDBContributions {
    /**
     * 封装contribution的范围
     */
    static class ContributionRange {
        /**
         * 范围起点和终点
         */
        long start, end;
        /**
         * 产生module的index
         */
        int module;
        /**
         * The range is half-open: offset 0x100 with size 0x20 covers 0x100 up to but not including
         * 0x120, which is why getContributingModule tests offset < end.
         */
        ContributionRange(DBISectionContribution ctr) {
            start = ctr.getOffset().getOffset();
            end = start + ctr.getSize();
            module = ctr.getModule();
        }

    }
    /**
     * 通过判断section contributions确定PDB中的code和data，仅in a section
     */
    List<HashSet<Long>> contributions;
    /**
     * Indexed by zero-based section; each list is sorted by start at the end of the constructor so
     * lookups can binary search it.
     */
    List<List<ContributionRange>> contributionRangesBySection;

    /**
     * 通过section contributions确定所有symbol是否为code
     */
    public PDBContributions(
            DebugInformation dbi,
            PDBSections sections
    ){
        // 获取section contributions
        DBISectionContributionIter sectionContributes = dbi.getSectionContributes();
        // Both lists are pre-filled with one empty entry per section, so the get(section) calls
        // below never fall outside the list.
        int sectionNumber = sections.getSections().size();
        this.contributions = new ArrayList<>(sectionNumber);
        this.contributionRangesBySection = new ArrayList<>(sectionNumber);
        // 为每个section创建list和range
        for (int i = 0; i < sectionNumber; i++) {
            contributions.add(new HashSet<>());
            contributionRangesBySection.add(new ArrayList<>());
        }
        // 将in a section的 contributions添加到对应的section中
        DBISectionContribution ctr;
        while ((ctr = sectionContributes.next()) != null) {
            int section = ctr.getOffset().getSection() - 1; // Section numbers start at one
            // Contributions naming section 0 or a section past the known count are dropped.
            if (section >= 0 && section < sectionNumber) {
                contributionRangesBySection.get(section).add(new ContributionRange(ctr));
                // Only offsets in a code section whose own characteristics lack code are recorded,
                // so isCode returns false for exactly these start offsets.
                if (sections.isCode(ctr.getOffset().getSection()) && !sections.hasCode(ctr.characteristics)) {
                    contributions.get(section).add(ctr.getOffset().getOffset());
                }
            }
        }
        for (List<ContributionRange> ranges : contributionRangesBySection) {
            // Contributions arrive in stream order, so sorting is needed before the binary search
            // can be used.
            ranges.sort(Comparator.comparingLong(x -> x.start));
        }
    }

    /**
     * 获得section和offset对应的module的index
     * @param section section index
     * @param offset offset in a section
     * @return module的index, 找不到时为-1
     */
    public int getContributingModule(int section, long offset) {
        if (contributionRangesBySection == null) {
            return -1;
        }
        section -= 1;
        if (section < 0 || section >= contributionRangesBySection.size()) {
            return -1;
        }
        List<ContributionRange> ranges = contributionRangesBySection.get(section);
        int low = 0;
        int high = ranges.size() - 1;
        // Example with ranges [0,0x10) for module 2 and [0x10,0x40) for module 5, looking up 0x20:
        // mid=0 gives 0x20 >= 0x10, so low=1; mid=1 contains 0x20, so the result is 5.
        while (low <= high) {
            int mid = (low + high) >>> 1;
            ContributionRange s = ranges.get(mid);
            if (offset < s.start) {
                high = mid - 1;
            } else if (offset < s.end) {
                return s.module;
            } else {
                low = mid + 1;
            }
        }
        // Reached when the offset falls in a gap between ranges or outside all of them.
        return -1;
    }

    /**
     * false if section and offset appears as the offset of a non-code contribution in a code section
     */
    public boolean isCode(int section, long offset) {
        section -= 1;
        if (contributions == null) {
            return true;
        }
        if (section < 0 || section >= contributions.size()) {
            return true;
        }
        HashSet<Long> offsets = contributions.get(section);
        if (offsets == null) {
            return true;
        }
        // Only an exact start offset matches, so an offset inside such a contribution but past its
        // start still counts as code.
        if (offsets.contains(offset)) {
            return false;
        } else {
            return true;
        }
    }
}

/*
 * Fixed-capacity map that evicts the least recently used entry. A HashMap maps each key to a node
 * in a doubly linked list kept in recency order between two sentinel nodes. get and put move the
 * touched node next to head. When a put pushes the size past capacity, the node just before tail
 * is unlinked and its key is dropped from the map.
 */
package com.dravovik.crashsight.symtabtool.common.utils;

import java.util.HashMap;
import java.util.Map;

public class LRUCache<K, V> {
    private final int capacity;
    private final Map<K, Node> cache;
    /**
     * The sentinels have null key and value, so addToHead and removeNode never need to check for
     * missing neighbours.
     */
    private final Node head;
    private final Node tail;

    private class Node {
        K key;
        V value;
        Node prev;
        Node next;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }
    }

    public LRUCache(int capacity) {
        this.capacity = capacity;
        this.cache = new HashMap<>();
        this.head = new Node(null, null);
        this.tail = new Node(null, null);

        head.next = tail;
        tail.prev = head;

    }

    /**
     * Returns null both for an absent key and for a key mapped to null. A hit counts as a use.
     */
    public V get(K key) {
        Node node = cache.get(key);
        if (node == null) {
            return null;
        }
        moveToHead(node);
        return node.value;
    }

    /**
     * Unlike get, this leaves the recency order unchanged.
     */
    public boolean containsKey(K key) {
        if (cache.containsKey(key)) {
            return true;
        } else {
            return false;
        }
    }

    public void put(K key, V value) {
        Node node = cache.get(key);
        if (node != null) {
            node.value = value;
            moveToHead(node);
        } else {
            Node newNode = new Node(key, value);
            cache.put(key, newNode);
            addToHead(newNode);
            // Eviction happens after insertion. With capacity 2 holding a then b, put(c) evicts a.
            // With capacity 0, each new node is evicted straight away.
            if (cache.size() > capacity) {
                Node removed = removeTail();
                cache.remove(removed.key);
            }
        }
    }

    private void addToHead(Node node) {
        node.prev = head;
        node.next = head.next;
        head.next.prev = node;
        head.next = node;
    }

    private void moveToHead(Node node) {
        removeNode(node);
        addToHead(node);
    }

    private void removeNode(Node node) {
        node.prev.next = node.next;
        node.next.prev = node.prev;
    }

    private Node removeTail() {
        Node tailNode = tail.prev;
        removeNode(tailNode);
        return tailNode;
    }

    public long getSize() {
        return cache.size();
    }
}

package com.dravovik.crashsight.symtabtool.common;

/**
 * An immutable key/value pair, used where a method hands back two results at once.
 */
public class Pair<K, V> {
    private final K key;
    private final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }
}

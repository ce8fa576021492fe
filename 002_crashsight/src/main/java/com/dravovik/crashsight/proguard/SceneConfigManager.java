package com.dravovik.crashsight.proguard;

/**
 * Holds the scene settings that cloud control hands down.
 */
public final class SceneConfigManager {
    private static final SceneConfigManager sInstance = new SceneConfigManager();

    /**
     * How many reported errors may wait for their upload; CloudControl sets it from
     * AOS_KEY_UPLOAD_ERROR_MAX_WAIT_NUM on every strategy, 1000 when the key is absent.
     */
    private volatile int stackCapacity = 1000;

    public static SceneConfigManager getInstance() {
        return sInstance;
    }

    public void setStackCapacity(int capacity) {
        this.stackCapacity = capacity;
    }
}

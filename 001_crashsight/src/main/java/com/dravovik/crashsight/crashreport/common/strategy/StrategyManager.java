package com.dravovik.crashsight.crashreport.common.strategy;

/**
 * Holds the strategy in force. Until one comes from the server it is the default StrategyBean,
 * pointed at StrategyBean.defaultUrl and defaultCrashUrl.
 */
public class StrategyManager {
    private static StrategyManager instance = null;
    private StrategyBean strategy;

    protected StrategyManager() {
        strategy = new StrategyBean();
    }

    public static synchronized StrategyManager getIntance() {
        if (instance == null) {
            instance = new StrategyManager();
        }
        return instance;
    }

    public synchronized StrategyBean getStrategy() {
        return strategy;
    }
}

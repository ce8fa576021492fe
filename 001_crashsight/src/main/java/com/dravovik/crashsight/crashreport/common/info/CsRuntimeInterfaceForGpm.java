/*
 * Holds three process-wide identifiers in a lazily created singleton, with every accessor
 * synchronized so that threads see a single shared value.
 */
package com.dravovik.crashsight.crashreport.common.info;

public class CsRuntimeInterfaceForGpm {

  private String sessionUuid = "";
  private String traceUuid = "";
  private String matchUuid = "";

  static private CsRuntimeInterfaceForGpm traceMgr = null;

  static public synchronized CsRuntimeInterfaceForGpm getInstance() {
    if (traceMgr == null) {
      traceMgr = new CsRuntimeInterfaceForGpm();
    }
    return traceMgr;
  }

  /**
   * Null or empty input is ignored, so once set, a value can only be replaced by another non-empty
   * one. The other two setters follow the same rule.
   */
  public synchronized void setSessionUuid(String sessionUuid) {
    if (sessionUuid != null && sessionUuid.length() > 0) {
      this.sessionUuid = sessionUuid;
    }
  }

  public synchronized String getSessionUuid() {
    return sessionUuid;
  }

  public synchronized void setTraceUuid(String traceUuid) {
    if (traceUuid != null && traceUuid.length() > 0) {
      this.traceUuid = traceUuid;
    }
  }

  public synchronized String getTraceUuid() {
    return traceUuid;
  }

  public synchronized void setMatchUuid(String matchUuid) {
    if (matchUuid != null && matchUuid.length() > 0) {
      this.matchUuid = matchUuid;
    }
  }

  public synchronized String getMatchUuid() {
    return matchUuid;
  }

}

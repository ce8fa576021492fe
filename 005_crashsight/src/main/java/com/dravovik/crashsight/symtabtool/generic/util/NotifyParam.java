/*
 * A record with public fields that bundles app identity, version, platform id, secret id and the
 * symbol files to report.
 */
package com.dravovik.crashsight.symtabtool.generic.util;

import java.util.Vector;

public class NotifyParam {
    public String bundleId;
    public String appKey;
    public String appId;
    public String version;
    public Vector<SymbolFileInfo> symbolFileInfos;
    public int platformId;
    public String secretId;
}

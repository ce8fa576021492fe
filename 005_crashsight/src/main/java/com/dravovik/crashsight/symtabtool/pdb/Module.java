package com.dravovik.crashsight.symtabtool.pdb;

import com.dravovik.crashsight.symtabtool.pdb.dbi.DBIModuleInfo;

import lombok.Data;

/**
 * One entry describing a module in the PDB file
 */
@Data
public class Module {
    DBIModuleInfo info;
    String moduleName;
    String objectName;

    /**
     * Keeps the parsed info and both names as given, without any check.
     */
    public Module(DBIModuleInfo info, String moduleName, String objectName) {
        this.info = info;
        this.moduleName = moduleName;
        this.objectName = objectName;
    }
}

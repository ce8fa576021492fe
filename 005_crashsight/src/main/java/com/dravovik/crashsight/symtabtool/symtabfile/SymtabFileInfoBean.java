/*
 * Holds a symbol file's descriptive fields together with its SymbolTable; Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString. Numbers start at zero, references at null
 * and the flag at false until set.
 */
package com.dravovik.crashsight.symtabtool.symtabfile;

import com.dravovik.crashsight.symtabtool.symtab.SymbolTable;

import lombok.Data;

@Data
public class SymtabFileInfoBean {
	private String fileName=null;
	private String fileType=null;
	private long fileFormat=0;
	private String arch=null;
	private String appName=null;
	private String uuid=null;
	private String sha1=null;
	private String soVersion=null;
	private SymbolTable symbolTable=null;
	
	private long vmAddr=0L;
	private long pvaddr=0L;
	private long pOffset=0L;
	private long pAlign=0L;
	
	private long moduleBase=0L;
	private String symtabToolVersion=null;
	private boolean useTempDir=false;
	
}

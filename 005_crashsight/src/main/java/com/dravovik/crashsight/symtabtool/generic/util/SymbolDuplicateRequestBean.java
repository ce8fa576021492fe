package com.dravovik.crashsight.symtabtool.generic.util;

import java.util.List;

import lombok.Data;

/**
 * Body of the listByMd5 request: asks which of the files, named by their MD5, the server already
 * holds, so only the others are uploaded.
 */
@Data
public class SymbolDuplicateRequestBean {
    private List<String> md5List;
    private String appId;
    private String appKey;
    private String symbolType;
}

/*
 * Keeps only the input characters that StrUtils.isAsciiHexDigit accepts, in their order, and
 * stores them lowercased in inner; Lombok @Data generates accessors, equals and hashCode over that
 * field.
 */
package com.dravovik.crashsight.symtabtool.common;

import com.dravovik.crashsight.symtabtool.common.utils.StrUtils;

import lombok.Data;

@Data
public class CodeId {
    String inner ;
    public CodeId(String str)
    {
        StringBuilder sb = new StringBuilder() ;
        for(int i = 0 ;i < str.length();++i)
        {
            char c = str.charAt(i) ;
            if(StrUtils.isAsciiHexDigit(c))
            {
                sb.append(c)  ;
            }
        }
        inner = sb.toString().toLowerCase() ;

    }
}

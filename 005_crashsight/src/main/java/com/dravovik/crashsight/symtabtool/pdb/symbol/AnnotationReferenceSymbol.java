package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;
import lombok.ToString;

/**
 * This is the definition of an Annotation Reference.
 *
 * <pre>
 * ```rust,ignore
 * struct Annotationref {
 *     generic(uint32)        sumName;
 *     symbol-ID  (as uint32) symbolIndex;
 *     module   (as uint16)   module;
 *     string   (as C-string) name;
 * }
 * ```
 * </pre>
 */
@Data
@ToString
public class AnnotationReferenceSymbol {

    long sumName;
    long symbolIndex;
    int module;
    String name;

    public AnnotationReferenceSymbol(long sumName, long symbolIndex, int module, String name) {
        this.sumName = sumName;
        this.symbolIndex = symbolIndex;
        this.module = module;
        this.name = name;
    }

    /**
     * Fields are read in the record order shown above; the name comes last because it is a
     * C-string bounded by recordLen. Any read failure returns null instead of throwing, so callers
     * must check the result.
     */
    public static AnnotationReferenceSymbol parse(ParseBuffer buffer, int recordLen) {

        try {
            return new AnnotationReferenceSymbol(

                    /* sumName */
                    buffer.readU32(),

                    /* symbolIndex */
                    buffer.readU32(),

                    /* module */
                    buffer.readU16(),

                    /* name */
                    Utils.parseSymbolName(buffer, recordLen)
            );
        } catch (Exception e) {
            // TODO don't ignore any error
            return null;
        }
    }

}

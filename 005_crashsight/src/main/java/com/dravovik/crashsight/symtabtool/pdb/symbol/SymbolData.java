/*
 * Decodes one symbol record from a ParseBuffer into a holder with one nullable field per record
 * kind. parse reads a 16-bit type code, picks the field whose kind lists that code, and hands the
 * buffer to that kind's own parser, which usually also gets the code; each call sets at most one
 * field. getName then returns the name held by whichever field is set, and isNone reports that no
 * field is set. parse expects the buffer to be positioned at the record's type code, since that is
 * the first thing it reads.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all these fields; getName
 * below is written by hand because no field is called name.
 */
@Data
public class SymbolData {
    //0x0006
    ScopeEnd scopeEnd;

    //0x1101, 0x0009
    ObjNameSymbol objName;

    RegisterVariableSymbol registerVariable;

    //0x1107, 0x1002, 0x112d
    ConstantSymbol constant;

    //0x1108, 0x1003, 0x1109, 0x1004
    UserDefinedTypeSymbol userDefinedType;

    //0x110a, 0x1005, 0x1117, 0x1014
    MultiRegisterVariableSymbol multiRegisterVariable;

    //0x110c, 0x1007, 0x110d, 0x1008, 0x111c, 0x1020, 0x111d, 0x1021
    DataSymbol data;

    //0x110e, 0x1009
    PublicSymbol public_;

    //0x110f, 0x100a, 0x1110, 0x100b, 0x1146, 0x1147, 0x1155, 0x1156
    ProcedureSymbol procedure;

    //0x1112, 0x100e, 0x1113, 0x100f
    ThreadStorageSymbol threadStorage;

    //0x1116, 0x1013, 0x113c
    CompileFlagsSymbol compileFlags;

    //0x1124, 0x1029
    UsingNamespaceSymbol usingNamespace;

    //0x1125, 0x0400, 0x1127, 0x0403
    ProcedureReferenceSymbol procedureReference;

    //0x1126, 0x0401
    DataReferenceSymbol dataReference;

    //0x1128
    AnnotationReferenceSymbol annotationReference;

    //0x1138
    ExportSymbol export;

    //0x113e
    LocalSymbol local;

    //0x114c
    BuildInfoSymbol buildInfo;

    //0x114d, 0x115d
    InlineSiteSymbol inlineSite;

    //0x114e
    InlineSiteEnd inlineSiteEnd;

    //0x114f
    ProcedureEnd procedureEnd;

    //0x1105, 0x0209
    LabelSymbol label;

    //0x1103, 0x0207
    BlockSymbol block;

    //0x1106, 0x1001, 0x1111
    RegisterRelativeSymbol registerRelative;

    //0x1102, 0x0206
    ThunkSymbol thunk;

    //0x1132
    SeparatedCodeSymbol separatedCode;

    /**
     * Walks the fields in a fixed order and returns the name of the first non-null one. Kinds that
     * carry no name here yield an empty string: scope, inline-site and procedure ends, register
     * variables, multi-register variables, compile flags, build info, inline sites and separated
     * code. Since parse sets at most one field, the order only matters when several fields are set
     * through the generated setters. Example: after parse reads 0x1110, procedure is set and this
     * returns procedure.getName().
     */
    public String getName() {
        // Stays empty when every field is null, as after code 0x112a.
        String name = "";
        if (scopeEnd != null) {
            name = "";
        } else if (objName != null) {
            name = objName.getName();
        } else if (registerVariable != null) {
            name = "";
        } else if (constant != null) {
            name = constant.getName();
        } else if (userDefinedType != null) {
            name = userDefinedType.getName();
        } else if (multiRegisterVariable != null) {
            name = "";
        } else if (data != null) {
            name = data.getName();
        } else if (public_ != null) {
            name = public_.getName();
        } else if (procedure != null) {
            name = procedure.getName();
        } else if (threadStorage != null) {
            name = threadStorage.getName();
        } else if (compileFlags != null) {
            name = "";
        } else if (usingNamespace != null) {
            name = usingNamespace.getName();
        } else if (procedureReference != null) {
            name = procedureReference.getName();
        } else if (dataReference != null) {
            name = dataReference.getName();
        } else if (annotationReference != null) {
            name = annotationReference.getName();
        } else if (export != null) {
            name = export.getName();
        } else if (local != null) {
            name = local.getName();
        } else if (inlineSite != null) {
            name = "";
        } else if (buildInfo != null) {
            name = "";
        } else if (inlineSiteEnd != null) {
            name = "";
        } else if (procedureEnd != null) {
            name = "";
        } else if (label != null) {
            name = label.getName();
        } else if (block != null) {
            name = block.getName();
        } else if (registerRelative != null) {
            name = registerRelative.getName();
        } else if (thunk != null) {
            name = thunk.getName();
        } else if (separatedCode != null) {
            name = "";
        }
        return name;
    }

    /**
     * Consumes the 16-bit type code and then, for most codes, the payload through the chosen
     * kind's parser. That parser receives the code so it can tell apart the variants listed for
     * its field. For any code not listed, it returns null after reading only the two code bytes.
     */
    public static SymbolData parse(ParseBuffer buffer) {
        SymbolData symbolData = new SymbolData();

        int type = buffer.readU16();
        if (type == 0x0006) {
            // End markers carry no payload here: only the type code is read, and a fresh marker
            // object is stored so that getName and isNone see a set field.
            symbolData.scopeEnd = new ScopeEnd();
        } else if (type == 0x1101 || type == 0x0009) {
            symbolData.objName = ObjNameSymbol.parse(buffer, type);
        } else if (type == 0x1106 || type == 0x1001) {
            symbolData.registerRelative = RegisterRelativeSymbol.parse(buffer, type);
        } else if (type == 0x1107 || type == 0x1002 || type == 0x112d) {
            symbolData.constant = ConstantSymbol.parse(buffer, type);
        } else if (type == 0x1108 || type == 0x1003 || type == 0x1109 || type == 0x1004) {
            symbolData.userDefinedType = UserDefinedTypeSymbol.parse(buffer, type);
        } else if (type == 0x110a || type == 0x1005 || type == 0x1117 || type == 0x1014) {
            symbolData.multiRegisterVariable = MultiRegisterVariableSymbol.parse(buffer, type);
        } else if (type == 0x110c || type == 0x1007 || type == 0x110d || type == 0x1008 || type == 0x111c || type == 0x1020 || type == 0x111d || type == 0x1021) {
            symbolData.data = DataSymbol.parse(buffer, type);
        } else if (type == 0x110e || type == 0x1009) {
            symbolData.public_ = PublicSymbol.parse(buffer, type);
        } else if (type == 0x110f || type == 0x100a || type == 0x1110 || type == 0x100b || type == 0x1146 || type == 0x1147 || type == 0x1155 || type == 0x1156) {
            symbolData.procedure = ProcedureSymbol.parse(buffer, type);
        } else if (type == 0x1112 || type == 0x100e || type == 0x1113 || type == 0x100f) {
            symbolData.threadStorage = ThreadStorageSymbol.parse(buffer, type);
        } else if (type == 0x1116 || type == 0x1013 || type == 0x113c) {
            symbolData.compileFlags = CompileFlagsSymbol.parse(buffer, type);
        } else if (type == 0x1124 || type == 0x1029) {
            symbolData.usingNamespace = UsingNamespaceSymbol.parse(buffer, type);

        } else if (type == 0x1125 || type == 0x0400 || type == 0x1127 || type == 0x0403) {

            symbolData.procedureReference = ProcedureReferenceSymbol.parse(buffer, type);
        } else if (type == 0x1126 || type == 0x0401) {
            symbolData.dataReference = DataReferenceSymbol.parse(buffer, type);
        } else if (type == 0x1128) {
            symbolData.annotationReference = AnnotationReferenceSymbol.parse(buffer, type);

        } else if (type == 0x1138) {
            symbolData.export = ExportSymbol.parse(buffer, type);
        } else if (type == 0x113e) {
            symbolData.local = LocalSymbol.parse(buffer, type);
        } else if (type == 0x114c) {
            // The build info and separated code parsers take only the buffer, so no variant code
            // is passed to them.
            symbolData.buildInfo = BuildInfoSymbol.parse(buffer);

        } else if (type == 0x114d || type == 0x115d) {
            symbolData.inlineSite = InlineSiteSymbol.parse(buffer, type);
        } else if (type == 0x114e) {
            symbolData.inlineSiteEnd = new InlineSiteEnd();
        } else if (type == 0x114f) {
            symbolData.procedureEnd = new ProcedureEnd();

        } else if (type == 0x1105 || type == 0x0209) {
            symbolData.label = LabelSymbol.parse(buffer, type);
        } else if (type == 0x1103 || type == 0x0207) {
            symbolData.block = BlockSymbol.parse(buffer, type);
        } else if (type == 0x1111) {
            // Same field and parser as the 0x1106 and 0x1001 branch above; the code passed in lets
            // the parser tell the variants apart.
            symbolData.registerRelative = RegisterRelativeSymbol.parse(buffer, type);
        } else if (type == 0x1102 || type == 0x0206) {
            symbolData.thunk = ThunkSymbol.parse(buffer, type);
        } else if (type == 0x1132) {
            symbolData.separatedCode = SeparatedCodeSymbol.parse(buffer);
        } else if (type == 0x112a) {
            // known type, accepted without parsing its payload
        } else {
            // For an unknown code, no SymbolData is built, so callers get null rather than the
            // empty holder that 0x112a produces.
            return null;
        }

        // For 0x112a this is a holder with every field null, which isNone reports as true.
        return symbolData;
    }

    /**
     * Returns true only when every record field is null. After parse this happens for code 0x112a,
     * while an unknown code gives null instead of a holder. A holder built with new SymbolData()
     * also starts out this way.
     */
    public boolean isNone() {
        if (scopeEnd == null && objName == null && registerVariable == null && constant == null &&
                userDefinedType == null && multiRegisterVariable == null &&
                data == null && public_ == null
                && procedure == null
                && threadStorage == null
                && compileFlags == null
                && usingNamespace == null
                && procedureReference == null
                && dataReference == null
                && annotationReference == null
                && export == null
                && local == null
                && buildInfo == null
                && inlineSite == null
                && inlineSiteEnd == null
                && procedureEnd == null
                && label == null
                && block == null
                && registerRelative == null
                && thunk == null
                && separatedCode == null
        ) {
            return true;
        }
        return false;
    }
}

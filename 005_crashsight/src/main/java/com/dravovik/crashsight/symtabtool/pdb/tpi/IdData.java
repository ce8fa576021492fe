/*
 * Decodes one id record from a ParseBuffer into this EnumMap, which callers create with
 * IdEnum.class. parse reads a 16-bit kind, then that kind's fields, and stores the resulting
 * object under the matching IdEnum key, replacing any earlier entry for that key. An unrecognised
 * kind stores nothing and consumes only its two kind bytes.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.common.Pair;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import java.util.ArrayList;
import java.util.EnumMap;

public class IdData extends EnumMap<IdEnum, IdInterface> {
    public IdData(Class<IdEnum> keyType) {
        super(keyType);
    }

    /**
     * Reads a 32-bit index and returns null for 0, so a zero index means no reference.
     */
    public static IdIndex parseOptionalTypeIndex(ParseBuffer pb) {
        long value = pb.readU32();
        if (value == 0L) {
            return null;
        }
        return new IdIndex(value);
    }

    /**
     * Kinds above 5376 carry null-terminated names, lower kinds a name prefixed by a one-byte
     * length; every kind parse handles is above 5376, so parse always reads C strings.
     */
    public static String parseString(int kind, ParseBuffer pb) {
        if (kind > 5376) {
            return pb.readCString();
        }
        return pb.readU8PascalStr();
    }

    public void parse(ParseBuffer pb) {
        int ty = pb.readU16();
        switch (ty) {
            case 5633:
                FunctionId fid = new FunctionId();
                fid.scope = parseOptionalTypeIndex(pb);
                fid.functionType = TypeIndex.parse(pb);
                fid.name = parseString(ty, pb);
                put(IdEnum.Function, fid);
                break;
            case 5634:
                MemberFunctionId mfid = new MemberFunctionId();
                mfid.parent = TypeIndex.parse(pb);
                mfid.functionType = TypeIndex.parse(pb);
                mfid.name = parseString(ty, pb);
                put(IdEnum.MemberFunction, mfid);
                break;
            case 5635:
                // The argument count is a 16-bit field, so one record holds at most 65535 indexes.
                int argCount = pb.readU16();
                ArrayList<IdIndex> args = new ArrayList<>(argCount);
                for (int i = 0; i < argCount; i++) {
                    args.add(IdIndex.parse(pb));
                }
                BuildInfoId binfo = new BuildInfoId();
                binfo.arguments = args;
                put(IdEnum.BuildInfo, binfo);
                break;
            case 5636:
                StringListId slid = new StringListId();
                // Unlike the build-info count above, this count is a 32-bit field.
                long count = pb.readU32();
                ArrayList<TypeIndex> strs = new ArrayList<>();
                for (int i2 = 0; i2 < count; i2++) {
                    strs.add(TypeIndex.parse(pb));
                }
                slid.substrings = strs;
                put(IdEnum.StringList, slid);
                break;
            case 5637:
                StringId sid = new StringId();
                // A zero substring index is stored as null rather than as an IdIndex.
                sid.substrings = parseOptionalTypeIndex(pb);
                sid.name = parseString(ty, pb);
                put(IdEnum.PString, sid);
                break;
            // Both kinds read a type index, a 32-bit word and a line number. 5638 wraps the word
            // as an IdIndex, while 5639 pairs it with a further 16-bit value.
            case 5638:
            case 5639:
                TypeIndex udtIndex = TypeIndex.parse(pb);
                long sourceUWord = pb.readU32();
                long line = pb.readU32();
                UserDefinedTypeSourceId udtsid = new UserDefinedTypeSourceId();
                if (ty == 5638) {
                    udtsid.sourceFile = new UserDefinedTypeSourceFileRef(new IdIndex(sourceUWord), null);
                } else {
                    // The 16-bit value is read only here, after the line number, so it follows the
                    // line in the record.
                    udtsid.sourceFile = new UserDefinedTypeSourceFileRef(null, new Pair<>(pb.readU16(), sourceUWord));
                }
                udtsid.udt = udtIndex;
                udtsid.line = line;
                put(IdEnum.UserDefinedTypeSource, udtsid);
                break;
        }
    }
}

/*
 * Turns parsed PDB type records into C/C++-style type and function signature strings and computes
 * byte sizes for those types. The constructor walks every type record once, feeding the shared
 * ItemFinder so that later lookups by TypeIndex work, and records the sizes of full class and
 * union definitions so that forward references can be sized. After that, dumpData is the central
 * dispatcher: it picks a formatter by record kind, and those formatters call back into
 * dumpIndex/dumpData for nested types. Output spacing and keywords depend on bits of the shared
 * flags.
 */
package com.dravovik.crashsight.symtabtool.pdb.types;

import com.dravovik.crashsight.symtabtool.common.Pair;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.common.Variant;
import com.dravovik.crashsight.symtabtool.pdb.common.VariantEnum;
import com.dravovik.crashsight.symtabtool.pdb.tpi.ArgumentList;
import com.dravovik.crashsight.symtabtool.pdb.tpi.ArrayType;
import com.dravovik.crashsight.symtabtool.pdb.tpi.ClassKind;
import com.dravovik.crashsight.symtabtool.pdb.tpi.ClassType;
import com.dravovik.crashsight.symtabtool.pdb.tpi.EnumerateType;
import com.dravovik.crashsight.symtabtool.pdb.tpi.EnumerationType;
import com.dravovik.crashsight.symtabtool.pdb.tpi.Item;
import com.dravovik.crashsight.symtabtool.pdb.tpi.ItemFinder;
import com.dravovik.crashsight.symtabtool.pdb.tpi.ItemInformation;
import com.dravovik.crashsight.symtabtool.pdb.tpi.ItemIter;
import com.dravovik.crashsight.symtabtool.pdb.tpi.MemberFunctionType;
import com.dravovik.crashsight.symtabtool.pdb.tpi.ModifierType;
import com.dravovik.crashsight.symtabtool.pdb.tpi.PFunctionAttributes;
import com.dravovik.crashsight.symtabtool.pdb.tpi.PointerMode;
import com.dravovik.crashsight.symtabtool.pdb.tpi.PointerType;
import com.dravovik.crashsight.symtabtool.pdb.tpi.PrimitiveKind;
import com.dravovik.crashsight.symtabtool.pdb.tpi.PrimitiveType;
import com.dravovik.crashsight.symtabtool.pdb.tpi.ProcedureType;
import com.dravovik.crashsight.symtabtool.pdb.tpi.TypeData;
import com.dravovik.crashsight.symtabtool.pdb.tpi.TypeEnum;
import com.dravovik.crashsight.symtabtool.pdb.tpi.TypeIndex;
import com.dravovik.crashsight.symtabtool.pdb.tpi.UnionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class TypeDumper {

    /**
     * Finder used by find(); it is assigned only after the constructor's loop has updated it with
     * every item.
     */
    ItemFinder finder;
    /**
     * Maps a class or union unique name to the size of its full definition, so forward-reference
     * records (which carry no usable size) can be resolved.
     */
    Map<String, Long> fwd;
    /**
     * Byte size reported for pointers expressed as primitive indirection and for function and
     * member function types.
     */
    long ptrSize;
    /**
     * Formatting options read through intersects(): bit 1 drops return types, 2 adds a space after
     * argument commas, 4 widens const/pointer spacing, 8 omits class/union/enum keywords.
     */
    DumperFlags flags;

    public TypeDumper(ItemInformation information, long ptrSize, DumperFlags flags) {
        ItemIter iter = information.iter();
        ItemFinder finder = information.finder();
        fwd = new LinkedHashMap<>();
        Item item;
        // A single pass over all records; the finder must see each item here because find() later
        // looks indexes up without scanning again.
        while ((item = iter.next()) != null) {
            finder.update(iter);
            TypeData data = item.parse();
            if (data.get(TypeEnum.Class) != null) {
                ClassType ct = (ClassType) data.get(TypeEnum.Class);
                // Only full definitions are recorded, because a forward reference's size is not
                // the real one. A later definition with the same unique name overwrites an earlier
                // one.
                if (!ct.getProperties().forwardReference()) {
                    String uniqueNameKey = ct.getUniqueName();
                    // Records without a unique name cannot be matched later, so they are skipped.
                    if (uniqueNameKey != null) {
                        fwd.put(uniqueNameKey, (long) ct.getSize());
                    }
                }
            } else if (data.get(TypeEnum.Union) != null) {
                UnionType ut = (UnionType) data.get(TypeEnum.Union);
                if (!ut.getProperties().forwardReference()) {
                    String uniqueNameKey = ut.getUniqueName();
                    if (uniqueNameKey != null) {
                        fwd.put(uniqueNameKey, ut.getSize());
                    }
                }
            }
        }

        this.finder = finder;
        this.ptrSize = ptrSize;
        this.flags = flags;
    }

    /**
     * Looks the record up by its raw index and parses it again on every call; nothing parsed is
     * cached.
     */
    public TypeData find(TypeIndex index) {
        return finder.find(index.getIndex()).parse();
    }

    /**
     * Forward references take the size stored for the matching full definition; if none was seen
     * (or the unique name is null, which is never a stored key) the record's own size is the
     * fallback.
     */
    public long getClassSize(ClassType ctp) {
        if (ctp.getProperties().forwardReference()) {
            String uniqueNameKey = ctp.getUniqueName();
            return fwd.getOrDefault(uniqueNameKey, (long) ctp.getSize());
        } else {
            return ctp.getSize();
        }
    }

    /**
     * Same resolution as getClassSize, applied to unions through the same fwd map.
     */
    public long getUnionSize(UnionType ut) {
        if (ut.getProperties().forwardReference()) {
            String uniqueNameKey = ut.getUniqueName();
            return fwd.getOrDefault(uniqueNameKey, ut.getSize());
        } else {
            return ut.getSize();
        }
    }

    public long getTypeSize(TypeIndex index) {
        return getDataSize(find(index));
    }

    /**
     * Returns 0 for any record kind not handled below, and for unknown primitive kinds after
     * logging.
     */
    public long getDataSize(TypeData data) {
        long ret = 0;
        if (data.get(TypeEnum.Primitive) != null) {
            PrimitiveType pt = (PrimitiveType) data.get(TypeEnum.Primitive);
            // A primitive with indirection is a pointer to that primitive, so its size is the
            // pointer size, not the primitive's.
            if (pt.getIndirection() != null) {
                ret = ptrSize;
            } else {
                PrimitiveKind kind = pt.getKind();
                switch (kind)
			{
                    case NoType:
                    case Void:
				ret = 0;
                        break;
                    case Char:
                    case UChar:
                    case RChar:
                    case I8:
                    case U8:
                    case Bool8:
				ret = 1;
                        break;
                    case WChar:
                    case RChar16:
                    case Short:
                    case UShort:
                    case I16:
                    case U16:
                    case F16:
                    case Bool16:
				ret = 2;
                        break;
                    case RChar32:
                    case Long:
                    case ULong:
                    case I32:
                    case U32:
                    case F32:
                    case F32PP:
                    case Bool32:
                    case HRESULT:
				ret = 4;
                        break;
                    case Quad:
                    case UQuad:
                    case I64:
                    case U64:
                    case F64:
                    case Complex32:
                    case Bool64:
				ret = 8;
                        break;
                    case Octa:
                    case UOcta:
                    case I128:
                    case U128:
                    case F128:
                    case Complex64:
				ret = 16;
                        break;
                    case F48:
				ret = 6;
                        break;
                    case F80:
				ret = 10;
                        break;
                    case Complex80:
				// Complex types are two components, e.g. Complex80 is two 10-byte F80 values,
				// giving 20.
				ret = 20; //sizeof(long double) * 2;
                        break;
                    case Complex128:
				ret = 32; //sizeof(long double) * 2;
                        break;
                    default:
                        Log.error("Unsupported primitive type %d", kind);
                        break;
                }
            }
        } else if (data.get(TypeEnum.Class) != null) {
            ret = getClassSize((ClassType) data.get(TypeEnum.Class));
        } else if (data.get(TypeEnum.MemberFunction) != null) {
            ret = ptrSize;
        } else if (data.get(TypeEnum.Procedure) != null) {
            ret = ptrSize;
        } else if (data.get(TypeEnum.Pointer) != null) {
            PointerType pt = (PointerType) data.get(TypeEnum.Pointer);
            // The pointer record carries its own size in its attributes, so ptrSize is not used
            // here.
            ret = pt.getAttributes().size();
        } else if (data.get(TypeEnum.Array) != null) {
            ArrayType ary = (ArrayType) data.get(TypeEnum.Array);
            // Dimensions hold byte sizes, so the last one is taken as the size of the whole array
            // rather than multiplying out element counts.
            ret = ary.getDimensions().get(ary.getDimensions().size() - 1);
        } else if (data.get(TypeEnum.Union) != null) {
            ret = getUnionSize((UnionType) data.get(TypeEnum.Union));
        } else if (data.get(TypeEnum.Enumeration) != null) {
            // An enum is as large as its underlying integer type, which is resolved recursively
            // through the finder.
            ret = getTypeSize(((EnumerationType) data.get(TypeEnum.Enumeration)).getUnderlyingType());
        } else {
            if (data.get(TypeEnum.Enumerate) != null) {
                Variant val = ((EnumerateType) data.get(TypeEnum.Enumerate)).getValue();
                // An enumerator's size comes from the width of the variant holding its value, e.g.
                // a U16 value gives 2; a variant of any other width leaves 0.
                if (val.get(VariantEnum.I8) != null || val.get(VariantEnum.U8) != null) {
                    ret = 1;
                } else if (val.get(VariantEnum.I16) != null || val.get(VariantEnum.U16) != null) {
                    ret = 2;
                } else if (val.get(VariantEnum.I32) != null || val.get(VariantEnum.U32) != null) {
                    ret = 4;
                } else if (val.get(VariantEnum.I64) != null || val.get(VariantEnum.U64) != null) {
                    ret = 8;
                }
            } else if (data.get(TypeEnum.Modifier) != null) {
                // Modifiers such as const do not change size, so the size of the modified type is
                // returned.
                ret = getTypeSize(((ModifierType) data.get(TypeEnum.Modifier)).getUnderlyingType());
            }
        }
        return ret;
    }

    /**
     * Builds a readable signature for a function symbol. Example: sname "Foo::bar", a member
     * function type returning int with one int argument and a const this pointer gives "int
     * Foo::bar(int) const".
     */
    public PFuncName dumpFunction(String sname, TypeIndex type) {

        if (sname == null || sname.isEmpty()) {
            return new PFuncName(new Undecorated("<name omitted>"), null);
        } else {
            String name = "";
            // An index of 0 means there is no type record to consult, so the symbol name itself is
            // demangled instead.
            if (type.getIndex() == 0) {
                return demangle(sname);
            } else {
                TypeData data = find(type);
                if (data.containsKey(TypeEnum.MemberFunction)) {
                    MemberFunctionType mfunc = (MemberFunctionType) data.get(TypeEnum.MemberFunction);
                    // Flag bit 1 is passed on as the name-only switch, which suppresses the return
                    // type.
                    boolean semicolonNeeded = flags.intersects(1);
                    Quaternion<Boolean, Boolean, String, String> parts = dumpMethodParts(mfunc, semicolonNeeded);
                    String storage = parts.v1.booleanValue() ? "static " : "";
                    String cnst = parts.v2.booleanValue() ? " const" : "";
                    name = String.format("%s%s%s(%s)%s", storage, fixReturn(parts.v3), sname, parts.v4, cnst);
                } else if(data.containsKey(TypeEnum.Procedure)) {
                    Pair<String, String> parts = dumpProcedureParts((ProcedureType) data.get(TypeEnum.Procedure), flags.intersects(1));
                    name = String.format("%s%s(%s)", fixReturn(parts.getKey()), sname, parts.getValue());
                } else {
                    Log.error("Function %s hasn't a function type", sname);
                    name = sname;
                }
            }
            return new PFuncName(new Undecorated(name), null);
        }
    }

    /**
     * Appends a separating space only when there is a return type, so a suppressed or empty return
     * does not leave a leading space before the name.
     */
    public String fixReturn(String ret) {
        return ret.isEmpty() ? ret : new StringBuilder(ret).append(" ").toString();
    }

    /**
     * Strips calling-convention and access labels from demangled text. Example: "public: void
     * __cdecl f(void)" becomes "void  f" after the removals, and the final replace collapses the
     * double space to "void f".
     */
    public String fixMangledName(String mangledName) {

        return mangledName
                .replace("__cdecl", "")
                .replace("public: ", "")
                .replace("protected: ", "")
                .replace("private: ", "")
                .replace("(void)", "")
                .replace("  ", " ");
    }

    public PFuncName demangle(String name) {
        // A first Name object is built only to detect the language; a second one is created with
        // the detected language for the actual demangling.
        Language language = new Name(name, NameMangling.Mangled, Language.Unknown).detectLanguage();
        if (language == Language.Unknown) {
            return PFuncName.getUnknown(name);
        }
        Name n = new Name(name, NameMangling.Mangled, language);
        String dmg = Name.fixSymbolName(n).demangle(DemangleOptions.complete());
        if (dmg != null) {
            // Output identical to the input means nothing was demangled, so the name is treated as
            // unknown rather than cleaned up.
            if (dmg.equals(name)) {
                return PFuncName.getUnknown(dmg);
            }
            dmg = fixMangledName(dmg);
            return new PFuncName(new Undecorated(dmg), null);
        }
        // When demangling yields nothing, the raw mangled name is kept as the display name.
        Log.warn("Didn't manage to demangle %s", name);
        return new PFuncName(new Undecorated(name), null);
    }

    /**
     * Returns an empty string when return types are suppressed or the function is a constructor; a
     * null result from dumpIndex is also treated as empty.
     */
    public String getReturnType(TypeIndex returnType, PFunctionAttributes attrs, boolean is_name_only) {
        String ret = "";
        if (!is_name_only && !attrs.isConstructor()) {
            String ret2 = dumpIndex(returnType);
            if (ret2 != null) {
                ret = ret2;
            }
        }
        return ret;
    }

    /**
     * Returns the return type as the key and the comma-joined argument list as the value; both are
     * resolved through dumpIndex.
     */
    public Pair<String, String> dumpProcedureParts(ProcedureType procType, boolean is_name_only) {
        String name = "";
        String args = "";

        name = getReturnType(procType.getReturnType(), procType.getAttributes(), is_name_only);

        args = dumpIndex(procType.getArgumentList());
        return new Pair<String, String>(name, args);
    }

    /**
     * Decides whether a this-pointer type points at the method's own class, comparing raw index
     * values. Three shapes are accepted: a pointer straight to the class, a pointer to a modifier
     * of the class, and a modifier of a pointer to the class. For the last two the modifier's
     * const flag is passed along with the match result. Any other shape gives NotThis.
     */
    public ThisKind checkThisType(TypeIndex thisType, TypeIndex classType) {
        TypeData type = find(thisType);
        if (type.containsKey(TypeEnum.Pointer)) {
            PointerType thisPtr = (PointerType) type.get(TypeEnum.Pointer);
            if (thisPtr.getUnderlyingType().getIndex() == classType.getIndex()) {
                return ThisKind.This;
            } else {
                TypeData data = find(thisPtr.getUnderlyingType());
                if (data.containsKey(TypeEnum.Modifier)) {
                    ModifierType modifier = (ModifierType) data.get(TypeEnum.Modifier);
                    return ThisKind.newKind(modifier.getUnderlyingType().getIndex() == classType.getIndex(), modifier.isConstant());
                } else {
                    return ThisKind.NotThis;
                }
            }
        } else if (type.containsKey(TypeEnum.Modifier)) {
            ModifierType modifier = (ModifierType) type.get(TypeEnum.Modifier);
            TypeData data = find(modifier.getUnderlyingType());
            if (data.containsKey(TypeEnum.Pointer)) {
                PointerType tp = (PointerType) data.get(TypeEnum.Pointer);
                return ThisKind.newKind(tp.getUnderlyingType().getIndex() == classType.getIndex(), modifier.isConstant());
            } else {
                return ThisKind.NotThis;
            }
        } else {
            return ThisKind.NotThis;
        }
    }

    /**
     * Returns (is_static, is_const, return type, arguments). A method counts as static exactly
     * when it has no this-pointer type.
     */
    public Quaternion<Boolean, Boolean, String, String> dumpMethodParts(MemberFunctionType methodType, Boolean is_name_only) {
        String retString = "";
        String args = "";

        retString = getReturnType(methodType.getReturnType(), methodType.getAttributes(), is_name_only);

        args = dumpIndex(methodType.getArgumentList());

        boolean is_static = methodType.getThisPointerType() == null;
        boolean is_const = false;

        if (!is_static) {
            TypeIndex thisType = methodType.getThisPointerType();
            ThisKind thisKind = checkThisType(thisType, methodType.getClassType());
            // When the this pointer does not refer to the class, it is shown as an explicit first
            // argument instead of being implied, and the method is not reported as const.
            if (thisKind == ThisKind.NotThis) {
                String thisStr = dumpIndex(thisType);
                if (args.isEmpty()) {
                    args = thisStr;
                } else {
                    args = String.format("%s, %s", thisStr, args);
                    is_const = false;
                }
            } else {
                // Only a this pointer classified as ConstThis marks the method const; a plain This
                // leaves is_const false.
                is_const = thisKind == ThisKind.ConstThis;
            }
        }

        return new Quaternion(is_static, is_const, retString, args);
    }

    /**
     * Iterates from the end because dumpPtr stores the outermost pointer first, while the text is
     * written innermost first. Example: for "const char* const", the single attribute has both
     * const flags set and prints " const* const", trimmed to "const* const". Flag bit 4 pads each
     * const with a trailing space.
     */
    public String dumpAttributes(List<PtrAttributes> attrs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = attrs.size() - 1; i >= 0; i--) {
            PtrAttributes attr = attrs.get(i);
            if (attr.isPointeeConst) {
                if (flags.intersects(4)) {
                    buffer.append(" const ");
                } else {
                    buffer.append(" const");
                }
            }

            if (attr.mode == PointerMode.Pointer) {
                buffer.append("*");
            } else if (attr.mode == PointerMode.LValueReference) {
                buffer.append("&");
            } else if (attr.mode == PointerMode.Member) {
                buffer.append("::*");
            } else if (attr.mode == PointerMode.RValueReference) {
                buffer.append("&&");
            }

            if (attr.isPointerConst) {
                if (flags.intersects(4)) {
                    buffer.append(" const ");
                } else {
                    buffer.append(" const");
                }
            }
        }
        return buffer.toString().trim();
    }

    /**
     * Formats a pointer to member function as "ret (Class*)(args)". The return type is always
     * requested here (name-only is false) so the pointer type stays complete.
     */
    public String dumpMemberPtr(MemberFunctionType pointee, List<PtrAttributes> start_attrs) {
        String cls_name = dumpIndex(pointee.getClassType());
        Quaternion<Boolean, Boolean, String, String> parts = dumpMethodParts(pointee, false);
        String ret_name = parts.v3;
        String args_text = parts.v4;
        String attr_text = dumpAttributes(start_attrs);
        return String.format("%s(%s%s)(%s)", fixReturn(ret_name), cls_name, attr_text, args_text);
    }

    /**
     * Formats a function pointer as "ret (*)(args)", with the pointer attributes inside the first
     * parentheses.
     */
    public String dumpProcPtr(ProcedureType pointee, List<PtrAttributes> start_attrs) {
        Pair<String, String> parts = dumpProcedureParts(pointee, false);
        String ret_name = parts.getKey();
        String args_text = parts.getValue();
        String attr_text = dumpAttributes(start_attrs);
        return String.format("%s(%s)(%s)", fixReturn(ret_name), attr_text, args_text);
    }

    /**
     * Joins the pointee name with the pointer attribute text; an empty or null pointee name yields
     * an empty result.
     */
    public String dumpOtherPtr(TypeData other_type, List<PtrAttributes> start_attrs) {
        String name = dumpData(other_type);
        if (StringUtils.isEmpty(name) || name.length() == 0) {
            return "";
        }
        String attr_text = dumpAttributes(start_attrs);
        // separate the type name from the attributes unless the name already ends in a pointer or reference
        char last_name_char = name.charAt(name.length() - 1);

        String separator = " ";
        // Attribute text beginning with const always keeps a space (e.g. "char const*"). Otherwise
        // the space is dropped after a name ending in * or &, or when flag bit 4 is set, so "int"
        // with "*" gives "int *" by default and "int*" with bit 4.
        if (!attr_text.startsWith("c")) {
            if (last_name_char == '*' || last_name_char == '&' || flags.intersects(4)) {
                separator = "";
            } else {
                separator = " ";
            }
        }
        return String.format("%s%s%s", name, separator, attr_text);
    }

    /**
     * Chooses the layout by what the pointer chain finally points at: member function, free
     * function, or any other type.
     */
    public String dumpPtrHelper(List<PtrAttributes> start_attrs, TypeData pointee) {
        String ptr_text = "";
        if (pointee.containsKey(TypeEnum.MemberFunction)) {
            ptr_text = dumpMemberPtr((MemberFunctionType) pointee.get(TypeEnum.MemberFunction), start_attrs);
        } else if (pointee.containsKey(TypeEnum.Procedure)) {
            ptr_text = dumpProcPtr((ProcedureType) pointee.get(TypeEnum.Procedure), start_attrs);
        } else {
            ptr_text = dumpOtherPtr(pointee, start_attrs);
        }
        return ptr_text;
    }

    /**
     * The isConst argument comes from an enclosing const modifier and is merged into the outermost
     * pointer's const flag.
     */
    public String dumpPtr(PointerType pointer, boolean isConst) {
        boolean is_const = pointer.getAttributes().isConst() || isConst;
        PtrAttributes start_attr = new PtrAttributes(is_const, false, pointer.getAttributes().pointerMode());
        List<PtrAttributes> start_attrs = new ArrayList<>();
        start_attrs.add(start_attr);
        TypeData pointee = find(pointer.getUnderlyingType());
        // Walks down the chain of pointers and modifiers, adding one attribute entry per pointer
        // level, outermost first, until a non-pointer, non-modifier pointee is reached.
        while (true) {
            if (pointee.containsKey(TypeEnum.Pointer)) {
                PointerType pt_pointer = (PointerType) pointee.get(TypeEnum.Pointer);
                PtrAttributes attr = new PtrAttributes(pt_pointer.getAttributes().isConst(), false, pt_pointer.getAttributes().pointerMode());
                start_attrs.add(attr);
                pointee = find(pt_pointer.getUnderlyingType());
            } else if (pointee.containsKey(TypeEnum.Modifier)) {
                ModifierType modifier = (ModifierType) pointee.get(TypeEnum.Modifier);
                // A const modifier applies to the type pointed at by the most recently added
                // pointer level, so it sets that entry's pointee-const flag instead of adding a
                // level.
                start_attrs.get(start_attrs.size() - 1).isPointeeConst = modifier.isConstant();
                pointee = find(modifier.getUnderlyingType());
                if (pointee.containsKey(TypeEnum.Pointer)) {
                    PointerType pt_pointer2 = (PointerType) pointee.get(TypeEnum.Pointer);
                    PtrAttributes atr = new PtrAttributes(pt_pointer2.getAttributes().isConst(), false, pt_pointer2.getAttributes().pointerMode());
                    start_attrs.add(atr);
                    pointee = find(pt_pointer2.getUnderlyingType());
                } else {
                    // A modifier over anything but a pointer ends the chain here; its underlying
                    // type becomes the pointee to format.
                    return dumpPtrHelper(start_attrs, pointee);
                }
            } else {
                break;
            }
        }
        return dumpPtrHelper(start_attrs, pointee);
    }

    /**
     * Collects the first dimension of each nested array level, outermost first, and returns them
     * with the innermost non-array element type. Each level is expected to have at least one
     * dimension.
     */
    public Pair<List<Long>, TypeData> getArrayInfo(ArrayType ary) {
        List<Long> dims = new ArrayList<>();
        ArrayType current = ary;
        dims.add(current.getDimensions().get(0));
        while (true) {
            TypeData new_type = find(current.getElementType());
            if (new_type.containsKey(TypeEnum.Array)) {
                current = (ArrayType) new_type.get(TypeEnum.Array);
                dims.add(current.getDimensions().get(0));
            } else {
                return new Pair<List<Long>, TypeData>(dims, new_type);
            }
        }
    }

    public String dumpArray(ArrayType ary) {
        Pair<List<Long>, TypeData> p = getArrayInfo(ary);
        List<Long> dims = p.getKey();
        TypeData inner = p.getValue();
        // The element size is the divisor for the innermost dimension; a size of 0 leads to "[]"
        // rather than a division by zero.
        long innerSz = getDataSize(inner);

        Collections.reverse(dims);
        // dimensions hold byte sizes; divide each by the size of the next inner level to get element counts
        long[] prev = new long[1];
        prev[0] = innerSz;
        // Example: int a[3][4] with 4-byte int has dims [48, 16]. Reversed to [16, 48], 16/4 gives
        // "[4]" and then 48/16 gives "[3]". Reversing back yields "int[3][4]". The one-element
        // array lets the lambda carry the previous size between elements.
        List<String> formatted = dims.stream().map(it -> {
            String part = "[]";
            if (prev[0] != 0) {
                part = String.format("[%d]", it / prev[0]);
            }
            prev[0] = it;
            return part;
        }).collect(Collectors.toList());
        Collections.reverse(formatted);
        String typeStr = dumpData(inner);
        return String.format("%s%s", typeStr, StringUtils.join(formatted, ""));
    }

    /**
     * Pointers and primitives take the const flag into their own formatting so const is placed
     * correctly (e.g. "int const*"); other types simply get a "const " prefix.
     */
    public String dumpModifier(ModifierType modifier) {
        TypeData inner = find(modifier.getUnderlyingType());
        if (inner.containsKey(TypeEnum.Pointer)) {
            PointerType pointer = (PointerType) inner.get(TypeEnum.Pointer);
            return dumpPtr(pointer, modifier.isConstant());
        } else if (inner.containsKey(TypeEnum.Primitive)) {
            PrimitiveType priType = (PrimitiveType) inner.get(TypeEnum.Primitive);
            return dumpPrimitive(priType, modifier.isConstant());
        } else {
            String str = dumpData(inner);
            if (modifier.isConstant()) {
                return String.format("const %s", str);
            } else {
                return str;
            }
        }
    }

    /**
     * With flag bit 8 only the bare name is returned; otherwise the name is prefixed by the class,
     * interface or struct keyword chosen from the record's kind.
     */
    public String dumpClass(ClassType classtp) {
        if (this.flags.intersects(8)) {
            return classtp.getName();
        } else {
            String className = classtp.getName();
            ClassKind classType = classtp.getKind();
            if (classType == ClassKind.Class) {
                className = "class";
            } else if (classType == ClassKind.Interface) {
                className = "interface";
            } else if (classType == ClassKind.Struct) {
                className = "struct";
            } else {
                Log.error("invalid class kind %s", classType.toString());
            }
            return String.format("%s %s", className, classtp.getName());
        }
    }

    /**
     * Each argument is rendered through dumpIndex and the results are joined with "," or, with
     * flag bit 2, ", ". An empty argument list yields an empty string.
     */
    public String dumpArgList(ArgumentList list) {
        StringBuilder buffer = new StringBuilder();

        String separator = ",";

        if (flags.intersects(2)) {
            separator += " ";
        }
        String result = StringUtils.join(list.getArguments().stream().map(index -> dumpIndex(index)).collect(Collectors.toList()), separator);
        return result;
    }
    /**
     * Returns null for kinds with no spelling. dumpPrimitive prints a placeholder for them.
     */
    public static String getPrimitiveString(PrimitiveKind priKind)
    {
    	switch(priKind)
    	{
    		case NoType:
    		return "<NoType>";
    		case Void:
    		return"void";
    		case Char:
    		return "signed char";
    		case UChar:
    		return"unsigned char";
    		case RChar:
    		return "char";
    		case WChar:
    		return "wchar_t";
    		case RChar16:
    		return "char16_t";
    		case RChar32:
    		return "char32_t";
    		case I8:
    		return "int8_t";
    		case U8:
    		return "uint8_t";
    		case Short:
    		return "short";
    		case UShort:
    		return "unsigned short";
    		case I16:
    		return "int16_t";
    		case U16:
    		return "uint16_t";
    		case Long:
    		return "long";
    		case ULong:
    		return "unsigned long";
    		case I32:
    		return "int";
    		case U32:
    		return "unsigned int";
    		case Quad:
    		return "long long";
    		case UQuad:
    		return "unsigned long long";
    		case I64:
    		return "int64_t";
    		case U64:
    		return "uint64_t";
    		case Octa:
    		// Octa and I128 share a spelling, as do UOcta and U128, F80 and F128, and Complex80
    		// and Complex128; sizes still differ in getDataSize.
    		case I128:
    		return "int128_t";
    		case UOcta:
    		case U128:
    		return "uint128_t";
    		case F16:
    		return "float16_t";
    		case F32:
    		return "float";
    		case F32PP:
    		return "float";
    		case F48:
    		return "float48_t";
    		case F64:
    		return  "double";
    		case F80:
    		return "long double";
    		case F128:
    		return "long double";
    		case Complex32:
    		return "complex<float>";
    		case Complex64:
    		return  "complex<double>";
    		case Complex80:
    		return  "complex<long double>";
    		case Complex128:
    		return  "complex<long double>";
    		case Bool8:
    		return "bool";
    		case Bool16:
    		return  "bool16_t";
    		case Bool32:
    		return  "bool32_t";
    		case Bool64:
    		return  "bool64_t";
    		case HRESULT:
    		return "HRESULT";
    		default:
    		return null;
    	}
    }

    /**
     * Example: an indirect I32 with isConst gives "int const*" by default or "int const *" with
     * flag bit 4, and a direct const I32 gives "const int". Unknown kinds are logged and shown as
     * an "unhandled type" placeholder.
     */
    public String dumpPrimitive(PrimitiveType prim, boolean isConst) {
        PrimitiveKind primitive = prim.getKind();
        String ret = getPrimitiveString(primitive);

        if (ret == null) {
            Log.error("Unsupported primitive type %s", primitive.toString());
            ret = String.format("unhandled type /* %s */", primitive);
        }

        if (prim.getIndirection() != null) {
            if (this.flags.intersects(4)) {
                if (isConst) {
                    return String.format("%s const *", ret);
                } else {
                    return String.format("%s *", ret);
                }
            } else {
                if (isConst) {
                    return String.format("%s const*", ret);
                } else {
                    return String.format("%s*", ret);
                }
            }
        } else {
            if (isConst) {
                return String.format("const %s", ret);
            } else {
                return ret;
            }
        }
    }

    /**
     * Every nested type reference is resolved through here, so formatting recurses through the
     * finder until primitive or named records are reached.
     */
    public String dumpIndex(TypeIndex ti) {
        return dumpData(find(ti));
    }

    /**
     * Flag bit 8 drops the keyword, e.g. "union U" becomes "U".
     */
    public String dumpNamed(String prefix, String name) {
        if (flags.intersects(8)) {
            return name;
        }
        return String.format("%s %s", prefix, name);
    }

    /**
     * Dispatches on record kind in a fixed order. Function types have no name at this level, so
     * they print as "ret ()(args)" with empty parentheses in the name position. Unrecognised
     * records are shown as an "unhandled type" comment containing the record's string form.
     */
    public String dumpData(TypeData data) {
        String result = "";
        if (data.containsKey(TypeEnum.Primitive)) {
            PrimitiveType priType = (PrimitiveType) data.get(TypeEnum.Primitive);
            result = dumpPrimitive(priType, false);
        } else if (data.containsKey(TypeEnum.Class)) {
            result = dumpClass((ClassType) data.get(TypeEnum.Class));
        } else if (data.containsKey(TypeEnum.MemberFunction)) {
            Quaternion<Boolean, Boolean, String, String> parts = dumpMethodParts((MemberFunctionType) data.get(TypeEnum.MemberFunction), flags.intersects(1));
            String retvalName = parts.v3;
            String args = parts.v4;
            String name = String.format("%s()(%s)", fixReturn(retvalName), args);
            result = name;
        } else if (data.containsKey(TypeEnum.Procedure)) {
            Pair<String, String> parts = dumpProcedureParts((ProcedureType) data.get(TypeEnum.Procedure), flags.intersects(1));
            String name = String.format("%s()(%s)", fixReturn(parts.getKey()), parts.getValue());
            result = name;
        } else if (data.containsKey(TypeEnum.ArgumentList)) {
            ArgumentList args = (ArgumentList) data.get(TypeEnum.ArgumentList);
            result = dumpArgList(args);
        } else if (data.containsKey(TypeEnum.Pointer)) {
            PointerType pointer = (PointerType) data.get(TypeEnum.Pointer);
            result = dumpPtr(pointer, false);
        } else if (data.containsKey(TypeEnum.Array)) {
            ArrayType ary = (ArrayType) data.get(TypeEnum.Array);
            result = dumpArray(ary);
        } else if (data.containsKey(TypeEnum.Union)) {
            UnionType un = (UnionType) data.get(TypeEnum.Union);
            result = dumpNamed("union", un.getName());
        } else if (data.containsKey(TypeEnum.Enumeration)) {
            EnumerationType e = (EnumerationType) data.get(TypeEnum.Enumeration);
            result = dumpNamed("enum", e.getName());
        } else if (data.containsKey(TypeEnum.Enumerate)) {
            EnumerateType en = (EnumerateType) data.get(TypeEnum.Enumerate);
            result = dumpNamed("enum class", en.getName());
        } else if (data.containsKey(TypeEnum.Modifier)) {
            ModifierType modifier = (ModifierType) data.get(TypeEnum.Modifier);
            result = dumpModifier(modifier);
        } else {
            result = String.format("unhandled type /* %s */", data);
        }
        return result;
    }
}

/*
 * Decodes one type record from a byte buffer and stores the decoded object in a map under its
 * TypeEnum key. parseTypeData reads a 16-bit kind, chooses a branch, and reads that record's
 * fields in a fixed order through the helpers. parseUnsigned reads variable-width numbers,
 * parseString reads names whose encoding depends on the kind, parseOptionalTypeIndex reads
 * references that may be absent, and parsePadding skips filler bytes. Field lists call
 * parseTypeData again on the same buffer, so every branch must consume exactly its own bytes, or
 * the next member is read from the wrong offset.
 */
package com.dravovik.crashsight.symtabtool.pdb.tpi;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.pdb.common.Variant;
import com.dravovik.crashsight.symtabtool.pdb.common.VariantEnum;
import com.dravovik.crashsight.symtabtool.pdb.stream.ParseBuffer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * A map from record variant to decoded object. parseTypeData puts at most one entry, and leaves
 * the map empty when the kind is unknown or a size or length check fails.
 */
public class TypeData extends EnumMap<TypeEnum, TypeInterface> {

    /**
     * The class token is passed straight to EnumMap, which needs it for its key table; the parser
     * here always passes TypeEnum.class.
     */
    public TypeData(final Class<TypeEnum> type) {
        super(type);
    }

    /**
     * Reads four bytes and returns null when they hold 0 or 0xFFFF, so callers can tell an absent
     * reference from a real one. Any other value, for example 0x1003, becomes a TypeIndex.
     */
    public static TypeIndex parseOptionalTypeIndex(final ParseBuffer stream) {
        final long type = stream.readU32();
        switch ((int) type) {
            case 0:
            case 0xFFFF:
                return null;
            default:
                return new TypeIndex(type);
        }
    }

    /**
     * The first u16 is either the value itself or a width tag. A prefix below 0x8000 is returned
     * as it is, so 0x0040 yields 64 after two bytes. A prefix of 0x8002 followed by a u16 of
     * 0x1234 yields 0x1234 after four bytes. An unknown tag is logged and returned itself, and
     * nothing more is read.
     */
    public static long parseUnsigned(final ParseBuffer stream) {
        final int prefix = stream.readU16();
        if (prefix < 0x8000) {
            return prefix;
        }
        switch (prefix) {
            case 0x8000:
                return stream.readU8();
            case 0x8002:
                return stream.readU16();
            case 0x8004:
                return stream.readU32();
            case 0x800a:
                return stream.readI64();
            default:
                Log.error("UnexpectedNumericPrefix");
                return prefix;
        }
    }

    /**
     * Kinds above 0x1500 store names as nul-terminated strings, and the others use the one-byte
     * length-prefixed form. So the same member layout decodes its name differently for 0x1405 and
     * 0x150d.
     */
    public static String parseString(final int kind, final ParseBuffer stream) {
        if (kind > 0x1500) {
            return stream.readCString();
        }
        return stream.readU8PascalStr();
    }

    /**
     * The kind is consumed before the switch. Where several reads sit inside one constructor call,
     * Java's left-to-right argument evaluation fixes their order on the wire.
     */
    public static TypeData parseTypeData(final ParseBuffer sb) {
        final TypeData result = new TypeData(TypeEnum.class);
        final int kind = sb.readU16();
        switch (kind) {
            // Layout: a u16 of attributes, a Variant value, then the name in the kind's string
            // form.
            case 0x403:
            case 0x1502: {
                final EnumerateType v = new EnumerateType();
                v.setAttributes(new FieldAttributes(sb.readU16()));
                v.setValue(new Variant(VariantEnum.class).parse(sb));
                v.setName(parseString(kind, sb));
                result.put(TypeEnum.Enumerate, v);
                break;
            }

            // The low three bits of the u16 set const, volatile and unaligned; for example 0x5
            // sets constant and unaligned only.
            case 0x1001: {
                final TypeIndex modified_type = TypeIndex.parse(sb);
                final int modifiers = sb.readU16();
                final ModifierType v = new ModifierType();
                v.setUnderlyingType(modified_type);
                v.setConstant((modifiers & 0x1) != 0);
                v.setPVolatile((modifiers & 0x2) != 0);
                v.setUnaligned((modifiers & 0x4) != 0);
                result.put(TypeEnum.Modifier, v);
                break;
            }

            case 0x1002: {
                final TypeIndex underlying_type = TypeIndex.parse(sb);
                final PointerAttributes attributes = PointerAttributes.parse(sb);
                // The containing class index exists only when the attributes mark a pointer to
                // member, so it must be read after them.
                final TypeIndex containing_class = attributes.pointerToMember() ? TypeIndex.parse(sb) : null;
                final PointerType v = new PointerType();
                v.setUnderlyingType(underlying_type);
                v.setAttributes(attributes);
                v.setContainingClass(containing_class);
                result.put(TypeEnum.Pointer, v);
                break;
            }

            case 0x1003:
            case 0x1503:
            case 0x1516: {

                final TypeIndex element_type = new TypeIndex(sb.readU32());
                final TypeIndex indexing_type = new TypeIndex(sb.readU32());
                // Only kind 0x1516 carries a stride word between the indexing type and the sizes;
                // the other two kinds leave it null.
                final Long stride = kind == 0x1516 ? sb.readU32() : null;
                final java.util.List<Long> sizes = new ArrayList<>();
                // Sizes repeat until a zero byte follows one; that byte is peeked with getU8 and
                // then consumed. If a size needs more than 32 bits, or the buffer ends before the
                // zero, the map is returned empty.
                for (; ; ) {
                    final long size = parseUnsigned(sb);
                    if (size > 0xffffffffL) {
                        Log.error("Unsupported symbol data format(u64 array sizes)");
                        return result;
                    }
                    sizes.add(size);
                    if (sb.isEmpty()) {
                        Log.error("UnexpectedEof");
                        return result;
                    }
                    if (sb.getU8() == 0) {
                        sb.readU8(); // consume additional nul
                        break;
                    }
                }
                // Trailing filler is skipped so the assertion can check that the whole record was
                // consumed.
                parsePadding(sb);
                assert sb.isEmpty();
                result.put(TypeEnum.Array, new ArrayType(element_type, indexing_type, stride, sizes));
                break;
            }

            case 0x1004:
            case 0x1005:
            case 0x1504:
            case 0x1505:
            case 0x1519: {
                final ClassType class_content = new ClassType();
                switch (kind) {
                    case 0x1004:
                    case 0x1504:
                        class_content.setKind(ClassKind.Class);
                        break;
                    case 0x1005:
                    case 0x1505:
                        class_content.setKind(ClassKind.Struct);
                        break;
                    // Only 0x1519 reaches this branch, so it becomes an Interface.
                    default:
                        class_content.setKind(ClassKind.Interface);
                        break;
                }
                // The order is count, properties, three optional indexes, then size; kind 0x1609
                // reads these in a different order.
                class_content.setCount(sb.readU16());
                class_content.setProperties(new TypeProperties(sb.readU16()));
                class_content.setFields(parseOptionalTypeIndex(sb));
                class_content.setDerivedFrom(parseOptionalTypeIndex(sb));
                class_content.setVtableShape(parseOptionalTypeIndex(sb));
                class_content.setSize((int) parseUnsigned(sb));
                class_content.setName(parseString(kind, sb));
                class_content.setUniqueName(null);
                // Bit 9 of the properties decides whether a second name follows the first; without
                // it uniqueName stays null.
                if (class_content.getProperties().has_unique_name()) {
                    class_content.setUniqueName(parseString(kind, sb));
                }
                result.put(TypeEnum.Class, class_content);
                break;
            }

            case 0x1006:
            case 0x1506: {
                final int count = sb.readU16();
                final TypeProperties properties = new TypeProperties(sb.readU16());

                // Unlike class records, the field index is read as a plain TypeIndex, so a 0 stays
                // a TypeIndex instead of becoming null.
                final TypeIndex fields = new TypeIndex(sb.readU32());

                final long size = parseUnsigned(sb);
                final String name = parseString(kind, sb);
                final UnionType payload = new UnionType(count, properties, fields, size, name, null);
                if (payload.getProperties().has_unique_name()) {
                    final String unique_name = parseString(kind, sb);
                    payload.setUniqueName(unique_name);
                }
                result.put(TypeEnum.Union, payload);
                break;
            }
            case 0x1007:
            case 0x1507: {

                // u16 count
                // u16 properties
                // u32 underlying
                // u32 fields
                // name: string
                final EnumerationType v = new EnumerationType();
                v.setCount(sb.readU16());
                final TypeProperties properties = new TypeProperties(sb.readU16());
                v.setProperties(properties);
                // The underlying type and field indexes are plain reads, so neither is ever turned
                // into null.
                v.setUnderlyingType(new TypeIndex(sb.readU32()));
                v.setFields(new TypeIndex(sb.readU32()));
                v.setName(parseString(kind, sb));
                v.setUniqueName(null);
                if (properties.has_unique_name()) {
                    v.setUniqueName(parseString(kind, sb));
                }
                result.put(TypeEnum.Enumeration, v);
                break;
            }
            case 0x1008:
            {
                final ProcedureType v = new ProcedureType();
                // A procedure's return type may be absent. The member function branch below treats
                // its return type as always present and only its this-pointer as optional.
                v.setReturnType(parseOptionalTypeIndex(sb));
                v.setAttributes(PFunctionAttributes.parse(sb));
                v.setParameterCount(sb.readU16());
                v.setArgumentList(TypeIndex.parse(sb));
                result.put(TypeEnum.Procedure, v);
                break;
            }
            case 0x1009: {
                final MemberFunctionType v = new MemberFunctionType();
                v.setReturnType(TypeIndex.parse(sb));
                v.setClassType(TypeIndex.parse(sb));
                v.setThisPointerType(parseOptionalTypeIndex(sb));
                v.setAttributes(PFunctionAttributes.parse(sb));
                v.setParameterCount(sb.readU16());
                v.setArgumentList(TypeIndex.parse(sb));
                result.put(TypeEnum.MemberFunction, v);
                break;
            }

            case 0x1201: {
                // u32 argcount
                // u32 fields * argcount

                final long count = sb.readU32();
                final List<TypeIndex> arguments = new ArrayList<>();
                for (long i = 0; i < count; ++i) {
                    if (sb.isEmpty()) {
                        Log.error("UnexpectedEof");
                        return result;
                    }
                    arguments.add(new TypeIndex(sb.readU32()));
                }
                result.put(TypeEnum.ArgumentList, new ArgumentList(arguments));
                break;

            }
            case 0x1203: {
                // repeat {
                //   u16 kind
                //   kind dependent data
                // } * --- padding: [u8] < 0xf0
                final List<TypeData> fields = new ArrayList<>();

                // Stays null when no continuation entry appears; if several appear, the last one
                // is kept.
                TypeIndex continuation = null;
                while (!sb.isEmpty()) {
                    // The kind is only peeked. A continuation entry skips it here, while any other
                    // member leaves it for the recursive call, which reads it as its own kind.
                    final int nested_kind = sb.getU16();
                    if (nested_kind == 0x1404) {
                        sb.readU16(); // skip nested_kind
                        continuation = new TypeIndex(sb.readU32());
                    } else {
                        fields.add(parseTypeData(sb));
                    }
                    // Filler after each member is skipped, so the next getU16 lands on a kind.
                    parsePadding(sb);
                }
                result.put(TypeEnum.FieldList, new FieldList(fields, continuation));
                break;
            }
            // Constructor arguments are evaluated left to right, so the underlying index is read
            // first, then the length, then the position.
            case 0x1205: {

                // u32 underlying
                // u8 length
                // u8 position
                result.put(TypeEnum.Bitfield, new BitfieldType(new TypeIndex(sb.readU32()), sb.readU8(), sb.readU8()));
                break;
            }

            case 0x1206: {

                // u16 attributes
                // u16 padding
                // u32 type
                // u32 vtable_offset if intro virtual
                final List<MethodListEntry> entries = new ArrayList<>();
                // Entries run to the end of the buffer. Each takes eight bytes, plus four for a
                // vtable offset when the attributes mark it intro-virtual; otherwise the offset is
                // null.
                while (!sb.isEmpty()) {
                    final FieldAttributes attributes = new FieldAttributes(sb.readU16());
                    sb.readU16(); // skip padding
                    entries.add(new MethodListEntry(
                            attributes,
                            new TypeIndex(sb.readU32()),
                            attributes.isIntroVirtual() ? sb.readU32() : null
                    ));
                }
                result.put(TypeEnum.MethodList, new MethodList(entries));
                break;
            }
            case 0x1400:
            case 0x151a: {
                 {
                    final BaseClassType v = new BaseClassType();
                    switch (kind) {
                        case 0x1400:
                            v.setKind(ClassKind.Class);
                            break;
                        case 0x151a:
                            v.setKind(ClassKind.Interface);
                            break;
                        default:
                            Log.error("kind unreachable");
                            break;
                    }
                    // The layout is attributes, then the base class index, then a variable-width
                    // offset.
                    v.setAttributes(FieldAttributes.parse(sb));
                    v.setBaseClass(TypeIndex.parse(sb));
                    v.setOffset(parseUnsigned(sb));
                    result.put(TypeEnum.BaseClass, v);
                }
                break;
            }
            case 0x1401:
            case 0x1402:
                // Kind 0x1401 marks a direct virtual base and 0x1402 does not. The two trailing
                // offsets use the variable-width number encoding.
                result.put(TypeEnum.VirtualBaseClass,
                        new VirtualBaseClassType(
                                kind == 0x1401, // is_direct_virtual_base
                                new FieldAttributes(sb.readU16()),
                                new TypeIndex(sb.readU32()),
                                new TypeIndex(sb.readU32()),
                                parseUnsigned(sb), // vbptr_offset: number
                                parseUnsigned(sb)  // vbtable_offset: number
                        ));
                break;
            case 0x1409:
            {
                // A u16 before the table index is read and discarded.
                sb.readU16();
                final VirtualFunctionTablePointerType v = new VirtualFunctionTablePointerType();
                v.setTable(TypeIndex.parse(sb));
                result.put(TypeEnum.VirtualFunctionTablePointer, v);
                break;
            }

            case 0x1405:
            case 0x150d: {
                final MemberType v = new MemberType();
                v.setAttributes(new FieldAttributes(sb.readU16()));
                v.setField_type(new TypeIndex(sb.readU32()));
                // The variable-width offset is narrowed to int.
                v.setOffset((int) parseUnsigned(sb));
                v.setName(parseString(kind, sb));
                result.put(TypeEnum.Member, v);
                break;
            }

            case 0x1406:
            case 0x150e: {
                final StaticMemberType v = new StaticMemberType();
                // No offset is read for static members: the layout is attributes, type and name
                // only.
                v.setAttributes(FieldAttributes.parse(sb));
                v.setFieldType(TypeIndex.parse(sb));

                v.setName(parseString(kind, sb));
                result.put(TypeEnum.StaticMember, v);
                break;
            }

            case 0x1407:
            case 0x150f:
            {
                final OverloadedMethodType v = new OverloadedMethodType();
                v.setCount(sb.readU16());
                // The method list index points at a separate method-list record.
                v.setMethod_list(TypeIndex.parse(sb));
                v.setName(parseString(kind, sb));
                result.put(TypeEnum.OverloadedMethod, v);
                break;
            }
            case 0x1408:
            case 0x140d:
            case 0x1510:
            case 0x1512: {
                // only some kinds carry attributes; the others have a u16 that is skipped
                int attributes = 0;
                if (!(kind == 0x1512
                        || kind == 0x140d)) {
                    sb.readU16();
                } else {
                    attributes = sb.readU16();
                }

                final NestedType v = new NestedType();
                v.setAttributes(new FieldAttributes(attributes));
                v.setNested_type(new TypeIndex(sb.readU32()));
                parseString(kind, sb); // consume the name so following members stay aligned
                result.put(TypeEnum.Nested, v);
                break;
            }

            case 0x140b:
            case 0x1511: {
                final FieldAttributes attributes = FieldAttributes.parse(sb);
                final MethodType v = new MethodType();
                v.setAttributes(attributes);
                v.setMethod_type(TypeIndex.parse(sb));
                // A method that is not intro-virtual gets an offset of 0, whereas method-list
                // entries use null in the same case.
                v.setVtable_offset(attributes.isIntroVirtual() ? sb.readU32() : 0);
                v.setName(parseString(kind, sb));
                result.put(TypeEnum.Method, v);
                break;
            }

            // This kind always yields a Struct. It reads properties and the three optional indexes
            // before the count, unlike the 0x1004 family.
            case 0x1609: {
                final ClassType class_content = new ClassType();
                class_content.setKind(ClassKind.Struct);
                class_content.setProperties(new TypeProperties(sb.readU16()));
                class_content.setFields(parseOptionalTypeIndex(sb));
                class_content.setDerivedFrom(parseOptionalTypeIndex(sb));
                class_content.setVtableShape(parseOptionalTypeIndex(sb));
                class_content.setCount(sb.readU16());
                class_content.setSize((int) parseUnsigned(sb));
                class_content.setName(parseString(kind, sb));
                class_content.setUniqueName(null);
                if (class_content.getProperties().has_unique_name()) {
                    final String unique_name = parseString(kind, sb);
                    class_content.setUniqueName(unique_name);
                }
                result.put(TypeEnum.Class, class_content);
                break;
            }
            // An unknown kind consumes only its two kind bytes and leaves the map empty.
            default:
                break;
        }
        return result;
    }

    /**
     * Each byte of 0xf0 or more is consumed. A byte above 0xf0 also drops its low nibble minus one
     * further bytes, so 0xf3 removes three bytes in all and 0xf0 removes only itself. Stops at the
     * first byte below 0xf0 or at the end of the buffer.
     */
    public static void parsePadding(final ParseBuffer sb) {
        while (!sb.isEmpty() && sb.getU8() >= 0xf0) {
            final short off = sb.readU8();
            if (off > 0xf0) {
                sb.take((off & 0xf) - 1);
            }
        }
    }
}

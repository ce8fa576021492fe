/*
 * Parses the augmentation string of a call frame CIE and decodes pointers stored in DW_EH_PE
 * encodings. parse reads the string one character at a time. It takes each encoding byte from a
 * data reader that a leading 'z' carves out, and it decodes the personality pointer straight away
 * with parseEncodedPointer. parseEncodedPointer picks a base from the encoding's application bits
 * and adds the value read in the encoding's format.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

/**
 * Result of parse: the encodings for the LSDA ('L') and for FDE addresses ('R'), the decoded
 * personality ('P'), and the signal-trampoline flag ('S'). Fields stay null or false for letters
 * absent from the string.
 */
class Augmentation {
    DwEhPe lsda;
    Personality personality;
    DwEhPe fdeAddressEncoding;
    boolean isSignalTrampoline;

    /**
     * Reads one encoding byte and wraps it. The reader is null when 'L', 'R' or 'P' appear without
     * a leading 'z', and then this returns null. A byte that DwEhPe rejects throws instead.
     */
    public static <R extends Reader> DwEhPe parsePointerEncoding(R reader) {
        if (reader == null) {
            Log.error("parsePointerEncoding input is null");
            return null;
        }

        short encoding = reader.readU8();
        DwEhPe pe = new DwEhPe(encoding);
        if (pe.isValidEncoding()) {
            return pe;
        }

        throw new RuntimeException("UnknownPointerEncoding");
    }

    /**
     * Decodes one pointer as a base chosen by the application bits plus a value read according to
     * the format bits. Throws for a null, invalid or omit encoding, or for a pc-relative one with
     * no section base. Returns null when a needed text, data or function base is missing, or when
     * the application is aligned or unlisted.
     */
    public static Pointer parseEncodedPointer(DwEhPe pe, PointerEncodingParameters parameters, Reader reader) {
        if (pe == null) {
            throw new RuntimeException("parseEncodedPointer encoding is null");
        }

        if (!pe.isValidEncoding()) {
            throw new RuntimeException("CannotParseOmitPointerEncoding");
        }

        // DW_EH_PE_omit means no value is stored, so there is nothing to read.
        if (pe.val == DwEhPe.DW_EH_PE_omit) {
            throw new RuntimeException("CannotParseOmitPointerEncoding");
        }

        // calculate base address
        long base;

        switch (pe.application().val) {
            case DwEhPe.DW_EH_PE_absptr:
                base = 0;
                break;
            // For pc-relative pointers the base is the section address plus
            // reader.offsetFrom(parameters.section).
            case DwEhPe.DW_EH_PE_pcrel: {
                Long section = parameters.bases.section;
                if (section != null) {
                    Long sectionOffset = reader.offsetFrom(parameters.section);
                    base = section + sectionOffset;
                } else {
                    throw new RuntimeException("PcRelativePointerButSectionBaseIsUndefined");
                }
            }
            break;
            case DwEhPe.DW_EH_PE_textrel: {
                if (parameters.bases.text != null) {
                    base = parameters.bases.text;
                } else {
                    Log.error("TextRelativePointerButTextBaseIsUndefined");
                    return null;
                }
            }
            break;
            case DwEhPe.DW_EH_PE_datarel: {
                if (parameters.bases.data != null) {
                    base = parameters.bases.data;
                } else {
                    Log.error("DataRelativePointerButDataBaseIsUndefined");
                    return null;
                }
            }
            break;
            case DwEhPe.DW_EH_PE_funcrel: {
                if (parameters.funcBase != null) {
                    base = parameters.funcBase;
                } else {
                    Log.error("FuncRelativePointerInBadContext");
                    return null;
                }
            }
            break;
            // 暂不支援
            case DwEhPe.DW_EH_PE_aligned:
                Log.error("UnsupportedPointerEncoding");
                return null;
            default:
                return null;
        }

        // read the value
        long value = 0;

        // The format bits set how many bytes are read and whether they are signed. An unlisted
        // format leaves value at 0, so the result is the base alone.
        switch (pe.format().val) {
            // In the format bits, absptr means an address whose width is parameters.addressSize.
            case DwEhPe.DW_EH_PE_absptr:
                value = reader.readAddress(parameters.addressSize);
                break;
            case DwEhPe.DW_EH_PE_uleb128:
                value = reader.readULeb128();
                break;
            case DwEhPe.DW_EH_PE_udata2:
                value = (reader.readU16());
                break;
            case DwEhPe.DW_EH_PE_udata4:
                value = (reader.readU32());
                break;
            case DwEhPe.DW_EH_PE_udata8:
                value = (reader.readU64());
                break;
            case DwEhPe.DW_EH_PE_sleb128:
                value = reader.readSLeb128();
                break;
            case DwEhPe.DW_EH_PE_sdata2:
                value = reader.readI16();
                break;
            case DwEhPe.DW_EH_PE_sdata4:
                value = reader.readI32();
                break;
            case DwEhPe.DW_EH_PE_sdata8:
                value = reader.readI64();
                break;
            default:
                break;
        }

        // The sum is plain long arithmetic and wraps on overflow. For example, base 0x1000 plus an
        // sdata4 value of -16 gives 0xFF0.
        return new Pointer(pe, base + value);
    }

    /**
     * Reads the augmentation string one letter at a time. 'z' is accepted only as the first
     * letter, and the other encoding letters need it to have come first. Any unknown letter makes
     * the whole result null, so no partial augmentation is returned.
     */
    public static <R extends Reader> Augmentation parse(Reader augmentationString, BaseAddresses addresses, short addressSize, _UnwindSectionPrivate unwindSection, Reader data) {
        Augmentation augmentation = new Augmentation();

        int augmentationIndex = 0;
        Reader dataReader = null;

        while (!augmentationString.isEmpty()) {
            char curAugmentation = (char) augmentationString.readU8();
            switch (curAugmentation) {
                case 'z':
                    if (augmentationIndex != 0) {
                        throw new RuntimeException("UnknownAugmentation");
                    }
                    // The ULEB128 after 'z' bounds the augmentation data, and split carves out
                    // that many bytes for the later letters to read.
                    dataReader = data.split(data.readULeb128());
                    break;
                case 'L':
                    augmentation.lsda = parsePointerEncoding(dataReader);
                    break;
                case 'R':
                    augmentation.fdeAddressEncoding = parsePointerEncoding(dataReader);
                    break;
                case 'P':
                    DwEhPe pe = parsePointerEncoding(dataReader);
                    // The personality pointer is decoded against the eh_frame section bases.
                    Pointer pointer = parseEncodedPointer(pe, new PointerEncodingParameters(addresses.ehFrame, null, addressSize, unwindSection.section()), dataReader);
                    augmentation.personality = new Personality(pe, pointer);
                    break;
                // 'S' carries no data and only flags the CIE as describing a signal-trampoline
                // frame.
                case 'S':
                    augmentation.isSignalTrampoline = true;
                    break;
                default:
                    Log.error("UnknownAugmentation");
                    return null;
            }

            // Counts the letters consumed, so the 'z' check can tell whether 'z' came first.
            augmentationIndex++;
        }

        return augmentation;
    }
}

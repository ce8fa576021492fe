/*
 * Holds one frame description entry and builds it from a reader positioned just after the entry's
 * CIE pointer. parseRest looks up the CIE, then reads the optional segment, the address pair
 * through parseAddress and the augmentation data. Each of these reads advances the same reader, so
 * their order is fixed and whatever bytes remain become the instruction stream. Later,
 * instructions() and rows() pass those bytes, together with pointer-encoding parameters rebuilt
 * from the same CIE, to an instruction iterator or an unwind table.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.Pair;

import java.util.Map;

class FrameDescriptionEntry {
    Long offset;

    Long length;

    Format format;

    CommonInformationEntry cie;

    Long initialSegment;

    Long initialAddress;

    Long addressRange;

    AugmentationData augmentation;

    Reader instructions;

    public FrameDescriptionEntry(Long offset, Long length, Format format, CommonInformationEntry cie, Long segment, Long initialAddress, Long addressRange, AugmentationData augmentation, Reader instructions) {
        this.offset = offset;
        this.length = length;
        this.format = format;
        this.cie = cie;
        this.initialSegment = segment;
        this.initialAddress = initialAddress;
        this.addressRange = addressRange;
        this.augmentation = augmentation;
        this.instructions = instructions;
    }

    public static FrameDescriptionEntry parseRest(Long offset, Long length, Format format, Long offset2, Reader rest, _UnwindSectionPrivate unwindsection, BaseAddresses bases, Map<Long, CommonInformationEntry> cies) {
        // offset2 is the key into the map of CIEs parsed so far; if no CIE is registered under it,
        // the method returns null and reads nothing.
        Long id = offset2;
        CommonInformationEntry cie = cies.get(id);
        if (cie == null) {
            return null;
        }

        // The segment stays 0 unless the CIE declares a non-zero segment size.
        long segment = 0;
        if (cie.segmentSize > 0) {
            segment = rest.readAddress(cie.segmentSize);
        }

        // The same parameters serve both the address pair and the augmentation data, so both are
        // decoded against the eh_frame base and this section's bytes.
        PointerEncodingParameters parameter = new PointerEncodingParameters(bases.ehFrame, null, cie.addressSize, unwindsection.section());

        Pair<Long, Long> parsedAddress = parseAddress(rest, cie, parameter);
        long initialAddress = parsedAddress.getKey();
        long addressRange = parsedAddress.getValue();

        AugmentationData augmentation = null;
        if (cie.augmentation != null) {
            // The augmentation data follows the address pair, so reading it here leaves rest
            // positioned at the first call frame instruction.
            augmentation = AugmentationData.parse(cie.augmentation, parameter, rest);
        }

        // rest is stored as the instruction reader and holds only the bytes left after the reads
        // above.
        return new FrameDescriptionEntry(offset,
                length,
                format,
                cie,
                segment,
                initialAddress,
                addressRange,
                augmentation,
                rest);
    }

    /**
     * Without an FDE pointer encoding from the CIE augmentation, both values are plain addresses
     * of the CIE's address size. For example, size 8 consumes 16 bytes.
     */
    public static Pair<Long, Long> parseAddress(Reader reader, CommonInformationEntry cie, PointerEncodingParameters parameters) {
        DwEhPe addressEncoding = null;
        if (cie.augmentation != null) {
            addressEncoding = cie.augmentation.fdeAddressEncoding;
        }

        if (addressEncoding != null) {
            // The initial address is decoded with the full encoding, which can apply a base such
            // as eh_frame.
            Pointer erPointer = Augmentation.parseEncodedPointer(addressEncoding, parameters, reader);
            assert erPointer != null;
            long initialAddress = erPointer.into();

            // The address range is read with only the format part of the encoding.
            DwEhPe addressEncoding1 = addressEncoding.format();
            erPointer = Augmentation.parseEncodedPointer(addressEncoding1, parameters, reader);
            assert erPointer != null;
            long addressRange = erPointer.into();
            return new Pair<>(initialAddress, addressRange);
        } else {
            long initialAddress = reader.readAddress(cie.addressSize);
            long addressRange = reader.readAddress(cie.addressSize);
            return new Pair<>(initialAddress, addressRange);
        }
    }

    public CallFrameInstructionIter instructions(UnwindSection section, BaseAddresses bases) {

        DwEhPe addressEncoding = null;
        if (cie.augmentation != null) {
            addressEncoding = cie.augmentation.fdeAddressEncoding;
        }

        // These are the same parameters parseRest used, except that the section bytes come from
        // the section passed in here.
        return new CallFrameInstructionIter(instructions, addressEncoding, new PointerEncodingParameters(bases.ehFrame, null, cie.addressSize, section.section()));
    }

    public UnwindTable rows(UnwindSection section, BaseAddresses bases, UninitializedUnwindContext ctx) {
        return UnwindTable._new(section, bases, ctx, this);
    }

    /**
     * Returns the covered code size (addressRange), not the entry's length field.
     */
    public long len() {
        return addressRange;
    }
}

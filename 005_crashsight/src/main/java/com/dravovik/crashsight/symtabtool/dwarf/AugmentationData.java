/*
 * Reads an FDE's augmentation data: first a ULEB128 length, then, if the CIE's augmentation has an
 * 'L' encoding, the LSDA pointer decoded from within those bytes. Otherwise lsda stays null.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class AugmentationData {
    Pointer lsda;

    public static AugmentationData parse(Augmentation augmentation, PointerEncodingParameters parameters, Reader reader) {
        Reader augmentationDataReader = reader.split(reader.readULeb128());

        AugmentationData data = new AugmentationData();
        if (augmentation.lsda != null) {
            Pointer pointer = Augmentation.parseEncodedPointer(augmentation.lsda, parameters, augmentationDataReader);
            data.lsda = pointer;
        }

        return data;
    }
}

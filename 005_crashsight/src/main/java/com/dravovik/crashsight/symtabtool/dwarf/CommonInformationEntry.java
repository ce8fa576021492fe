/*
 * Holds one parsed call frame CIE (common information entry) and builds it from a reader
 * positioned just after the entry's length and format. parseRest reads, in order, the version, the
 * augmentation string, the optional address and segment sizes, the two alignment factors, the
 * return address register and any augmentation data. Whatever bytes remain in the reader become
 * the initial instruction stream. instructions() replays that stream through a
 * CallFrameInstructionIter.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

// An entry in the .eh_frame section.
class CommonInformationEntry {
  Long offset;
  Long  length;
  Format  format;
  short version;
  Augmentation  augmentation;
  short addressSize;
  short segmentSize;
  long codeAlignmentFactor;
  long dataAlignmentFactor;
  Register  returnAddressRegister;
  /**
   * Reader left just after the parsed header, so its remaining bytes are the initial instructions.
   */
  Reader   initialInstructions;

  CommonInformationEntry(
      long offset,
      long length,
      Format  format,
      short version,
      Augmentation  augmentation,
      short addressSize,
      short segmentSize,
      long codeAlignmentFactor,
      long dataAlignmentFactor,
      Register  returnAddressRegister,
      Reader   initialInstructions) {
    this.offset = offset;
    this.length = length;
    this.format = format;
    this.version = version;
    this.augmentation = augmentation;
    this.addressSize = addressSize;
    this.segmentSize = segmentSize;
    this.codeAlignmentFactor = codeAlignmentFactor;
    this.dataAlignmentFactor = dataAlignmentFactor;
    this.returnAddressRegister = returnAddressRegister;
    this.initialInstructions = initialInstructions;
  }

  public CallFrameInstructionIter instructions(UnwindSection section,
                         BaseAddresses addresses){
    // Iterates a clone so that each call starts again at the first instruction and the stored
    // reader keeps its position.
    return new CallFrameInstructionIter(initialInstructions._clone(),
        null,
        new PointerEncodingParameters(addresses.ehFrame, null, addressSize, section.section()));
  }

  // Parses the fields after the CIE length and format have been
  // parsed.
  public static CommonInformationEntry parseRest(Long offset, Long length, Format format,
                                                 BaseAddresses addresses,
                                                 _UnwindSectionPrivate _usp, Reader reader) {

    short version = reader.readU8();
    // Only versions 1, 3 and 4 are accepted; any other version throws with the version number
    // appended to the message.
    if (
      version != (short)1 &&
      version != (short)3 &&
      version != (short)4
    ) {
      throw new RuntimeException("UnknownVersion" + ":" + version);
    }

    Reader augmentationData = reader.readNullTerminatedSlice();

    // Section defaults are used unless _usp says this version stores explicit sizes, in which case
    // two u8 fields replace them.
    short addressSize = _usp.addressSize();
    short segmentSize = _usp.segmentSize();

    if (_usp.hasAddressAndSegmentSizes(version)) {
      addressSize = reader.readU8();
      segmentSize = reader.readU8();
    }

    long codeAlignmentFactor = reader.readULeb128();
    // The code factor is unsigned (ULEB128) but the data factor is signed (SLEB128), so it can be
    // negative.
    long dataAlignmentFactor = reader.readSLeb128();

    // Version 1 stores the return address register as a single byte; versions 3 and 4 use ULEB128.
    Register returnAddressRegister = version == 1? new Register((int)reader.readU8()) : new Register((int)reader.readULeb128());

    Augmentation augmentation = null;
    // An empty augmentation string leaves augmentation null. Otherwise parsing may consume
    // augmentation data from the same reader before the instructions.
    if(!augmentationData.isEmpty()){
      augmentation = Augmentation.parse(augmentationData, addresses, addressSize, _usp, reader);
    }

    return new CommonInformationEntry(
        offset,
        length,
        format,
        version,
        augmentation,
        addressSize,
        segmentSize,
        codeAlignmentFactor,
        dataAlignmentFactor,
        returnAddressRegister,
        reader
    );
  }
}

/*
 * Groups base addresses for the eh_frame_hdr and eh_frame sections. setEhFrame fills only the
 * eh_frame section address and returns this for chaining.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

class BaseAddresses {
    SectionBaseAddresses ehFrameHdr;
    SectionBaseAddresses ehFrame;

    BaseAddresses() {
        ehFrameHdr = new SectionBaseAddresses();
        ehFrame = new SectionBaseAddresses();

    }

    public BaseAddresses setEhFrame(long sectionAddress) {
        ehFrame.section = sectionAddress;
        return this;
    }
}

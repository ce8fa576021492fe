package com.dravovik.crashsight.symtabtool.dwarf;

/*
 * Base addresses used during pointer decoding of this section.
 */
class SectionBaseAddresses {
    public Long section;
    public Long text;
    public Long data;

    /**
     * Each base is boxed and stays null until assigned.
     */
    public SectionBaseAddresses() {}
}

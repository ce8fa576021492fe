/*
 * Orders sections by size, smallest first, with equal sizes ranked equal; DsymRebuilder sorts its
 * debug sections with it.
 */
package com.dravovik.crashsight.symtabtool.common;

import java.util.Comparator;

public class SectionComparator implements Comparator<Section> {
    @Override
    public int compare(Section t1, Section t2) {
        if(t1.getSize() > t2.getSize())
            return 1 ;
        else if (t1.getSize() == t2.getSize())
            return 0 ;
        else
            return -1 ;
    }
}

/*
 * Key built from an rva and a length whose equality and hash depend on both, so two ranges at the
 * same address with different lengths are different keys.
 */
package com.dravovik.crashsight.symtabtool.pdb.symbol;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
class SymbolKey {
    long rva;
    long len;

    public SymbolKey(long rva, long len) {
        this.rva = rva;
        this.len = len;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes exactly means no subclass instance ever equals a SymbolKey.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SymbolKey symbolKey = (SymbolKey) o;
        return rva == symbolKey.rva && len == symbolKey.len;
    }

    @Override
    public int hashCode() {
        // Because setters exist, changing rva or len on a key already stored in a hash-based
        // collection changes its hash.
        return Objects.hash(rva, len);
    }

}

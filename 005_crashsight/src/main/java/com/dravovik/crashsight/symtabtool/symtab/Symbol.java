/*
 * Holds one address-range symbol (start and end address, function name, source file, line span,
 * column) and converts it to and from a tab-separated text row. A symbol is built from a DWARF
 * line entry plus its subroutine, or read back with parseString, and toString writes the same
 * field order. transformSymbol, which parseStringLast runs after parseString, splits the function
 * text on ";" into inline frames and fills entries with SymbolEntry values. The last frame takes
 * this symbol's own file and line text. contain, inter and equals compare ranges and positions
 * between symbols.
 */
package com.dravovik.crashsight.symtabtool.symtab;

import com.dravovik.crashsight.symtabtool.common.Subroutine;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;
import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.dwarf.DebugLineParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Symbol {
    public boolean fixedVmAddr = false;

    public static final String SEPARATOR = "\t";
    public static final String NO_FUNCTION = "NoFunction";
    public static final String INLINE_INNER_SEPARATOR = "#";
    public static final String INLINE_SEPARATOR = ";";

    public static char FILE_SEPARATOR = '/';

    /**
     * -1 marks the address as unset, and toString then refuses to write the symbol.
     */
    private long address = -1;
    private long endAddress = 0;
    private String function = null;

    private String sourceFile = null;
    /**
     * For the three source numbers, -1 means absent: transformSymbol leaves out an end line or
     * column of -1, and getSrcLineString leaves out an end line of -1.
     */
    private long sourceline = -1;
    private long sourceEndLine = -1;
    private long sourceColumn = -1;

    private List<SymbolEntry> entries = null;

    public Symbol() {
    }

    /**
     * The start address and source position come from the line row, but the end address is the
     * subroutine's high pc, so the range runs from this row to the end of the enclosing function.
     */
    public Symbol(DebugLineParser.DebugLineEntry entry, Subroutine subroutine) {
        setAddress(entry.getAddress());
        setSourceFile(entry.getPathName());
        setSourceLine(entry.getLineNumber());
        setSourceEndLine(entry.getEndLineNumber());
        setSourceColumn(entry.getColumnNumber());
        setFunction(subroutine.getName());
        setEndAddress(subroutine.getHighPc());
    }

    public boolean hasFunctionName() {
        return null != function;
    }

    public long getAddress() {
        return address;
    }

    public void setAddress(long address) {
        this.address = address;
    }

    public long getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(long endAddress) {
        this.endAddress = endAddress;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getSourceFile() {
        return sourceFile;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public long getSourceLine() {
        return sourceline;
    }

    public void setSourceLine(long sourceline) {
        this.sourceline = sourceline;
    }

    public long getSourceEndLine() {
        return sourceEndLine;
    }

    public void setSourceEndLine(long sourceEndLine) {
        this.sourceEndLine = sourceEndLine;
    }

    public long getSourceColumn() {
        return sourceColumn;
    }

    public void setSourceColumn(long sourceColumn) {
        this.sourceColumn = sourceColumn;
    }

    public List<SymbolEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<SymbolEntry> entries) {
        this.entries = entries;
    }

    public Symbol parseString(String str) {
        try {
            String[] strs = str.split(SEPARATOR);
            address = Long.parseLong(strs[0], 16);
            endAddress = Long.parseLong(strs[1], 16);

            function = strs[2];
            if (function.equals(NO_FUNCTION)) {
                function = null;
            }
            // A row with four to six fields sets sourceFile and then fails on a missing index
            // inside the try.
            if (strs.length > 3) {
                sourceFile = strs[3];
                sourceline = Long.parseLong(strs[4]);
                sourceEndLine = Long.parseLong(strs[5]);
                sourceColumn = Long.parseLong(strs[6]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Symbol parseStringLast(String str) {
        parseString(str);
        return transformSymbol();
    }

    /**
     * Line text such as "12-15:3" is built only when the path splits into a non-empty file name;
     * otherwise the directory, file and line text stay empty strings.
     */
    public Symbol transformSymbol() {
        String dirString = "";
        String fileString = "";
        StringBuilder fileLineString = new StringBuilder();
        if (!StringUtils.isEmpty(sourceFile)) {
            String[] paths = FileHelper.splitPath(sourceFile);
            dirString = paths[0];
            fileString = paths[1];
            if (StringUtils.isNotEmpty(fileString)) {
                fileLineString.append(sourceline);
                if (-1 != sourceEndLine) {
                    fileLineString.append("-").append(sourceEndLine);
                }
                if (-1 != sourceColumn) {
                    fileLineString.append(":").append(sourceColumn);
                }
            }

        }
        entries = new ArrayList<>();
        // This replaces a null name in place, so afterwards hasFunctionName returns true.
        if (function == null) {
            function = NO_FUNCTION;
        }
        // For example, "inl#inc/x.h#7;outer" yields an entry for inl with inc/x.h split into
        // directory and file and line "7", then an entry for outer with this symbol's own
        // location. String.split drops trailing empties, so "a;" counts as one part.
        String[] inlines = function.split(INLINE_SEPARATOR);
        if (inlines.length == 1) {
            entries.add(SymbolEntry.create(dirString, fileString, function, fileLineString.toString()));
        } else {
            int i = 0;
            for (i = 0; i < inlines.length - 1; i++) {
                String[] inter = inlines[i].split(INLINE_INNER_SEPARATOR);
                // A part with no "#" becomes a frame with only a function name.
                if (inter.length == 1) {
                    entries.add(SymbolEntry.create("", "", inter[0], ""));
                } else if (inter.length != 3) {
                    Log.error("inline parse error: " + this);
                } else {
                    String[] strpaths = FileHelper.splitPath(inter[1]);
                    try {
                        entries.add(SymbolEntry.create(strpaths[0], strpaths[1], inter[0], inter[2]));
                    } catch (Exception e) {
                        Log.error(e);
                    }
                }
            }
            // After the loop, i is inlines.length - 1, so this adds the final part with the
            // symbol's own directory, file and line text.
            entries.add(SymbolEntry.create(dirString, fileString, inlines[i], fileLineString.toString()));
        }
        return this;
    }

    @Override
    public String toString() {
        // Returns null rather than a string, so callers that concatenate get "null".
        if (-1 == address) {
            Log.error("The symbol has no address!");
            return null;
        }
        StringBuilder sb = new StringBuilder(120);
        sb.append(Long.toHexString(address)).append(SEPARATOR)
                .append(Long.toHexString(endAddress)).append(SEPARATOR)
                .append(StringUtils.isNotBlank(function) ? function : NO_FUNCTION);

        // The source fields are written only when a file is set, matching parseString's check for
        // more than three fields.
        if (null != sourceFile) {
            sb.append(SEPARATOR)
                    .append(sourceFile).append(SEPARATOR)
                    .append(sourceline).append(SEPARATOR)
                    .append(sourceEndLine).append(SEPARATOR)
                    .append(sourceColumn);
        }
        sb.append('\n');
        return sb.toString();
    }

    /**
     * Produces text such as "src/a.c->12-15", or an empty string when no file is set; the column
     * is never included.
     */
    public String getSrcLineString() {
        StringBuilder sb = new StringBuilder();
        if (null != sourceFile) {
            sb.append(sourceFile);
            sb.append("->");
            sb.append(sourceline);
            if (-1 != sourceEndLine) {
                sb.append("-");
                sb.append(sourceEndLine);

            }
        }
        return sb.toString();

    }

    /**
     * Both ends are inclusive here, so a symbol with exactly the same range counts as contained.
     */
    public boolean contain(Symbol symbol) {
        if (symbol.address >= address && symbol.endAddress <= endAddress) {
            return true;
        }
        return false;
    }

    /**
     * The range is half-open: for 0x100 to 0x200, 0x1ff is contained and 0x200 is not.
     */
    public boolean contain(long address) {
        if (address >= this.address && address < this.endAddress) {
            return true;
        }
        return false;
    }

    /**
     * This overloads equals rather than overriding it. Only address, file and lines are compared;
     * end address, function and column are ignored.
     */
    public boolean equals(Symbol symbol) {
        if (symbol.address != address) {
            return false;
        }
        if (false == StringUtils.equals(symbol.sourceFile, sourceFile)) {
            return false;
        }
        if (symbol.sourceline != sourceline) {
            return false;
        }
        if (symbol.sourceEndLine != sourceEndLine) {
            return false;
        }
        return true;
    }

    /**
     * This is a half-open overlap test, so ranges that only touch (one ends at 0x200, the other
     * starts at 0x200) do not intersect.
     */
    public boolean inter(Symbol symbol) {
        if (address >= symbol.getEndAddress()) {
            return false;
        }
        if (endAddress <= symbol.getAddress()) {
            return false;
        }

        return true;
    }
}

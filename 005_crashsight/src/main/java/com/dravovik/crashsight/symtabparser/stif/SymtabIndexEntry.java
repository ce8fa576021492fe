/*
 * Represents one line of an address-to-call-stack index: a hexadecimal address range followed by
 * the stack frames that map to it. create runs parseString and then validate, returning null when
 * either bound is negative or no frame was read; toString writes the same layout back, ending with
 * a newline. Frames are held as SymbolEntry objects. The private Symbol-based helpers build the
 * same kind of list from a Symbol, putting the outer function first and then the inline frames
 * taken from its semicolon-separated inline text.
 */
package com.dravovik.crashsight.symtabparser.stif;

import com.dravovik.crashsight.symtabtool.common.utils.Log;
import com.dravovik.crashsight.symtabtool.symtab.SymbolEntry;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 用于解析地址，调用栈文本文件中地址范围及符号信息的一行。
 */
public class SymtabIndexEntry {
    // 地址起点
    private long address            = 0L;
    // 地址终点
    private long endAddress         = 0L;
    // 地址中对应的调用栈 一行 形式: 函数名 (源文件:行号)
    private String symtabString      = null;
    // 对应symbol.map中的offset
    private long strEntryOffset     = 0L;

    /**
     * Frames for this range, in the order they are read or built. It stays null until parseString
     * or a Symbol helper fills it, and validate rejects an entry whose list is null or empty.
     */
    private List<SymbolEntry> symbolEntries;

    /**
     * 获取该行对应地址段的起始地址
     * @return 函数起始地址
     */
    public long getAddress(){
        return address;
    }

    /**
     * 获取该调用栈对应地址段的终止地址
     * @return 函数终止地址
     */
	public long getEndAddress() {
        return endAddress;
    }

 	/**
     * 获取地址内的调用栈
     * @return 调用栈
     */
    public String getSymtabString() {
        return symtabString;
    }

    /**
     * 从Symbol中获取符号表信息
     * @param symbol
     * @return 符号表信息
     */
    private String getSymtabString(Symbol symbol) {
        final StringBuilder sb = new StringBuilder();
        // A symbol without a function yields null rather than an empty string.
        if (symbol.getFunction() == null) {
            return null;
        }
        sb.append(symbol.getFunction());
        String srcline = symbol.getSrcLineString();
        // Without a source file the result is the function name alone. With one, it becomes func
        // (srcline [Inline: first]) (Other infos:rest), so inline text g;h gives f (a.c:3 [Inline:
        // g]) (Other infos:h). The pieces after the first are appended with no separator.
        if (symbol.getSourceFile() != null) {
            String[] StackInfo = null;
            if (symbol.getInlineFunction() != null) {
                StackInfo = symbol.getInlineFunction().split(";");
            }
            sb.append(" (");
            sb.append(srcline);
            if (StackInfo != null && StackInfo.length > 0) {
                sb.append(" [Inline: ");
                sb.append(StackInfo[0]);
                sb.append("]");
            }
            sb.append(")");
            // A single inline piece still produces the Other infos group, left empty.
            if (StackInfo != null && StackInfo.length > 0) {
                sb.append(" (Other infos:");
                for (int i = 1; i < StackInfo.length; i++) {
                    sb.append(StackInfo[i]);
                }
                sb.append(")");
            }
        }
        return sb.toString();
    }

    private List<SymbolEntry> getSymbolEntryList(Symbol symbol) {
        List<SymbolEntry> retList = new ArrayList<>();
        if (symbol.getFunction() == null) {
            return null;
        }

        final String func = symbol.getFunction();
        final String sourceFile = symbol.getSourceFile();
        String dirPath = "";
        String fileName = "";
        String lineString = "";
        // The outer frame keeps the whole parent path of the source file as its directory; with no
        // source file, the directory and file stay empty strings.
        if (sourceFile != null) {
            dirPath = Paths.get(sourceFile).toFile().getParent();
            fileName = Paths.get(sourceFile).getFileName().toString();
        }
        if (symbol.getLineString() != null) {
            lineString = symbol.getLineString();
        }
        // The outer function is always the first element, ahead of any inline frames.
        retList.add(SymbolEntry.create(dirPath, fileName, func, lineString));
        
        if (symbol.getInlineFunction() != null) {
            // 先将inline函数缓存下
            final String[] inlineFunctionList = symbol.getInlineFunction().split(";");
            // 跳过第0项
            for (int i = 1; i < inlineFunctionList.length; i++) {
                // inline函数的格式，函数名\tinline文件名:行号
                String[] inline = inlineFunctionList[i].split("\t");
                if (inline.length != 2) {
                    continue;
                }
                final String inlineFunction = inline[0];
                // Exactly one colon must separate the inline path from its line number; entries
                // with more or fewer colons are skipped, as are entries without exactly one tab.
                String[] paths = inline[1].split(":");
                if (paths.length != 2) {
                    continue;
                }

                final String filePath = paths[0];
                dirPath = Paths.get(filePath).getParent().getFileName().toString();
                fileName = Paths.get(filePath).getFileName().toString();
                lineString = inline[1];
                if (inlineFunction != null && lineString != null) {
                    retList.add(SymbolEntry.create(dirPath, fileName, inlineFunction, lineString));
                }
            }
        }
        return retList;
    }

    private List<SymbolEntry> getSymbolEntryList(String sourceFile, String function, String lineString, String inlineString) {
        List<SymbolEntry> retList = new ArrayList<>();
        String dirPath = "";
        String fileName = "";
        if (sourceFile != null) {
            dirPath = Paths.get(sourceFile).toFile().getParent();
            fileName = Paths.get(sourceFile).getFileName().toString();
        }
        // Same construction as the Symbol-based list, but the outer frame's fields come in
        // directly as arguments.
        retList.add(SymbolEntry.create(dirPath, fileName, function, lineString));
        
        if (inlineString != null) {
            // 先将inline函数缓存下
            final String[] inlineFunctionList = inlineString.split(";");
            // 跳过第0项
            for (int i = 1; i < inlineFunctionList.length; i++) {
                // inline函数的格式，函数名\tinline文件名:行号
                String[] inline = inlineFunctionList[i].split("\t");
                if (inline.length != 2) {
                    continue;
                }
                final String inlineFunction = inline[0];
                String[] paths = inline[1].split(":");
                if (paths.length != 2) {
                    continue;
                }

                final String filePath = paths[0];
                // As above, only the last directory component of the inline path is stored.
                dirPath = Paths.get(filePath).getParent().getFileName().toString();
                fileName = Paths.get(filePath).getFileName().toString();
                lineString = inline[1];
                if (inlineFunction != null && lineString != null) {
                    retList.add(SymbolEntry.create(dirPath, fileName, inlineFunction, lineString));
                }
            }
        }
        return retList;
    }

    /**
     * 获取对应symbol.map的偏移
     * @return 偏移地址
     */
    public long getStrEntryOffset() {
        return strEntryOffset;
    }

    /**
     * 设置地址段的起始地址
     * @param address
     */
    public void setAddress(long address) {
        this.address = address;
    }

    /**
     * 设置地址段的结束地址
     * @param endAddress
     */
    public void setEndAddress(long endAddress) {
        this.endAddress = endAddress;
    }

    /**
     * 设置地址内的调用栈
     * @param symtabString
     */
    public void setSymtabString(String symtabString) {
        this.symtabString = symtabString;
    }

    /**
     * 设置符号表在符号表文件对应的偏移
     * @param strEntryOffset
     */
    public void setStrEntryOffset(long strEntryOffset) {
        this.strEntryOffset = strEntryOffset;
    }

    public List<SymbolEntry> getSymbolEntries() {
        return symbolEntries;
    }
    
    public void setSymbolEntries(List<SymbolEntry> symbolEntries) {
        this.symbolEntries = symbolEntries;
    }

    /**
     *  从 Symbol类中获取 SymtabIndexEntry 相关信息
     * @param symbol 符号信息
     * @return true 表示成功；false 表示失败
     */
    private boolean getInfoFromSymbol(Symbol symbol) {
        // A null symbol fails without touching the fields; otherwise the range and frames are
        // overwritten before validation, so a failing call still leaves them changed.
        if (symbol == null) {
            return false;
        }
        this.address = symbol.getAddress();
        this.endAddress = symbol.getEndAddress();
        this.symbolEntries = getSymbolEntryList(symbol);
        if (!validate()) {
            return false;
        }
        return true;
    }

    /**
     *  从 line 字符串中创建 SymtabIndexEntry
     * @param line 符号信息
     * @return 解析成功的条目；不合法时返回 null
     */
    public static SymtabIndexEntry create(String line) {
        SymtabIndexEntry entry = new SymtabIndexEntry();
        // parseString only logs a malformed line, so it is the validate call that turns a line
        // with no frames into a null result.
        entry.parseString(line);
        if (!entry.validate()) {
            return null;
        }
        return entry;
    }

    /**
     * @param str format:
     *        [address]\t[endAddress]-->[func]->[sourceFile]->[line]-->...
     */
    public void parseString(String str) {
        // Only the first line of the input is parsed; anything after the first newline, including
        // the one toString appends, is dropped.
        if (str.contains("\n")) {
            str = str.substring(0, str.indexOf('\n'));
        }
        String[] entry = str.split("-->");
        // This returns before any field is set, so for a fresh entry from create symbolEntries
        // stays null and validate rejects it.
        if (entry.length < 2) {
            Log.error("Failed to parse the string：%s", str);
            return;
        }
        // The head must hold two hexadecimal numbers separated by a tab: 1a0 and 1f0 give address
        // 416 and endAddress 496.
        String[] addr = entry[0].split("\t");
        this.address = Long.parseLong(addr[0], 16);
        this.endAddress = Long.parseLong(addr[1], 16);

        this.symbolEntries = new ArrayList<>();
        for (int i = 1; i < entry.length; i++) {
            // The limit keeps a trailing empty line field, so such a frame still has three parts.
            String[] tmp = entry[i].split("->", -1);
            // With three or more parts the last two are path and line, and the rest is the
            // function name, which may itself contain "->". Otherwise the frame is the function alone.
            if (tmp.length >= 3) {
                String path = tmp[tmp.length - 2];
                // A bare file name with no directory has no parent; its directory is "".
                String dirPath = Paths.get(path).toFile().getParent();
                if (dirPath == null) {
                    dirPath = "";
                }
                String fileName = Paths.get(path).getFileName().toString();
                String func = StringUtils.join(tmp, "->", 0, tmp.length - 2);
                this.symbolEntries.add(SymbolEntry.create(dirPath, fileName, func, tmp[tmp.length - 1]));
            } else {
                // The whole segment becomes the function, so a two-part segment such as f->x.c is
                // kept as the single function name f->x.c.
                this.symbolEntries.add(SymbolEntry.create("", "", entry[i], ""));
            }
        }
    }

    /**
     * 生成 parseString 读取的一行，以换行结束。没有目录、文件和行号的帧只写函数名。
     * @return 一行文本
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Addresses are written in lowercase hexadecimal with no prefix, which is what the
        // radix-16 parse in parseString reads.
        sb.append(Long.toHexString(address)).append("\t").append(Long.toHexString(endAddress));
        for (SymbolEntry symbolEntry : symbolEntries) {
            sb.append("-->").append(symbolEntry.getFuncString());
            String dirPath = StringUtils.defaultString(symbolEntry.getDirString());
            String fileName = StringUtils.defaultString(symbolEntry.getFileString());
            String lineString = StringUtils.defaultString(symbolEntry.getLineString());
            // Null parts count as empty. A frame whose directory, file and line are all empty is
            // written as the bare function, which parseString reads back with the same empty
            // fields.
            if (!(dirPath.isEmpty() && fileName.isEmpty() && lineString.isEmpty())) {
                // With no directory only the file name is written, so parseString finds no parent
                // and restores an empty directory.
                sb.append("->").append(dirPath.isEmpty() ? fileName : dirPath + "/" + fileName);
                sb.append("->").append(lineString);
            }
        }
        return sb.append("\n").toString();
    }

    /**
     * 检验当前line 是否合法
     * @return true 表示合法
     *      false 表示不合法
     */
    private boolean validate() {
        // Both bounds must be non-negative and at least one frame must exist; the order of address
        // and endAddress is not compared.
        if (this.address < 0L) {
            return false;
        }
        if (this.endAddress < 0L) {
            return false;
        }
        if (this.symbolEntries != null && !this.symbolEntries.isEmpty()) {
            return true;
        }
        return false;
    }
}

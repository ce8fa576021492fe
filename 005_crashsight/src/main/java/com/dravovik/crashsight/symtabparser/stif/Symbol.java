/*
 * Models one symbol-table line: a hex address range, a function name, an optional source file with
 * line range, and an optional inline-function chain. parseString fills the instance from a
 * tab-separated line. toString writes the same column layout back with a trailing newline, using
 * getSrcLineString for the file:line column. contain and equals compare instances by address range
 * and by source position. Unset fields keep sentinels, -1 for address and lines and null for
 * strings, and the formatters test for these.
 */
package com.dravovik.crashsight.symtabparser.stif;

import com.dravovik.crashsight.symtabtool.common.utils.Log;

/**
 * 符号表信息解析类，定义了符号表文件的一行信息格式。
 */
public class Symbol {

	// 符号表对应的二进制文件的起始地址
	private long address = -1;
	// 符号表对应的二进制文件的结束地址
	private long endAddress = 0;
	// 函数名 demangle前
	private String function = null;
	// 源代码文件路径
	private String sourceFile = null;
	// 源代码文件行号，起始行
	private long sourceline = -1;
	// 源代码文件行号，结束行
	private long sourceEndLine = -1;

	// inline funciton
	private String inlineFunction = null;

	// inline source file
	private String inlineSourceFile = null;

	// inline source line
	private long inlineSourceLine = -1;

	// 字段之间的分隔
	public static final String SEPARATOR = "\t";
	// 函数解析错误时的输出
	public static final String NO_FUNCTION = "NoFunction";



	/**
	 * True once function is set; any line that parseString gets past its column-count check sets
	 * it.
	 */
	public boolean isCompelte() {
		return function != null;
	}

	public long getAddress() {
		return this.address;
	}

	public long getEndAddress() {
		return this.endAddress;
	}

	public String getFunction() {
		return this.function;
	}

	public String getSourceFile() {
		return this.sourceFile;
	}

	public long getSourceLine() {
		return this.sourceline;
	}

	public long getSourceEndLine() {
		return this.sourceEndLine;
	}

	public String getInlineFunction() {
		return this.inlineFunction;
	}

	public String getInlineSourceFile() {
		return this.inlineSourceFile;
	}

	public long getInlineSourceLine() {
		return this.inlineSourceLine;
	}

	public void setInlineFunction(String function) {
		this.inlineFunction = function;
	}

	public void setInlineSourceFile(String sourceFile) {
		this.inlineSourceFile = sourceFile;
	}

	public void setInlineSourceLine(long sourcezline) {
		this.inlineSourceLine = sourcezline;
	}

	public void setAddress(long address) {
		if (51460 == address) {
			this.address = address;
		}
		this.address = address;
	}

	public void setEndAddress(long address) {
		this.endAddress = address;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public void setSourceFile(String sourceFile) {
		this.sourceFile = sourceFile;
	}

	public void setSourceLine(long sourceline) {
		this.sourceline = sourceline;
	}

	public void setSourceEndLine(long sourceEndLine) {
		this.sourceEndLine = sourceEndLine;
	}

	/**
	 * 将符号表文件的一行转化为Symbol类
	 *
	 * @param line 符号表文件文本信息
	 * @return 转化后的Symbol类
	 */
	public Symbol parseString(String line) {

		// Only the text before the first newline is parsed.
		if (line.contains("\n")) {
			line = line.substring(0, line.indexOf("\n"));
		}

		String[] splitStr = line.split(SEPARATOR);
		String[] inlineArray = line.split(";");
		if (splitStr.length < 3) {
			Log.error("Failed to parse the string：%s", line);
			return null;
		}

		// parse address
		address = Long.parseLong(splitStr[0], 16);
		// Addresses are hex without a prefix; malformed text throws an uncaught
		// NumberFormatException.
		endAddress = Long.parseLong(splitStr[1], 16);

		// parse function
		function = splitStr[2];
		// The stored name becomes "unknown", so toString writes "unknown" rather than the
		// NoFunction marker.
		if (function.equals(NO_FUNCTION)) {
			function = "unknown";
		}

		if (splitStr.length > 3) {
			// 去掉后面两个信息，避免文件名中带有':'
			int index = splitStr[3].lastIndexOf(":");
			if (-1 == index) {
				Log.error("Failed to parse the string：%s", line);
				return null;
			}
			sourceFile = splitStr[3].substring(0, index);

			// parse line number
			String[] lineArray = splitStr[3].substring(index + 1).split("-");
			// A leading '-' leaves an empty first part, so ":-5" gives sourceline -5 and
			// sourceEndLine unchanged.
			if (lineArray[0].isEmpty()) {
				sourceline = -1 * Long.parseLong(lineArray[1]);
			} else {
				sourceline = Long.parseLong(lineArray[0]);
				if (lineArray.length > 1) {
					sourceEndLine = Long.parseLong(lineArray[1]);
				}
			}
			if (splitStr.length > 4) {
				int semicolon = splitStr[4].indexOf(";");
				// The text before the first ';' of column 5 gets a ';' appended, then each later
				// ';'-part of the line follows it, also ending in ';'; the example gives
				// "bar;baz;qux;".
				inlineFunction = (-1 == semicolon ? splitStr[4] : splitStr[4].substring(0, semicolon)) + ";";
				for (int i = 1; i < inlineArray.length; i++) {
					inlineFunction += inlineArray[i];
					inlineFunction += ";";
				}
			}
		}
		return this;
	}

	/**
	 * 将Symbol全部属性输出为符号表文件存储格式的字符串
	 *
	 * @return 格式化字符串
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();

		// An address still at -1 yields null, so callers must check before writing.
		if (-1 != address) {
			builder.append(Long.toHexString(address));
			builder.append(SEPARATOR);
			builder.append(Long.toHexString(endAddress));
			builder.append(SEPARATOR);

			if (null != function) {
				builder.append(function);
			} else {
				builder.append(NO_FUNCTION);
			}
			if (null != sourceFile) {
				builder.append(SEPARATOR);
				builder.append(getSrcLineString());

				// The inline column is written only after a source column, matching parseString,
				// which reads column 5 only when column 4 exists.
				if (null != inlineFunction) {
					builder.append(SEPARATOR);
					builder.append(inlineFunction);
				}
			}
			builder.append("\n");
		} else {
			Log.error("The symbol has no address!");
			return null;
		}
		return builder.toString();
	}

	/**
	 * 获取文件名行号字符串
	 *
	 * @return 文件名行号字符串
	 */
	public String getSrcLineString() {
		StringBuilder builder = new StringBuilder();
		if (null != sourceFile) {
			builder.append(sourceFile);
			builder.append(":");
			builder.append(sourceline);
			// An end line of -1 is omitted, giving "src/a.c:10" rather than "src/a.c:10-12".
			if (-1 != sourceEndLine) {
				builder.append("-");
				builder.append(sourceEndLine);
			}
		}
		return builder.toString();
	}

	/**
	 * 获取行号字符串
	 *
	 * @return 行号字符串
	 */
	public String getLineString() {
		StringBuilder builder = new StringBuilder();
		builder.append(sourceline);
		if (-1 != sourceEndLine) {
			builder.append("-");
			builder.append(sourceEndLine);
		}
		return builder.toString();
	}

	/**
	 * 是否包含另一个符号，主要用于包含关系的地址在包含区间内不覆盖
	 */
	public boolean contain(Symbol symbol) {
		// Both bounds are inclusive: [0x10, 0x20] contains [0x18, 0x20].
		if ((symbol.address < this.address) || (symbol.endAddress > this.endAddress)) {
			return false;
		}

		return true;
	}

	/**
	 * 是否包含指定偏移量，主要用于包含关系的地址在包含区间内不覆盖
	 *
	 * @param pos 指定偏移量
	 * @return 是否包含
	 */
	public boolean contain(long pos) {
		// Half-open range: with [0x10, 0x20], pos 0x1f is inside but 0x20 is not.
		if ((pos < this.address) || (pos >= this.endAddress)) {
			return false;
		}

		return true;
	}

	/**
	 * 比较两个符号是否相同
	 */
	public boolean equals(Symbol symbol) {
		// This is an overload, not an override of Object.equals, so it runs only when the
		// argument's static type is Symbol. It compares address, sourceFile (null-safe),
		// sourceline and sourceEndLine, and ignores endAddress, function and the inline fields.
		if (symbol.address != this.address) {
			return false;
		}

		if (symbol.sourceFile == null ? this.sourceFile != null : !symbol.sourceFile.equals(this.sourceFile)) {
			return false;
		}

		if (symbol.sourceline != this.sourceline) {
			return false;
		}

		if (symbol.sourceEndLine != this.sourceEndLine) {
			return false;
		}

		return true;
	}
}

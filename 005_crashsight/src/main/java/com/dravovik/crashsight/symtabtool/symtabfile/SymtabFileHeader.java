/*
 * Collects header key/value pairs in insertion order, with duplicates kept, and renders them as
 * text with one line per entry, each ending in a newline. Rendering stops and returns null, rather
 * than partial text, as soon as any entry has a null key.
 */
package com.dravovik.crashsight.symtabtool.symtabfile;

import java.util.Vector;

public class SymtabFileHeader {
	private static final String HEADER_INFO_SEPERATOR="\t";
	private static final String NEW_LINE="\n";
	private static class HeaderInfo{
		private String key=null;
		private String value=null;
		public void setKey(String key) {
			this.key = key;
		}
		public void setValue(String value) {
			this.value = value;
		}
		
		public HeaderInfo(String key,String value){
			this.setKey(key);
			this.setValue(value);
		}
		public String toString(String headerInfoSeperator){
			StringBuilder stringBuilder=new StringBuilder();
			if (key==null){
				return null;
			}
			// For example, key "arch" with value "arm64" renders as "arch:\tarm64", while a null
			// value gives just "arch:".
			stringBuilder.append(key+":");
			if (value!=null){
				stringBuilder.append(headerInfoSeperator);
				stringBuilder.append(value);
			}
			return stringBuilder.toString();
		}
	}
	private Vector<HeaderInfo> headerInfos=new Vector<SymtabFileHeader.HeaderInfo>();
	public void put(String key,String value){
		HeaderInfo headerInfo=new HeaderInfo(key, value);
		headerInfos.add(headerInfo);
	}
	@Override
	public String toString() {
		StringBuilder stringBuilder=new StringBuilder();
		for (HeaderInfo headerInfo:headerInfos){
			String string=headerInfo.toString(HEADER_INFO_SEPERATOR);
			if (string==null){
				return null;
			}
			stringBuilder.append(string);
			stringBuilder.append(NEW_LINE);
		}
		return stringBuilder.toString();
	}
}

/*
 * Reads NUL-terminated strings from one section of a file by offset. The constructor only records
 * the file name, section offset and section size. getString checks the offset against the size,
 * maps the section on first use through openFile, then reads through pickString. close drops the
 * mapping, so the next getString maps the section again.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import com.dravovik.crashsight.symtabtool.common.utils.StrUtils;
import com.dravovik.crashsight.symtabtool.common.file.FileHelper;

import java.nio.MappedByteBuffer;

public class DebugStrParser {

      private String fileName = null;
      private long sectionOffset = 0;
      private long sectionSize = 0;
      /**
       * Stays null until openFile maps the section; close sets it back to null.
       */
      MappedByteBuffer mapper = null;

      public void setSectionSize(long sectionSize) {
          this.sectionSize = sectionSize;
      }

      public void setSectionOffset(long sectionOffset) {
          this.sectionOffset = sectionOffset;
      }

      public void setFileName(String fileName) {
          this.fileName = fileName;
      }

      public DebugStrParser(String fileName, long sectionOffset, long sectionSize) {
          this.setFileName(fileName);
          this.setSectionOffset(sectionOffset);
          this.setSectionSize(sectionSize);
      }

      private boolean checkInit(){
          // A negative offset or an empty section blocks mapping, so getString returns null.
          if(sectionOffset < 0 || sectionSize <= 0){
              return false;
          }
          return true;
      }

      public void close(){
          if(mapper == null)
              return;
          mapper = null;
      }

      private boolean openFile(){
          if(!checkInit())
              return false;
          if(mapper == null){
              mapper = FileHelper.mapSymtabIndexFile(fileName, sectionOffset, sectionSize);
              if(mapper == null)
                  return false;
          }
          return true;
      }

      // Reads a NUL-terminated string starting at baseOffset in the mapped section
      private String pickString(long baseOffset){
          StringBuffer sb = new StringBuffer();
          long offset = 0;
          while(true) {
                byte b = mapper.get((int)(baseOffset + offset));
                if(b == 0){
                    break;
                }else {
                    // Each byte is appended as a char in 0..255, so the buffer carries raw byte
                    // values for StrUtils.decodeUtf8.
                    sb.append((char)(b & 0xFF));
                }
                offset ++;
          }
          return StrUtils.decodeUtf8(sb);
      }

      public String getString(long offset){
          // Offsets at or past the section size return null before any mapping is tried.
          if(offset < 0 || offset >= sectionSize)
              return null;

          if(mapper == null){
              if(!openFile())
                  return null;
          }
          return pickString(offset);


      }
}

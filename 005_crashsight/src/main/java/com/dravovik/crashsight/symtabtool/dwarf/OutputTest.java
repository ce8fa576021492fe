/*
 * Writes text lines to a file through a BufferedWriter opened in the constructor, and rethrows
 * every IOException as a RuntimeException. writeLine only buffers, so lines reach the file once
 * flush or close is called.
 */
package com.dravovik.crashsight.symtabtool.dwarf;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

class OutputTest {

    private final BufferedWriter writer;

    OutputTest(String filePath) {
        try {
            // FileWriter with only a path replaces any existing file's contents.
            this.writer = new BufferedWriter(new FileWriter(filePath));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    void writeLine(String line) {
        try {
            // Always appends "\n" regardless of the platform's line separator.
            this.writer.write(line + "\n");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    void flush() {
        try {
            this.writer.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    void close() {
        try {
            writer.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}

package com.dravovik.crashsight.symtabparser.common.utils;

import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.Platform;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

/**
 * demangle调用层
 **/
public class DemangleFactory {

    /**
     * Each call copies the bundled library for this platform into a new private directory under
     * java.io.tmpdir and loads it from there. Returns null on platforms other than Windows and
     * Linux, or on I/O failure.
     */
    public static IDemangle createLibrary() {
        Resource so = null;
        String soName = null;
        if (Platform.isWindows()) {
            so = new ClassPathResource("demangle.dll");
            soName = "demangle.dll";
        } else if (Platform.isLinux()) {
            so = new ClassPathResource("demangle.so");
            soName = "demangle.so";
        }
        if (so == null) {
            return null;
        }
        try {
            File tmpParentDir = Files.createTempDirectory("demangle").toFile();
            File tmpFile = new File(tmpParentDir, soName);
            try (InputStream in = so.getInputStream()) {
                Files.copy(in, tmpFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Registering the temp directory for this name makes JNA load the copy just written.
            NativeLibrary.addSearchPath(soName, tmpParentDir.getCanonicalPath());
            return Native.loadLibrary(soName, IDemangle.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}

package com.dravovik.crashsight.symtabtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the job tests' commands to their end: the programs' main classes, which end with
 * System.exit, in a child JVM on the tests' class path, and the compilers and readers that make
 * and check the test inputs.
 */
public final class ChildRun {
    private ChildRun() {
    }

    /** The command that runs mainClass with args in a child JVM on the tests' class path. */
    public static List<String> java(String mainClass, String... args) {
        List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")), mainClass));
        command.addAll(Arrays.asList(args));
        return command;
    }

    /** Runs a command in dir (null: the test's own) to its end; it must exit with exitCode. Returns its output. */
    public static String run(File dir, int exitCode, String... command) throws Exception {
        return run(dir, exitCode, Arrays.asList(command));
    }

    /** Runs a command in dir (null: the test's own) to its end; it must exit with exitCode. Returns its output. */
    public static String run(File dir, int exitCode, List<String> command) throws Exception {
        // The output goes to a file, so that a run that hangs fails on the time-out.
        File log = File.createTempFile("run", ".log");
        try {
            Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).redirectOutput(log).start();
            assertTrue("did not finish: " + command, process.waitFor(3, TimeUnit.MINUTES));
            String output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            assertEquals(output, exitCode, process.exitValue());
            return output;
        } finally {
            log.delete();
        }
    }
}

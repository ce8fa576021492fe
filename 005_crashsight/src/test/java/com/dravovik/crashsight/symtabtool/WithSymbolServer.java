package com.dravovik.crashsight.symtabtool;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.dravovik.crashsight.symtabtool.generic.SymtabToolClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import symbolserver.SymbolServer;

/**
 * Base of the job tests that upload to the stand-in symbol server (stubs/symbolserver), started on
 * loopback for each test. Its control plane is on port 443, as the tool always uses, so the tests
 * must be allowed to bind it (root, as in CI). The tool calls System.exit, so it runs in a child
 * JVM that trusts the stand-in's certificate.
 */
public abstract class WithSymbolServer {
    protected static final String APP_ID = "job-test-app";
    protected static final String APP_KEY = "job-test-key";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    protected SymbolServer server;
    protected Path serverRoot;

    @Before
    public void startServer() throws Exception {
        serverRoot = tmp.newFolder("server").toPath();
        server = new SymbolServer(serverRoot, 0, 443, Collections.singletonMap(APP_ID, APP_KEY));
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Runs the tool from the temp folder with -p platform on in, uploading to the stand-in as
     * APP_ID with appKey, and the extra options; checks its exit code and returns its output.
     */
    protected String runTool(int exitCode, String platform, File in, String appKey, String... extra) throws Exception {
        List<String> command = ChildRun.java(SymtabToolClient.class.getName(),
                "-p", platform, "-i", in.getPath(), "-u", "-id", APP_ID, "-key", appKey,
                "-package", "com.example.demo", "-version", "1.0",
                "-url", "http://127.0.0.1:" + server.webPort() + "/upload");
        command.addAll(Arrays.asList(extra));
        command.addAll(1, Arrays.asList("-Djavax.net.ssl.trustStore=" + server.trustStore(),
                "-Djavax.net.ssl.trustStorePassword=" + SymbolServer.STORE_PASSWORD));
        return ChildRun.run(tmp.getRoot(), exitCode, command);
    }
}

package com.tm.match;

import static org.junit.Assert.fail;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

import stubserver.ApiServer;

/**
 * The tests' harness: one API stand-in per JVM, reset to the seed on every start(). It listens on
 * the port of tm.api.base, which the build sets before the JVM starts (the app reads it once).
 */
public final class TestApi {
    private static ApiServer server;

    public static synchronized ApiServer start() {
        if (server == null) {
            try {
                System.setProperty("tm.qiniu.dir", Files.createTempDirectory("tm-qiniu").toString());
                server = ApiServer.start(java.net.URI.create(
                        System.getProperty("tm.api.base", "http://127.0.0.1:0/")).getPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("tm.api.base", "http://127.0.0.1:" + server.port() + "/");
        }
        server.reset();
        return server;
    }

    /** Idles the main looper until condition holds; fails after about 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

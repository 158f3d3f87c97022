package com.talveza.artifact;

import android.os.Looper;

import org.junit.Assert;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in API server once per test JVM on a free port and points the app's setting
 * (UrlConfig's "artifact.server") at it; reads the SMS codes it prints; waits for replies.
 */
public final class TestServer {

    private static ApiServer server;
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private static final AtomicLong phones = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private TestServer() {
    }

    public static synchronized void start() {
        if (server != null || System.getProperty("artifact.server") != null) {
            return;
        }
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                synchronized (console) {
                    console.write(b, off, len);
                }
            }
        }, true));
        server = ApiServer.start(0);
        System.setProperty("artifact.server", "http://127.0.0.1:" + server.getPort() + "/");
    }

    /** A phone number that no other test has used. */
    public static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet() % 100000000L);
    }

    /** The last SMS code the server printed for the phone. */
    public static String smsCode(String phone) {
        String text;
        synchronized (console) {
            text = new String(console.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("\\[sms\\] " + phone + " code (\\d+)").matcher(text);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        Assert.assertNotNull("no code sent to " + phone, code);
        return code;
    }

    /** Runs the main looper until the condition holds; replies arrive from the server's threads. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Assert.assertTrue("timed out waiting for the app", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

package com.talveza.artifact;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talveza.artifact.common.UrlConfig;
import com.talveza.artifact.common.base.BaseApplication;
import com.talveza.artifact.common.utils.Utils;

import org.junit.Assert;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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
        // ButterKnife's click listeners turn themselves on again through a post to the main
        // looper; Robolectric drops pending posts after each test, so a tap at the end of one
        // test would leave every later ButterKnife tap ignored. Utils.isFastClick likewise
        // remembers the last tap of an earlier test.
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field lastClick = Utils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** Posts a call straight to the server (form fields as name, value pairs) and returns its reply. */
    public static JsonObject post(String call, String... fields) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(UrlConfig.BASE_URL + "api/" + call).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** Registers a new user with the password through the server and logs the app in as that user. */
    public static String login(String password) throws IOException {
        String phone = newPhone();
        post("getRegisterCode", "phone", phone, "type", "1");
        post("checkPhoneCode", "phone", phone, "userCode", smsCode(phone));
        JsonObject reply = post("getRegister", "phone", phone, "password", password, "inviterId", "", "channel", "");
        BaseApplication.getInstance().setToken(reply.get("token").getAsString());
        BaseApplication.getInstance().setAccount(phone);
        return phone;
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

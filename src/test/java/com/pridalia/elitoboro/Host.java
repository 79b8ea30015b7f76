/*
 * Static helpers shared by the Robolectric tests. start must run before opening any screen; it
 * serves the config folder from one server that lives for the whole run, while serveConfig swaps
 * in a throwaway server for one test. Both publish their address through the remote.config.url
 * system property, and open, click and nextStarted drive screens and drain the main looper so
 * posted work has run before assertions.
 */
package com.pridalia.elitoboro;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import remoteconfig.ConfigServer;

/**
 * The host's part in starting the app under Robolectric: the content provider that the manifest
 * declares, and the remote config stand-in from stubs/ that remote.config.url points at. The
 * tests also use its helpers.
 */
public class Host {
    /**
     * Started once per JVM and kept, since ConfigServer.PORT is fixed.
     */
    public static HttpServer configServer;
    /**
     * Latest server from serveConfig, stopped when the next one starts.
     */
    public static HttpServer ownServer;

    public static void start() throws IOException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (configServer == null) {
            configServer = ConfigServer.start(new File("stubs/remoteconfig/files"), ConfigServer.PORT);
        }
        // Reset on every start, undoing any serveConfig or other override from an earlier test.
        System.setProperty("remote.config.url", "http://127.0.0.1:" + ConfigServer.PORT + "/dia01.json");
    }

    /**
     * Serves json as the config document from a folder of its own and points the app at it.
     */
    public static void serveConfig(String json) throws IOException {
        File folder = Files.createTempDirectory("config").toFile();
        Files.write(new File(folder, "dia01.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        if (ownServer != null) {
            ownServer.stop(0);
        }
        // Port 0 lets the system pick a free port, which is read back for the address.
        ownServer = ConfigServer.start(folder, 0);
        System.setProperty("remote.config.url",
                "http://127.0.0.1:" + ownServer.getAddress().getPort() + "/dia01.json");
    }

    /**
     * Lets Picasso's threads and the main looper run until both views have an image, 10 s at most.
     */
    public static void waitForImages(ImageView first, ImageView second) throws InterruptedException {
        // Up to 100 rounds of a 50 ms real sleep for Picasso's background threads, then 250 ms of
        // looper time to deliver their results.
        for (int i = 0; i < 100 && (first.getDrawable() == null || second.getDrawable() == null); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    public static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Runs the work the activity posted during setup.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void click(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // First view whose text contains the label, ignoring case; throws if none matches.
        found.get(0).performClick();
        shadowOf(getMainLooper()).idle();
    }
}

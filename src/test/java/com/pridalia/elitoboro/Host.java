package com.pridalia.elitoboro;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;

import remoteconfig.ConfigServer;

/**
 * The host's part in starting the app under Robolectric: the content provider that the manifest
 * declares, and the remote config stand-in from stubs/ that remote.config.url points at.
 */
public class Host {
    public static HttpServer configServer;

    public static void start() throws IOException {
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (configServer == null) {
            configServer = ConfigServer.start(new File("stubs/remoteconfig/files"), ConfigServer.PORT);
        }
        System.setProperty("remote.config.url", "http://127.0.0.1:" + ConfigServer.PORT + "/dia01.json");
    }
}

// Stand-in for the NIFCLOUD mbaas SDK (not served): no request leaves the device. Requests answer
// from a local folder named by the key "folder" of the settings file ncmb-standin.properties at the
// class path's root (a relative path is taken from the working directory): the records of a class
// from <folder>/classes/<class name>.json (a JSON array of objects), a file from
// <folder>/files/<file name>. Without the settings file or the folder every request fails as
// offline: an NCMBException whose code is empty. The settings -Dncmb.standin.folder=DIR and
// -Dncmb.standin.port=N stand before the file's. With a port (port=N), the folder is also served over HTTP
// on 127.0.0.1:N (NCMBFileServer), as the service's public file URLs (a firmware package's link) serve it.
package com.nifcloud.mbaas.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NCMB {
    private static NCMBContext currentContext;

    /** Requests run one after another off the caller's thread, as the SDK's background calls do. */
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ncmb-standin");
        thread.setDaemon(true);
        return thread;
    });

    private NCMB() {
    }

    public static synchronized void initialize(Context context, String applicationKey, String clientKey) {
        currentContext = new NCMBContext(applicationKey, clientKey, readFolder());
        NCMBFileServer.serve(currentContext.folder, setting("port"));
    }

    public static synchronized NCMBContext getCurrentContext() {
        return currentContext;
    }

    /** The local folder that answers the requests, or null when the requests are to fail as offline. */
    static File folder() {
        NCMBContext context = getCurrentContext();
        return context != null ? context.folder : readFolder();
    }

    static NCMBException offline() {
        return new NCMBException("", "The NIFCLOUD mbaas stand-in has no local folder, so it is offline");
    }

    private static File readFolder() {
        String path = setting("folder");
        File folder = path != null ? new File(path).getAbsoluteFile() : null;
        return folder != null && folder.isDirectory() ? folder : null;
    }

    /** A setting: -Dncmb.standin.KEY, else KEY of ncmb-standin.properties, else null. */
    private static String setting(String key) {
        Properties settings = new Properties();
        try (InputStream in = NCMB.class.getClassLoader().getResourceAsStream("ncmb-standin.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            // read as no settings file
        }
        return System.getProperty("ncmb.standin." + key, settings.getProperty(key));
    }
}

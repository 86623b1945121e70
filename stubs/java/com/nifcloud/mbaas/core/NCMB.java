// Stand-in for the NIFCLOUD mbaas SDK (not served): no request leaves the device. Requests answer
// from a local folder named by the key "folder" of the settings file ncmb-standin.properties at the
// class path's root (a relative path is taken from the working directory): the records of a class
// from <folder>/classes/<class name>.json (a JSON array of objects), a file from
// <folder>/files/<file name>. Without the settings file or the folder every request fails as
// offline: an NCMBException whose code is empty. The setting -Dncmb.standin.folder=DIR names the folder
// in place of the settings file.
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
        try (InputStream in = NCMB.class.getClassLoader().getResourceAsStream("ncmb-standin.properties")) {
            Properties settings = new Properties();
            if (in != null) {
                settings.load(in);
            }
            String path = System.getProperty("ncmb.standin.folder", settings.getProperty("folder"));
            File folder = path != null ? new File(path).getAbsoluteFile() : null;
            return folder != null && folder.isDirectory() ? folder : null;
        } catch (IOException e) {
            return null;
        }
    }
}

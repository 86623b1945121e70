package app.packagecheck;

import android.content.Context;

import app.util.PlatformVersion;

/**
 * Utility class for determining if the application is being run as an Instant App.
 *
 * <p>The result is cached for the application context it was computed for.
 */
public abstract class InstantAppDetector {

    public static Context appContext = null;
    public static Boolean cachedResult = null;

    /**
     * Checks if this code is being run as part of an instant app.
     *
     * @param context A {@link Context}.
     * @return Whether this code is run in the context of an instant app.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recompute when nothing is cached or the application context changed; contexts are
        // compared by identity, not equals.
        if (appContext == null || cachedResult == null || appContext != applicationContext) {
            // Cleared first so a lookup that throws leaves nothing cached, and the next call
            // recomputes.
            cachedResult = null;
            if (PlatformVersion.isAtLeastO()) {
                cachedResult = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // Before O there is no PackageManager query, so the presence of this runtime
                    // class decides the answer.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedResult = true;
                } catch (ClassNotFoundException e) {
                    cachedResult = false;
                }
            }
            appContext = applicationContext;
        }
        return cachedResult;
    }
}

package app.packagecheck;

import android.content.Context;

/**
 * Restrict creating multiple {@link PackageHelper} object by singleton pattern.
 */
public class PackageHelperHolder {

    public static PackageHelperHolder INSTANCE = new PackageHelperHolder();

    public PackageHelper helper = null;

    /**
     * Returns the shared helper, created on first use.
     */
    public static PackageHelper getPackageHelper(Context context) {
        return INSTANCE.getOrCreate(context);
    }

    public synchronized PackageHelper getOrCreate(Context context) {
        // Only the first caller's context is used; once helper exists, later contexts are ignored.
        if (helper == null) {
            // The application context is preferred, and the given context is kept only when that
            // is null.
            if (context.getApplicationContext() != null)
                context = context.getApplicationContext();
            helper = new PackageHelper(context);
        }
        return helper;
    }
}

/*
 * Wraps a single Context to answer package and permission questions. For the process itself, the
 * instant-app check uses the cached InstantAppDetector result. For other callers, it asks the
 * package manager by calling uid. Package ownership is checked through AppOpsManager on KitKat and
 * later, and through the uid's package list on older releases.
 */
package app.packagecheck;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import app.util.PlatformVersion;

/**
 * Queries permissions, package information and instant app status through a {@link Context}.
 */
public class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * @see Context#checkCallingOrSelfPermission(String)
     */
    public int checkPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission);
    }

    /**
     * @see Context#getPackageManager()
     *
     * @see PackageManager#getPackageInfo(String, int)
     *
     */
    public PackageInfo getPackageInfo2(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * @see Context#getPackageManager()
     *
     * @see PackageManager#getApplicationInfo(String, int)
     *
     */
    public ApplicationInfo getApplicationInfo2(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    /**
     * @see Binder#getCallingUid()
     *
     * @see android.os.Process#myUid()
     *
     */
    public boolean isCallerInstantApp() {
        // A call from inside this process, or one not made through Binder, has the calling uid
        // equal to our own, so the cached detector answers it.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppDetector.isInstantApp2(context);
        }
        // Before Android O there is no per-package instant-app query, so callers from other uids
        // are reported as not instant apps.
        if (PlatformVersion.isAtLeastO()) {
            String callingPackage = null;
            callingPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // A uid with no name in the package manager counts as not an instant app.
            return (callingPackage != null) && context.getPackageManager().isInstantApp(callingPackage);
        }

        return false;
    }

    /**
     * Checks whether the given application package {@code packageName} belongs to the given
     * {@code uid}.
     */
    public final boolean isPackageOwnedByUid(int uid, String packageName) {
        if (PlatformVersion.isAtLeastKitKat()) {
            AppOpsManager appOps = null;
            try {
                appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // Only a SecurityException is turned into false; this NullPointerException
                // propagates to the caller.
                if (appOps == null) {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                // checkPackage throws a SecurityException when the package does not belong to the
                // uid, so returning normally means the package is owned by it.
                appOps.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            // A null package name, or a uid with no packages, falls through to false.
            if (packageName != null && packages != null) {
                for (int i = 0; i < packages.length; i++) {
                    if (packageName.equals(packages[i])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}

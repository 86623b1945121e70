/*
 * Maps each permission group to the runtime permissions to request and the request code used to
 * match the result. The permissions chosen depend on the device's API level.
 */
package app.platform;

import android.Manifest;
import android.os.Build;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;

public enum PermissionGroup {

    Storage, Location;

    public static final PermissionGroup[] getAll() {
        return new PermissionGroup[]{Storage, Location};
    }

    public final Pair<String[], Integer> getPermissionsAndRequestCode() {
        switch (this) {
            case Storage -> {
                // On API 33 and above, only the media audio permission is requested; older devices
                // request general external storage read access. Both use request code 1001.
                return (Build.VERSION.SDK_INT > 32) ? TuplesKt.to(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 1001) : TuplesKt.to(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            }
            case Location -> {
                // On API 31 and above, this group requests the Bluetooth connect and scan
                // permissions instead of fine location; both branches use request code 1004.
                return (Build.VERSION.SDK_INT > 30) ? TuplesKt.to(new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"}, 1004) : TuplesKt.to(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1004);
            }
            default -> {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}

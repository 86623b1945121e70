/*
 * Reports whether the app may read audio files, checking the permission that applies to the
 * running Android version.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

enum class PermissionState {
    Authorized, Denied;

    companion object {

        fun checkPermission(context: Context): PermissionState {
            val permission =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
                    context.checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO)
                else context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

            // Any result other than granted maps to Denied.
            return when (permission) {
                PackageManager.PERMISSION_GRANTED -> PermissionState.Authorized
                PackageManager.PERMISSION_DENIED -> PermissionState.Denied
                else -> PermissionState.Denied
            }
        }

    }
}

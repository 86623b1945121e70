/*
 * Requests Android runtime permissions from the main activity and routes the results by request
 * code. Code 1004 completes or fails the Completable returned by requestPermission. Code 1001
 * sends a PermissionState to MusicLibraryAuthorization. Neither path finishes unless the activity
 * forwards onRequestPermissionsResult here.
 */
package app.platform

import androidx.core.app.ActivityCompat
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import app.permission.PermissionState
import com.dalratix.sp_front.MainActivity
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Scheduler

/// パーミッションのリクエスト
class PermissionRequesterImpl(
    private val mainActivity: MainActivity,
    private val notifyScheduler : Scheduler,
) : PermissionRequester {

    /**
     * Holds the emitter of the most recent requestPermission call, and a newer call replaces it.
     */
    var pendingObserver: CompletableEmitter? = null

    /**
     * The permissions and request code come from the group's pair, so the code a group maps to
     * decides which branch of onRequestPermissionsResult handles the answer.
     */
    private fun requestPermissionsInvoke(permissionType: PermissionGroup,observer: CompletableEmitter) {
        // パーミッションリクエスト
        ActivityCompat.requestPermissions(mainActivity, permissionType.permissionsAndRequestCode.first,permissionType.permissionsAndRequestCode.second)

        // 許可後に通知するためのObserver登録
        this.pendingObserver = observer
    }

    /**
     * subscribeOn makes the permission prompt start on the notify scheduler, and the result is
     * delivered on the same scheduler.
     */
    override fun requestPermission(permissionType: PermissionGroup): Completable {
        return Completable.create {
            requestPermissionsInvoke(permissionType,it)
        }
            .subscribeOn(notifyScheduler)
            .observeOn(notifyScheduler)
    }

    // パーミッションリクエストの結果を受け取る
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
        musicLibraryAuthorizationImpl: MusicLibraryAuthorization,
    ) {
        when (requestCode) {
            1004 -> {
                // An empty grant array counts as a refusal, the same as a denied first permission.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.pendingObserver?.onComplete()

                } else {
                    this.pendingObserver?.onError(AssertionError("権限が許可されませんでした。"))
                }
            }
            1001 -> {

                val targetPermissionIndex: Int

                // From SDK 33 the audio media permission decides the outcome, and below that the
                // external storage read permission decides it.
                if (Build.VERSION.SDK_INT > 32) {
                     // Android13
                    targetPermissionIndex = permissions.indexOf(Manifest.permission.READ_MEDIA_AUDIO)
                } else {
                    targetPermissionIndex = permissions.indexOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                }

                // An empty result, such as when the request is interrupted, is reported as Denied.
                if (grantResults.isEmpty()) {
                    musicLibraryAuthorizationImpl.dispatchStatus(PermissionState.Denied)

                } else if (grantResults[targetPermissionIndex] == PackageManager.PERMISSION_GRANTED) {
                    // Only the grant at the target permission's index decides the outcome, and any
                    // other permissions in the same request are ignored.
                    musicLibraryAuthorizationImpl.dispatchStatus(PermissionState.Authorized)

                } else {
                    musicLibraryAuthorizationImpl.dispatchStatus(PermissionState.Denied)

                }
            }
        }
    }

}

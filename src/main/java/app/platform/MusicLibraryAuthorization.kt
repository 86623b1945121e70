/*
 * Turns the storage permission prompt into a Single of PermissionState. Subscribing stores the
 * emitter and asks the requester for the Storage group. The result does not come back through that
 * request. PermissionRequesterImpl later calls dispatchStatus with the outcome for request code
 * 1001, and dispatchStatus emits it on the notify scheduler.
 */
package app.platform

import android.content.Context
import app.permission.AuthorizationProvider
import app.permission.PermissionState
import io.reactivex.functions.Consumer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter

class MusicLibraryAuthorization(
    private val notifyScheduler: Scheduler,
    private val context: Context,
    private val permissionRequester: PermissionRequester,
) : AuthorizationProvider {

    /** Authorization 後に通知する */
    private var pendingObserver: SingleEmitter<PermissionState>? = null

    /**
     * Errors from the requester's Completable are swallowed, so a failed or refused request never
     * fails the Single; only dispatchStatus settles it.
     */
    private object IgnoreErrorConsumer: Consumer<Throwable> {
        override fun accept(it: Throwable) {
            // Do nothing.
        }
    }

    override fun observeAuthorization(): Single<PermissionState> {
        return Single.create<PermissionState> {
            requestAuthorization(it)
        }
            .observeOn(this@MusicLibraryAuthorization.notifyScheduler)
    }

    /**
     * Reads the permission state directly without prompting the user.
     */
    override fun currentStatus(): PermissionState =
        PermissionState.checkPermission(this.context)

    private fun onRequestDone() {

    }

    /**
     * Each call overwrites any earlier pending emitter, so only the most recent subscriber
     * receives the next dispatched status.
     */
    private fun requestAuthorization(observer: SingleEmitter<PermissionState>) {
        this.pendingObserver = observer
        this.permissionRequester.requestPermission(PermissionGroup.Storage)
            .subscribeOn(this.notifyScheduler)
            .subscribe(
                { this.onRequestDone() },
                IgnoreErrorConsumer,
            )
    }

    /**
     * Called from PermissionRequesterImpl.onRequestPermissionsResult. The status goes to the pending
     * observer at most once, then the slot is cleared so a repeated result is dropped.
     */
    fun dispatchStatus(status: PermissionState) {
        this.pendingObserver?.onSuccess(status)
        this.pendingObserver = null
    }
}

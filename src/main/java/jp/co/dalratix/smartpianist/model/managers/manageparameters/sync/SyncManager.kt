/*
 * Guards a parameter sync so it runs only while the low-level connection reports connected and the
 * shared app state is not already syncing, then hands the work to the syncer. The syncing flag in
 * the app-state store is raised before the syncer starts and lowered in the syncer's completion,
 * before the caller's completion runs.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.LowLevelConnectionStateProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

/**
 * 同期時に必要な機能を提供します。
 * 接続していない時、または、すでに同期中の時は、syncしません。
 */
class SyncManager(
    private val syncer: SyncerProtocol,
    private val lowLevelConnection: LowLevelConnectionStateProtocol,
    private val appStateStore: Store<AppState>
): SyncManaging {
    private val lifeDetector = LifeDetector("SyncManager")
    override fun sync(
        targetCategories: List<RegistCategory>,
        progressHandler: (progress: Float) -> Unit,
        completion: (KotlinErrorType?) -> Unit
    ) {
        // A skipped sync still calls completion with a null error, the same value a successful
        // sync passes, so callers cannot tell the two apart.
        if (!this.lowLevelConnection.isConnected) {
            completion(null)
            return
        }

        // While an earlier sync has not completed, this flag is still true and the request is
        // dropped with completion(null).
        if (appStateStore.current().connectionState.syncing) {
            completion(null)
            return
        }

        MediaSessionCompat.T5(appStateStore) {
            it.connectionState.syncing = true
            it
        }
        syncer.sync(targetCategories, progressHandler) { error ->
            MediaSessionCompat.T5(appStateStore) {
                it.connectionState.syncing = false
                it
            }
            // The flag is already cleared here, so a completion handler that starts another sync
            // passes the guard above.
            completion(error)
        }
    }
}

/*
 * Stores the enabled flag in the app state's demo section and then runs the auto start trigger's
 * update. The two steps are chained with andThen, so the update starts only after the store write
 * completes, and an error in the write skips it.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class ChangeDemoAutoStartEnabledUCImpl(
        appStateStore: Store<AppState>,
        autoStartTriggerUC: DemoAutoStartTriggerUC
) : ChangeDemoAutoStartEnabledUC {

    // Writes the flag into the app state, then refreshes the auto start trigger.
    private val enableAction: (Boolean) -> Completable = { enabled ->
        MediaSessionCompat.P5(appStateStore) {
            // apply returns the same value it was called on, so the block yields the changed state
            // object rather than Unit.
            it.let {
                it.value.apply {
                    demo.enabled = enabled
                }
            }
        }.andThen(autoStartTriggerUC.update())
    }

    /**
     * Each call builds a new chain. update() is called while the chain is built, but its
     * Completable is subscribed only after the write completes.
     */
    override fun changeEnabled(enabled: Boolean): Completable = enableAction(enabled)
}

/*
 * Writes a new demo auto start value to two stores in turn, first the app state's demo section and
 * then the global backup, and finally runs the auto start trigger's update. The steps are chained
 * with andThen, so each one starts only after the previous one completes, and an error stops the
 * ones after it.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.DemoAutoStart
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class ChangeDemoAutoStartUCImpl(
        appStateStore: Store<AppState>,
        globalBackupStore: Store<GlobalBackupState>,
        autoStartTriggerUC: DemoAutoStartTriggerUC
) : ChangeDemoAutoStartUC {

    // Updates the app state, then the global backup, then refreshes the auto start trigger.
    private val updateAction: (DemoAutoStart) -> Completable = { value ->
        MediaSessionCompat.P5(appStateStore) {
            it.let {
                it.value.apply {
                    demo.autoStart = value
                }
            }
        }.andThen(MediaSessionCompat.P5(globalBackupStore) {
            // Writes the same value as the app-state step, so after both complete the two stores
            // hold equal auto start values.
            it.let {
                it.value.apply {
                    demoAutoStart = value
                }
            }
        }).andThen(autoStartTriggerUC.update())
    }

    override fun change(value: DemoAutoStart): Completable = updateAction(value)
}

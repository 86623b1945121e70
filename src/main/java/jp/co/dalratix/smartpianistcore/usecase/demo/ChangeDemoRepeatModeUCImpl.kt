/*
 * Sets the demo repeat mode in the app state's demo section and then copies the same value into
 * the global backup store, chaining the two writes with andThen. No trigger update follows, unlike
 * the auto start use cases.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.spec.DemoRepeatModeValue

class ChangeDemoRepeatModeUCImpl(
        appStateStore: Store<AppState>,
        globalBackupState: Store<GlobalBackupState>
) : ChangeDemoRepeatModeUC {

    // Updates the app state first, then the global backup.
    private val updateAction: (DemoRepeatModeValue) -> Completable = { value ->
        MediaSessionCompat.P5(appStateStore) {
            it.let {
                it.value.apply {
                    demo.repeatMode = value
                }
            }
        }.andThen(MediaSessionCompat.P5(globalBackupState) {
            // This step is built when the lambda runs but is subscribed only after the app-state
            // write completes. If that write errors, the backup is not written.
            it.let {
                it.value.apply {
                    demoRepeatMode = value
                }
            }
        })
    }

    override fun change(value: DemoRepeatModeValue): Completable = updateAction(value)
}

/*
 * Before a database sync, runs the piano controller's piano entry process when the app state
 * reports a piano screen ability. It blocks the calling thread until that process calls back.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.sync

import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.piano.PianoController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.spec.PianoScreenAbility

/**
 * Class to process that should be executed before database sync.
 */
class ProcessForBeforeSyncOnDatabaseChanged(
    val pianoController: PianoController = PianoController.defaultInstance
) :
    ProcessForBeforeSyncOnDatabaseChangedProtocol {

    /**
     * Process that should be executed before database sync.
     */
    override fun doProcess() {
        CommonUtility.isOnMainThread

        if (DependencySetup.shared.appStateStore.current().spec.pianoScreenAbility === PianoScreenAbility.yes) {
            // The semaphore starts at zero, so acquire below waits until the callback releases it,
            // whether or not an error was reported.
            val semaphore = Semaphore(0)
            this.pianoController.executePianoEntryProcess { errorType ->
                if (errorType != null) {
                    "    -> error: $errorType"
                }
                semaphore.release()
            }
            semaphore.acquire()
        }
    }
}

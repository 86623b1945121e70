/*
 * Opens the demo player by chaining two Completables. The first closes the current activity's
 * overview on the UI thread, or completes at once if there is no activity. The second claims
 * DemoController's busy flag and starts demo preparation, and MoveToDemoPlayResultHandler finishes
 * it. A request made while busy fails with DemoScreenChangerError.failed.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import jp.co.dalratix.smartpianist.parametercontroller.demo.DemoController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoScreenChanger
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoScreenChangerError

class DemoScreenChangerImpl : DemoScreenChanger {

    private val scheduler: Scheduler = Schedulers.io()

    override fun changeToDemoScreen(): Completable {
        val closeOverViewCompletable = Completable.create { observer ->

            val activity = ActivityStore.sharedInstance.currentActivity
            // With no current activity there is no overview to close, so the chain goes straight
            // on to the demo step.
            if (activity == null) {
                observer.onComplete()
                return@create
            }
            // closeOverView runs on the UI thread, and completion is signalled only after it, so
            // preparation never starts before the overview is closed.
            activity.runOnUiThread {
                activity.closeOverView()
                observer.onComplete()
            }
        }
        val moveToDemoPlayCompletable = Completable.create { observer ->
            val demoController = DemoController.instance
            // A second request fails at once while preparation or a demo screen is still active.
            if (demoController.busy) {
                observer.onError(DemoScreenChangerError.failed)
                return@create
            }
            // Set before preparation starts, and cleared only by the result handler on failure or
            // by DemoPlayerStopCallback when the screen stops.
            demoController.busy = true
            demoController.prepareDemoPlay(MoveToDemoPlayResultHandler(observer))
        }

        // andThen subscribes to the demo step only after the overview step completes; neither step
        // runs until the caller subscribes.
        return closeOverViewCompletable.andThen(moveToDemoPlayCompletable)
    }
}

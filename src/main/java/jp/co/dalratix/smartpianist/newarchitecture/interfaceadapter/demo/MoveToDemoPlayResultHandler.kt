/*
 * Receives DemoController's demo preparation result and settles the screen-change Completable. On
 * success, it opens DemoPlayerActivity from the current activity and registers a
 * DemoPlayerStopCallback, so the Completable completes only when that screen stops. On failure, it
 * clears the busy flag and signals an error.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import android.content.Intent

import io.reactivex.CompletableEmitter

import jp.co.dalratix.smartpianist.parametercontroller.demo.DemoController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoPlayerActivity
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoScreenChangerError

class MoveToDemoPlayResultHandler(private val emitter: CompletableEmitter) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // Throws if no activity is current when preparation succeeds.
            ActivityStore.sharedInstance.currentActivity!!.apply {
                val intent = Intent(application, DemoPlayerActivity::class.java).apply {
                    putExtra("Index", 0)
                }
                val callback =
                    DemoPlayerStopCallback(emitter)
                if (!onStopCallbacks.contains(callback)) {
                    onStopCallbacks.add(callback)
                }
                // The emitter is left pending here; it completes later, when the demo screen
                // stops.
                startActivityWithTransition(intent)
            }
        } else {
            // The busy flag is released here because no demo screen will open to release it
            // through DemoPlayerStopCallback.
            DemoController.instance.busy = false
            emitter.onError(DemoScreenChangerError.failed)
        }
    }
}

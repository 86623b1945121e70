/*
 * Routes transpose-master actions that callers push into one subject to the PositionControlsT8 use
 * case. The init block splits the subject by ActionType into separate pipelines: slider seeks and
 * resets, counted increments and decrements, and press-and-hold auto-fire through the two
 * AutoFireController instances. Each pipeline is subscribed once in init and added to one
 * CompositeDisposable. Because the subject is a PublishSubject, only actions sent after
 * construction reach the pipelines.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.AutoFireController
import app.autofire.StateSource
import app.autofire.processSingle
import app.autofire.throttle
import app.holder.countPerWindow
import app.usecase2.PositionControlsT8
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

class TransposePresenter(
    changeTransposeMasterUC: PositionControlsT8,

    private val incAccelerator: AutoFireController,
    private val decAccelerator: AutoFireController
) : StateSource {

    /**
     * Single entry point for every action; each pipeline below filters this same stream by type.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()

    /**
     * Holds the subscription of every pipeline created in init.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        val disposable_setState =
            actionSubject.filter {
                it.type == ActionType.ActionTypeSetTransposeMaster
                        ||
                        it.type == ActionType.SetDefaultTransposeMaster
            }
                .throttle()
                .concatMap {
                    // Under concatMap each seek or clear starts only after the previous call's
                    // Single completes, so slider changes are applied in arrival order.
                    when {
                        it.type == ActionType.ActionTypeSetTransposeMaster -> {
                            // A SetTransposeMaster action must carry value10 with a non-null
                            // sliderValue, or the non-null assertions throw.
                            val changeEvent = it.value10!!.sliderValue!!.changeEvent
                            // The second argument is true while the slider is still changing and
                            // false only for the DragCompleted event.
                            changeTransposeMasterUC.seekPosition(
                                timeOffset(it.value10),
                                (changeEvent != SliderChangeEvent.DragCompleted)
                            ).processSingle()
                        }
                        it.type == ActionType.SetDefaultTransposeMaster -> {
                            changeTransposeMasterUC.clearState().processSingle()
                        }
                        else -> {
                            // Cannot be reached, because the filter above admits only the two
                            // types handled here.
                            throw AssertionError("到達しないはずのエラー")
                        }
                    }
                        .toObservable<Any>()
                }.subscribe()

        disposable_setState.addTo(disposables)


        val disposable_inc = actionSubject
            .filter {
                it.type == ActionType.IncrementTransposeMaster
            }
            .let {
                // Each value that countPerWindow emits for a 250 ms window on the main thread is
                // converted to Long and passed to setShuffle as the step count.
                it.countPerWindow(
                    250L,
                    TimeUnit.MILLISECONDS,
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )
            }
            .concatMap {
                // setShuffle is the increment call in this class; its second argument is false for
                // stepped presses, unlike the auto-fire path.
                changeTransposeMasterUC.setShuffle(it.toLong(), false)
                    .processSingle()
                    .toObservable<Any>()
            }.subscribe()

        disposable_inc.addTo(disposables)


        val disposable_dec = actionSubject
            .filter {
                it.type == ActionType.DecrementTransposeMaster
            }
            .let {
                it.countPerWindow(
                    250L,
                    TimeUnit.MILLISECONDS,
                    io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                )
            }
            .concatMap {
                // Mirrors the increment pipeline, with setRepeat as the decrement call.
                changeTransposeMasterUC.setRepeat(it.toLong(), false)
                    .processSingle()
                    .toObservable<Any>()
            }.subscribe()

        disposable_dec.addTo(disposables)


        // Start/stop actions drive the accelerators; each accelerator event steps the transpose by one.
        val actionsForAutoFire_start_inc = actionSubject
            .filter {
                it.type == ActionType.ActionTypeStartContinuousIncrementTransposeMaster
            }
            .map { Unit }

        val actionsForAutoFire_stop_inc = actionSubject
            .filter {
                it.type == ActionType.ActionTypeStopContinuousIncrementTransposeMaster
            }
            .map { Unit }

        val actionsForAutoFire_start_dec = actionSubject
            .filter {
                it.type == ActionType.ActionTypeStartContinuousDecrementTransposeMaster
            }
            .map { Unit }

        val actionsForAutoFire_stop_dec = actionSubject
            .filter {
                it.type == ActionType.ActionTypeStopContinuousDecrementTransposeMaster
            }
            .map { Unit }


        // autoFire takes the start and stop streams; each event it emits becomes a one-step
        // change.
        val autoFired_increment = incAccelerator.autoFire(
            actionsForAutoFire_start_inc,
            actionsForAutoFire_stop_inc,
        )

        disposables.add(
            autoFired_increment.flatMap {
                // The second argument is true only for AutoFiring events and false for any other
                // AutoFireType. Because this uses flatMap, these calls may overlap rather than
                // queue as in the concatMap pipelines.
                changeTransposeMasterUC.setShuffle(
                    1L,
                    it.type == AutoFireController.AutoFireType.AutoFiring
                ).processSingle(
                    false
                ).toObservable<Any>()
            }.subscribe()
        )

        val autoFired_decrement = decAccelerator.autoFire(
            actionsForAutoFire_start_dec,
            actionsForAutoFire_stop_dec,
        )

        disposables.add(
            autoFired_decrement.flatMap {
                // Same as the increment auto-fire, using setRepeat for one-step decrements.
                changeTransposeMasterUC.setRepeat(
                    1L,
                    it.type == AutoFireController.AutoFireType.AutoFiring
                ).processSingle(
                    false
                ).toObservable<Any>()
            }.subscribe()
        )
    }


    /**
     * Exposes the subject only as an Observer, so callers can push actions but cannot subscribe to
     * them.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject
}

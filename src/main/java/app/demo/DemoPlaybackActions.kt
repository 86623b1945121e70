/*
 * Turns demo playback actions pushed into one subject into use-case calls: toggling play/stop,
 * seeking along a slider and jumping back to the start. Each action type gets its own chain,
 * subscribed in init and held in a shared disposable set. concatMap runs that type's calls one at
 * a time in arrival order.
 */
package app.demo

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.StateSource
import app.autofire.process
import app.autofire.sampleThrottler
import app.demo2.ChangeDemoPlayStopUC
import app.demo2.SeekDemoPositionUC
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable

internal class DemoPlaybackActions(
        changeDemoPlayStopUC: ChangeDemoPlayStopUC,
        seekDemoPositionUC: SeekDemoPositionUC
) : StateSource {
    /**
     * PublishSubject delivers only actions emitted after subscription, so the chains set up in
     * init must exist before any action arrives.
     */
    private val actionSubject = PublishSubject.create<SPAction>()

    private val disposables = CompositeDisposable()

    init {
        //demo play/stop action
        actionSubject.filter { it.type == ActionType.ToggleDemoPlayStop }
                .concatMap { changeDemoPlayStopUC.toggle().process().toObservable<Any>() }
                .subscribe()
                .addTo(disposables)

        //demo position action
        actionSubject.filter { it.type == ActionType.SetDemoPlayPosition }
                .sampleThrottler()
                .concatMap { action ->
                    val changeEvent = action.payload!!.sliderValue!!.changeEvent
                    // SetDemoPlayPosition actions must carry a payload with a slider value, or the
                    // non-null assertions throw.
                    val ratio = Ratio(action.payload!!.sliderValue!!.value)
                    // Drag start and unrecognized events finish at once without seeking. Dragging
                    // and release both seek to the ratio, passing different flags to seek and
                    // process.
                    when (changeEvent) {
                        SliderChangeEvent.DragStarted -> Completable.complete().toObservable<Any>()
                        SliderChangeEvent.Dragging -> seekDemoPositionUC.seek(ratio, false).process(false).toObservable<Any>()
                        SliderChangeEvent.DragCompleted -> seekDemoPositionUC.seek(ratio, true).process().toObservable<Any>()
                        is SliderChangeEvent.UnrecognizedEvent -> Completable.complete().toObservable<Any>()
                    }
                }
                .subscribe()
                .addTo(disposables)

        //demo default position action
        actionSubject.filter { it.type == ActionType.SetDefaultDemoPlayPosition }
                .concatMap { seekDemoPositionUC.seekToBeginning().process().toObservable<Any>() }
                .subscribe()
                .addTo(disposables)
    }

    /**
     * Returns the subject the chains above listen on.
     */
    override fun currentState() = actionSubject
}

/*
 * Routes four half-pedal actions from the observer returned by currentState to one OffsetControl.
 * A slider sets the offset, a default action clears it, and two list selections set the start and
 * end points. Each action type has its own pipeline, and all of them are subscribed in init
 * against the same subject.
 */
package piano.settings

import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.process
import app.autofire.throttle
import app.usecase2.OffsetControl
import io.reactivex.rxkotlin.addTo
import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class HalfPedalPresenter(
    changeHalfPedalPointUC: OffsetControl
): StateSource {

    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // Slider moves pass through throttle before flatMap. flatMap lets a new setOffset start
        // before the previous one finishes, unlike the concatMap chains below.
        actionSubject
            .filter { it.type == ActionType.SetHalfPedalPoint }
            .throttle()
            .flatMap { action ->
                val isDrag =
                    action.value10!!.divisionSliderValue!!.changeEvent != SliderChangeEvent.DragCompleted
                // isDrag is true for every changeEvent except DragCompleted, so only the release
                // of the slider reports a finished drag. value10 needs no !! here because the
                // check on the line above already smart-casts it.
                val value = action.value10.divisionSliderValue!!.index
                process(changeHalfPedalPointUC.setOffset(value, isDrag), false)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // Clears the offset and carries no value. Repeated requests run one after another.
        actionSubject
            .filter { it.type == ActionType.SetDefaultHalfPedalPoint }
            .concatMap {
                process(changeHalfPedalPointUC.clearOffset())
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // The Sustain list selection sets the start point through setStart.
        actionSubject
            .filter { it.type == ActionType.SetHalfPedalPointSustainFromList }
            .concatMap { action ->
                val value = action.value10!!.intValue!!
                process(changeHalfPedalPointUC.setStart(value))
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        // The Soft list selection sets the end point through setEnd. A missing intValue in either
        // list action throws and ends that pipeline.
        actionSubject
            .filter { it.type == ActionType.SetHalfPedalPointSoftFromList }
            .concatMap { action ->
                val value = action.value10!!.intValue!!
                process(changeHalfPedalPointUC.setEnd(value))
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction>
        = actionSubject
}

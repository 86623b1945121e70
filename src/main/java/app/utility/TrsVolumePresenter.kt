/*
 * Routes two action types from one subject to the playing control use case: throttled slider
 * changes set the TRS volume, and a reset action stops playback.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SliderChangeEvent
import app.autofire.processSerially
import app.autofire.StateSource
import app.autofire.throttle
import io.reactivex.disposables.CompositeDisposable
import app.usecase2.PlayingControl
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class TrsVolumePresenter(changeTRSVolumeUC: PlayingControl) : StateSource {
    private val disposables = CompositeDisposable()
    val actionSubject = PublishSubject.create<SPAction>()

    init {
        actionSubject.filter { it.type == ActionType.ActionTypeSetTrsVolume }
            .throttle()
            .flatMap {
                val sliderValue = it.value10!!.divisionSliderValue!!
                val event = sliderValue.changeEvent
                // Every event except DragCompleted counts as dragging, so only releasing the
                // slider passes false.
                val isDragging = event != SliderChangeEvent.DragCompleted
                // processSerially is called with false here, whereas the reset stream calls it
                // without arguments.
                changeTRSVolumeUC.setPlaying(sliderValue.index, isDragging).processSerially(false).toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject.filter { it.type == ActionType.SetDefaultTrsVolume }
            .concatMap { changeTRSVolumeUC.stopPlaying().processSerially().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction> = actionSubject
}

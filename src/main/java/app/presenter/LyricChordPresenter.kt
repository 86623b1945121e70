/*
 * Turns toggle actions from the chord page into calls on two use cases. Actions are pushed into a
 * shared subject obtained from currentState(). Each action type has its own filtered pipeline that
 * runs the use case's toggle() through process(). Because each pipeline uses concatMap, repeated
 * toggles of one type run one after another.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.Switchable
import app.usecase3.ToggleControl
import io.reactivex.rxkotlin.addTo

class LyricChordPresenter(
    changeLyricOnChordUC: ToggleControl,
    changeSimplificationUC: Switchable
) : StateSource {

    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // The lyric toggle and the simplification toggle are independent pipelines, so one of them
        // never waits for the other.
        actionSubject.filter { action -> action.type == ActionType.ToggleLyricOnChordPage }
                .concatMap { changeLyricOnChordUC.toggle().process().toObservable<Any>() }
                .subscribe().addTo(disposables)

        actionSubject.filter { action -> action.type == ActionType.ToggleSimplification }
                .concatMap { changeSimplificationUC.toggle().process().toObservable<Any>() }
                .subscribe().addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

}

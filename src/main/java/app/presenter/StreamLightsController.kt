/*
 * Turns actions sent to the subject returned by currentState into calls on the stream lights use
 * case. Toggle actions call toggle(). Speed actions convert an int to a play mode through
 * NoteDivision and pass it to setSelection. Because of concatMap, each call starts only after the
 * previous call on the same path has completed.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.process
import app.mapping.toPlayMode
import io.reactivex.rxkotlin.addTo
import app.ralrerix.NoteDivision
import app.usecase3.SelectionToggle
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class StreamLightsController(
    private val changeStreamLightsUC: SelectionToggle
) : StateSource {

    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()

    override fun currentState(): Observer<SPAction> = actionSubject

    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        actionSubject
            .filter { it.type == ActionType.ToggleStreamLights }
            .concatMap { changeStreamLightsUC.toggle().process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
        actionSubject
            .filter { it.type == ActionType.SetStreamLightsSpeed }
            .map { NoteDivision.toPlayMode(it.value10!!.intValue!!) }
            .concatMap { streamId -> changeStreamLightsUC.setSelection(streamId).process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }
}

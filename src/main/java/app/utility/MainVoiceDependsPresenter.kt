/*
 * Accepts UI actions through a subject and runs the use case's toggle for each
 * ToggleDependsOnMainVoice action, one at a time in arrival order, ignoring all other action
 * types.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.processSerially
import app.autofire.StateSource
import io.reactivex.disposables.CompositeDisposable
import app.usecase2.ChangeDependsOnMainVoiceUC
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class MainVoiceDependsPresenter(changeDependsOnMainVoiceUC: ChangeDependsOnMainVoiceUC) : StateSource {
    private val disposables = CompositeDisposable()
    val actionSubject = PublishSubject.create<SPAction>()

    init {
        actionSubject.filter { it.type == ActionType.ToggleDependsOnMainVoice }
            .concatMap { changeDependsOnMainVoiceUC.toggle().processSerially().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Callers push actions into this observer, and the subscription built in init reacts to them.
     */
    override fun currentState(): Observer<SPAction> = actionSubject
}

/*
 * Turns taps on the fingering splitpoint dialog into splitpoint changes. Actions go into a
 * subject, are filtered by type, and each match runs the change use case through SerialProcessor.
 * The one subscription is made in init and kept in a CompositeDisposable.
 */
package app.settings2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.mixing.ChangeSplitpointUseCase
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class SplitpointPresenter(changeSplitpointUC: ChangeSplitpointUseCase): StateSource {
    private val disposables = CompositeDisposable()
    /**
     * Hands out the subject as an Observer so callers push actions in; any action type other than
     * the dialog tap is dropped by the filter in init.
     */
    override fun currentState(): Observer<SPAction>
        = actionSubject

    private val actionSubject = PublishSubject.create<SPAction>()

    init {
        val subscription = actionSubject.filter {
            it.type == ActionType.ActionTypeTappedFingeringSplitpointDialog
        }.flatMapCompletable {
            SerialProcessor.process(
                changeSplitpointUC.changeSettingByDeviceModeInStyle(false)
            )
        }.subscribe()

        subscription.addTo(disposables)
    }
}

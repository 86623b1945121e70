package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.lookupValue
import app.settings7.Sign
import app.usecase2.NavigateControl
import io.reactivex.rxkotlin.addTo

class AuxPedalPolarityPresenter(changeAUXPedalPolarityUC: NavigateControl) :
        StateSource {

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()

    /**
     * Only SetAuxPedalPolarity actions pass, so other action types never reach the assertions
     * below.
     */
    private val auxPolarityActionFilter = { event: SPAction -> event.type == ActionType.SetAuxPedalPolarity }

    /**
     * Both event.value and its int must be non-null, or the !! assertions throw inside the stream.
     */
    private val actionToPedalIdMapper = { event: SPAction -> Sign.lookupValue(event.value!!.int!!) }

    private val polarityChangeMapper = { event: Sign -> process(changeAUXPedalPolarityUC.navigate(event)).toObservable<Any>() }

    /**
     * Returns the same actionSubject that the init pipeline reads from.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject
                .filter(auxPolarityActionFilter)
                .map(actionToPedalIdMapper)
                .concatMap(polarityChangeMapper)
                .subscribe().addTo(disposables)
    }

    companion object {

        var presenterName = "AuxPedalPolarityPresenter"
    }

}

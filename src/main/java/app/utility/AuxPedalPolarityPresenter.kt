package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.lookupValue
import app.settings7.Sign
import app.usecase2.NavigateControl
import qf.a

class AuxPedalPolarityPresenter(changeAUXPedalPolarityUC: NavigateControl) :
        StateSource {

    private val actionSubject = xf.c_2.p1<SPAction>()

    /**
     * Only SetAuxPedalPolarity actions pass, so other action types never reach the assertions
     * below.
     */
    private val auxPolarityActionFilter = { event: SPAction -> event.type == ActionType.SetAuxPedalPolarity }

    /**
     * Both event.value and its int must be non-null, or the !! assertions throw inside the stream.
     */
    private val actionToPedalIdMapper = { event: SPAction -> Sign.lookupValue(event.value!!.int!!) }

    private val polarityChangeMapper = { event: Sign -> process(changeAUXPedalPolarityUC.navigate(event)).M() }

    /**
     * Returns the same actionSubject that the init pipeline reads from.
     */
    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

    private val disposables = af.a_2()

    init {
        actionSubject
                .j0(auxPolarityActionFilter)
                .x0(actionToPedalIdMapper)
                .z(polarityChangeMapper)
                .N0().a(disposables)
    }

    companion object {

        var presenterName = "AuxPedalPolarityPresenter"
    }

}

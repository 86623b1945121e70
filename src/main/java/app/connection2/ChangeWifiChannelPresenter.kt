package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.disposable.a_2
import app.autofire.StateSource
import app.autofire.process
import mapping.lookupValue
import qf.a
import app.settings7.Channel
import usecase.ChangeWifiChannelUseCase
import xf.c_2
import ze.o_2

class ChangeWifiChannelPresenter(changeWifiChannelUC: ChangeWifiChannelUseCase): StateSource {
    private val actionSubject: c_2<SPAction> = c_2.p1()
    private val disposables = a_2()

    init {
        // run the use case for every channel change action
        actionSubject
            .j0 { it.type == ActionType.ActionTypeSetWifiChannel }
            .x0 { it.value10!!.intValue!!.let { lookupValue(Channel.Companion, it) } }
            .z { process(changeWifiChannelUC.changeWifiChannel(it)).M() }
            .N0()
            .a(disposables)
    }

    /**
     * This returns the subject itself, so actions pushed into it reach the filter in init.
     */
    override fun currentState(): o_2<SPAction> = actionSubject
}

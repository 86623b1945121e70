package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.disposable.a_2
import app.autofire.StateSource
import app.autofire.process
import qf.a
import app.store.AppStore
import usecase.ChangeSongGroupSelection
import xf.c_2
import ze.o_2

class SelectNetworkPresenter(store: AppStore, selectNetworkUC: ChangeSongGroupSelection): StateSource {
    private val actionSubject: c_2<SPAction> = c_2.p1()
    private val disposables = a_2()
    init {
        // the action value holds the index of the chosen access point
        actionSubject
            .j0 { it.type == ActionType.SelectAccessPoint }
            .x0 { store.state.connection.accessPoints[it.value10!!.intValue!!.toInt()] }
            .z { process(selectNetworkUC.selectAccessPoint(it)).M() }
            .N0()
            .a(disposables)

        // Update actions read no value. Each one only triggers selectNetworkUpdate.
        actionSubject
            .j0 { it.type == ActionType.SelectNetworkUpdate }
            .z { process(selectNetworkUC.selectNetworkUpdate()).M() }
            .N0()
            .a(disposables)
    }

    override fun currentState(): o_2<SPAction> = actionSubject
}

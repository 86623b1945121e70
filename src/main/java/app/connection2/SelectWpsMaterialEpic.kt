package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.connection3.ConnectionMaterial
import app.store.AppStore
import app.usecase.ResetArrangePatternSS
import java.io.Closeable

class SelectWpsMaterialEpic(
        store: AppStore,
        selectConnectionMaterialUC: ResetArrangePatternSS
) : StateSource, Closeable {
    private val actionSubject = xf.c_2.p1<SPAction>()
    private var subscription: af.b_2? = null
    private val disposables = af.a_2()

    init {
        qf.a_2.a(
                actionSubject
                        .j0(WpsSelectFilter)
                        .x0(WpsMaterialLookup(store))
                        .z(WpsMaterialRequest(selectConnectionMaterialUC))
                        .N0(),
                disposables
        )
    }

    /**
     * Returns the same subject the init chain is built on, not a copy.
     */
    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

    override fun close() {
        subscription?.h()
    }

    /**
     * Only ConnectionWizardConnect actions reach the lookup. All other types are dropped.
     */
    object WpsSelectFilter : cf.k_2<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ConnectionWizardConnect
        }
    }

    class WpsMaterialLookup(private val store: AppStore) : cf.i_2<SPAction, ConnectionMaterial> {
        override fun apply(value: SPAction): ConnectionMaterial {
            // Both value10 and intValue must be non-null, or the !! throws. The int indexes the
            // current materials list, so 0 picks the first, and an out-of-range index throws.
            return store.state().connection.materials[value.value10!!.intValue!!.toInt()]
        }
    }

    class WpsMaterialRequest(private val selectConnectionMaterialUC: ResetArrangePatternSS) : cf.i_2<ConnectionMaterial, ze.n_2<*>> {
        override fun apply(value: ConnectionMaterial): ze.n_2<*> {
            val request = selectConnectionMaterialUC.execute(value)
            return request.process(close = false).M()
        }
    }
}

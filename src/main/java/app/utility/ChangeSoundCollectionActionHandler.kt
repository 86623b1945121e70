package app.utility

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.mapping.findMode
import app.settings7.OpenState
import app.usecase2.SelectControl
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2

class ChangeSoundCollectionActionHandler(
    changeSoundCollectionEQUC: SelectControl
): StateSource {

    private val subject = c_2.p1<SPAction>()
    private val disposables = a_2()

    /**
     * Only SetSoundCollectionEq actions reach the use case; all other action types are dropped by
     * the filter.
     */
    init {
        subject
            .j0(ChangeSoundCollectionFilter)
            .x0(ChangeSoundCollectionIdMapper)
            .z(ChangeSoundCollectionExecutor(changeSoundCollectionEQUC))
            .N0()
            .a(disposables)
    }

    /**
     * Returns the same subject the init pipeline reads from.
     */
    override fun currentState() =
        subject

    object ChangeSoundCollectionFilter: k_2<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetSoundCollectionEq
        }
    }

    /**
     * For this action type both value10 and its intValue must be non-null, or !! throws inside the
     * stream.
     */
    object ChangeSoundCollectionIdMapper: i_2<SPAction, OpenState> {
        override fun apply(t: SPAction): OpenState {
            return OpenState.lookup.findMode(t.value10!!.intValue!!)
        }
    }

    class ChangeSoundCollectionExecutor(
        private val changeSoundCollectionEQUC: SelectControl
    ): i_2<OpenState, n_2<Any>> {
        /**
         * Each selection is wrapped by SerialProcessor.process before being returned.
         */
        override fun apply(t: OpenState): n_2<Any> {
            return SerialProcessor
                .process(
                    changeSoundCollectionEQUC.select(t)
                )
                .M()
        }
    }

}

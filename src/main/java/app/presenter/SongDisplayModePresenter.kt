package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.withErrorHandling
import app.model3.SongDisplayMode
import app.usecase3.Applier2
import qf.a

class SongDisplayModePresenter(changeSongDisplayModeUC: Applier2) : StateSource {
        /**
         * Only SetDisplayMode actions pass. All other action types give false.
         */
        private object DisplayModeActionFilter: cf.k_2<SPAction> {
            override fun test(it: SPAction): Boolean = it.type == ActionType.SetDisplayMode
        }

        /**
         * The payload's longValue becomes a SongDisplayMode. A null payload or null longValue
         * throws NullPointerException.
         */
        private object DisplayModeMapper: cf.i_2<SPAction, SongDisplayMode> {
            override fun apply(it: SPAction): SongDisplayMode =
                LongToEnumConverter.convertLongValue(it.payload!!.longValue!!)
        }

        /**
         * Calls the Applier2 apply for the mode, with withErrorHandling applied to the result.
         */
        private class ChangeDisplayModeMapper(private val changeSongDisplayModeUC: Applier2):
            cf.i_2<SongDisplayMode, ze.n_2> {
            override fun apply(it: SongDisplayMode): ze.n_2 =
                changeSongDisplayModeUC.apply(it).withErrorHandling().M()
        }

        private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1()
        private val disposables = af.a_2()
    /**
     * currentState returns this, and this is actionSubject itself.
     */
    private val state: ze.o_2<SPAction> = actionSubject

    override fun currentState(): ze.o_2<SPAction> = state

    init {
            actionSubject
                .j0(DisplayModeActionFilter)
                .x0(DisplayModeMapper)
                .z(ChangeDisplayModeMapper(changeSongDisplayModeUC))
                .N0()
                .a(disposables)
        }
    }

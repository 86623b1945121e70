package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.Switchable
import app.usecase3.ToggleControl

class LyricChordPresenter(
    changeLyricOnChordUC: ToggleControl,
    changeSimplificationUC: Switchable
) : StateSource {

    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1()
    private val disposables = af.a_2()

    init {
        // Each action type toggles exactly one use case; both subscriptions are added to
        // disposables.
        qf.a_2.a(
            actionSubject.j0 { action -> action.type == ActionType.ToggleLyricOnChordPage }
                .z { changeLyricOnChordUC.toggle().process().M() }
                .N0(),
            disposables
        )

        qf.a_2.a(
            actionSubject.j0 { action -> action.type == ActionType.ToggleSimplification }
                .z { changeSimplificationUC.toggle().process().M() }
                .N0(),
            disposables
        )
    }

    /**
     * Returns the subject the init pipelines read, so actions delivered through it reach them.
     */
    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

}

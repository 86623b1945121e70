package app.presenter

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.usecase3.PlayPauseControl
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2
import ze.o_2

class ShowScorePartPresenter(
    changeShowScorePartUC: PlayPauseControl
) : StateSource {

    private val actionSubject = c_2.p1<SPAction>()

    private val disposables = a_2()

    override fun currentState(): o_2<SPAction> = actionSubject

    init {
        // Two separate chains read the same subject, one per action type, so each action reaches
        // at most one of them.
        actionSubject
            .j0(ShowScoreFilterA)
            .z(ShowScoreMapperA(changeShowScorePartUC))
            .N0()
            .a(disposables)

        actionSubject
            .j0(ShowScoreFilterB)
            .z(ShowScoreMapperB(changeShowScorePartUC))
            .N0()
            .a(disposables)
    }

    object ShowScoreFilterA : k_2<SPAction> {

        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleShowScoreLeftPart
        }
    }

    class ShowScoreMapperA(
        private val changeShowScorePartUC: PlayPauseControl
    ) : i_2<SPAction, n_2> {

        /**
         * The action's payload is ignored; a left-part toggle always pauses.
         */
        override fun apply(action: SPAction): n_2 {
            return changeShowScorePartUC
                .pause()
                .process()
                .M()
        }
    }

    object ShowScoreFilterB : k_2<SPAction> {

        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleShowScoreRightPart
        }
    }

    class ShowScoreMapperB(
        private val changeShowScorePartUC: PlayPauseControl
    ) : i_2<SPAction, n_2> {

        /**
         * The action's payload is ignored; a right-part toggle always plays.
         */
        override fun apply(action: SPAction): n_2 {
            return changeShowScorePartUC
                .play()
                .process()
                .M()
        }
    }
}

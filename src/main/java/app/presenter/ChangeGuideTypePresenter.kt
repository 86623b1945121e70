package app.presenter

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.GuideTypeMapper
import app.settings7.KeyFollowMode
import app.usecase3.ActionHandler
import app.rx.function.i_2
import app.rx.function.k_2
import qf.a
import xf.c_2
import ze.n_2
import ze.o_2

class ChangeGuideTypePresenter(
    changeGuideTypeUC: ActionHandler
) : StateSource {

    /**
     * This subject is handed out by currentState and consumed by the chain in init.
     */
    private val actionSubject = c_2.p1<SPAction>()

    private val disposables = a_2()

    override fun currentState(): o_2<SPAction> = actionSubject

    init {
        // Only SetGuideType actions reach the handler; others are dropped by the filter.
        actionSubject
            .j0(GuideTypeActionFilter)
            .x0(TempoIdExtractor)
            .x0(TempoPositionMapper)
            .z(ChangeGuideTypeMapper(changeGuideTypeUC))
            .N0()
            .a(disposables)
    }

    object GuideTypeActionFilter : k_2<SPAction> {

        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetGuideType
        }
    }

    object TempoIdExtractor : i_2<SPAction, Long> {

        override fun apply(action: SPAction): Long {
            // Throws if value10 or its intValue is null; the Int is widened to Long for the
            // lookup.
            return action.value10!!.intValue!!.toLong()
        }
    }

    object TempoPositionMapper : i_2<Long, KeyFollowMode> {

        override fun apply(l: Long): KeyFollowMode {
            // The Long is resolved to a KeyFollowMode through GuideTypeMapper.
            return GuideTypeMapper.lookupValue(KeyFollowMode, l)
        }
    }

    class ChangeGuideTypeMapper(
        private val changeGuideTypeUC: ActionHandler
    ) : i_2<KeyFollowMode, n_2> {

        override fun apply(action: KeyFollowMode): n_2 {
            return changeGuideTypeUC
                .handle(action)
                .process()
                .M()
        }
    }
}

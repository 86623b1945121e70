package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.findTypeById
import app.ralrerix.LampTiming
import app.usecase3.FilterToggle
import qf.a

class GuideLampHandler(
    changeGuideLampUC: FilterToggle
): StateSource {
    private val actionSubject = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()
    override val currentState: ze.o_2<SPAction>
        get() = actionSubject

    /**
     * ToggleGuideLamp flips the lamp with no argument. SetGuideLampTiming sets the exact timing
     * carried by the action.
     */
    init {
        actionSubject.j0(GuideLampFilter)
            .z {
                changeGuideLampUC.toggle()
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)

        actionSubject.j0(GuideLampStateFilter)
            .x0(GuideLampStateMapper)
            .z {
                changeGuideLampUC.setFilter(it)
                    .process()
                    .M()
            }
            .N0()
            .a(disposables)
    }

    object GuideLampFilter: cf.k_2<SPAction>{
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleGuideLamp
        }
    }
    object GuideLampStateFilter: cf.k_2<SPAction>{
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetGuideLampTiming
        }
    }
    object GuideLampStateMapper: cf.i_2<SPAction, LampTiming>{
        override fun apply(action: SPAction): LampTiming {
            // The timing id comes from value.longValue and is looked up in LampTiming.factory. A
            // missing value or longValue throws here.
            return findTypeById(type = LampTiming.factory, action.value!!.longValue!!)
        }
    }
}

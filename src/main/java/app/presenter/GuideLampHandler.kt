package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.findTypeById
import app.ralrerix.LampTiming
import app.usecase3.FilterToggle
import io.reactivex.rxkotlin.addTo

class GuideLampHandler(
    changeGuideLampUC: FilterToggle
): StateSource {
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    override val currentState: io.reactivex.Observer<SPAction>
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

    object GuideLampFilter: io.reactivex.functions.Predicate<SPAction>{
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleGuideLamp
        }
    }
    object GuideLampStateFilter: io.reactivex.functions.Predicate<SPAction>{
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetGuideLampTiming
        }
    }
    object GuideLampStateMapper: io.reactivex.functions.Function<SPAction, LampTiming>{
        override fun apply(action: SPAction): LampTiming {
            // The timing id comes from value.longValue and is looked up in LampTiming.factory. A
            // missing value or longValue throws here.
            return findTypeById(type = LampTiming.factory, action.value!!.longValue!!)
        }
    }
}

/*
 * Routes guide lamp actions to the given FilterToggle use case. Callers push SPAction values into
 * the subject returned by currentState. Two pipelines subscribed in init split that stream by
 * type: one toggles the lamp, and the other maps the action's number to a LampTiming and sets it.
 */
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
    override fun currentState(): io.reactivex.Observer<SPAction>
        = actionSubject

    init {
        actionSubject.filter(GuideLampFilter)
            .concatMap {
                // concatMap waits for each toggle's Observable to complete before starting the
                // next, so two quick taps run as two toggles, in order.
                changeGuideLampUC.toggle()
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)

        actionSubject.filter(GuideLampStateFilter)
            .map(GuideLampStateMapper)
            .concatMap {
                changeGuideLampUC.setFilter(it)
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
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
            // Either !! throws when value or longValue is null, and that error ends the timing
            // pipeline for every later SetGuideLampTiming action.
            return LampTiming.findTypeById(action.value!!.longValue!!)
        }
    }
}

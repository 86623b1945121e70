/*
 * Routes style actions to use-case calls: six subscriptions on one subject each keep a single
 * action type, call the matching use case and run it through process. Toggles ignore the payload,
 * while setters first decode value10 into BarCount, Sensitivity or LockMode. concatMap serialises
 * calls within one type, but different types run independently and may overlap.
 */
package app.settings2

import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.process
import app.style2.GetMIDIChannelAssignedPartUC
import app.settings7.BarCount
import app.settings7.LockMode
import app.settings7.Sensitivity
import io.reactivex.rxkotlin.addTo
import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Observer

class StyleActionEffects(
    changeStyleUC: GetMIDIChannelAssignedPartUC,
) : StateSource {
    /**
     * Each action sent to this subject is delivered to all six subscriptions created in init.
     */
    val actionSubject = PublishSubject.create<SPAction>()
    val actions: Observer<SPAction> = actionSubject
    override fun currentState(): Observer<SPAction> = actions

    val disposables = CompositeDisposable()

    /**
     * The cast throws ClassCastException at construction if actions is not a Observable.
     */
    init {
        (actions as Observable<SPAction>)
            .filter { it.type == ActionType.ToggleIntroOnOff }
            .concatMap {
                // Toggle actions carry no data, so the payload is never read.
                changeStyleUC.introOnOffToggle().process().toObservable<Any>()
            }
            .subscribe().addTo(disposables)
        (actions as Observable<SPAction>)
            .filter { it.type == ActionType.ToggleEndingOnOff }
            .concatMap {
                changeStyleUC.endingOnOffToggle().process().toObservable<Any>()
            }
            .subscribe().addTo(disposables)
        (actions as Observable<SPAction>)
            .filter { it.type == ActionType.ToggleAutoSectionChange }
            .concatMap {
                changeStyleUC.autoSectionChangeOnOffToggle().process().toObservable<Any>()
            }
            .subscribe().addTo(disposables)
        (actions as Observable<SPAction>)
            .filter { it.type == ActionType.SetAutoSectionChangeTiming }
            .concatMap {
                // If fromCode returns null for an unknown code, the !! throws. That ends only this
                // pipeline, and the other five keep running.
                changeStyleUC.setAutoSectionChangeTiming(
                    BarCount.fromCode(it.payload!!.value10!!)!!
                ).process().toObservable<Any>()
            }
            .subscribe().addTo(disposables)
        (actions as Observable<SPAction>)
            .filter { it.type == ActionType.SetAutoSectionChangeSensitivity }
            .concatMap {
                changeStyleUC.setAutoSectionChangeSensitivity(
                    Sensitivity.fromCode(it.payload!!.value10!!)!!
                ).process().toObservable<Any>()
            }
            .subscribe().addTo(disposables)
        (actions as Observable<SPAction>)
            .filter { it.type == ActionType.SetStyleTempoReset }
            .concatMap {
                // Unlike the two setters above, this one decodes with fromValue. A missing
                // payload, missing value10 or unmatched value throws the same way.
                changeStyleUC.setStyleTempoReset(
                    LockMode.fromValue(it.payload!!.value10!!)!!
                ).process().toObservable<Any>()
            }
            .subscribe().addTo(disposables)
    }
}

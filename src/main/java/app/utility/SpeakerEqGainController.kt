/*
 * Routes each SPAction pushed into one PublishSubject to six filtered pipelines, all subscribed
 * once during construction, which call into the shared FadeControls. The three gain band streams
 * use flatMap, so their mapped Observables may overlap in time. The three default-gain streams use
 * concatMap, so a later reset's Observable is subscribed only after the earlier one completes.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.throttle
import app.usecase2.FadeControls
import io.reactivex.rxkotlin.addTo
import app.action2.SPAction
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class SpeakerEqGainController(changeSpeakerEQGainUC: FadeControls) : StateSource {

    /**
     * Hot subject with no replay; since every pipeline subscribes in init, each action sent
     * through currentState reaches all six filters.
     */
    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // Gain band changes are throttled; resets to the default gain are not.
        actionSubject.filter(Band1Filter)
            .throttle()
            .flatMap(Band1Mapper(fadeControls = changeSpeakerEQGainUC))
            .subscribe()
            .addTo(disposables)

        actionSubject.filter(Band2Filter)
            .throttle()
            .flatMap(Band2Mapper(fadeControls = changeSpeakerEQGainUC))
            .subscribe()
            .addTo(disposables)

        actionSubject.filter(Band3Filter)
            .throttle()
            .flatMap(Band3Mapper(fadeControls = changeSpeakerEQGainUC))
            .subscribe()
            .addTo(disposables)

        actionSubject.filter(ResetAllFilter)
            .concatMap(ResetAllMapper(fadeControls = changeSpeakerEQGainUC))
            .subscribe()
            .addTo(disposables)

        // ResetTrebleFilter actions are mapped by ResetBassMapper, which calls pause().
        actionSubject.filter(ResetTrebleFilter)
            .concatMap(ResetBassMapper(fadeControls = changeSpeakerEQGainUC))
            .subscribe()
            .addTo(disposables)

        // ResetBassFilter actions are mapped by ResetTrebleMapper, which calls resume().
        actionSubject.filter(ResetBassFilter)
            .concatMap(ResetTrebleMapper(fadeControls = changeSpeakerEQGainUC))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Callers push actions into the returned subject; typing it as Observer exposes only its
     * sending side.
     */
    override fun currentState(): Observer<SPAction> = actionSubject
}

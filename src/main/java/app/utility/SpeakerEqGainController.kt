package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.throttle
import app.usecase2.FadeControls
import io.reactivex.rxkotlin.addTo
import app.action2.SPAction
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

/**
 * Routes each SPAction pushed into actionSubject to the FadeControls call chosen by its matching
 * filter. All six subscriptions are held in disposables.
 */
class SpeakerEqGainController(changeSpeakerEQGainUC: FadeControls) : StateSource {

    private val actionSubject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // Gain band changes are throttled; resets to the default gain are not.
        actionSubject.j0(Band1Filter)
            .throttle()
            .k0(Band1Mapper(fadeControls = changeSpeakerEQGainUC))
            .N0()
            .a(disposables)

        actionSubject.j0(Band2Filter)
            .throttle()
            .k0(Band2Mapper(fadeControls = changeSpeakerEQGainUC))
            .N0()
            .a(disposables)

        actionSubject.j0(Band3Filter)
            .throttle()
            .k0(Band3Mapper(fadeControls = changeSpeakerEQGainUC))
            .N0()
            .a(disposables)

        // Band 1 default goes to ResetAllMapper, band 2 default to ResetBassMapper, and band 3
        // default to ResetTrebleMapper, as the filters below decide.
        actionSubject.j0(ResetAllFilter)
            .z(ResetAllMapper(fadeControls = changeSpeakerEQGainUC))
            .N0()
            .a(disposables)

        actionSubject.j0(ResetTrebleFilter)
            .z(ResetBassMapper(fadeControls = changeSpeakerEQGainUC))
            .N0()
            .a(disposables)

        actionSubject.j0(ResetBassFilter)
            .z(ResetTrebleMapper(fadeControls = changeSpeakerEQGainUC))
            .N0()
            .a(disposables)
    }

    override fun currentState(): Observer<SPAction> = actionSubject
}

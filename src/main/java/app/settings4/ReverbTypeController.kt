/*
 * Turns incoming SPActions into reverb-type changes. Callers push actions into the subject
 * returned by currentState. The pipeline built in init keeps only set-voice-reverb-type actions,
 * reads the number from value10, and passes it to changeReverbType on the use case.
 */
package app.settings4

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mixing.RecordStopReasonUseCase
import io.reactivex.rxkotlin.addTo

class ReverbTypeController(
    changeVoiceReverbTypeUC: RecordStopReasonUseCase
) : StateSource {

    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Must stay below the actionSubject and disposables declarations, because properties and init
     * blocks run in declaration order and both are read here.
     */
    init {
        val disposable = actionSubject
            .filter(ReverbTypeFilter)
            .map(VoiceIdMapper)
            .concatMap {
                changeVoiceReverbTypeUC.changeReverbType(it)
                    .process()
                    .toObservable<Any>()
            }
            .subscribe()
        disposable.addTo(disposables)
    }

    private object ReverbTypeFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ActionTypeSetVoiceReverbType
        }
    }

    private object VoiceIdMapper : io.reactivex.functions.Function<SPAction, Long> {
        override fun apply(it: SPAction): Long {
            return it.value10!!.intValue!!
        }
    }

}

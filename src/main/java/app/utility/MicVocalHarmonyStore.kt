/*
 * Listens for ToggleMicVocalHarmony actions pushed into actionSubject and runs the toggle use case
 * once for each of them. The single pipeline is built in init and lives in disposables until they
 * are disposed.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.serialize
import app.usecase2.ToggleControlR3
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource

class MicVocalHarmonyStore(
    changeMicVocalHarmonyOnOffUC: ToggleControlR3
) : StateSource {
    /**
     * A PublishSubject replays nothing, so a subscriber sees only actions sent after it attaches;
     * currentState returns this subject itself.
     */
    val actionSubject = PublishSubject.create<SPAction>()

    val disposables = CompositeDisposable()

    init {
        // concatMap waits for one toggle stream to finish before starting the next, so rapid
        // toggles run in order instead of overlapping.
        actionSubject
            .filter(MicVocalHarmonyMatcher)
            .concatMap(MicVocalHarmonyToggleMapper(changeMicVocalHarmonyOnOffUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState() = getCurrentState()

    fun getCurrentState() = actionSubject

    object MicVocalHarmonyMatcher : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ToggleMicVocalHarmony
        }
    }

    class MicVocalHarmonyToggleMapper(private val changeMicVocalHarmonyOnOffUC: ToggleControlR3) :
        Function<SPAction, ObservableSource<*>> {
        override fun apply(action: SPAction): ObservableSource<*> {
            return changeMicVocalHarmonyOnOffUC
                .toggle()
                .serialize()
                .toObservable<Any>()

        }
    }

}

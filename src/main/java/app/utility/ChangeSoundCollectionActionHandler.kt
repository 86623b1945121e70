/*
 * Turns actions pushed into the subject returned by currentState into sound-collection selections.
 * Each action passes a type filter and is mapped to an OpenState through
 * OpenState.lookup.findMode. It is then handed to SerialProcessor with the result of select.
 * concatMap waits for each of these observables to complete before it starts the next, so
 * selections run one at a time in arrival order.
 */
package app.utility

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.mapping.findMode
import app.settings7.OpenState
import app.usecase2.SelectControl
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource

class ChangeSoundCollectionActionHandler(
    changeSoundCollectionEQUC: SelectControl
): StateSource {

    /**
     * PublishSubject keeps no history, so an action emitted before a subscriber attaches is not
     * replayed. The pipeline below subscribes in init, before any caller can reach the subject
     * through currentState.
     */
    private val subject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        subject
            .filter(ChangeSoundCollectionFilter)
            .map(ChangeSoundCollectionIdMapper)
            .concatMap(ChangeSoundCollectionExecutor(changeSoundCollectionEQUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState() =
        subject

    object ChangeSoundCollectionFilter: Predicate<SPAction> {
        override fun test(t: SPAction): Boolean {
            return t.type == ActionType.SetSoundCollectionEq
        }
    }

    object ChangeSoundCollectionIdMapper: Function<SPAction, OpenState> {
        override fun apply(t: SPAction): OpenState {
            // The action must carry a non-null value10 and a non-null intValue, because either
            // null throws here.
            return OpenState.lookup.findMode(t.value10!!.intValue!!)
        }
    }

    class ChangeSoundCollectionExecutor(
        private val changeSoundCollectionEQUC: SelectControl
    ): Function<OpenState, ObservableSource<Any>> {
        override fun apply(t: OpenState): ObservableSource<Any> {
            return SerialProcessor
                .process(
                    changeSoundCollectionEQUC.select(t)
                )
                .toObservable<Any>()
        }
    }

}

/*
 * Feeds score-quantize actions into a NoteValueSetter use case. Callers push actions into a
 * PublishSubject through the Observer returned by currentState. The pipeline set up in init keeps
 * only SetScoreQuantize actions, turns their long payload into a NoteValue, and runs each
 * setNoteValue call through process. Since the subject publishes rather than replays, only actions
 * sent after construction are seen, and construction already subscribes.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.toNoteValue
import app.usecase3.NoteValueSetter
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import io.reactivex.rxkotlin.addTo

class NoteQuantizeDispatcher(
    changeScoreQuantizeUC: NoteValueSetter
) : StateSource {
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * concatMap starts the next setNoteValue only after the previous one finishes, so quantize
     * changes apply in arrival order.
     */
    init {
        // Runs every score-quantize action through the use case for the lifetime of this dispatcher.
        actionSubject
            .filter(NoteActionFilter.FILTER)
            .map(NoteValueMapper.MAPPER)
            .concatMap(QuantizeMapper(changeScoreQuantizeUC))
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Despite the name, this exposes the input side; callers call onNext on it to submit actions.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    class NoteActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return when (it.type) {
                ActionType.SetScoreQuantize -> true
                else -> false
            }
        }

        companion object {
            val FILTER = NoteActionFilter()
        }
    }

    class NoteValueMapper : io.reactivex.functions.Function<SPAction, NoteValue> {
        override fun apply(it: SPAction): NoteValue {
            // Both value10 and its longValue must be non-null here, otherwise the !! throws and
            // ends the pipeline built in init.
            return NoteValue.toNoteValue(it.value10!!.longValue!!)
        }

        companion object {
            val MAPPER = NoteValueMapper()
        }
    }

    class QuantizeMapper(
        private val changeScoreQuantizeUC: NoteValueSetter
    ) : io.reactivex.functions.Function<NoteValue, io.reactivex.ObservableSource<*>> {
        override fun apply(it: NoteValue): io.reactivex.ObservableSource<*> {
            // The emitted values are not used; the subscribe in init has no consumer.
            return changeScoreQuantizeUC.setNoteValue(it)
                .process()
                .toObservable<Any>()
        }
    }
}

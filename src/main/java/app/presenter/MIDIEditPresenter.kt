/*
 * Accepts UI actions through an Observer and routes them into three independent pipelines that all
 * read one PublishSubject. Quantize-value actions and quantize-rate actions are each debounced on
 * the Android main thread and then applied to QuantizeControl, while execute actions call stop on
 * PlaybackCommands. Each pipeline filters by ActionType, calls a use-case method and turns its
 * processed result into an Observable, using concatMap so one call finishes before the next
 * starts. All three subscriptions are kept in one CompositeDisposable.
 */
package app.presenter

import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.process
import app.autofire.StateSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.mapping.fromIndex
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.usecase3.PlaybackCommands
import app.usecase3.QuantizeControl
import com.dalratix.kotlinsmfutilitylib.QuantizeGrid
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class MIDIEditPresenter(
        changeMIDIEditQuantizeUC: QuantizeControl,
        executeMIDIEditUC: PlaybackCommands
) : StateSource {
    /**
     * A PublishSubject does not replay, so only actions sent after init's subscriptions are seen;
     * currentState hands out this same subject for callers to push into.
     */
    private val actions = PublishSubject.create<SPAction>()
    override fun currentState(): Observer<SPAction> {
        return actions
    }

    private val disposables = CompositeDisposable()

    // Debounce window in milliseconds for quantize value changes
    private val dbTimeout = 500L

    /**
     * Debounce keeps only the last value after 500 ms of quiet, e.g. values 3, 4 and 5 sent 100 ms
     * apart lead to a single setGrid call for 5.
     */
    init {
        actions.filter(QuantizeActionFilter)
                .map(GridValueExtractor)
                .debounce(dbTimeout, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .concatMap(QuantizeMapper(changeMIDIEditQuantizeUC))
                .subscribe()
                .addTo(disposables)

        actions.filter(EditActionFilter)
                .map(EditGridValueExtractor)
                .debounce(dbTimeout, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .concatMap(ChangeQuantizeMapper(changeMIDIEditQuantizeUC))
                .subscribe()
                .addTo(disposables)

        // Execute actions are not debounced, so each one queues its own stop call behind the
        // previous one.
        actions.filter(ExecuteActionFilter)
                .concatMap(ExecuteMapper(executeMIDIEditUC))
                .subscribe()
                .addTo(disposables)
    }

    private object QuantizeActionFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetMidieditQuantizeValue
        }
    }

    private object GridValueExtractor : Function<SPAction, Long> {

        override fun apply(action: SPAction): Long {
            // The !! throws when value10 or its intValue is null, and that error ends this
            // pipeline.
            return action.value10!!.intValue!!
        }
    }

    private class QuantizeMapper constructor(changeMIDIEditQuantizeUC: QuantizeControl) : Function<Long, ObservableSource<*>> {
        private val quantizeControl: QuantizeControl = changeMIDIEditQuantizeUC

        override fun apply(index: Long): ObservableSource<*> {
            // The index is first turned into a QuantizeGrid by fromIndex; whatever the resulting
            // Observable emits is discarded, since subscribe() is given no consumer.
            return QuantizeGrid.fromIndex(index).let {
                this.quantizeControl.setGrid(it).process().toObservable<Any>()
            }
        }
    }

    private object EditActionFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.SetMidieditQuantizeRate
        }
    }

    private object EditGridValueExtractor : Function<SPAction, Long> {
        override fun apply(action: SPAction): Long {
            return action.value10!!.intValue!!.toLong()
        }
    }

    private class ChangeQuantizeMapper constructor(changeMIDIEditQuantizeUC: QuantizeControl) : Function<Long, ObservableSource<*>> {
        private val quantizeControl: QuantizeControl = changeMIDIEditQuantizeUC
        override fun apply(value: Long): ObservableSource<*> {
            // The debounced rate value is passed to setOffset unchanged.
            return this.quantizeControl.setOffset(value).process().toObservable<Any>()
        }
    }

    private object ExecuteActionFilter : Predicate<SPAction> {
        override fun test(action: SPAction): Boolean {
            return action.type == ActionType.ExecuteMidieditQuantization
        }
    }

    private class ExecuteMapper constructor(executeMIDIEditUC: PlaybackCommands) : Function<SPAction, ObservableSource<*>> {
        private val playbackCommands: PlaybackCommands = executeMIDIEditUC
        override fun apply(action: SPAction): ObservableSource<*> {
            return this.playbackCommands.stop().process().toObservable<Any>()
        }
    }
}

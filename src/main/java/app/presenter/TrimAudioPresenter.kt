/*
 * Dispatches audio-trim actions to two use cases. Callers push SPAction values through the
 * Observer returned by currentState(). TrimAudioSong calls setEnabled(false) and
 * TrimAudioSongOverwrite calls setEnabled(true), both on the same BooleanAction.
 * ChangeTrimmedFileName passes the action's string value to setName on the NamedResettable. Each
 * result runs through SerialProcessor.process. All three pipelines subscribe in init, before any
 * action can be pushed.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.disposables.CompositeDisposable
import app.audio3.BooleanAction
import app.audio3.NamedResettable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.autofire.SerialProcessor
import app.autofire.StateSource
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.ObservableSource
import io.reactivex.Observer

class TrimAudioPresenter(
    trimAudioSongUC: BooleanAction,
    changeTrimmingFileNameUC: NamedResettable
) : StateSource {

    // Incoming actions; each pipeline below handles one action type
    internal val actionSubject = PublishSubject.create<SPAction>()
    /**
     * Owns all three pipeline subscriptions; disposing it ends every pipeline together.
     */
    internal val disposables = CompositeDisposable()

    init {
        // concatMap runs the trim requests one at a time, in order. Each request must complete
        // before the next one of this type starts.
        val trimDisposable = actionSubject
            .filter(TrimActionFilter)
            .concatMap(TrimAudioOffMapper(trimAudioSongUC))
            .subscribe()
        trimDisposable.addTo(disposables)

        // This pipeline has its own concatMap, separate from the one above. Its requests are
        // ordered only among themselves, not against plain trim requests.
        val trimOnDisposable = actionSubject
            .filter(TrimOnActionFilter)
            .concatMap(TrimAudioOnMapper(trimAudioSongUC))
            .subscribe()
        trimOnDisposable.addTo(disposables)

        val fileNameDisposable = actionSubject
            .filter(FileNameActionFilter)
            .concatMap(ChangeTrimmingFileNameMapper(changeTrimmingFileNameUC))
            .subscribe()
        fileNameDisposable.addTo(disposables)
    }

    /**
     * Returns the subject itself, so a caller's onNext goes straight to all three filters.
     */
    override fun currentState(): Observer<SPAction> {
        return actionSubject
    }

    object TrimActionFilter : Predicate<SPAction> {

        override fun test(it: SPAction): Boolean {
            // The plain trim action maps to setEnabled(false), and the overwrite action below maps
            // to true.
            return it.type == ActionType.TrimAudioSong
        }
    }

    class TrimAudioOffMapper(
        private val control: BooleanAction
    ) : Function<SPAction, ObservableSource<*>> {

        override fun apply(it: SPAction): ObservableSource<*> {
            return SerialProcessor.process(control.setEnabled(false))
                .toObservable<Any>()
        }
    }

    object TrimOnActionFilter : Predicate<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.TrimAudioSongOverwrite
        }
    }

    class TrimAudioOnMapper(
        private val control: BooleanAction
    ) : Function<SPAction, ObservableSource<*>> {

        override fun apply(it: SPAction): ObservableSource<*> {
            return SerialProcessor.process(control.setEnabled(true))
                .toObservable<Any>()
        }
    }

    object FileNameActionFilter : Predicate<SPAction> {

        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ChangeTrimmedFileName
        }
    }

    class ChangeTrimmingFileNameMapper(
        private val control: NamedResettable
    ) : Function<SPAction, ObservableSource<*>> {

        override fun apply(action: SPAction): ObservableSource<*> {
            // Both the action's value and its stringValue must be set. If either is null, !!
            // throws a NullPointerException inside this mapper.
            val fileName = action.value!!.stringValue!!
            return SerialProcessor.process(control.setName(fileName))
                .toObservable<Any>()
        }
    }
}

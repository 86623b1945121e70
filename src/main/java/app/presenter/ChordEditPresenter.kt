/*
 * Turns chord-editing actions pushed into one subject into calls on the NoteSelector. Each action
 * type has its own filtered pipeline, which converts the action's long value where needed and runs
 * the returned work through process(). The root, type and bass pipelines debounce for 500 ms on
 * the Android main thread, so only the last value of a burst reaches the selector. In each
 * pipeline, concatMap runs that work one item at a time, and every subscription is kept in one
 * CompositeDisposable.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.chord.select.NoteSelector
import app.mapping.fromCode
import app.mapping.noteFromIndex
import app.mapping.previousNote
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName
import java.util.Optional
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

class ChordEditPresenter(editChordUC: NoteSelector
) : StateSource {

    /**
     * A PublishSubject delivers only to subscribers present when an action is pushed, so the
     * pipelines set up in init receive only actions sent after construction.
     */
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Exposed only as an Observer, so callers can push actions but cannot subscribe to them.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    init {

        // The action needs a non-null value and longValue, since !! throws otherwise; for example,
        // three root picks within 500 ms add only the note from the last one.
        actionSubject
            .filter { it.type == ActionType.SelectChordRoot }
            .map { UniqueNoteName.noteFromIndex(it.value!!.longValue!!) }
            // 500ms 間隔で間引き
            .debounce(500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .concatMap { editChordUC.addNote(it).process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SelectChordType }
            .map { ChordType.fromCode(it.value!!.longValue!!) }
            // 500ms 間隔で間引き
            .debounce(500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .concatMap { editChordUC.setChord(it).process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)

        // 音名が得られない場合は空の Optional を流す
        actionSubject
            .filter { it.type == ActionType.SelectChordOnBass }
            .map { Optional.ofNullable(UniqueNoteName.previousNote(it.value!!.longValue!!)) }
            // 500ms 間隔で間引き
            .debounce(500, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .concatMap { editChordUC.removeNote(it.orElse(null)).process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)

        // With no debounce, each action of this type calls removeLast once, queued behind any
        // earlier call by concatMap.
        actionSubject
            .filter { it.type == ActionType.AuditionEditChord }
            .concatMap { editChordUC.removeLast().process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SetEditChord }
            .concatMap { editChordUC.toggleSelection().process().toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }
}

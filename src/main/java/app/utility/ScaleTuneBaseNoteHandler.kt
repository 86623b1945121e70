/*
 * Turns scale-tune base-note actions into fetch calls. The single chain built at construction
 * keeps SetScaleTuneBaseNote actions and reads each action's integer value as a Long. It looks
 * that value up with findTuneNoteById to get a NoteName2 and passes the note to fetch. concatMap
 * runs each fetch, after process, to completion before the next one starts, so notes are applied
 * in the order they arrive.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.mapping.findTuneNoteById
import app.settings7.NoteName2
import app.usecase2.FetchControl
import io.reactivex.rxkotlin.addTo

class ScaleTuneBaseNoteHandler(private val changeScaleTuneBaseNoteUC: FetchControl) : StateSource {
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject
            .filter(ScaleTuneBaseNoteTypeFilter)
            .map(ScaleTuneBaseNoteValueMapper)
            .map(LongToNoteMapper)
            .concatMap(ScaleTuneBaseNoteChangeMapper(changeScaleTuneBaseNoteUC))
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> = getCurrentState()

    /**
     * Callers push actions into the chain through the returned subject.
     */
    fun getCurrentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    private object ScaleTuneBaseNoteTypeFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean = it.type == ActionType.SetScaleTuneBaseNote
    }

    private object ScaleTuneBaseNoteValueMapper : io.reactivex.functions.Function<SPAction, Long> {
        /**
         * value and its intValue must both be non-null; if either is null, the !! throws inside
         * the chain.
         */
        override fun apply(it: SPAction): Long = it.value!!.intValue!!
    }

    private object LongToNoteMapper : io.reactivex.functions.Function<Long, NoteName2> {
        override fun apply(it: Long): NoteName2 = NoteName2.findTuneNoteById(it)
    }


    private class ScaleTuneBaseNoteChangeMapper(private val changeScaleTuneBaseNoteUC: FetchControl) : io.reactivex.functions.Function<NoteName2, io.reactivex.ObservableSource<*>> {
        override fun apply(it: NoteName2): io.reactivex.ObservableSource<*> = changeScaleTuneBaseNoteUC.fetch(it)
            .process()
            .toObservable<Any>()
    }
}

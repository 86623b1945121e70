/*
 * Applies left-part channel changes to the score from actions that callers push into a subject.
 * Only SetScoreLeftPartChannel actions pass the filter, and each one's long value is converted to
 * a MidiInputChannel and handed to the ScoreSetter use case. The pipeline is subscribed once in
 * init and kept in disposables.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.withErrorHandling
import app.mapping.toChannelSetting
import app.song.MidiInputChannel
import app.usecase3.ScoreSetter
import io.reactivex.rxkotlin.addTo

class ScoreLeftPartChannelPresenter(
    changeScoreLeftPartChannelUC: ScoreSetter
   ): StateSource {

    private object IsChannelActionFilter: io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean = it.type == ActionType.SetScoreLeftPartChannel
    }

    /**
     * Requires every channel action to carry a value with a long value; otherwise the !! operators
     * throw inside the stream.
     */
    private object ChannelIdMapper: io.reactivex.functions.Function<SPAction, MidiInputChannel> {
        override fun apply(it: SPAction): MidiInputChannel =
            MidiInputChannel.FACTORY.toChannelSetting(it.value!!.longValue!!)
    }

    private class ChangeChannelMapper(private val changeScoreLeftPartChannelUC: ScoreSetter):
        io.reactivex.functions.Function<MidiInputChannel, io.reactivex.ObservableSource<*>> {
        /**
         * concatMap subscribes to each returned Observable in turn, so a channel change starts
         * only after the previous setScore call has completed.
         */
        override fun apply(it: MidiInputChannel): io.reactivex.ObservableSource<*>  =
            changeScoreLeftPartChannelUC.setScore(it).withErrorHandling().toObservable<Any>()
    }

    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Callers push actions in through this observer. The chain is already subscribed in init, so
     * every action pushed after construction reaches the filter.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> = actionSubject

    init {
        actionSubject
            .filter(IsChannelActionFilter)
            .map(ChannelIdMapper)
            .concatMap(ChangeChannelMapper(changeScoreLeftPartChannelUC))
            .subscribe()
            .addTo(disposables)
    }
}

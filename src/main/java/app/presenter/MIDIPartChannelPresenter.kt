/*
 * Routes user actions into MIDI part-channel use cases. Callers push SPAction values into the
 * subject returned by currentState, and three separate subscriptions set up in init each handle
 * one action type. The auto action calls StateToggle.toggle. The right and left channel actions
 * convert value10.intValue to a MidiInputChannel and pass it to SongListEditor: right goes to
 * removeSong, left to addSong. Each result goes through process and becomes an Observable so that
 * concatMap can chain it.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.mapping.toChannelSetting
import app.usecase3.SongListEditor
import app.usecase3.StateToggle
import app.autofire.StateSource
import app.autofire.process
import app.song.MidiInputChannel
import io.reactivex.rxkotlin.addTo

class MIDIPartChannelPresenter(
    changeMIDIPartChannelAutoUC: StateToggle,
    changeMIDIPartChannelSetUC: SongListEditor
) : StateSource {
    /**
     * A PublishSubject delivers only the actions pushed after a subscription exists, so the
     * pipelines are attached in init, before currentState can hand the subject out.
     */
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap subscribes to each inner Observable only after the previous one completes, so
        // toggles are applied strictly in the order they arrive.
        actionSubject
                .filter(AutoActionFilter())
                .concatMap(AutoToggleMapper(changeMIDIPartChannelAutoUC))
                .subscribe().addTo(disposables)

        // If value10 or its intValue is null, the !! throws and the error ends this subscription,
        // so later right-channel actions are no longer handled. The other two pipelines keep
        // running because each subscribed separately.
        actionSubject
                .filter(SetActionFilter())
                .map(ChannelValueMapper())
                .map(PartChannelMapper())
                .concatMap(SetChannelMapper(changeMIDIPartChannelSetUC))
                .subscribe().addTo(disposables)

        // This has the same shape as the right-channel pipeline, but the converted channel goes to
        // addSong through SetChannelResultMapper.
        actionSubject
                .filter(ChannelSetActionFilter())
                .map(ChannelSetValueMapper())
                .map(ChannelSetPartMapper())
                .concatMap(SetChannelResultMapper(changeMIDIPartChannelSetUC))
                .subscribe().addTo(disposables)
    }

    /**
     * Returned as an Observer so callers feed actions in with onNext.
     */
    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    class SetChannelResultMapper(
        private val changeMIDIPartChannelSetUC: SongListEditor
    ) : io.reactivex.functions.Function<MidiInputChannel, io.reactivex.ObservableSource<*>> {
        override fun apply(it: MidiInputChannel): io.reactivex.ObservableSource<*> {
            val addResult = changeMIDIPartChannelSetUC.addSong(it)
            val serial = process(addResult)
            return serial.toObservable<Any>()
        }
    }

    class AutoActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.TogglePartChannelAuto
        }
    }

    class AutoToggleMapper(
        private val changeMIDIPartChannelAutoUC: StateToggle
    ) : io.reactivex.functions.Function<SPAction, io.reactivex.ObservableSource<*>> {
        override fun apply(it: SPAction): io.reactivex.ObservableSource<*> {
            val status = changeMIDIPartChannelAutoUC.toggle()
            val serial = process(status)
            return serial.toObservable<Any>()
        }
    }

    class SetActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetRightPartChannel
        }
    }

    /**
     * Only value10.intValue is used. For example, an intValue of 3 passes on unchanged as 3L to
     * PartChannelMapper.
     */
    class ChannelValueMapper : io.reactivex.functions.Function<SPAction, Long> {
        override fun apply(it: SPAction): Long {
            return it.value10!!.intValue!!
        }
    }

    class PartChannelMapper : io.reactivex.functions.Function<Long, MidiInputChannel> {
        override fun apply(it: Long): MidiInputChannel {
            return MidiInputChannel.FACTORY.toChannelSetting(it)
        }
    }

    class SetChannelMapper(
        private val changeMIDIPartChannelSetUC: SongListEditor
    ) : io.reactivex.functions.Function<MidiInputChannel, io.reactivex.ObservableSource<*>> {
        override fun apply(it: MidiInputChannel): io.reactivex.ObservableSource<*> {
            val removeResult = changeMIDIPartChannelSetUC.removeSong(it)
            val serial = process(removeResult)
            return serial.toObservable<Any>()
        }
    }

    class ChannelSetActionFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetLeftPartChannel
        }
    }

    class ChannelSetValueMapper : io.reactivex.functions.Function<SPAction, Long> {
        override fun apply(it: SPAction): Long {
            return it.value10!!.intValue!!
        }
    }

    class ChannelSetPartMapper : io.reactivex.functions.Function<Long, MidiInputChannel> {
        override fun apply(it: Long): MidiInputChannel {
            return MidiInputChannel.FACTORY.toChannelSetting(it)
        }
    }
}

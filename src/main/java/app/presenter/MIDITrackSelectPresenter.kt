/*
 * Turns ToggleSelectedTrack actions into MIDI channel changes. Actions pushed into the subject
 * from currentState are filtered by type, and their value10.intValue is read as a zero-based
 * channel number. The resulting MIDIChannel is passed to ChannelControl.setChannel, and concatMap
 * finishes each change before the next starts.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.usecase3.ChannelControl
import app.autofire.StateSource
import app.autofire.process
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.rxkotlin.addTo

class MIDITrackSelectPresenter(changeMIDIEditSelectTrackUC: ChannelControl) : StateSource {
    private val actionSubject: io.reactivex.subjects.PublishSubject<SPAction> = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        actionSubject
                .filter(ChangeFilter())
                .map(ChannelMapper())
                .concatMap(ChannelChangeMapper(changeMIDIEditSelectTrackUC))
                .subscribe().addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    class ChangeFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleSelectedTrack
        }
    }

    class ChannelMapper : io.reactivex.functions.Function<SPAction, MIDIChannel> {
        override fun apply(it: SPAction): MIDIChannel {
            // The value is zero-based, so an intValue of 0 asks for the first channel. When
            // fromZeroBasedValue returns null, the !! throws and the error ends the subscription,
            // so later track actions are ignored.
            val channel = MIDIChannel.fromZeroBasedValue(
                it.value10!!.intValue!!
            )!!
            return channel
        }
    }

    class ChannelChangeMapper(
        private val changeMIDIEditSelectTrackUC: ChannelControl
    ) : io.reactivex.functions.Function<MIDIChannel, io.reactivex.ObservableSource<*>> {
        override fun apply(it: MIDIChannel): io.reactivex.ObservableSource<*> {
            val status = changeMIDIEditSelectTrackUC.setChannel(it)
            val serial = process(status)
            return serial.toObservable<Any>()
        }
    }
}

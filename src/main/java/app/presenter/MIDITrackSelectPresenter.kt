package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.usecase3.ChannelControl
import app.autofire.StateSource
import presentation.process
import com.dalratix.kotlinmidirulelib.MIDIChannel

class MIDITrackSelectPresenter(changeMIDIEditSelectTrackUC: ChannelControl) : StateSource {
    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    /**
     * Only ToggleSelectedTrack actions are mapped to a channel and passed to the track-select use
     * case.
     */
    init {
        qf.a_2.a(
            actionSubject
                .j0(ChangeFilter())
                .x0(ChannelMapper())
                .z(ChannelChangeMapper(changeMIDIEditSelectTrackUC))
                .N0(),
            disposables
        )
    }

    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

    class ChangeFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.ToggleSelectedTrack
        }
    }

    class ChannelMapper : cf.i_2<SPAction, MIDIChannel> {
        override fun apply(it: SPAction): MIDIChannel {
            // The value is zero-based, so 0 selects the first channel; value10, intValue and the
            // looked-up channel must all be non-null, or this throws.
            val channel = MIDIChannel.fromZeroBasedValue(
                it.value10!!.intValue!!
            )!!
            return channel
        }
    }

    class ChannelChangeMapper(
        private val changeMIDIEditSelectTrackUC: ChannelControl
    ) : cf.i_2<MIDIChannel, ze.n_2> {
        override fun apply(it: MIDIChannel): ze.n_2 {
            val status = changeMIDIEditSelectTrackUC.setChannel(it)
            val serial = process(status)
            return serial.M()
        }
    }
}

package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import mapping.toChannelSetting
import app.usecase3.SongListEditor
import app.usecase3.StateToggle
import app.autofire.StateSource
import presentation.process
import app.song.MidiInputChannel

class MIDIPartChannelPresenter(
    changeMIDIPartChannelAutoUC: StateToggle,
    changeMIDIPartChannelSetUC: SongListEditor
) : StateSource {
    private val actionSubject: xf.c_2<SPAction> = xf.c_2.p1<SPAction>()
    private val disposables = af.a_2()

    /**
     * Three independent pipelines share one subject; each action type (TogglePartChannelAuto,
     * SetRightPartChannel, SetLeftPartChannel) matches exactly one filter.
     */
    init {
        qf.a_2.a(
            actionSubject
                .j0(AutoActionFilter())
                .z(AutoToggleMapper(changeMIDIPartChannelAutoUC))
                .N0(),
            disposables
        )

        // Right part: the raw value becomes a MidiInputChannel and is passed to removeSong.
        qf.a_2.a(
            actionSubject
                .j0(SetActionFilter())
                .x0(ChannelValueMapper())
                .x0(PartChannelMapper())
                .z(SetChannelMapper(changeMIDIPartChannelSetUC))
                .N0(),
            disposables
        )

        // Left part: same value mapping as the right part, but the channel is passed to addSong.
        qf.a_2.a(
            actionSubject
                .j0(ChannelSetActionFilter())
                .x0(ChannelSetValueMapper())
                .x0(ChannelSetPartMapper())
                .z(SetChannelResultMapper(changeMIDIPartChannelSetUC))
                .N0(),
            disposables
        )
    }

    override fun currentState(): ze.o_2<SPAction> {
        return actionSubject
    }

    class SetChannelResultMapper(
        private val changeMIDIPartChannelSetUC: SongListEditor
    ) : cf.i_2<MidiInputChannel, ze.n_2> {
        override fun apply(it: MidiInputChannel): ze.n_2 {
            val addResult = changeMIDIPartChannelSetUC.addSong(it)
            val serial = process(addResult)
            return serial.M()
        }
    }

    class AutoActionFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.TogglePartChannelAuto
        }
    }

    class AutoToggleMapper(
        private val changeMIDIPartChannelAutoUC: StateToggle
    ) : cf.i_2<SPAction, ze.n_2> {
        override fun apply(it: SPAction): ze.n_2 {
            val status = changeMIDIPartChannelAutoUC.toggle()
            val serial = process(status)
            return serial.M()
        }
    }

    class SetActionFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetRightPartChannel
        }
    }

    class ChannelValueMapper : cf.i_2<SPAction, Long> {
        override fun apply(it: SPAction): Long {
            // value10 and intValue must be non-null, or this throws a NullPointerException.
            return it.value10!!.intValue!!
        }
    }

    class PartChannelMapper : cf.i_2<Long, MidiInputChannel> {
        override fun apply(it: Long): MidiInputChannel {
            // FACTORY is passed together with the raw value to build the channel setting.
            return toChannelSetting(MidiInputChannel.FACTORY, it)
        }
    }

    class SetChannelMapper(
        private val changeMIDIPartChannelSetUC: SongListEditor
    ) : cf.i_2<MidiInputChannel, ze.n_2> {
        override fun apply(it: MidiInputChannel): ze.n_2 {
            val removeResult = changeMIDIPartChannelSetUC.removeSong(it)
            val serial = process(removeResult)
            return serial.M()
        }
    }

    class ChannelSetActionFilter : cf.k_2<SPAction> {
        override fun test(it: SPAction): Boolean {
            return it.type == ActionType.SetLeftPartChannel
        }
    }

    class ChannelSetValueMapper : cf.i_2<SPAction, Long> {
        override fun apply(it: SPAction): Long {
            // Same non-null requirement as ChannelValueMapper.
            return it.value10!!.intValue!!
        }
    }

    class ChannelSetPartMapper : cf.i_2<Long, MidiInputChannel> {
        override fun apply(it: Long): MidiInputChannel {
            // Same conversion as PartChannelMapper, so both parts read channel values identically.
            return toChannelSetting(MidiInputChannel.FACTORY, it)
        }
    }
}

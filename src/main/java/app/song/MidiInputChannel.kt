/*
 * Lists the MIDI input settings: Off or one of sixteen channels. Each can be converted to a
 * MIDIChannel and to a one-based number. Off has no MIDIChannel, so getMidiChannel returns null
 * for it and oneBasedNumber gives 0. fromMidiChannel never yields Off, so converting Off to a
 * channel and back cannot return Off. Each direction is written as its own when list, and the
 * lists must be kept in step when either is edited.
 */
package app.song

import com.dalratix.kotlinmidirulelib.MIDIChannel

enum class MidiInputChannel {
    Off,
    OnCh01,
    OnCh02,
    OnCh03,
    OnCh04,
    OnCh05,
    OnCh06,
    OnCh07,
    OnCh08,
    OnCh09,
    OnCh10,
    OnCh11,
    OnCh12,
    OnCh13,
    OnCh14,
    OnCh15,
    OnCh16;

    /**
     * Off gives 0, which is outside the channel range. Every other value takes MIDIChannel's own
     * number; for example, OnCh10 gives Ch10's oneBasedLong.
     */
    val oneBasedNumber: Long
        get() = when (this) {
            Off -> 0L
            OnCh01 -> MIDIChannel.Ch01.oneBasedLong
            OnCh02 -> MIDIChannel.Ch02.oneBasedLong
            OnCh03 -> MIDIChannel.Ch03.oneBasedLong
            OnCh04 -> MIDIChannel.Ch04.oneBasedLong
            OnCh05 -> MIDIChannel.Ch05.oneBasedLong
            OnCh06 -> MIDIChannel.Ch06.oneBasedLong
            OnCh07 -> MIDIChannel.Ch07.oneBasedLong
            OnCh08 -> MIDIChannel.Ch08.oneBasedLong
            OnCh09 -> MIDIChannel.Ch09.oneBasedLong
            OnCh10 -> MIDIChannel.Ch10.oneBasedLong
            OnCh11 -> MIDIChannel.Ch11.oneBasedLong
            OnCh12 -> MIDIChannel.Ch12.oneBasedLong
            OnCh13 -> MIDIChannel.Ch13.oneBasedLong
            OnCh14 -> MIDIChannel.Ch14.oneBasedLong
            OnCh15 -> MIDIChannel.Ch15.oneBasedLong
            OnCh16 -> MIDIChannel.Ch16.oneBasedLong
        }

    /**
     * Returns null only for Off. The nullable midiChannel property below delegates here.
     */
    fun getMidiChannel(): MIDIChannel? {
        return when (this) {
            Off -> null
            OnCh01 -> MIDIChannel.Ch01
            OnCh02 -> MIDIChannel.Ch02
            OnCh03 -> MIDIChannel.Ch03
            OnCh04 -> MIDIChannel.Ch04
            OnCh05 -> MIDIChannel.Ch05
            OnCh06 -> MIDIChannel.Ch06
            OnCh07 -> MIDIChannel.Ch07
            OnCh08 -> MIDIChannel.Ch08
            OnCh09 -> MIDIChannel.Ch09
            OnCh10 -> MIDIChannel.Ch10
            OnCh11 -> MIDIChannel.Ch11
            OnCh12 -> MIDIChannel.Ch12
            OnCh13 -> MIDIChannel.Ch13
            OnCh14 -> MIDIChannel.Ch14
            OnCh15 -> MIDIChannel.Ch15
            OnCh16 -> MIDIChannel.Ch16
        }
    }

    /** The channel under the name the recording channel mappers read it by; null for Off. */
    val midiChannel: MIDIChannel?
        @JvmName("midiChannelOrNull") get() = getMidiChannel()

    /**
     * FACTORY returns this same companion object, so FACTORY.from and Factory.from run the same
     * code.
     */
    companion object Factory {
        // The factory under the name the SMF channel resolvers call it by
        val FACTORY: Factory get() = this

        // An alias that delegates straight to fromMidiChannel.
        fun from(ch: MIDIChannel): MidiInputChannel = fromMidiChannel(ch)

        // There is no else branch, so this compiles only while these sixteen cases cover every
        // MIDIChannel value.
        fun fromMidiChannel(ch: MIDIChannel): MidiInputChannel {
            return when (ch) {
                MIDIChannel.Ch01 -> OnCh01
                MIDIChannel.Ch02 -> OnCh02
                MIDIChannel.Ch03 -> OnCh03
                MIDIChannel.Ch04 -> OnCh04
                MIDIChannel.Ch05 -> OnCh05
                MIDIChannel.Ch06 -> OnCh06
                MIDIChannel.Ch07 -> OnCh07
                MIDIChannel.Ch08 -> OnCh08
                MIDIChannel.Ch09 -> OnCh09
                MIDIChannel.Ch10 -> OnCh10
                MIDIChannel.Ch11 -> OnCh11
                MIDIChannel.Ch12 -> OnCh12
                MIDIChannel.Ch13 -> OnCh13
                MIDIChannel.Ch14 -> OnCh14
                MIDIChannel.Ch15 -> OnCh15
                MIDIChannel.Ch16 -> OnCh16
            }
        }
    }
}

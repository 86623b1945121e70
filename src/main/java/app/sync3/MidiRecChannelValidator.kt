package app.sync3

import app.state.SelectionTarget
import app.rx.function.i_2
import com.dalratix.kotlinmidirulelib.MIDIChannel
import ze.b_2
import ze.f_2

private class MidiRecChannelValidator(
    private val target: SelectionTarget,
    private val sync: StateSync,
    private val channel: MIDIChannel
) : i_2<SelectionTarget, f_2> {

    /**
     * A matching target returns b_2.j(); otherwise it applies the preset named after the channel.
     */
    override fun apply(t: SelectionTarget): f_2 {
        return if (t == target) {
            b_2.j()
        } else {
            StateSync.applyPresetStatic(sync, "midi rec channel $channel")
        }
    }
}

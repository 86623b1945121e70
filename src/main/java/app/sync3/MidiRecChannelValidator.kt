/*
 * RxJava Function that turns an emitted SelectionTarget into a CompletableSource. A target equal
 * to the one given at construction completes at once, while any other target leads to a preset
 * being applied through the sync.
 */
package app.sync3

import app.state.SelectionTarget
import io.reactivex.functions.Function
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.Completable
import io.reactivex.CompletableSource

private class MidiRecChannelValidator(
    private val target: SelectionTarget,
    private val sync: StateSync,
    private val channel: MIDIChannel
) : Function<SelectionTarget, CompletableSource> {

    /**
     * A matching target returns Completable.complete(); otherwise it applies the preset named after the channel.
     */
    override fun apply(t: SelectionTarget): CompletableSource {
        return if (t == target) {
            Completable.complete()
        } else {
            // The preset label is built from the channel's string form, so it differs from channel
            // to channel.
            StateSync.applyPresetStatic(sync, "midi rec channel $channel")
        }
    }
}

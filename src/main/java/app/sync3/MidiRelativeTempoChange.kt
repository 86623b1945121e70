/*
 * Turns a tempo into a Completable that applies the stored relative MIDI tempo through StateSync
 * only when the gap is large enough.
 */
package app.sync3

import app.song.SongItem
import io.reactivex.functions.Function
import app.state.AppState
import io.reactivex.Completable
import io.reactivex.CompletableSource

class MidiRelativeTempoChange(private val state: AppState, private val sync: StateSync) : Function<Any, Any> {
    fun checkMidiRelativeTempo(tempo: Long): CompletableSource {
        // Non-MIDI songs finish at once, as do gaps of zero or one. With 100 stored, 99 or 101 are
        // skipped, while 102 applies midiRelativeTempoRaw.
        return if (!(this.state.song.song is SongItem.PresetMIDI || this.state.song.song is SongItem.UserMIDI)) Completable.complete() else if (tempo == this.state.song.midiRelativeTempoRaw) Completable.complete() else if (Math.abs(tempo - this.state.song.midiRelativeTempoRaw) == 1L) Completable.complete() else StateSync.applyPresetStatic(this.sync, "midiRelativeTempoRaw")
    }

    override fun apply(value: Any): Any {
        // Any Number is truncated to Long first, and other types throw ClassCastException.
        return this.checkMidiRelativeTempo((value as Number).toLong())
    }
}

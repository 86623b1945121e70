package app.sync3

import app.rx.function.i_2
import app.state.AppState
import ze.b_2
import ze.f_2

class MidiRelativeTempoChange(private val state: AppState, private val sync: StateSync) : i_2<Any, Any> {
    fun checkMidiRelativeTempo(tempo: Long): f_2 {
        // Applies only for MIDI files, and only when the tempo differs by more than one. With a
        // stored 100, the values 99 to 101 are skipped and 102 applies.
        return if (!this.state.song.fileType().isMidi()) b_2.j() else if (tempo == this.state.song.midiRelativeTempoRaw()) b_2.j() else if (Math.abs(tempo - this.state.song.midiRelativeTempoRaw()) == 1L) b_2.j() else StateSync.applyPresetStatic(this.sync, "midiRelativeTempoRaw")
    }

    override fun apply(value: Any): Any {
        return this.checkMidiRelativeTempo((value as Number).toLong())
    }
}

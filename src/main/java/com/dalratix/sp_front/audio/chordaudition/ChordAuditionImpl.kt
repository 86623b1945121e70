/*
 * Plays a chord through a native player that is created with the sample rate, the state holder's
 * native handle and a voice path. playChord queues a state-change action that turns the chord's
 * notes into timed MIDI bytes and passes them to native code. close frees the native object.
 */
package com.dalratix.sp_front.audio.chordaudition

import app.wifi.ChordPlayer
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.NoteOff
import com.dalratix.kotlinmidirulelib.NoteOn
import com.dalratix.kotlinmidirulelib.toUInt7
import com.dalratix.kotlinmusiccomponentlib.Chord
import music.chord.ChordNotesSource
import app.audioengine.StateHolder
import java.io.Closeable
import java.lang.ref.WeakReference
import io.reactivex.Completable
import io.reactivex.Scheduler

class ChordAuditionImpl(
    val sampleRate: Float,
    private val chrono: StateHolder,
    voicePath: String,
    val notesMaker: ChordNotesSource,
    private val notifyScheduler: Scheduler
) : ChordPlayer, Closeable {
    override fun getRef() = cppRef
    internal val cppRef = createJNI(sampleRate, chrono.ref, voicePath)

    private external fun createJNI(sampleRate: Float, chronoRef: Long, voicePath: String): Long
    private external fun destroyJNI(ref: Long)

    override fun close() {
        destroyJNI(cppRef)
    }

    override fun playChord(chord: Chord): Completable {
        val weakSelf = WeakReference(this)
        return chrono.scheduleStateChangeAction {
            // If this player has been garbage-collected before the action runs, nothing is queued.
            weakSelf.get()?.let { self ->
                val noteEvents = mutableListOf<NoteEvent>()
                val notes = self.notesMaker.listNotes(chord)
                // Every note-on fires at counter 0, so all notes of the chord start together.
                val noteOnsTimestamp = 0
                val noteOns = notes.map { NoteOn.from(MIDIChannel.Ch01, it, 100.toUInt7()) }
                // Note-offs start half a second (in samples) after the note-ons
                val noteOffsTimestamp = (0.5f * sampleRate).toInt()
                val noteOffs = notes.map { NoteOff.from(MIDIChannel.Ch01, it, 100.toUInt7()) }
                noteEvents.addAll(noteOns.map { NoteEvent(it.getMessageBytes(), noteOnsTimestamp) })
                // Each event pairs MIDI bytes with a sample counter; at a sample rate of 44100,
                // the note-offs get counter 22050.
                noteEvents.addAll(noteOffs.map { NoteEvent(it.getMessageBytes(), noteOffsTimestamp) })
                // The two arrays run in parallel, so element i of each describes the same event,
                // and all note-ons come before all note-offs.
                addNoteEventsJNI(cppRef,
                    noteEvents.map { it.message.map { it.toByte() }.toByteArray() }.toTypedArray(),
                    noteEvents.map { it.launchCounter }.toIntArray()
                )
            }
        }.observeOn(notifyScheduler)
    }

    internal external fun addNoteEventsJNI(ref: Long, messages: Array<ByteArray>, launchCounters: IntArray)

    /**
     * The unsigned MIDI bytes are narrowed to signed bytes before they cross to native code.
     */
    data class NoteEvent(val message: List<UByte>, val launchCounter: Int)
}

/*
 * Holds notes pushed through the queue interface in an insertion-ordered set behind one lock, so
 * producers can add while readers snapshot MIDI numbers or clear it.
 */
package app.audioengine

import app.wifi.MessageQueue
import com.dalratix.kotlinmidirulelib.midiNoteNumber
import com.dalratix.kotlinmusiccomponentlib.Note
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantLock

class ActiveNoteStore : MessageQueue {
    private var notes: Set<Note> = LinkedHashSet()
    private val lock = ReentrantLock()

    override fun addAll(notes: List<Any?>) {
        lock.lock()
        // Non-Note items are dropped and equal notes merge, keeping first-seen order.
        this.notes = this.notes.union(notes.filterIsInstance<Note>()).toMutableSet()
        lock.unlock()
    }

    override fun snapshot(): List<Long> {
        lock.lock()
        val midiNumbers = notes.map { it.midiNoteNumber.toLong() }
        lock.unlock()
        return midiNumbers
    }

    override fun clear() {
        lock.lock()
        notes = LinkedHashSet()
        lock.unlock()
    }
}

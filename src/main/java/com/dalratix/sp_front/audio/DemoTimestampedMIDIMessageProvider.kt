/*
 * Builds the demo's timestamped MIDI stream from the analyzer result and the periods the audio
 * player has rendered. For each period, it keeps the lamp commands and normal events whose timing
 * falls inside that period, moves their times onto one continuous timeline, and sorts them by
 * time. Lamp commands are shifted down by the keyboard transpose, and their notes go into the
 * shared lamp pool. When the transpose changes, Off commands for the pooled notes are put in
 * front. A ReentrantLock guards the transpose and the build, and a pair of native handles lives
 * from construction until close.
 */
package com.dalratix.sp_front.audio

import app.audioengine.CommandMidiMapper
import app.connection3.MIDIRawPacket as MidiRawPacket
import app.midi.DemoMessageProvider
import app.filter.TimestampedMidiMessage
import pbandk.ByteArr
import pbandk.encodeToByteArray
import app.midi.proto.TimestampedMidiMessage as ProtoTimestampedMidiMessage
import app.midi.proto.TimestampedMidiMessages
import app.ralrerix.DemoSMFAnalyzerResult
import app.ralrerix.LampCommand
import app.ralrerix.LampMode
import app.ralrerix.LampStages
import app.ralrerix.PositionalMIDIMessage
import app.util.DoubleRange as TimeRange
import app.wifi.AudioPlayer
import app.wifi.MessageQueue
import com.dalratix.kotlinmidirulelib.UInt7
import com.dalratix.kotlinmidirulelib.fromMIDINoteNumber
import com.dalratix.kotlinmidirulelib.fromSourceClamping
import com.dalratix.kotlinmidirulelib.midiNoteNumber
import com.dalratix.kotlinmusiccomponentlib.Note
import java.io.Closeable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class DemoTimestampedMIDIMessageProvider(private var player: AudioPlayer, private val lampPool: MessageQueue) :
    DemoMessageProvider,
    Closeable {
    private external fun createJNI(): LongArray

    private external fun destroyJNI(ref: Long)

    /**
     * Second entry returned by createJNI and exposed through getRef; only jniRef is handed to
     * destroyJNI.
     */
    private val ref: Long

    override fun getRef(): Long = ref

    private val jniRef: Long

    /**
     * Held by setKeyboardTranspose and getTimestampedMessages, so a transpose update cannot land
     * between the change check in lampOffWhenChangeTranspose and the transposing of lamp commands.
     */
    private val lock = ReentrantLock()

    /**
     * Returns an empty list when no analyzer result is set. Each event's time becomes its offset
     * inside its period plus the total length of earlier periods: with periods 2..5 and 10..12, an
     * event at 11 lands at 11 - 10 + 3 = 4.
     */
    private fun lampEvents(): List<TimestampedMidiMessage> {
        if (demoSMFAnalyzerResult == null) return listOf()

        val renderedPeriods = player.renderedPeriods

        var periodStartTimingInRender = 0.0
        val events = mutableListOf<TimestampedMidiMessage>()

        for (renderedPeriod in renderedPeriods) {
            val lampEvents = getLampMIDIMessage(
                demoSMFAnalyzerResult!!.lampEvents.commands, renderedPeriod, periodStartTimingInRender
            )
            val normalEvents = getNormalEventMIDIMessage(
                demoSMFAnalyzerResult!!.normalEvents, renderedPeriod, periodStartTimingInRender
            )

            val eventsInPeriod = (normalEvents + lampEvents)
            // Sorting is done per period, and periods are appended in the order the player reports
            // them.
            events.addAll(eventsInPeriod.sortedWith(TimestampComparator()))

            // Advances by the period's length rather than to its end, so gaps between rendered
            // periods do not appear in the output timeline.
            periodStartTimingInRender += renderedPeriod.endExclusive - renderedPeriod.start
        }

        return events
    }

    private class TimestampComparator : Comparator<TimestampedMidiMessage> {
        /**
         * Only timing is compared; sortedWith is stable, so events with equal timing keep normal
         * events ahead of lamp events.
         */
        override fun compare(a: TimestampedMidiMessage, b: TimestampedMidiMessage): Int = a.timing compareTo b.timing
    }

    private var demoSMFAnalyzerResult: DemoSMFAnalyzerResult? = null

    override fun setDemoAnalyzerResult(result: DemoSMFAnalyzerResult?) {
        demoSMFAnalyzerResult = result
    }

    private var keyboardTranspose: Long = 0

    override fun setKeyboardTranspose(value: Long) = lock.withLock {
        keyboardTranspose = value
    }

    /**
     * Transpose seen by the previous build; lampOffWhenChangeTranspose compares it with
     * keyboardTranspose to detect a change.
     */
    private var lastKeyboardTranspose: Long = 0

    override fun getTimestampedMessages(): List<TimestampedMidiMessage> =
        lock.withLock {
            // The off step runs first, so it snapshots the pool before lampEvents adds the newly
            // transposed notes, and its Off commands lead the returned list.
            val lampOffEvents = lampOffWhenChangeTranspose()
            val lampEvents = lampEvents()

            lampOffEvents + lampEvents
        }

    /**
     * Reading this runs the full build, so it also updates lastKeyboardTranspose and adds notes to
     * the lamp pool; each message's data becomes the byte payload beside its timing.
     */
    val timestampedMessagesProtobuf: ByteArray
        get() = TimestampedMidiMessages(this.timestampedMessages.map {
            ProtoTimestampedMidiMessage(
                ByteArr(it.message.data.toUByteArray().toByteArray()), it.timing
            )
        }).encodeToByteArray()

    /**
     * Setup events keep their original positions as timing, with no period rebasing; empty when no
     * result is set.
     */
    override val demoSetupEvents: List<TimestampedMidiMessage>
        get() = demoSMFAnalyzerResult?.let { result ->
            result.setupEvents.map {
                TimestampedMidiMessage.create(
                    MidiRawPacket(it.list.toMutableList()), it.position
                )
            }
        } ?: listOf()

    // Lead-in time needed when the first lamp command has a negative timing.
    override fun getBlankTime(): Double
        {
            val result = this.demoSMFAnalyzerResult ?: return 0.0
            val lampEvents = result.lampEvents ?: return 0.0
            val firstEventTiming = lampEvents.commands.firstOrNull()?.timing ?: return 0.0

            // Only the first command is checked: a first timing of -1.5 gives 1.5, and 0 or later
            // gives 0.
            return -minOf(firstEventTiming, 0.0)
        }

    // When the transpose has changed, turns off the lamps of all pooled notes in every stage.
    private fun lampOffWhenChangeTranspose(): List<TimestampedMidiMessage> {
        val stageCount = 4

        val events = mutableListOf<TimestampedMidiMessage>()

        val heldNotes = lampPool.snapshot()
        if (keyboardTranspose != lastKeyboardTranspose && heldNotes.isNotEmpty()) {
            // Runs for stage indices 0 to 3, so three pooled notes produce twelve Off messages,
            // all at timing 0.
            for (stageIndex in 0 until (0 until stageCount).count()) {
                val commands = heldNotes.map { midiNote ->
                    TimestampedMidiMessage.create(
                        MidiRawPacket(
                            CommandMidiMapper.toMidiMessages(
                                LampCommand.create(
                                    LampMode.Off,
                                    Note.fromMIDINoteNumber(
                                        UInt7.fromSourceClamping(midiNote)
                                    ),
                                    LampStages.withStage(stageIndex),
                                    timing = 0.0
                                )
                            ).toMutableList()
                        ), timing = 0.0
                    )
                }
                events.addAll(commands)
            }
        }

        // Recorded even when nothing was emitted, so a change made while the pool was empty is not
        // acted on in a later call.
        lastKeyboardTranspose = keyboardTranspose

        return events
    }

    /**
     * Pools the transposed notes rather than the originals, so a later transpose change turns off
     * the lamps that were actually sent.
     */
    private fun getLampMIDIMessage(
        commands: List<LampCommand>, renderedPeriod: TimeRange, periodStartTimingInRender: Double
    ): List<TimestampedMidiMessage> {
        return commands.filter {
            renderedPeriod.containsDouble(it.timing)
        }.map { makeTransposedLampCommand(it) }.also { commands ->
            lampPool.addAll(commands.map { it.note })
        }.map {
            TimestampedMidiMessage.create(
                MidiRawPacket(
                    CommandMidiMapper.toMidiMessages(it).toMutableList()
                ),
                timing = it.timing - renderedPeriod.start + periodStartTimingInRender
            )
        }
    }

    /**
     * Same filtering and rebasing as lamp commands, but the raw bytes are copied unchanged and
     * nothing is transposed.
     */
    private fun getNormalEventMIDIMessage(
        events: List<PositionalMIDIMessage>, renderedPeriod: TimeRange, periodStartTimingInRender: Double
    ): List<TimestampedMidiMessage> {
        return events.filter {
            renderedPeriod.containsDouble(it.position)
        }.map {
            TimestampedMidiMessage.create(
                MidiRawPacket(it.list.toMutableList()),
                it.position - renderedPeriod.start + periodStartTimingInRender
            )
        }
    }

    // Shifts the command's note down by the keyboard transpose.
    private fun makeTransposedLampCommand(command: LampCommand): LampCommand {
        val origNote = command.note.midiNoteNumber.toLong()
        // Note 60 with transpose 2 becomes 58, and a negative transpose shifts the note up; the
        // difference passes through UInt7.fromSourceClamping.
        val transposedNote = Note.fromMIDINoteNumber(UInt7.fromSourceClamping(origNote - keyboardTranspose))

        return LampCommand.create(
            mode = command.type,
            note = transposedNote,
            stage = command.stage,
            timing = command.timing
        )
    }

    override fun close() {
        // Releases only the handle at index 0 of createJNI's result.
        destroyJNI(jniRef)
    }

    init {
        // Expects at least two entries: index 0 is kept for destroyJNI and index 1 is returned by
        // getRef.
        val jniRefs = createJNI()
        jniRef = jniRefs[0]
        ref = jniRefs[1]
    }
}

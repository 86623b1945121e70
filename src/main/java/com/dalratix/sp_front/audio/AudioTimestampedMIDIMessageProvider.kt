/*
 * Turns lamp commands into timestamped MIDI messages for the audio periods the player has already
 * rendered. Setting lampCommandData sorts the commands into 0.1-second boxes so that each period
 * only scans nearby boxes. getTimestampedMessages holds the lock and walks the rendered periods in
 * order. For each period it first emits lamp-off messages for every pooled note when needed, then
 * the transposed lamp-on messages of that period, whose notes join the pool. The last* fields
 * carry the previous period and transposes from one period to the next.
 */
package com.dalratix.sp_front.audio

import app.audioengine.CommandMidiMapper
import app.audioengine.NoteCommandRouter
import app.connection3.MIDIRawPacket as MidiRawPacket
import app.filter.TimestampedMidiMessage
import app.midi.TimestampedMIDIMessageProvider
import app.midi.proto.TimestampedMidiMessages
import app.ralrerix.LampCommand
import app.ralrerix.LampCommandData
import app.ralrerix.LampMode
import app.ralrerix.LampStages
import app.util.DoubleRange
import app.wifi.AudioPlayer
import app.wifi.MessageQueue
import app.wifi.TimeStretcher
import com.dalratix.kotlinmidirulelib.UInt7
import com.dalratix.kotlinmidirulelib.fromMIDINoteNumber
import com.dalratix.kotlinmidirulelib.fromSourceClamping
import com.dalratix.kotlinmidirulelib.midiNoteNumber
import com.dalratix.kotlinmusiccomponentlib.Note
import java.io.Closeable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import pbandk.encodeToByteArray

class AudioTimestampedMIDIMessageProvider(
    private val player: AudioPlayer,
    private val timeStretchAndPitchShift: TimeStretcher,
    private val lampPool: MessageQueue
) : TimestampedMIDIMessageProvider, Closeable {

    /**
     * Box width in the same units as command timing. For example, timing 1.23 gives index 12.
     */
    private val boxSize = 0.1
    private var boxedLampCommands: MutableMap<Long, MutableList<LampCommand>>? = null

    override var lampCommandData: LampCommandData? = null
        set(value) {
            lock.withLock {
                field = value
                // The map is rebuilt on every set, and a null value leaves it empty rather than
                // null. It is null only before the first set.
                boxedLampCommands = mutableMapOf<Long, MutableList<LampCommand>>()
                value?.commands?.forEach { command ->
                    val index = boxIndex(command.timing)
                    val list = boxedLampCommands!![index]
                    if (list != null) list.add(command)
                    else boxedLampCommands!![index] = mutableListOf(command)
                }
            }
        }

    override var keyboardTranspose: Long = 0
        set(value) {
            lock.withLock {
                field = value
            }
        }

    override var songTranspose: Long = 0
        set(value) {
            lock.withLock {
                field = value
            }
        }

            override var masterTranspose: Long = 0
            set(value) {
                lock.withLock {
                    field = value
                }
            }

            override var useSimpleGuideLampCommand: Boolean = false
            set(value) {
                lock.withLock {
                    field = value
                }
            }

    /**
     * Unlike the fields above, this one is written without taking the lock.
     */
    override var stopProviding = false

    private var lastPeriod: DoubleRange? = null
    private var lastSongTranspose: Long = 0
    private var lastMasterTranspose: Long = 0
    private var lastKeyboardTranspose: Long = 0

    private val lock = ReentrantLock()

    private val jniRef: Long
    private val cppRef: Long

    init {
        createJNI().let {
            jniRef = it[0]
            cppRef = it[1]
        }
    }

    /**
     * Only the first command is checked. If its timing is -1.5 the blank time is 1.5, and any
     * non-negative timing gives 0.0.
     */
    override fun getBlankTime(): Double =
        lampCommandData
            ?.commands
            ?.firstOrNull()
            ?.timing
            ?.takeIf { it < 0 }
            ?.let { -it }
            ?: 0.0


    override fun close() = destroyJNI(jniRef)

    override fun getRef(): Long = cppRef

    /**
     * レンダリング済みの各区間について、消灯と点灯のメッセージを時系列に並べて返す。
     * タイミングは区間の積算秒を速度で割った値になる。
     */
    override fun getTimestampedMessages(): List<TimestampedMidiMessage> {
        lock.withLock {
            if (stopProviding) return listOf()
            // The speed rate is read once per call, so all periods in one call share it.
            val speedRate = timeStretchAndPitchShift.getSpeedRate().value
            val events = mutableListOf<TimestampedMidiMessage>()

            // Each period is placed after the summed lengths of earlier periods. For example, with
            // periods [10,12) then [0,3) at speed 2, a command at 1.0 in the second period lands
            // at (1.0 - 0 + 2.0) / 2 = 1.5.
            var renderedTotalTimes = 0.0
            player.getRenderedPeriods().forEach { period ->
                val lampOffEvents = lampOffWhenRepeat(period, renderedTotalTimes, speedRate)
                val lampOnEvents = lampEvents(period, renderedTotalTimes, speedRate)
                renderedTotalTimes += period.endExclusive - period.start
                events += lampOffEvents + lampOnEvents
            }

            return events
        }
    }

    /**
     * Serialises the same message list as protobuf, copying each MIDI message's bytes and its
     * timing.
     */
    fun getTimestampedMessagesProtobuf(): ByteArray =
        getTimestampedMessages().map {
            app.midi.proto.TimestampedMidiMessage(
                messageData = it.message.data.toUByteArray().let { rawBytes -> pbandk.ByteArr(rawBytes.toByteArray()) },
                timing = it.timing
            )
        }.let {
            TimestampedMidiMessages(messages = it).encodeToByteArray()
        }

    /**
     * toLong truncates toward zero, so -0.05 and 0.05 both fall in box 0.
     */
    private fun boxIndex(time: Double): Long = (time / boxSize).toLong()

    /**
     * The range includes the end's box. For example, [1.25, 1.5) covers boxes 12 to 15, and the
     * exact bounds are checked later by the filter.
     */
    private fun boxIndexRange(period: DoubleRange): LongRange = LongRange(boxIndex(period.start), boxIndex(period.endExclusive))

    /**
     * Cases are checked in order. Simple guide mode and an empty pool never turn lamps off.
     * Otherwise a period starting before the last one, or any transpose change, does. Before any
     * period, the start is compared with 0.0.
     */
    private fun isNeedLampOff(period: DoubleRange): Boolean = when {
        useSimpleGuideLampCommand -> false
        lampPool.snapshot().isEmpty() -> false
        (lastPeriod?.start ?: 0.0) > period.start -> true
        checkForTransposeChange() -> true
        else -> false
    }

    private fun checkForTransposeChange(): Boolean =
        keyboardTranspose != lastKeyboardTranspose || songTranspose != lastSongTranspose || masterTranspose != lastMasterTranspose

    /**
     * 指定された区間に点灯コマンドがあればMIDIメッセージとして返す。
     * @param period 時間範囲
     * @return period に属する点灯指定を MIDIメッセージとして返す。
     */
    private fun lampEvents(period: DoubleRange, renderedTotalTimes: Double, speedRate: Double): List<TimestampedMidiMessage> {
        // Before lampCommandData is first set there are no boxes, so no lamp-on messages are
        // produced.
        if (boxedLampCommands == null) return listOf()

        val indexRange = boxIndexRange(period)
        return indexRange
            .toList()
            .flatMap { index -> boxedLampCommands!![index] ?: listOf() }
            .filter { period.start <= it.timing && it.timing <= period.endInclusive }
            .map { makeTransposedLampCommand(it) }
            .also { lampPool.addAll(it.map { command -> command.note }) }
            .mapNotNull { command ->
                NoteCommandRouter().route(useSimpleGuideLampCommand, command, speedRate)?.let {
                    TimestampedMidiMessage.create(
                        MidiRawPacket(it.toMutableList()),
                        (command.timing - period.start + renderedTotalTimes)/speedRate
                    )
                }
            }
    }

    /**
     * 必要に応じて消灯コマンドを返す。
     *
     * @param period 時間範囲
     * @return [isNeedLampOff]が偽の場合は空、真の場合はこれまで点灯した鍵盤への各ステージの消灯を返す。
     */
    private fun lampOffWhenRepeat(period: DoubleRange, renderedTotalTimes: Double, speedRate: Double): List<TimestampedMidiMessage> {
        val events = mutableListOf<TimestampedMidiMessage>()
        val list = lampPool.snapshot()
        // Four stages (0 to 3) each get one off message per pooled note. All of them are stamped
        // at this period's start offset.
        if (isNeedLampOff(period)) {
            repeat((0 until 4).count()) { stage ->
                events += list.map {
                    TimestampedMidiMessage.create(
                        MidiRawPacket(CommandMidiMapper.toMidiMessages(LampCommand.factory.create(
                            LampMode.Off,
                            Note.fromMIDINoteNumber(UInt7.fromSourceClamping(it.toLong())),
                            LampStages.factory.withStage(stage),
                            timing = 0.0)).toMutableList()
                        ),
                        renderedTotalTimes/speedRate
                    )
                }
            }
        }
        // These are updated whether or not lamps were turned off, so the next period compares
        // against this one.
        lastPeriod = period
        lastSongTranspose = songTranspose
        lastMasterTranspose = masterTranspose
        lastKeyboardTranspose = keyboardTranspose
        return events
    }

    // 移調後の鍵盤に点灯させるコマンドに作り替える。
    private fun makeTransposedLampCommand(command: LampCommand): LampCommand =
        LampCommand.factory.create(
            command.type,
            Note.fromMIDINoteNumber(UInt7.fromSourceClamping((command.note.midiNoteNumber.toLong() + (songTranspose - keyboardTranspose - masterTranspose)))),
            command.stage,
            command.litTimeInterval,
            command.timing
        )

    private external fun createJNI(): LongArray

    private external fun destroyJNI(cppInstanceRef: Long)
}

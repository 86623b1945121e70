/*
 * Converts MIDI ticks into seconds under a tempo that can change at given ticks. Points split the
 * tick axis into half-open segments, each with its own tempo copy and the time in seconds at which
 * it starts. setTempo cuts the segment containing a tick, adds a new segment from that tick,
 * re-sorts and re-accumulates start times. timing adds the containing segment's start time to the
 * duration of the ticks elapsed within it. quantizedTiming first snaps the tick to a note-value
 * grid.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinmusiccomponentlib.Tempo
import kotlin.math.min

// TickToTiming
//----------------------------------------------------------------------------------------------
// ticks --> time_stamp (sec)
/*
 point1:
 |             ticks <----------------------------(500ticks)---------------------------------->|
 |             129<--(100ticks)-->|<---------(200ticks)-------->|<------(200ticks)------------->|
 |             startTime        t1               t2             endTime     ts1                ts2
 |             ts=0  (ts=t1-t0)  (ts=t2-t0)        (ts=endTime-t0)
 tempo:120bpn                       0.25secs         0.3secs          0.2secs

 point2:
|             ticks <----------------------------(500ticks)---------------------------------->|
|             129<--(100ticks)-->|<---------(200ticks)-------->|<------(200ticks)------------->|
|             startTime        t1                              endTime          startTime2
|             ts=0  (ts=t1-t0)  (ts=startTime2-t0)              ts=endTime-t0
tempo:120bpn                       0.25secs                         0.5   sec
 */
//----------------------------------------------------------------------------------------------
internal class TickToTiming(private val ticksPerQuarterNote: Long) {

    data class Point private constructor(private var _tempo: Tempo, private var _range: LongRange, var startTime: Double) {

        var tempo: Tempo
            get() = _tempo
            set(value) {_tempo = value.deepCopy()}

        var range: LongRange
            get() = _range
            set(value) {_range = value.first until value.last + 1}

        init {
            tempo = tempo.deepCopy()
            _range = _range.first until _range.last + 1
        }

        companion object {
            fun from(tempo: Tempo, range: LongRange, startTime: Double): Point {
                return Point(tempo.deepCopy(), range.first until range.last + 1, startTime)
            }
        }

    }

    private var points: MutableList<Point> = mutableListOf(Point.from(Tempo.bpm(120.0), 0 until Long.MAX_VALUE, 0.0))


    // computeStartTime
    private fun computeStartTime() {

        for (index in 0 until points.size) {

            if (index == 0) {
                points[index].startTime = 0.0
            } else {
                val prevPoint = points[index - 1]
                // Each start is the previous start plus the previous segment's full length in
                // seconds. For example, a 960-tick first segment at 480 ticks per quarter puts the
                // second start at 2 × the first tempo's quarterNoteDuration.
                val startTime = prevPoint.startTime + duration(prevPoint.range.count().toLong(), prevPoint.tempo)
                points[index].startTime = startTime
            }
        }
    }

    // duration_sec = [(ticks_now - ticks_start) / ticks_1_4_note] * tempo_1_4_not_duration
    private fun duration(ticks: Long, tempo: Tempo) = (ticks.toDouble() / ticksPerQuarterNote) * tempo.quarterNoteDuration

    private val ticksPerWholeNote get() = (ticksPerQuarterNote * 4L)

    fun quantizedTiming(tick:Long, resolution:NoteValue , endOfTick:Long) : Double {

        // Grid spacing in ticks, truncated to Long; a relativeValue of 0.25 at 480 ticks per
        // quarter gives 1920 × 0.25 = 480.
        val multipleOfQuantizeNoteTicks = (this.ticksPerWholeNote * resolution.relativeValue).toLong()

        val nn = tick / multipleOfQuantizeNoteTicks

        val ttt1 = multipleOfQuantizeNoteTicks * nn

        // These are the grid points below and above tick. For tick 700 on a 480 grid they are 480
        // and 960, at distances 220 and 260, so 480 is chosen, while a tie such as tick 720 goes
        // to the upper point.
        val ttt2 = multipleOfQuantizeNoteTicks * (nn + 1)

        // nearest quantized note-on tick
        val tickOfQuantizedNoteOn = if (kotlin.math.abs(ttt1 - tick) < kotlin.math.abs(ttt2 - tick)) ttt1 else ttt2

        // The snapped tick is capped at endOfTick before it is converted.
        return timing(min(tickOfQuantizedNoteOn, endOfTick))

    }

    fun setTempo(tempo: Tempo, tick: Long) {
        val matchedIndex = points.indexOfFirst { it.range.contains(tick) }

        if (matchedIndex == -1) {
            throw java.lang.AssertionError()
        } else {
            val previousRange = points[matchedIndex].range
            val newPreviousRange = previousRange.first until tick
            // The matched segment is shortened in place to end just before tick. If tick is its
            // first tick, the range becomes empty but stays in the list, adds zero seconds and is
            // never matched by contains.
            points[matchedIndex].range = newPreviousRange

            val newCurrentPoint = Point.from(tempo, tick..previousRange.last, 0.0)

            points.add(newCurrentPoint)

            if (points.size > 1) {
                points.sortBy{it.range.first}
            }

            computeStartTime()
        }
    }

    // tick --> timing
    fun timing(tick: Long): Double {

        // first throws NoSuchElementException when no segment contains tick, for example a
        // negative tick.
        val point = points.first { it.range.contains(tick) }

        val timing = point.startTime + duration(tick - point.range.first, point.tempo)
        return timing
    }

}

/*
 * Converts MIDI ticks into measure and beat grids under changing time signatures. A sorted list of
 * Points splits the tick axis into contiguous segments. Each segment holds its own copy of a time
 * signature and the measure and beat index it starts on. setTimeSignature splits the segment
 * containing a tick, re-sorts the list and rebuilds every start index from the first segment
 * onward. beats and measures then walk the segments and emit numbered grid ticks up to a limit.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour
import kotlin.math.min
import kotlin.math.roundToLong

// TickToMeasureAndBeat
//----------------------------------------------------------------------------------------------
internal class TickToMeasureAndBeat(private val ticksPerQuarterNote: Long){

    /**
     * Ranges are stored in half-open until form, so endInclusive + 1 is the first tick of the next
     * segment. isInvalid marks a segment whose predecessor ended mid-measure or held no whole
     * beat.
     */
    data class Point private constructor(private var _range: ClosedRange<Long>,
                             private var _timeSignature:TimeSignature,
                             var startMeasureIndex: Long,
                             var startBeatIndex:Long,
                             var isInvalid:Boolean) {

        var range: ClosedRange<Long>
            get() = _range
            set(value) {_range = value.start until value.endInclusive + 1}

        var timeSignature: TimeSignature
            get() = _timeSignature
            set(value) {_timeSignature = value.deepCopy()}

        init {
            range = range.start until range.endInclusive + 1
            timeSignature = timeSignature.deepCopy()
        }

        companion object {
            fun from(range: ClosedRange<Long>,
                     timeSignature: TimeSignature,
                     startMeasureIndex: Long,
                     startBeatIndex:Long,
                     isInvalid: Boolean): Point {
                return Point(range.start until range.endInclusive + 1,
                             timeSignature.deepCopy(), startMeasureIndex, startBeatIndex, isInvalid)
            }
        }
    }

    private var points:MutableList<Point> = mutableListOf(Point.from(0L until Long.MAX_VALUE, TimeSignature.fourFour, 0, 0, false))



    // computeStartMeasureIndex
    private fun computeStartMeasureIndex() {

        for(index in 0 until points.size) {

            if (index == 0) {
                points[index].startMeasureIndex = 0
                points[index].startBeatIndex = 0

            } else {

                var prevPoint = points[index - 1]

                // The length passed is the previous segment's tick count. With 480 ticks
                // per quarter note in 4/4, a 0..1919 segment gives 1920 / 480 = 4 beats, so the
                // next segment starts at measure 1, beat 4.
                var numberOfBeat = numberOfBeat(prevPoint.range.endInclusive + 1 - prevPoint.range.start,prevPoint.timeSignature)

                // Example in 3/4 at 480 ticks per quarter: a 0..2399 segment gives 5 beats, so the
                // quotient is 1 and the remainder is 2. amb is then 1, so the next segment starts
                // at measure prev + 2 and beat prev + 6, and it is flagged invalid.
                var divQuotient = numberOfBeat / prevPoint.timeSignature.numerator
                var divRemainder = numberOfBeat % prevPoint.timeSignature.numerator

                // an incomplete (or empty) previous segment opens an extra measure
                val amb:Long = if (divRemainder > 0 || numberOfBeat == 0L) 1L else 0
                val startMeasureIndex = prevPoint.startMeasureIndex + divQuotient + amb
                points[index].startMeasureIndex = startMeasureIndex

                points[index].startBeatIndex = prevPoint.startBeatIndex + numberOfBeat + amb

                points[index].isInvalid = amb != 0L


            }


        }
    }



    //-----------------------------------------------------------------------------------



    private fun computeTicksPerBeat(timeSignature: TimeSignature): Long = (ticksPerQuarterNote / (timeSignature.denominator / 4.0)).roundToLong()

    /**
     * Beat length scales the quarter note by 4 / denominator and is rounded. At 480 ticks per
     * quarter, 6/8 gives 240 ticks per beat and 1440 per measure, and 3/2 gives 960 per beat.
     */
    private fun computeTicksPerMeasure(timeSignature: TimeSignature): Long = computeTicksPerBeat(timeSignature) * timeSignature.numerator.toLong()

    // number of beat <= num_of_ticks / (ticks/beat)
    private fun numberOfBeat(numberOfTicks: Long, timeSignature: TimeSignature): Long = numberOfTicks / computeTicksPerBeat(timeSignature)


    /**
     * Emits one mark per ticksPerBeat step, from each segment's start up to min(end + 1, until),
     * numbered from startBeatIndex. If until is below a segment's start, that segment yields
     * nothing, and step throws if ticksPerBeat rounds to zero.
     */
    fun beats(until: Long): List<_Beat> {

        var _beats = mutableListOf<_Beat>()

        points.forEach {

            val isFirst = 0 == points.indexOf(it)
            val ticksPerBeat = computeTicksPerBeat(it.timeSignature)

            var beats = (it.range.start..min(it.range.endInclusive + 1, until) step ticksPerBeat).mapIndexed { subIndex, tick ->

                _Beat(it.startBeatIndex + subIndex, tick)

            }

            // A segment's progression can reach its end + 1, which is the next segment's start. A
            // non-first segment that is not flagged invalid therefore drops its first mark so the
            // boundary is not emitted twice.
            if (!isFirst && !it.isInvalid) {
                beats = beats.drop(1)
            }

            _beats.addAll(beats)

        }

        return _beats

    }

    /**
     * Same walk as beats, but it steps by whole measures and numbers from startMeasureIndex.
     */
    fun measures(until: Long): List<_Measure> {

        var _measures = mutableListOf<_Measure>()

        points.forEach {

            val isFirst = 0 == points.indexOf(it)
            val ticksPerMeasure = computeTicksPerMeasure(it.timeSignature)

            var measures = (it.range.start..min(it.range.endInclusive + 1, until) step ticksPerMeasure).mapIndexed { subIndex, tick ->

                _Measure(it.startMeasureIndex + subIndex, tick)

            }


            if (!isFirst && !it.isInvalid) {
                measures = measures.drop(1)
            }

            _measures.addAll(measures)

        }

        return _measures

    }

    fun setTimeSignature(timeSignature: TimeSignature, tick: Long) {

        val index = points.indexOfFirst { it.range.contains(tick) }

        // A tick outside every segment, such as a negative one, raises AssertionError.
        if (index == -1) {
            throw java.lang.AssertionError("invalid param \"tick\" @ TickToMeasureAndBeat.setTimeSignature")
        } else {

            val affectedPoint = points[index]
            points.removeAt(index)

            // The old segment is cut at tick: the part before keeps the old signature and the part
            // from tick onward takes the new one. When tick equals the old start, the earlier part
            // is empty and is not added, so the signature is simply replaced.
            val newPreviousPoint = Point.from(affectedPoint.range.start until tick, affectedPoint.timeSignature, 0, 0, false)
            val newCurrentPoint = Point.from(tick until affectedPoint.range.endInclusive + 1, timeSignature, 0, 0, false)

            if (newPreviousPoint.range.endInclusive + 1 - newPreviousPoint.range.start > 0) {
                points.add(newPreviousPoint)
            }

            points.add(newCurrentPoint)

            if (points.size > 1) {
                points.sortBy { it.range.start  }
            }

            // Each start index depends on all earlier segments, so they are rebuilt in sorted
            // order after every change.
            computeStartMeasureIndex()

        }

    }

}

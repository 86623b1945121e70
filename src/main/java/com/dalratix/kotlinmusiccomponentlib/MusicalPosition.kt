/*
 * Represents a point in a piece as a zero-based measure and beat, with one-based views over the
 * same two fields. Positions come only from the companion factories and order by measure, then by
 * beat. advanced and snap move a position onto a grid of beatDivision steps per beat. Once the
 * beat reaches the time signature's numerator, both roll over to beat 0 of the next measure.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.NanoDouble
import com.dalratix.kotlinutilitylib.floor
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.floor

@Serializable
data class MusicalPosition
private constructor(
    private var measure: Long,
                    @SerialName("beat")
    private var _beat: NanoDouble,
) : Comparable<MusicalPosition>, DeepCopyable {
    init {
        // Every position therefore has a beat of 0.0 or more; nothing bounds it from above.
        if (beat < NanoDouble(0.0)) throw AssertionError("zeroBased の場合、beat は 0.0 以上の値であるはずです。")
    }

    // Setting the beat stores a deep copy of the given value
    private var beat: NanoDouble
        get() = _beat
        set(value) {
            _beat = value.deepCopy()
        }

    override fun compareTo(other: MusicalPosition): Int = when {
        measure < other.measure -> -1
        measure > other.measure -> 1
        beat < other.beat -> -1
        beat > other.beat -> 1
        else -> 0
    }
    override fun deepCopy() = MusicalPosition(this.measure, this._beat.deepCopy())

    private fun gridPositionInBeatRound(beatDivision: BeatDivision): Long = round(NanoDouble(beat.value % 1) / NanoDouble(1.0 / beatDivision.value)).value.toLong()
    // Index of the next grid step strictly after the fractional beat. With division 4 and beat
    // 1.3, 0.3 / 0.25 = 1.2 floors to 1, plus 1 gives 2. An on-grid 1.25 also gives 2, so advanced
    // always moves forward.
    private fun nextGridPositionInBeat(beatDivision: BeatDivision): Long = floor(NanoDouble(beat.value % 1) / NanoDouble(1.0 / beatDivision.value)).value.toLong() + 1
    fun advanced(beatDivision: BeatDivision, timeSignature: TimeSignature): MusicalPosition {
        val positionInBeat = nextGridPositionInBeat(beatDivision)
        val next = floor(zeroBasedBeat) + positionInBeat * (1.0 / beatDivision.value)
        // In 4/4 with division 4, beat 3.75 gives next 4.0, which reaches the numerator, so the
        // result is beat 0 of the following measure.
        return if (next.toLong() >= timeSignature.numerator)
            fromZeroBased(zeroBasedMeasure + 1, 0.0) else fromZeroBased(zeroBasedMeasure, next)
    }
    fun beatFloored() = fromZeroBased(zeroBasedMeasure, floor(zeroBasedBeat))
    // Beat 2.6 with division 4 gives 0.6 * 4 = 2.4, floored to 2.
    fun beatGridPosition(beatDivision: BeatDivision): Long = floor(NanoDouble(beat.value % 1) * beatDivision.value.toDouble()).value.toLong()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicalPosition) return false
        if (this.measure != other.measure) return false
        if (this._beat != other._beat) return false
        return true
    }
    val oneBasedBeat: Double
        get() = beat.value + 1.0
    val oneBasedMeasure: Long
        get() = measure + 1
    val zeroBasedBeat: Double
        get() = beat.value
    val zeroBasedMeasure: Long
        get() = measure

    override fun hashCode(): Int {
        var result = measure.hashCode()
        result = 31 * result + _beat.hashCode()
        return result
    }

    // Math.rint rounds halves to the even integer, so 2.5 becomes 2.0.
    fun round(value: NanoDouble): NanoDouble = NanoDouble(Math.rint(value.value))
    fun snap(beatDivision: BeatDivision, timeSignature: TimeSignature): MusicalPosition {
        val beatStep = 1.0 / beatDivision.value
        val fractional = beat.value % beatStep
        // Halves round up. With division 4, beat 1.4 leaves about 0.15, which is at least 0.125,
        // so it snaps to 1.5.
        val next = if (fractional >= beatStep / 2) {
            beat.value - fractional + beatStep
        } else {
            beat.value - fractional
        }
        return if (next.toLong() >= timeSignature.numerator)
            fromZeroBased(measure + 1, 0.0) else fromZeroBased(measure, next)
    }

    companion object {
        val beginning
                = fromZeroBased(0L, 0.0)
        fun fromOneBased(oneBasedMeasure: Long, oneBasedBeat: Double): MusicalPosition {
            // Only the beat is checked. Measure 1, beat 1.0 becomes zero-based measure 0, beat
            // 0.0.
            if (NanoDouble(oneBasedBeat) < NanoDouble(1.0)) throw AssertionError("oneBased の場合、beat は 1.0 以上の値であるはずです。")
            return fromZeroBased(oneBasedMeasure - 1, oneBasedBeat - 1.0)
        }
        fun fromZeroBased(zeroBasedMeasure: Long, zeroBasedBeat: Double): MusicalPosition {
            return MusicalPosition(zeroBasedMeasure, NanoDouble(zeroBasedBeat).deepCopy())
        }
    }
}

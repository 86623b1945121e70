package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.NanoDouble
import com.dalratix.kotlinutilitylib.floor
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableList

data class TempoMap private constructor(
    private val beatTempo: DeepCopyableList<TempoInfo>,
    private val measureTempo: DeepCopyableList<TempoInfo>,
    private val songLength: Double
) : TempoMapProtocol, DeepCopyable<TempoMap> {
    companion object {
        fun from(tatumRelatedInfoSequence: TatumRelatedInfoSequence, length: Double): TempoMap {
            val beatTempo = makeBeatTempo(tatumRelatedInfoSequence, NanoDouble(length))
            // Measure tempo is derived from beat tempo, so beat tempo must be built first.
            val measureTempo = makeMeasureTempo(tatumRelatedInfoSequence, beatTempo, NanoDouble(length))
            return TempoMap(beatTempo, measureTempo, length)
        }
    }

    private fun findNextBeat(nanoTime: NanoDouble): TempoInfo? {
        if (nanoTime > NanoDouble(songLength)) {
            throw AssertionError("楽曲範囲外の時刻を指定しました")
        }
        return beatTempo.firstOrNull {
            it.nanoTime >= nanoTime
        }
    }

    private fun findPreviousBeat(nanoTime: NanoDouble): TempoInfo? {
        if (nanoTime < NanoDouble(0.0)) {
            throw AssertionError("楽曲範囲外の時刻を指定しました")
        }
        return beatTempo.findLast {
            it.nanoTime <= nanoTime
        }
    }

    private fun findNextBeat(position: MusicalPosition): TempoInfo? {
        return beatTempo.firstOrNull {
            it.musicalPosition >= position
        } ?: beatTempo.lastOrNull()
    }

    private fun findPreviousBeat(position: MusicalPosition): TempoInfo? {
        return beatTempo.findLast {
            it.musicalPosition <= position
        } ?: beatTempo.firstOrNull()
    }

    override fun averageTempo(bar: Long): Tempo {
        // A bar before the first entry takes the first entry's tempo. Only bars after the last
        // entry throw.
        val i = measureTempo.firstOrNull {
            bar <= it.musicalPosition.zeroBasedMeasure
        } ?: throw AssertionError("解析情報範囲外の小節数を指定したため対象となるテンポ情報がありません")

        return i.tempo
    }

    override fun deepCopy(): TempoMap {
        return TempoMap(beatTempo.deepCopy(), measureTempo.deepCopy(), songLength)
    }

    override fun grid(timeInterval: Double, beatDivision: BeatDivision): Long {
        val position = musicalPosition(timeInterval)
        // Beat 2.6 with division 4 gives 0.6 / 0.25 = 2.4, so the grid index is 2.
        return floor(NanoDouble(position.zeroBasedBeat % 1.0) / (1.0 / beatDivision.value)).value.toLong()
    }

    override fun musicalPosition(time: Double): MusicalPosition {
        val previousBeatInformation = findPreviousBeat(NanoDouble(time)) ?: beatTempo.firstOrNull()
        val nextBeatInformation = findNextBeat(NanoDouble(time)) ?: beatTempo.lastOrNull()

        val previousBeatMusicalPosition = previousBeatInformation?.musicalPosition ?: MusicalPosition.beginning
        val nextBeatMusicalPosition = nextBeatInformation?.musicalPosition ?: MusicalPosition.beginning

        // If both neighbours are the same beat or lie across a barline, the beat number restarts,
        // so the gap counts as one beat.
        val beatsInLocalBar = if (previousBeatMusicalPosition == nextBeatMusicalPosition ||
            previousBeatMusicalPosition.zeroBasedMeasure != nextBeatMusicalPosition.zeroBasedMeasure) {
            1.0
        } else {
            nextBeatMusicalPosition.zeroBasedBeat - previousBeatMusicalPosition.zeroBasedBeat
        }
        val interval = if (nextBeatInformation != null && previousBeatInformation != null) {
            (nextBeatInformation.nanoTime - previousBeatInformation.nanoTime) / beatsInLocalBar
        } else {
            NanoDouble(0.0)
        }
        // On an exact beat the gap is 0, so the offset stays 0 and there is no division by zero.
        val zeroBasedBeat = if (interval > NanoDouble(0.0)) {
            (time - previousBeatInformation!!.nanoTime.value) / interval.value
        } else {
            0.0
        }
        return if (previousBeatInformation != null) {
            MusicalPosition.fromZeroBased(
                previousBeatInformation.musicalPosition.zeroBasedMeasure,
                previousBeatInformation.musicalPosition.zeroBasedBeat + zeroBasedBeat
            )
        } else {
            MusicalPosition.beginning
        }
    }

    override fun quarterNoteCount(time: Double): Double {
        if (beatTempo.any {
                it.timeSignature.denominator != 4L
            }) {
            throw AssertionError("n/4 以外の拍子が含まれています")
        }
        val numberOfQuarterNotes = beatTempo.filter {
            it.nanoTime <= NanoDouble(time)
        }.size
        val numberOfAnacruses = beatTempo.filter {
            it.musicalPosition.zeroBasedMeasure < 0
        }.size
        val nextMusicalPosition = musicalPosition(time)
        // Times inside the pickup count as zero quarter notes.
        if (nextMusicalPosition.zeroBasedMeasure < 0) {
            return 0.0
        }
        val beat = nextMusicalPosition.zeroBasedBeat % 1.0
        // The beat at or before the time is already in the count, hence the minus 1. Beats at 0,
        // 0.5 and 1.0 s with time 0.75 give 2 - 0 + 0.5 - 1 = 1.5.
        return (numberOfQuarterNotes - numberOfAnacruses).toDouble() + beat - 1.0
    }

    override fun tempo(timeInterval: Double): Tempo {
        val nanoTime = NanoDouble(timeInterval)
        val tempoInfo = beatTempo.findLast {
            it.nanoTime <= nanoTime
        } ?: throw AssertionError("解析情報範囲より前の時刻を指定したため対象となるテンポ情報がありません")
        // The force unwrap cannot fail here because findLast matched, so the list is not empty.
        if (beatTempo.lastOrNull()!!.nanoTime < nanoTime) {
            throw AssertionError("解析情報範囲より後の時刻を指定したため対象となるテンポ情報がありません")
        }
        return tempoInfo.tempo
    }

    override fun time(position: MusicalPosition): Double {
        val previousBeatInformation = findPreviousBeat(position)
        val nextBeatInformation = findNextBeat(position)

        if (previousBeatInformation == null || nextBeatInformation == null) {
            throw AssertionError("解析結果に小節・拍情報が存在しません")
        }

        val beatsToPrevious = position.zeroBasedBeat - previousBeatInformation.musicalPosition.zeroBasedBeat
        val secondPerBeats = (nextBeatInformation.nanoTime - previousBeatInformation.nanoTime)

        // Assumes neighbouring entries are one beat apart. Previous beat 2 at 10.0 s, next at 10.5
        // s, position 2.5 gives 10.0 + 0.5 * 0.5 = 10.25. Before the first or past the last beat
        // both neighbours are the same entry, so the gap is 0 and that beat's time is returned.
        return previousBeatInformation.nanoTime.value + beatsToPrevious * secondPerBeats.value
    }
}

/*
 * Turns a sequence of analysed tatums (beats, bar lines and time signature changes) into two
 * tables of TempoInfo, one per beat and one per bar, and converts between seconds and musical
 * positions with them. makeBeatTempo and makeMeasureTempo each walk the sequence once. They number
 * beats and bars, with pickup beats in negative measures, and compute the bpm of the span each
 * entry closes. shiftTempoInTempoInfos then moves each bpm back one entry so it describes the span
 * that entry opens, and a 120 bpm entry is appended at the song length. Queries interpolate
 * linearly between the beat entries around a time or position.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.NanoDouble
import com.dalratix.kotlinutilitylib.floor
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableList
import com.dalratix.kotlinutilitylib.div
import com.dalratix.kotlinutilitylib.deepcopyable.deepCopyableListOf
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

/**
 * Only from and deepCopy construct it; songLength, in seconds, bounds the time lookups.
 */
data class TempoMap private constructor(
    private val beatTempo: DeepCopyableList<TempoInfo>,
    private val measureTempo: DeepCopyableList<TempoInfo>,
    private val songLength: Double
) : TempoMapProtocol, DeepCopyable {
    companion object {
        fun from(tatumRelatedInfoSequence: TatumRelatedInfoSequence, length: Double): TempoMap {
            val beatTempo = tatumRelatedInfoSequence.makeBeatTempo(NanoDouble(length))
            // Must run after makeBeatTempo, because the closing bar entry copies the position of
            // the last beat entry.
            val measureTempo = tatumRelatedInfoSequence.makeMeasureTempo(beatTempo, NanoDouble(length))
            return TempoMap(beatTempo, measureTempo, length)
        }
    }

    /**
     * Rejects times after songLength and returns null when no beat is that late.
     */
    private fun findNextBeat(nanoTime: NanoDouble): TempoInfo? {
        if (nanoTime > NanoDouble(songLength)) {
            throw AssertionError("楽曲範囲外の時刻を指定しました")
        }
        return beatTempo.firstOrNull {
            it.nanoTime >= nanoTime
        }
    }

    /**
     * Rejects negative times and returns null when every beat is later.
     */
    private fun findPreviousBeat(nanoTime: NanoDouble): TempoInfo? {
        if (nanoTime < NanoDouble(0.0)) {
            throw AssertionError("楽曲範囲外の時刻を指定しました")
        }
        return beatTempo.findLast {
            it.nanoTime <= nanoTime
        }
    }

    /**
     * The position lookups fall back to the last or first entry, so they return null only for an
     * empty table.
     */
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

    /**
     * Takes the first bar entry at or after bar; after the shift it carries the tempo of the span
     * that starts there. It throws when bar lies beyond every entry.
     */
    override fun averageTempo(bar: Long): Tempo {
        val i = measureTempo.firstOrNull {
            bar <= it.musicalPosition.zeroBasedMeasure
        } ?: throw AssertionError("解析情報範囲外の小節数を指定したため対象となるテンポ情報がありません")

        return i.tempo
    }

    override fun deepCopy(): TempoMap {
        return TempoMap(beatTempo.deepCopy(), measureTempo.deepCopy(), songLength)
    }

    /**
     * Finds which of beatDivision.value equal slices of the current beat the time falls in. For
     * example, beat 2.6 with value 4 gives 0.6 / 0.25 = 2.4, floored to 2.
     */
    override fun grid(timeInterval: Double, beatDivision: BeatDivision): Long {
        val position = musicalPosition(timeInterval)
        return floor(NanoDouble(position.zeroBasedBeat % 1.0) / (1.0 / beatDivision.value)).value.toLong()
    }

    override fun musicalPosition(time: Double): MusicalPosition {
        val previousBeatInformation = findPreviousBeat(NanoDouble(time)) ?: beatTempo.firstOrNull()
        val nextBeatInformation = findNextBeat(NanoDouble(time)) ?: beatTempo.lastOrNull()

        val previousBeatMusicalPosition = previousBeatInformation?.musicalPosition ?: MusicalPosition.beginning
        val nextBeatMusicalPosition = nextBeatInformation?.musicalPosition ?: MusicalPosition.beginning

        // Treats the span as one beat when the time sits exactly on an entry, since both lookups
        // return it, or when the next entry opens another measure.
        val beatsInLocalBar = if (previousBeatMusicalPosition == nextBeatMusicalPosition ||
            previousBeatMusicalPosition.zeroBasedMeasure != nextBeatMusicalPosition.zeroBasedMeasure) {
            1.0
        } else {
            nextBeatMusicalPosition.zeroBasedBeat - previousBeatMusicalPosition.zeroBasedBeat
        }
        // Holds seconds per beat. It is zero when the time sits on an entry, so the offset is 0
        // and the entry's own position comes back.
        val interval = if (nextBeatInformation != null && previousBeatInformation != null) {
            (nextBeatInformation.nanoTime - previousBeatInformation.nanoTime) / beatsInLocalBar
        } else {
            NanoDouble(0.0)
        }
        // Example: measure 2 beat 1 at 1.0 s and beat 2 at 1.5 s, with time 1.2 s, give interval
        // 0.5 and offset 0.4, so the result is measure 2 beat 1.4.
        val zeroBasedBeat = if (interval > NanoDouble(0.0)) {
            (time - previousBeatInformation!!.nanoTime.value) / interval.value
        } else {
            0.0
        }
        // This is null only for an empty beat table, which maps every time to the beginning.
        return if (previousBeatInformation != null) {
            MusicalPosition.fromZeroBased(
                previousBeatInformation.musicalPosition.zeroBasedMeasure,
                previousBeatInformation.musicalPosition.zeroBasedBeat + zeroBasedBeat
            )
        } else {
            MusicalPosition.beginning
        }
    }

    /**
     * Counts quarter notes from the start of measure 0, so every entry must have denominator 4.
     */
    override fun quarterNoteCount(time: Double): Double {
        if (beatTempo.any {
                it.timeSignature.denominator != 4L
            }) {
            throw AssertionError("n/4 以外の拍子が含まれています")
        }
        val numberOfQuarterNotes = beatTempo.filter {
            it.nanoTime <= NanoDouble(time)
        }.size
        // Pickup beats sit in negative measures and are left out of the count.
        val numberOfAnacruses = beatTempo.filter {
            it.musicalPosition.zeroBasedMeasure < 0
        }.size
        val nextMusicalPosition = musicalPosition(time)
        if (nextMusicalPosition.zeroBasedMeasure < 0) {
            return 0.0
        }
        val beat = nextMusicalPosition.zeroBasedBeat % 1.0
        // Example with no pickup and beats at 0.5, 1.0 and 1.5 s: time 1.2 s counts 2 entries, and
        // beat 1.4 adds 0.4, giving 2 + 0.4 - 1 = 1.4.
        return (numberOfQuarterNotes - numberOfAnacruses).toDouble() + beat - 1.0
    }

    override fun tempo(timeInterval: Double): Tempo {
        val nanoTime = NanoDouble(timeInterval)
        val tempoInfo = beatTempo.findLast {
            it.nanoTime <= nanoTime
        } ?: throw AssertionError("解析情報範囲より前の時刻を指定したため対象となるテンポ情報がありません")
        // Rejects times past the last entry, normally the closing entry at song length. The !!
        // holds because the lookup above already found an entry.
        if (beatTempo.lastOrNull()!!.nanoTime < nanoTime) {
            throw AssertionError("解析情報範囲より後の時刻を指定したため対象となるテンポ情報がありません")
        }
        return tempoInfo.tempo
    }

    /**
     * Works as the inverse of musicalPosition by interpolating on beat index.
     */
    override fun time(position: MusicalPosition): Double {
        val previousBeatInformation = findPreviousBeat(position)
        val nextBeatInformation = findNextBeat(position)

        if (previousBeatInformation == null || nextBeatInformation == null) {
            throw AssertionError("解析結果に小節・拍情報が存在しません")
        }

        // Example: beat 1 at 1.0 s and beat 2 at 1.5 s put position beat 1.4 at 1.0 + 0.4 × 0.5 =
        // 1.2 s.
        val beatsToPrevious = position.zeroBasedBeat - previousBeatInformation.musicalPosition.zeroBasedBeat
        val secondPerBeats = (nextBeatInformation.nanoTime - previousBeatInformation.nanoTime)

        return previousBeatInformation.nanoTime.value + beatsToPrevious * secondPerBeats.value
    }
}

/**
 * Counts the beat tatums strictly before the first bar line; with no bar line, every beat counts.
 */
private fun TatumRelatedInfoSequence.getNumberOfBeatsBeforeFirstMeasure(): Long {
    val firstMeasureInfo = firstOrNull { it.barLine != null } ?: return filter { it.beat != null }.count().toLong()
    return filter { NanoDouble(it.tatum.position) < NanoDouble(firstMeasureInfo.tatum.position) }
        .filter { it.beat != null }
        .count()
        .toLong()
}

/**
 * With a pickup, prepends a 4/4 entry for measure -1 at 0 s, so averageTempo also covers the
 * pickup bars.
 */
private fun List<TempoInfo>.insertMinusMeasureInTempoInfoIfNeeded(infoSequence: TatumRelatedInfoSequence): List<TempoInfo> {
    val firstTempoInfo = TempoInfo.from(
        musicalPosition = MusicalPosition.fromZeroBased(zeroBasedMeasure = -1, zeroBasedBeat = 0.0), // 0小節 = 1小節の裏拍
            nanoTime = NanoDouble(0.0),
    tempo = Tempo.bpm(120.0),
    timeSignature = TimeSignature.fourFour
    )
    return when (infoSequence.getNumberOfBeatsBeforeFirstMeasure() > 0) {
        true -> listOf(firstTempoInfo) + this
        false -> this
    }
}

fun TatumRelatedInfoSequence.makeBeatTempo(length: NanoDouble /* 拍数だと利用し辛いので */): DeepCopyableList<TempoInfo> {
    if (this.filter { it.beat != null }.count() <= 0) {
        return deepCopyableListOf()
    }

    var lastBeatTime = NanoDouble(0.0)
    var lastTimeSignature: TimeSignature = this.firstTimeSignature ?: TimeSignature.fourFour

    val numberOfBeatsBeforeFirstMeasure = this.getNumberOfBeatsBeforeFirstMeasure()
    // Sets the counters so the first increments put pickup beats at the end of negative measures.
    // With numerator 4 and one pickup beat, nowBeat starts at 2 and nowMeasure at 0 - 1 = -1, so
    // that beat becomes measure -1 beat 3. With no pickup they start at 3 and -1, and the first
    // beat wraps to measure 0 beat 0.
    var nowBeat = lastTimeSignature.numerator - (numberOfBeatsBeforeFirstMeasure % lastTimeSignature.numerator) - 1
    var nowMeasure = -numberOfBeatsBeforeFirstMeasure / lastTimeSignature.numerator - 1

    // 各拍のbpmを求める
    val shiftedTempoInfo = this.mapNotNull { tatumInfo ->
        tatumInfo.timeSignature?.let { lastTimeSignature = it }

        // Tatums that are not beats only update the time signature and add no entry.
        if (tatumInfo.beat == null) {
            return@mapNotNull null
        }

        val nowBeatTime = NanoDouble(tatumInfo.tatum.position)
        var averageBeatTempo = Tempo.bpm(120.0)

        // 始点が0だと厄介なのでスキップする。bpm0が1区間でもあるとValidateできないので、どうしてもダミーのbpmを挿入する必要がある。
        val beatLength = nowBeatTime - lastBeatTime
        // A beat at the same time as the previous one, such as a first beat at 0 s, keeps the 120
        // bpm default instead of dividing by zero.
        if (beatLength > NanoDouble(0.0)) {
            val beatLengthSecond = beatLength.value // 1拍あたりの秒
            // Example: beats 0.5 s apart give 60 / 0.5 = 120 bpm.
            averageBeatTempo = Tempo(60 / beatLengthSecond) // beatLengthの逆数が1秒あたりの拍数
        }

        lastBeatTime = nowBeatTime
        nowBeat += 1 // 拍以外で使った場合に正常な値を入れられない

        // A bar line resets the counted position to its own index, beat 0.
        tatumInfo.barLine?.let {
            nowMeasure = it.index
            nowBeat = 0
        }

        if (nowBeat == lastTimeSignature.numerator) {
            nowMeasure += 1
            nowBeat = 0
        }

        TempoInfo.from(
            musicalPosition = (MusicalPosition.fromZeroBased(nowMeasure, nowBeat.toDouble())),
            nanoTime = NanoDouble(tatumInfo.tatum.position),
            tempo = averageBeatTempo,
            timeSignature = lastTimeSignature
        )
    }.toDeepCopyableMutableList().shiftTempoInTempoInfos()

    // 最後の区間のbpm値が0になり、Validateがエラーになるので、見栄えを良くするためにダミーのbpmを挿入
    val beatTempo = shiftedTempoInfo.toDeepCopyableMutableList()
    // When the last beat ends before the song length, adds a closing entry one beat later,
    // wrapping to the next measure once nowBeat reaches numerator - 1.
    if (length != lastBeatTime) {
        // 拍子の切り替わりと重なってしまった場合、一瞬beatがnumeratorと同値になる。その場合はリセット。
        val beat = if (nowBeat >= (lastTimeSignature.numerator - 1)) .0 else (nowBeat + 1.0)
        val measure = if (nowBeat >= (lastTimeSignature.numerator - 1)) {
            nowMeasure + 1
        }  else {
            nowMeasure
        }
        beatTempo.add(
            TempoInfo.from(
                musicalPosition = (MusicalPosition.fromZeroBased(measure, beat)),
                nanoTime = length,
                tempo = Tempo.bpm(120.0), // ダミー
                timeSignature = lastTimeSignature
            )
        )
    }
    return beatTempo
}

/**
 * A bar's bpm is the time since the previous bar line, or since 0 s, divided by the beats counted
 * in between.
 */
fun TatumRelatedInfoSequence.makeMeasureTempo(beatTempo: List<TempoInfo>, length: NanoDouble /* 拍数だと利用し辛いので */): DeepCopyableList<TempoInfo> {
    if (this.filter { it.barLine != null }.count() <= 0) {
        return deepCopyableListOf()
    }

    var lastBarTime = NanoDouble(0.0)
    var nowMeasure = 0L
    // Starting at -1 makes the first bar count one beat fewer than the beats up to and including
    // it. Later bars count the beats after the previous bar line, since the count is reset to 0 at
    // each bar line.
    var nowBeat = NanoDouble(-1.0) //２小節に1度も拍がない場合、bpmを0にしてデータエラーになるため、そのときはdefaultのbpmを選択する必要がある
    var lastTimeSignature: TimeSignature = this.firstTimeSignature ?: TimeSignature.fourFour

    val shiftedTempoInfo = this.mapNotNull { tatumInfo ->

        tatumInfo.timeSignature?.let { lastTimeSignature = it }
        // Runs before the bar-line check, so a tatum that is both beat and bar line counts toward
        // the bar it closes.
        tatumInfo.beat?.let { nowBeat = nowBeat.plus(1.0) }

        if (tatumInfo.barLine == null) {
            return@mapNotNull null
        }

        var averageBarTempo = Tempo.bpm(120.0)
        val nowBarTime = NanoDouble(tatumInfo.tatum.position)

        if ((nowBarTime - lastBarTime) > NanoDouble(0.0) && nowBeat > NanoDouble(0.0)) {
            // Example: bar lines at 1.0 s and 3.0 s with four beats counted give 0.5 s per beat,
            // which is 120 bpm.
            val barLengthSecond = (nowBarTime - lastBarTime) / nowBeat // 1拍あたりの秒
            averageBarTempo = Tempo.bpm((60.0 / barLengthSecond).value) // barLengthSecondの逆数が1秒あたりの拍数
        }

        lastBarTime = nowBarTime
        tatumInfo.barLine?.let { nowMeasure = it.index }
        nowBeat = NanoDouble(0.0)

        // Bar entries sit at beat 0. The chain below adds the pickup entry before the shift, so
        // that entry takes the tempo of the span up to the first bar.
        TempoInfo.from(
            musicalPosition = (MusicalPosition.fromZeroBased(nowMeasure, 0.0)),
            nanoTime = NanoDouble(tatumInfo.tatum.position),
            tempo = averageBarTempo,
            timeSignature = lastTimeSignature
        )
    }.toDeepCopyableMutableList().insertMinusMeasureInTempoInfoIfNeeded(this).toMutableList().shiftTempoInTempoInfos().toDeepCopyableMutableList()

    // 最後の区間のbpm値が0になり、Validateがエラーになるので、見栄えを良くするためにダミーのbpmを挿入
    if (length != lastBarTime) {
        val barTempo = beatTempo
        // Falls back to measure nowMeasure + 1 only when the beat table is empty.
        val musicalPosition =
            barTempo.lastOrNull()?.musicalPosition ?: MusicalPosition.fromZeroBased(nowMeasure + 1, 0.0)
        shiftedTempoInfo.add(
            TempoInfo.from(
                musicalPosition = musicalPosition,
                nanoTime = length,
                tempo = Tempo.bpm(120.0), // ダミー
                timeSignature = lastTimeSignature
            )
        )
    }

    return shiftedTempoInfo
}

/**
 * Copies each entry's tempo from the next entry, while the last entry keeps its own. For example,
 * [120, 60, 90] becomes [60, 90, 90]. The entries are changed in place and also gathered into a
 * new list.
 */
private fun List<TempoInfo>.shiftTempoInTempoInfos(): List<TempoInfo> {
    if (this.isEmpty()) {
        return this
    }
    val shiftedTempoInfo = ArrayList<TempoInfo>(this.size)
    this.indices.forEach { i ->
        if (i < (this.size - 1)) {
            this[i].tempo = this[i + 1].tempo
        }
        shiftedTempoInfo.add(this[i])
    }
    return shiftedTempoInfo
}

package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.NanoDouble
import com.dalratix.kotlinutilitylib.div
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyableList
import com.dalratix.kotlinutilitylib.deepcopyable.deepCopyableListOf
import com.dalratix.kotlinutilitylib.deepcopyable.toDeepCopyableMutableList

/**
 * Counts beats strictly before the first bar line, or every beat when there is no bar line.
 */
private fun TatumRelatedInfoSequence.getNumberOfBeatsBeforeFirstMeasure(): Long {
    val firstMeasureInfo = firstOrNull { it.barLine != null } ?: return filter { it.beat != null }.count().toLong()
    return filter { NanoDouble(it.tatum.position) < NanoDouble(firstMeasureInfo.tatum.position) }
        .filter { it.beat != null }
        .count()
        .toLong()
}

/**
 * Adds a 4/4, 120 bpm entry at measure -1, position 0, only when beats precede the first bar line.
 */
private fun List<TempoInfo>.insertMinusMeasureInTempoInfoIfNeeded(infoSequence: TatumRelatedInfoSequence): List<TempoInfo> {
    val firstTempoInfo = TempoInfo.from(
        musicalPosition = MusicalPosition.fromZeroBased(measure = -1, beat = 0.0), // 0小節 = 1小節の裏拍
            position = NanoDouble(0.0),
    tempo = Tempo.bpm(120.0),
    timeSignature = TimeSignature.fourFour
    )
    return when (infoSequence.getNumberOfBeatsBeforeFirstMeasure() > 0) {
        true -> listOf(firstTempoInfo) + this
        false -> this
    }
}

fun TatumRelatedInfoSequence.makeBeatTempo(length: NanoDouble /* 拍数だと利用し辛いので */): DeepCopyableList<TempoInfo> {
    // With no beats the result is empty, with no end entry either.
    if (this.filter { it.beat != null }.count() <= 0) {
        return deepCopyableListOf()
    }

    var lastBeatTime = NanoDouble(0.0)
    var lastTimeSignature: TimeSignature = this.firstTimeSignature ?: TimeSignature.fourFour

    val numberOfBeatsBeforeFirstMeasure = this.getNumberOfBeatsBeforeFirstMeasure()
    // Places pickup beats at the end of measure -1. For example, in 4/4 with 2 beats before the
    // first bar line, nowBeat starts at 1 and nowMeasure at -1, so the pickups become beats 2 and
    // 3.
    var nowBeat = lastTimeSignature.numerator - (numberOfBeatsBeforeFirstMeasure % lastTimeSignature.numerator) - 1
    var nowMeasure = -numberOfBeatsBeforeFirstMeasure / lastTimeSignature.numerator - 1

    // 各拍のbpmを求める
    val shiftedTempoInfo = this.mapNotNull { tatumInfo ->
        tatumInfo.timeSignature?.let { lastTimeSignature = it }

        if (tatumInfo.beat == null) {
            return@mapNotNull null
        }

        val nowBeatTime = NanoDouble(tatumInfo.tatum.position)
        var averageBeatTempo = Tempo.bpm(120.0)

        // 始点が0だと厄介なのでスキップする。bpm0が1区間でもあるとValidateできないので、どうしてもダミーのbpmを挿入する必要がある。
        val beatLength = nowBeatTime - lastBeatTime
        // Zero-length spans, such as a beat at position 0 or two beats at one position, keep the
        // 120 bpm placeholder.
        if (beatLength > NanoDouble(0.0)) {
            val beatLengthSecond = beatLength.value // 1拍あたりの秒
            // A beat of 0.5 s gives 120 bpm.
            averageBeatTempo = Tempo(60 / beatLengthSecond) // beatLengthの逆数が1秒あたりの拍数
        }

        lastBeatTime = nowBeatTime
        nowBeat += 1 // 拍以外で使った場合に正常な値を入れられない

        tatumInfo.barLine?.let {
            nowMeasure = it.index
            nowBeat = 0
        }

        // Without a bar line, the count wraps to the next measure once the numerator is reached.
        if (nowBeat == lastTimeSignature.numerator) {
            nowMeasure += 1
            nowBeat = 0
        }

        TempoInfo.from(
            musicalPosition = (MusicalPosition.fromZeroBased(nowMeasure, nowBeat.toDouble())),
            position = NanoDouble(tatumInfo.tatum.position),
            tempo = averageBeatTempo,
            timeSignature = lastTimeSignature
        )
    }.toDeepCopyableMutableList().shiftTempoInTempoInfos()

    // 最後の区間のbpm値が0になり、Validateがエラーになるので、見栄えを良くするためにダミーのbpmを挿入
    val beatTempo = shiftedTempoInfo.toDeepCopyableMutableList()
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
                position = length,
                tempo = Tempo.bpm(120.0), // ダミー
                timeSignature = lastTimeSignature
            )
        )
    }
    return beatTempo
}

fun TatumRelatedInfoSequence.makeMeasureTempo(beatTempo: List<TempoInfo>, length: NanoDouble /* 拍数だと利用し辛いので */): DeepCopyableList<TempoInfo> {
    if (this.filter { it.barLine != null }.count() <= 0) {
        return deepCopyableListOf()
    }

    var lastBarTime = NanoDouble(0.0)
    var nowMeasure = 0L
    // Counts beats after the previous bar line up to and including this one. Starting at -1 leaves
    // the beat on the first bar line uncounted.
    var nowBeat = NanoDouble(-1.0) //２小節に1度も拍がない場合、bpmを0にしてデータエラーになるため、そのときはdefaultのbpmを選択する必要がある
    var lastTimeSignature: TimeSignature = this.firstTimeSignature ?: TimeSignature.fourFour

    // Prepending the measure -1 entry before the shift gives it the first bar's tempo.
    val shiftedTempoInfo = this.mapNotNull { tatumInfo ->

        tatumInfo.timeSignature?.let { lastTimeSignature = it }
        tatumInfo.beat?.let { nowBeat = nowBeat.plus(1.0) }

        if (tatumInfo.barLine == null) {
            return@mapNotNull null
        }

        var averageBarTempo = Tempo.bpm(120.0)
        val nowBarTime = NanoDouble(tatumInfo.tatum.position)

        // The beat-count check avoids dividing by zero when a bar holds no beats, which keeps the
        // 120 bpm placeholder.
        if ((nowBarTime - lastBarTime) > NanoDouble(0.0) && nowBeat > NanoDouble(0.0)) {
            // A 2 s bar holding 4 beats gives 0.5 s per beat, which is 120 bpm.
            val barLengthSecond = (nowBarTime - lastBarTime) / nowBeat // 1拍あたりの秒
            averageBarTempo = Tempo.bpm((60.0 / barLengthSecond).value) // barLengthSecondの逆数が1秒あたりの拍数
        }

        lastBarTime = nowBarTime
        tatumInfo.barLine?.let { nowMeasure = it.index }
        nowBeat = NanoDouble(0.0)

        TempoInfo.from(
            musicalPosition = (MusicalPosition.fromZeroBased(nowMeasure, 0.0)),
            position = NanoDouble(tatumInfo.tatum.position),
            tempo = averageBarTempo,
            timeSignature = lastTimeSignature
        )
    }.toDeepCopyableMutableList().insertMinusMeasureInTempoInfoIfNeeded(this).toMutableList().shiftTempoInTempoInfos().toDeepCopyableMutableList()

    // 最後の区間のbpm値が0になり、Validateがエラーになるので、見栄えを良くするためにダミーのbpmを挿入
    if (length != lastBarTime) {
        val barTempo = beatTempo
        // Reuses the last beat entry's position so both lists end on the same musical position.
        val musicalPosition =
            barTempo.lastOrNull()?.musicalPosition ?: MusicalPosition.fromZeroBased(nowMeasure + 1, 0.0)
        shiftedTempoInfo.add(
            TempoInfo.from(
                musicalPosition = musicalPosition,
                position = length,
                tempo = Tempo.bpm(120.0), // ダミー
                timeSignature = lastTimeSignature
            )
        )
    }

    return shiftedTempoInfo
}

private fun List<TempoInfo>.shiftTempoInTempoInfos(): List<TempoInfo> {
    if (this.isEmpty()) {
        return this
    }
    val shiftedTempoInfo = ArrayList<TempoInfo>(this.size)
    // Each entry takes the next entry's tempo, so a tempo measured over the span ending at an
    // entry applies from the previous entry onward. The last entry keeps its own tempo. Tempos are
    // set on the existing objects, so 120, 100, 110 becomes 100, 110, 110.
    this.indices.forEach { i ->
        if (i < (this.size - 1)) {
            this[i].tempo = this[i + 1].tempo
        }
        shiftedTempoInfo.add(this[i])
    }
    return shiftedTempoInfo
}

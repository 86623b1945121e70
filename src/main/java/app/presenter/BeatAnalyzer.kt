/*
 * Turns a MusicStructure's tatum sequence into a chord chart: one ChordBarState per bar, holding
 * the beats that carry chord or section marks. buildTrack is the entry point. It passes the
 * structure to buildBeats and wraps the resulting bars, together with SPAction decoder actions,
 * into a ChordChartState. buildBeats resets two instance fields, the last chord and the current
 * section, and then builds a beat for each tatum in order. For each tatum, buildBeat asks
 * resolveChord and resolveSection, and both read and update those fields. Tatums must therefore be
 * visited in sequence order, and two builds running at once on one instance would mix that state.
 */
package app.presenter

import app.action2.ChordBarState
import app.action2.ChordBeatState
import app.action2.ChordChartState
import app.action2.ChordSection
import app.action2.ChordState
import app.action2.SPAction
import app.action2.SPMusicalPosition
import app.autofire.chordAction
import app.autofire.currentBeatAction
import app.autofire.denominatorAction
import app.autofire.fermataAction
import app.autofire.numeratorAction
import app.autofire.originBeatAction
import app.autofire.sectionChangedAction
import app.autofire.targetFermataAction
import app.autofire.updateModeAction
import app.notes.hasOptionalF
import app.notes.hasOptionalG
import app.notes.withDefaults
import com.dalratix.kotlinmusiccomponentlib.BarLine
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.Tatum
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfo
import com.dalratix.kotlinmusiccomponentlib.TatumRelatedInfoSequence
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.UniqueChord
import com.dalratix.kotlinmusiccomponentlib.UniqueNoteName
import com.dalratix.kotlinmusiccomponentlib.firstKey
import com.dalratix.kotlinmusiccomponentlib.fourFour

/**
 * 楽曲構造から chord track（拍単位のコード情報）を計算する
 */
class BeatAnalyzer {

    /* =====================
     * State
     * ===================== */

    private lateinit var latestChord: UniqueChord

    /**
     * Section that resolveSection last made active. Along with latestChord, it is reset at the
     * start of each buildBeats and then carried from tatum to tatum, so a tatum's result depends
     * on every earlier tatum.
     */
    private var currentSection: SectionType? = null

    /* =====================
     * Public API
     * ===================== */

    /**
     * 楽曲構造を元に chord track を構築する
     *
     * @param structure 楽曲構造
     */
    fun buildTrack(
        structure: MusicStructure?,
        playbackBar: Long,
        numerator: Long,
        fermataBar: Long
    ): ChordChartState {

        // 楽曲構造が未取得の場合は空の chord track を返す
        if (structure == null) return emptyTrack()

        // Every chord in the track is converted against this one key, the structure's first key.
        val beats = buildBeats(
            playbackBar = playbackBar,
            structure = structure,
            fermataBar = fermataBar,
            key = structure.firstKey
        )

        // The bars come from buildBeats; the other fields are filled from SPAction.decoder
        // actions, not from the structure.
        return ChordChartState(
            beats = beats,
            currentBarNumber = playbackBar,
            false,
            chord = SPAction.decoder.chordAction(),
            fermata = SPAction.decoder.fermataAction(),
            sectionChanged = SPAction.decoder.sectionChangedAction(),
            playbackBarNumber = numerator,
            targetFermataBarNumbers = SPAction.decoder.targetFermataAction(),
            currentBeatNumber = SPAction.decoder.currentBeatAction(),
            numerator = SPAction.decoder.numeratorAction(),
            denominator = SPAction.decoder.denominatorAction(),
            updateMode = SPAction.decoder.updateModeAction(),
            originBeatNumber = SPAction.decoder.originBeatAction()
        )
    }

    /**
     * Pairs one tatum's beat with its bar and the time signature in force there, so that beats can
     * be grouped by bar afterwards.
     */
    private data class BeatInfo(
        val bar: BarLine,
        val beat: ChordBeatState,
        val timeSignature: TimeSignature
    )

    /**
     * 各 tatum の拍情報から小節ごとの ChordBarState を構築する
     *
     * @param structure 楽曲構造
     * @param key 楽曲のキー
     */
    fun buildBeats(
        playbackBar: Long,
        structure: MusicStructure,
        fermataBar: Long,
        key: Key
    ): List<ChordBarState> {

        // chord / section の状態を初期化
        latestChord = UniqueChord(UniqueNoteName.C, ChordType.noChord, null)
        /**
         * Both fields are reset here, not at construction, so repeated builds on the same instance
         * start from no chord and no section.
         */
        currentSection = null

        val tatumInfos = structure.tatumRelatedInfoSequence

        /**
         * indexOfFirst yields -1 when no tatum has a bar line, and coerceAtLeast turns that into
         * 0. The value is handed to buildBeat as playbackBar, to tell tatums before the first bar
         * line apart from the rest.
         */
        val barStartIndex = tatumInfos
            .indexOfFirst { it.barLine != null }
            .coerceAtLeast(0)


        /**
         * Index of the last bar line in the sequence, or 0 when there is none. Beats in that bar
         * are kept unfiltered below.
         */
        val lastBarNumber =
            tatumInfos.lastOrNull { it.barLine != null }?.barLine?.index ?: 0L

        /**
         * Tatums are mapped in sequence order, which matters because buildBeat updates latestChord
         * and currentSection. The sort by bar index runs only after every beat is built, and being
         * stable it keeps tatum order inside a bar. For each tatum the time signature search scans
         * the whole sequence for the last signature at or before it. For example, 3/4 at tatum 0
         * and 4/4 at tatum 12 give 3/4 to tatums 0 to 11.
         */
        val beatInfoList: List<BeatInfo> = tatumInfos
            .mapIndexed { i, tatumInfo ->

                // この tatum 以前で最後に指定された拍子（無ければ 4/4）
                val timeSignature =
                    tatumInfos
                        .lastOrNull { it.timeSignature != null && it.tatum.index <= tatumInfo.tatum.index }
                        ?.timeSignature ?: TimeSignature.fourFour

                // Tatums for which bar() finds no bar all share a bar with index -1, which becomes
                // barNumber 0 below.
                BeatInfo(
                    bar = tatumInfos.bar(tatumInfo.tatum) ?: BarLine(-1L),
                    beat = buildBeat(
                        tatumOfStructure = i.toLong(),
                        structure = structure,
                        numerator = timeSignature.numerator,
                        fermataBar = fermataBar,
                        playbackBar = barStartIndex.toLong(),
                        key = key
                    ),
                    timeSignature = timeSignature
                )
            }.toList()
            .sortedBy { it.bar.index }


        // バー単位でグループ化し、小節の情報を組み立てる（BarLine -> data）
        val rawBarMapByBarIndex: Map<BarLine, Triple<List<ChordBeatState>, Long, TimeSignature>> =
            beatInfoList
                .groupBy { it.bar }
                .mapValues { (_, infos) ->

                    // 小節の拍情報を生成する
                    val tmpNotesList = infos
                        .filter {
                            // バー番号が -1（小節未割当）のものと最終小節のものはそのまま通す
                            // それ以外は optionalG / optionalF を持つ拍のみ残す
                            if (it.bar.index != -1L) {
                                // Beats in bar -1 and in the last bar pass as they are; in any
                                // other bar, only beats with an optional G or F are kept.
                                if (it.bar.index !=
                                    lastBarNumber
                                ) {
                                    val hasOptionalG = it.beat.hasOptionalG
                                    val hasOptionalF = it.beat.hasOptionalF
                                    // A beat with neither flag is dropped from the bar's beats but
                                    // still counts toward its beatCount.
                                    hasOptionalG|| hasOptionalF

                                } else {
                                    true
                                }
                            }else{
                                true
                            }
                        }.map {
                            it.beat
                        }
                        .sortedBy { it.beatNumber }

                    // The count covers every tatum of the bar before filtering, so a bar of four
                    // tatums where two pass still has beatCount 4. The time signature is taken
                    // from the bar's first tatum.
                    Triple(
                        tmpNotesList, infos.size.toLong(),
                        infos.firstOrNull()?.timeSignature ?: TimeSignature.fourFour
                    )
                }

        // ChordBarState をバー単位で組み立てる（この表用の「行（ChordBarState）」データ群）
        val musicBar = rawBarMapByBarIndex
            .map { (barIndex, triple) ->
                val (beats, numofBeats, timeSignature) = triple

                // Beats with an optional F supply the head chord; if no beat has one, headChord is
                // an empty ChordState.
                val chordBeats= beats.filter { it.hasOptionalF }

                // Bar numbers are one-based: index 0 becomes 1, and the unassigned bar -1 becomes
                // 0, so it sorts first.
                ChordBarState(
                    barNumber = barIndex.index + 1,
                    beatCount = numofBeats,
                    showBeatLine = true, // コード譜の情報はぬかりなく、一旦F=trueで出力。
                    beats = beats.map {
                        // Beats that do not display a chord are replaced by withDefaults(); beats
                        // that display one are kept as built.
                        if(!it.isDisplayChord) it.withDefaults() else it
                    },
                    headChord = chordBeats.firstOrNull()?.chord
                        ?: ChordState(),
                    timeSignatureNumerator = timeSignature.numerator
                )
            }.sortedBy { it.barNumber }

        return musicBar
    }

    /**
     * 指定した tatum から ChordBeatState を構築する
     *
     * @param tatumOfStructure 楽曲構造における tatum のインデックス
     * @param structure 楽曲構造
     * @param key 楽曲のキー
     * @return ChordBeatState
     */
    private fun buildBeat(
        tatumOfStructure: Long,
        structure: MusicStructure,
        numerator: Long,
        fermataBar: Long,
        playbackBar: Long,
        key: Key
    ): ChordBeatState {
        val tatumInfoSequence = structure.tatumRelatedInfoSequence
        // The index comes from mapIndexed over this same sequence, so narrowing it to Int stays
        // within range.
        val tatumInfo = tatumInfoSequence[tatumOfStructure.toInt()]

        // A null from resolveChord means the chord did not change, this is not tatum 0 and no bar
        // line is here. The beat then has no chord and isDisplayChord is false.
        val (newChord, isDisplayChord) = resolveChord(tatumInfo, tatumOfStructure) ?: Pair(null, false)

        val (newSection, isDisplaySection) = resolveSection(
            tatumInfo = tatumInfo,
            sequence = tatumInfoSequence
        ) ?: Pair(null, false)

        val barPosition = SPMusicalPosition.findBarPosition(
            beatIndex = tatumOfStructure,
            structure = structure
        )

        // Tatums before the first bar line use their own index as beat number. Later tatums use
        // the beat within their bar from findBarPosition, or 0 if it finds none. Example: with the
        // first bar line at tatum 2, tatums 0 and 1 get 0.0 and 1.0, and tatum 2 gets its
        // position's beat.
        val currentBeatNumber =
            if (tatumOfStructure >= playbackBar) {
                barPosition?.beat ?: 0L
            } else {
                tatumOfStructure
            }.toDouble()

        // toChordInfo runs only when a chord was resolved, using fermataBar and the key.
        return ChordBeatState(
            beatNumber = currentBeatNumber,
            beatIndex = tatumOfStructure,
            isDisplayChord = isDisplayChord,
            isDisplaySection = isDisplaySection,
            chord = newChord?.let { toChordInfo(
                it, fermataBar,
                key = key,
            ) },
            section = newSection
        )
    }

    /* =====================
     * Helpers
     * ===================== */

    /**
     * TatumRelatedInfo から chord を解決する
     * 戻り値：Pair(解決されたコード, コードを表示するか)
     */
    fun resolveChord(
        tatumInfo: TatumRelatedInfo,
        tatumOfStructure: Long
    ): Pair<UniqueChord, Boolean>? {

        // chord が変化した場合のみ更新
        tatumInfo.chord?.let {
            // A chord on the tatum counts only when isSameChord says it differs from the last one;
            // a repeated chord falls through to the cases below.
            if (!isSameChord(it, latestChord)) {
                latestChord = it
                // Example: tatum 0 carries C, which differs from the initial noChord, so the
                // result is (C, true). A later tatum with no chord and no bar line gives null, and
                // the next bar-line tatum gives (C, false). If tatum 0 carries no chord, the
                // result is the initial noChord with true.
                return Pair(it, true)
            }
        }

        // 曲頭時：直前コードを継続して表示
        if (tatumOfStructure == 0L) return Pair(latestChord, true)

        // 小節頭時：変化は無いが枠のみ扱う
        if (tatumInfo.barLine != null) return Pair(latestChord, false)

        // それ以外は表示しない
        return null
    }

    /**
     * TatumRelatedInfo から section を解決する
     */
    fun resolveSection(
        tatumInfo: TatumRelatedInfo,
        sequence: TatumRelatedInfoSequence
    ): Pair<ChordSection?, Boolean>? {

        tatumInfo.section?.let {
            // Only a section that differs from currentSection is handled here; a repeat of the
            // current section falls through to the bar-line case.
            if (it != currentSection) {
                when (it) {
                    // イントロ開始時の処理
                    SectionType.Intro -> {
                        // Intro itself is never stored. currentSection becomes the first section
                        // marked after this tatum, or null if there is none.
                        val newSteep = findSectionAfter(tatumInfo.tatum, sequence)
                        currentSection = newSteep


                        // Example: with Intro at tatum 0 and MainA at tatum 16, tatum 0 returns
                        // MainA's style with true. At tatum 16, MainA already equals
                        // currentSection, so it only gets the bar-line result with false.
                        return Pair(
                            currentSection?.sectionStyle() ?: ChordSection.SectionNone,
                            true
                        )
                    }
                    // エンディング開始時の処理
                    SectionType.Ending -> {
                        // エンディング開始時：
                        // このセクションは「描画せず」、
                        // 実際の現在区間状態のみを返す
                        // currentSection は更新しない
                        return Pair(
                            currentSection?.sectionStyle() ?: ChordSection.SectionNone,
                            false
                        )
                    }
                    // メイン区間切り替え時の処理
                    SectionType.MainA,
                    SectionType.MainB,
                    SectionType.MainC,
                    SectionType.MainD -> {
                        // Main sections become current and are displayed in their own style.
                        currentSection = it
                        return Pair(it.sectionStyle(), true)

                    }
                    // 無効区間時の処理
                    SectionType.Unclassifiable  -> {
                        // Unclassifiable becomes current, so later bar lines report it through
                        // sectionStyle(). Here it is returned as SectionNone and is not displayed.
                        currentSection = it
                        return Pair(ChordSection.SectionNone, false)
                    }

                }
            }
        }



        // A bar line with no new section returns the current style, not displayed, so every bar
        // start carries section state. SectionNone is used when no section has been set.
        if(tatumInfo.barLine!=null){
            return Pair(currentSection?.sectionStyle() ?: ChordSection.SectionNone, false)
        }

        // Tatums inside a bar with no section change yield null, which buildBeat turns into no
        // section.
        return null

    }

    /**
     * 今の位置より後で最も近い section を探す
     */
    fun findSectionAfter(
        tatum: Tatum,
        sequence: TatumRelatedInfoSequence
    ): SectionType? {
        // Only tatums strictly after the given one count; the result is null when no later tatum
        // has a section.
        return sequence
            .filter { it.tatum.index > tatum.index && it.section != null }
            .firstOrNull()
            ?.section
    }



    /**
     * Returned when no structure is available: a chart with no bar data and a beat count of zero.
     */
    fun emptyTrack(): ChordChartState =
        ChordChartState( allBarData = emptyList(),

            beatCount = 0
        )
}

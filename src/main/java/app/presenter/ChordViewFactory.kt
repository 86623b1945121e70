/*
 * Builds the single side-panel entry that lets the user pick an arrange pattern and shows a score
 * preview of the pattern currently selected. The song's selectable patterns are sorted by display
 * order. They are then kept only if their meter matches the time signature that
 * `findTimeSignature` reports for the start of the song: triple meter when its numerator is 3,
 * quadruple meter otherwise. Each kept pattern becomes a tile, and a section header is placed on a
 * tile whenever its feeling-and-category label differs from the tile before it. The selected
 * pattern's four finger rows are turned into button states and bundled with the tiles.
 */
package app.presenter

import app.action2.ArrangeListTileState
import app.action2.DetailSideListTileState
import app.action2.PatternFeeling
import app.action2.SPAction
import app.action2.SectionHeaderTileState
import app.action2.ValueSelectListWithScorePatternTileState
import app.action2.PatternNote as ScoreSymbolButtonState
import app.autofire.selectArrangePatternAction
import app.dialog.TextFormatter
import app.mapping.localizedLabel
import app.mapping.localizedMeterName
import app.mapping.toMeter
import app.mapping.toButtonStyle
import app.ralrerix.ArrangeFinger
import app.ralrerix.ArrangePattern
import app.state.AppState
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinmusiccomponentlib.filteredTimeSignature
import com.dalratix.kotlinmusiccomponentlib.fourFour

/**
 * Always returns a one-element list, whose single entry carries both the options and the preview
 * rows.
 */
fun createChordView(appState: AppState, formatter: TextFormatter): List<DetailSideListTileState> =
    buildChordView(appState, formatter)

private fun buildChordView(
    appState: AppState,
    formatter: TextFormatter
): List<DetailSideListTileState> {
    // Compared with each pattern id below, so at most the tiles whose id equals this one are
    // marked selected.
    val currentId = appState.song.arrangePatternConfig.userSelectedPattern.id

    // パターン名は言語設定に応じて変換される
    val language = appState.utility.settings.language

    // displayOrder 昇順にソート
    val grouped = appState.song
        .selectableArrangePattern
        .sortedBy { it.displayOrder }

    // 現在の拍子（3拍子かそれ以外か）に合うパターンだけを残す
    val moddedPatterns = mutableListOf<ArrangePattern>()
    // `findTimeSignature` is evaluated once per pattern, but it reads only `appState`, so every
    // pass takes the same branch. Any numerator other than 3 (for example 4, 2 or 6) falls to the
    // quadruple branch, and each branch admits both the plain and the triplet feeling.
    grouped.forEach {
        if(findTimeSignature(appState).numerator==3L){
            if(it.feeling.toMeter() == PatternFeeling.TripleTime ||
                it.feeling.toMeter() == PatternFeeling.TripleTimeTriplet) {
                moddedPatterns.add(it)
            }
        }else{
            if(it.feeling.toMeter() == PatternFeeling.QuadrupleTime ||
                it.feeling.toMeter() == PatternFeeling.QuadrupleTimeTriplet) {
                moddedPatterns.add(it)
            }
        }
    }

    // Holds the label of the previous tile. The label built below always contains " - ", so it
    // never equals the initial empty value, and the first pattern always gets a header.
    var lastCategoryID: String = ""
    val allPatternTile = mutableListOf<ArrangeListTileState>()
    moddedPatterns.forEach { pattern ->
        val categoryName = pattern.category.localizedLabel(language)
        val feelingName = pattern.feeling.localizedMeterName(language)
        val feelingAndCategoryID = "$feelingName - $categoryName"
        var sectionHeader: SectionHeaderTileState? = null
        val needToAddHeader:Boolean
        // Only adjacent labels are compared. Because the list is sorted by display order and not
        // by label, a label can form several separate runs, and each run gets its own header;
        // labels A, A, B, A produce headers on the 1st, 3rd and 4th tiles.
        if (lastCategoryID =="" || lastCategoryID != feelingAndCategoryID) {
            sectionHeader = SectionHeaderTileState(feelingAndCategoryID)
            needToAddHeader = true
            lastCategoryID = feelingAndCategoryID
        }else{
            needToAddHeader = false
        }

        // Every tile is selectable, and its click action selects the pattern by id.
        allPatternTile += ArrangeListTileState(
            name = pattern.nameFor(language),
            isSelected = (currentId == pattern.id),
            canChangeSelection = true,
            onClick = selectArrangePatternAction(SPAction.Companion, pattern.id),
            needToAddHeader = needToAddHeader,
            sectionHeader = sectionHeader,
        )
    }


    // The preview reads the selected pattern from the config rather than from the filtered list,
    // so it is shown even when its meter was filtered out.
    val currentPattern = appState.song.arrangePatternConfig.userSelectedPattern
    val currentPatternName = currentPattern.nameFor(language)
    val currentBeat =
        currentPattern.feeling.toMeter()
    // The `!!` on each row requires `fingerSymbols` to hold all four fingers; a missing entry
    // throws NullPointerException.
    val currentScorePatternRightHigh: List<ScoreSymbolButtonState> =
        currentPattern.pattern.fingerSymbols[ArrangeFinger.RightHigh]!!.map{toButtonStyle(it)}
    val currentScorePatternRightMid: List<ScoreSymbolButtonState> =
        currentPattern.pattern.fingerSymbols[ArrangeFinger.RightMid]!!.map{toButtonStyle(it)}
    val currentScorePatternRightLow: List<ScoreSymbolButtonState> =
        currentPattern.pattern.fingerSymbols[ArrangeFinger.RightLow]!!.map{toButtonStyle(it)}
    val currentScorePatternLeft: List<ScoreSymbolButtonState> =
        currentPattern.pattern.fingerSymbols[ArrangeFinger.Left]!!.map{toButtonStyle(it)}

    // `selectedOption` takes the localized display name, not the pattern id.
    val content = ValueSelectListWithScorePatternTileState(
        options = allPatternTile,
        selectedOption = currentPatternName,
        meter = currentBeat,
        rightHighScorePattern = currentScorePatternRightHigh,
        rightMidScorePattern = currentScorePatternRightMid,
        rightLowScorePattern = currentScorePatternRightLow,
        leftScorePattern = currentScorePatternLeft,
    )

    return listOf(DetailSideListTileState(DetailSideListTileState.Content.ValueSelectWithScorePattern(content)))
}
/**
 * Returns the time signature in force at the start of the song, falling back to 4/4 when the
 * analysis data, its analyzed structure or a matching signature is absent.
 */
fun findTimeSignature(appState: AppState):TimeSignature{
    val chordInfo = appState.song.analysisData
    // `chordInfo` and `audioAnalysisData` refer to the same object; a null makes the function
    // return 4/4 straight away.
    val audioAnalysisData = chordInfo ?: return TimeSignature.fourFour
    val midiStructure = audioAnalysisData.analyzedStructure ?: return TimeSignature.fourFour
    // With mixed meters, `tempoMap` must be present; the `!!` throws when it is null.
    if(chordInfo.useMixedMeters){
        val tempoMap = chordInfo.tempoMap!!
        val timeSignatures = midiStructure.filteredTimeSignature()

        // 曲頭（0小節目）以前で最後に現れる拍子を探す
        val currentTimeSignature = timeSignatures.lastOrNull { timeSignature ->
            val currentMusicalPosition = tempoMap
                .musicalPosition(timeSignature.tatum.position)
            // Keeps the signatures whose position maps at or before zero-based measure 0, beat
            // 0.0. `lastOrNull` then takes the last of those in list order. For signatures mapped
            // to measure 0 and measure 8, only the first passes, so it is the one returned.
            currentMusicalPosition <= MusicalPosition.Companion.fromZeroBased(0, 0.0)
        }

        val timeSignature =
            currentTimeSignature?.timeSignature
        if (timeSignature != null) {
            return timeSignature
        }else{
            return TimeSignature.fourFour
        }
    }else{
        // Without mixed meters, only the configured signature is used, with 4/4 when the config or
        // its value is missing.
        return audioAnalysisData.analysisConfig?.timeSignature ?: TimeSignature.fourFour
    }
}

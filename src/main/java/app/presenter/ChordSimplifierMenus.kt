/*
 * Builds the chord simplifier's side-panel tiles from the current AppState. allItems joins them in
 * a fixed order: a template section header, one value-select tile per ChordFamily value, an empty
 * header, and one grid of on/off switches with a switch per ChordQuality value. Each switch is on
 * when its quality is in the song's enabledChordTypes. Its tap action comes from chordTypeToggle,
 * and its caption comes from chordTypeLabel, which other code can also call.
 */
package app.presenter

import app.action2.DetailSideListTileState
import app.action2.GridSwitchesListTileState
import app.action2.OnOffSwitchListTileState
import app.action2.OnOffSwitchState
import app.action2.SPAction
import app.action2.SectionHeaderTileState
import app.action2.ValueSelectListTileState
import app.autofire.chordFamilyToggle
import app.autofire.toggleChordSimplifierChordType7
import app.autofire.toggleChordSimplifierChordTypeAug
import app.autofire.toggleChordSimplifierChordTypeDim
import app.autofire.toggleChordSimplifierChordTypeMaj
import app.autofire.toggleChordSimplifierChordTypeMaj7
import app.autofire.toggleChordSimplifierChordTypeMin
import app.autofire.toggleChordSimplifierChordTypeMin7
import app.autofire.toggleChordSimplifierChordTypeOnBass
import app.autofire.toggleChordSimplifierChordTypeOthers
import app.autofire.toggleChordSimplifierChordTypeSus4
import app.dialog.TextFormatter
import app.state.AppState
import app.state.ChordQuality

fun chordSimplifierItems(appState: AppState, formatter: TextFormatter): List<DetailSideListTileState> =
    allItems(appState, formatter)

/**
 * The order of this concatenation is the order the tiles appear on screen: header, family options,
 * spacer, then the chord-type grid.
 */
private fun allItems(appState: AppState, formatter: TextFormatter): List<DetailSideListTileState> =
    listOf(templateItem(appState, formatter)) +
            simplifierOptionItems(appState, formatter) +
            listOf(blankItem()) +
            listOf(chordTypeMenu(appState, formatter))

private fun templateItem(appState: AppState, formatter: TextFormatter): DetailSideListTileState =
    DetailSideListTileState(
        DetailSideListTileState.Content.SectionHeader(
        SectionHeaderTileState(formatter.formatCaption("LSKey_UI_Template", appState))
    ))


/**
 * Builds one tile per ChordFamily value, in declaration order. Each tile's caption is looked up
 * through its labelKey. Tapping a tile dispatches chordFamilyToggle for that family. Every tile is
 * built with isSelected true and isEnabled false whatever the state.
 */
private fun simplifierOptionItems(appState: AppState, formatter: TextFormatter): List<DetailSideListTileState> =
    ChordFamily.values().map {
        DetailSideListTileState(DetailSideListTileState.Content.ValueSelect(ValueSelectListTileState(
        title = formatter.formatCaption(it.labelKey, appState),
        isSelected = true,
        isEnabled = false,
        tileTapAction = SPAction.chordFamilyToggle(it),
        showTrailingArrow = false
    )))}

/**
 * This header has empty text, so it shows as a blank row between the family options and the
 * chord-type grid.
 */
private fun blankItem(): DetailSideListTileState =
    DetailSideListTileState(DetailSideListTileState.Content.SectionHeader(
        SectionHeaderTileState(header = ""
    )))

private fun chordTypeMenu(appState: AppState, formatter: TextFormatter): DetailSideListTileState {
    // The switches follow ChordQuality declaration order, so adding or reordering enum values
    // changes the grid layout.
    val items  = ChordQuality.values().map { chordTypeItem(it, appState) }.toList()
    val content = GridSwitchesListTileState(items)
    return DetailSideListTileState(DetailSideListTileState.Content.GridSwitches(content))
}

/**
 * A switch is on only when its quality is in song.enabledChordTypes. For example, if that set
 * holds Major and Minor, only the "M" and "m" switches show as on.
 */
private fun chordTypeItem(chordType: ChordQuality, appState: AppState): OnOffSwitchListTileState =
    OnOffSwitchListTileState(
        title = chordType.chordTypeLabel(),
        switch = OnOffSwitchState(
            isOn = chordType in appState.song.enabledChordTypes,
            isEnabled = chordType.isExtended(),
            tapAction = chordTypeToggle(chordType)()
        )
    )

/**
 * Maps each ChordQuality to its own toggle action. This when is an expression over the enum, so it
 * must list every value: a new ChordQuality without a branch will not compile.
 */
private fun chordTypeToggle(chordType: ChordQuality): () -> SPAction =
    when (chordType) {
        ChordQuality.Major -> { -> SPAction.toggleChordSimplifierChordTypeMaj() }
        ChordQuality.Minor -> { -> SPAction.toggleChordSimplifierChordTypeMin() }
        ChordQuality.Seventh -> { -> SPAction.toggleChordSimplifierChordType7() }
        ChordQuality.MinorSeventh -> { -> SPAction.toggleChordSimplifierChordTypeMin7() }
        ChordQuality.MajorSeventh -> { -> SPAction.toggleChordSimplifierChordTypeMaj7() }
        ChordQuality.Sus4 -> { -> SPAction.toggleChordSimplifierChordTypeSus4() }
        ChordQuality.Aug -> { -> SPAction.toggleChordSimplifierChordTypeAug() }
        ChordQuality.Dim -> { -> SPAction.toggleChordSimplifierChordTypeDim() }
        ChordQuality.Other -> { -> SPAction.toggleChordSimplifierChordTypeOthers() }
        ChordQuality.OnBass -> { -> SPAction.toggleChordSimplifierChordTypeOnBass() }
    }

/**
 * Gives each chord type the short caption shown on its switch. These strings are fixed and do not
 * go through the TextFormatter.
 */
fun ChordQuality.chordTypeLabel(): String =
    when (this) {
        ChordQuality.Major -> "M"
        ChordQuality.Minor -> "m"
        ChordQuality.Seventh -> "7"
        ChordQuality.MinorSeventh -> "m7"
        ChordQuality.MajorSeventh -> "M7"
        ChordQuality.Sus4 -> "sus4"
        ChordQuality.Aug -> "aug"
        ChordQuality.Dim -> "dim"
        ChordQuality.Other -> "Others"
        ChordQuality.OnBass -> "On-Bass"
    }

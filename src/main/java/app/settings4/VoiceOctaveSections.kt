/*
 * Builds the octave settings screen's tile list from one AppState snapshot, with no state kept
 * between calls. Each builder returns a tile or null, depending on a spec mode. The nulls are
 * dropped, so sections that are switched off simply vanish while the others keep their order.
 * Octave tiles turn every value of the current range into a segmented cell whose action carries
 * that value, and they mark the current octave as selected.
 */
package app.settings4

import app.action2.DetailSideListTileState
import app.action2.DetailSideListTileState.Content
import app.action2.ExplanationTileState
import app.action2.SegmentedControlCellState
import app.action2.SPAction
import app.action2.TitleSegmentedControlOctaveTileState
import app.autofire.RangeMapper
import app.autofire.keyboardOctaveEvent
import app.autofire.layerOctaveEvent
import app.autofire.leftOctaveEvent
import app.autofire.mainOctaveEvent
import app.dialog.TextFormatter
import app.settings7.LayerMinMaxMode
import app.settings7.LeftOnMode
import app.settings7.MinMaxMode
import app.settings7.MinMaxThreeMode
import app.settings7.SustainMode
import app.state.AppState
import app.state.KeyboardPart
import app.state.Language

object VoiceOctaveSections {
    /**
     * Public entry point; it only delegates to collectSections.
     */
    fun buildSections(appState: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        return collectSections(appState = appState, localize = localize)
    }

    private fun collectSections(appState: AppState, localize: TextFormatter): List<DetailSideListTileState> {
        // The list order is the display order: main, layer, left, octave message, keyboard octave,
        // keyboard message. If every spec mode is No, only the octave message remains, because
        // buildOctaveMessage never returns null.
        return listOf(
                buildMainSection(appState = appState, localize = localize),
                buildLayerSection(appState = appState, localize = localize),
                buildLeftSection(appState = appState, localize = localize),
                buildOctaveMessage(appState = appState, localize = localize),
                buildKeyboardOctaveSection(appState = appState, localize = localize),
                buildKeyboardMessage(appState = appState, localize = localize)
        ).filterNotNull()
    }

    /**
     * Despite the nullable return type, this always yields an explanation tile.
     */
    private fun buildOctaveMessage(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        return DetailSideListTileState(
                Content.Explanation(
                        ExplanationTileState(explanation = localize.formatCaption("LSKey_Msg_Octave", appState))))
    }

    private fun buildKeyboardOctaveSection(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        // Shown only when minMaxThreeMode is not No, the same test buildKeyboardMessage uses, so
        // this tile and its message appear together.
        return when (appState.spec.minMaxThreeMode) {
            MinMaxThreeMode.No -> null
            else -> {
                // Cells are disabled only when sustainMode is Yes and the left part is on. For
                // example, sustainMode Yes with left off gives enabled cells, and any other
                // sustainMode gives enabled cells whatever the left state is.
                val isEnabled = appState.spec.sustainMode != SustainMode.Yes || !appState.part.getOnOffOf(
                        KeyboardPart.KeyboardLeft).isOn
                // One cell per value the range yields; the cell equal to the current keyboard
                // octave is selected. If that value lies outside the range, no cell is selected.
                RangeMapper.mapRange(appState.voice.keyboardOctave.range) { octaveValue ->
                    SegmentedControlCellState(
                            title = octaveValue.toString(),
                            isEnabled = isEnabled,
                            isSelected = octaveValue == appState.voice.keyboardOctave.value,
                            action = SPAction.keyboardOctaveEvent(octaveValue),
                            isInactive = false
                    )
                }.let { states ->
                    DetailSideListTileState(
                            Content.TitleSegmentedControlOctave(
                                    TitleSegmentedControlOctaveTileState(
                                            title = localize.formatCaption("LSKey_UI_KeyboardOctave", appState),
                                            cells = states))
                    )
                }
            }
        }
    }

    private fun buildLayerSection(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        // The layer section is left out only when layerMinMaxMode is No.
        return when (appState.spec.layerMinMaxMode) {
            LayerMinMaxMode.No -> null
            else -> {
                val part = appState.part
                val target = KeyboardPart.KeyboardLayer
                // Layer cells are enabled only while the layer part is on. The title joins the
                // caption and the voice title with no space, e.g. "Layer" and "Piano" give
                // "Layer(Piano)".
                RangeMapper.mapRange(part.getOctaveOf(target).range) { octaveValue ->
                    SegmentedControlCellState(
                            title = octaveValue.toString(),
                            isEnabled = part.getOnOffOf(target).isOn,
                            isSelected = octaveValue == part.getOctaveOf(target).value,
                            action = SPAction.layerOctaveEvent(octaveValue),
                            isInactive = false
                    )
                }.let { states ->
                    DetailSideListTileState(
                            Content.TitleSegmentedControlOctave(
                                    TitleSegmentedControlOctaveTileState(title = localize.formatCaption("LSKey_UI_Layer", appState) + "(" + describeKeyboard(appState, target) + ")",
                                            cells = states,
                                            type = TitleSegmentedControlOctaveTileState.Part.KeyboardLayerPart))
                    )
                }
            }
        }
    }

    private fun buildLeftSection(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        // The left section is left out only when leftOnMode is No.
        return when (appState.spec.leftOnMode) {
            LeftOnMode.No -> null
            else -> {
                val part = appState.part
                val target = KeyboardPart.KeyboardLeft
                // Same shape as the layer section: cells follow the left part's on/off state, and
                // the title carries the left voice's name in parentheses.
                RangeMapper.mapRange(part.getOctaveOf(target).range) { octaveValue ->
                    SegmentedControlCellState(
                            title = octaveValue.toString(),
                            isEnabled = part.getOnOffOf(target).isOn,
                            isSelected = octaveValue == part.getOctaveOf(target).value,
                            action = SPAction.leftOctaveEvent(octaveValue),
                            isInactive = false
                    )
                }.let { states ->
                    DetailSideListTileState(
                            Content.TitleSegmentedControlOctave(
                                    TitleSegmentedControlOctaveTileState(title = localize.formatCaption("LSKey_UI_Left", appState) + "(" + describeKeyboard(appState, target) + ")",
                                            cells = states,
                                            type = TitleSegmentedControlOctaveTileState.Part.KeyboardLeftPart))
                    )
                }
            }
        }
    }

    private fun buildMainSection(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        // The main section is left out only when minMaxMode is No.
        return when (appState.spec.minMaxMode) {
            MinMaxMode.No -> null
            else -> {
                val part = appState.part
                val target = KeyboardPart.KeyboardMain
                // Main cells are always enabled, unlike the layer and left cells, which follow
                // their part's on/off state.
                RangeMapper.mapRange(part.getOctaveOf(target).range) { octaveValue ->
                    SegmentedControlCellState(
                            title = octaveValue.toString(),
                            isEnabled = true,
                            isSelected = octaveValue == appState.part.getOctaveOf(KeyboardPart.KeyboardMain).value,
                            action = SPAction.mainOctaveEvent(octaveValue),
                            isInactive = false
                    )
                }.let { states ->
                    DetailSideListTileState(
                            Content.TitleSegmentedControlOctave(
                                    TitleSegmentedControlOctaveTileState(title = localize.formatCaption("LSKey_UI_Main", appState) + "(" + describeKeyboard(appState, target) + ")",
                                            cells = states,
                                            type = TitleSegmentedControlOctaveTileState.Part.KeyboardMainPart))
                    )
                }
            }
        }
    }

    /**
     * Gives the title of the voice on the part, formatted with the current settings value. The !!
     * throws if that part has no voice, so every shown main, layer or left section needs a voice
     * on its part.
     */
    private fun describeKeyboard(it: AppState, target: KeyboardPart): String {
        return it.part.getVoiceOf(target)!!.getTitle(it.utility.settings.value)
    }

    private fun buildKeyboardMessage(appState: AppState, localize: TextFormatter): DetailSideListTileState? {
        // The message key depends on sustainMode. Yes selects LSKey_Msg_keyboardOctave and every
        // other mode selects the NoLeft variant. This matches the enable rule above, where the
        // left part matters only when sustainMode is Yes.
        return when (appState.spec.minMaxThreeMode) {
            MinMaxThreeMode.No -> null
            else ->
                DetailSideListTileState(
                    Content.Explanation(
                            ExplanationTileState(
                                    explanation = when (appState.spec.sustainMode) {
                                        SustainMode.Yes -> localize.formatCaption("LSKey_Msg_keyboardOctave", appState)
                                        else -> localize.formatCaption("LSKey_Msg_keyboardOctave_NoLeft", appState)
                                    }
                            ))
                )
        }
    }
}

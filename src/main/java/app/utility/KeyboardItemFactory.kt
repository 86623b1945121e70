/*
 * Builds the tile list for a pedal detail side panel from the current AppState, choosing the tiles
 * by the control the pedal is assigned to and by which pedal screen is open. createItems reads the
 * assigned control and resolves the pedal side from the active app mode steps. It then dispatches
 * to one per-control builder, and each builder adds a group of tiles only when that group's spec
 * flag allows it, so a device without a feature gets fewer tiles or an empty list. Builders
 * assemble tiles from shared factories: per-part on/off switches, value-entry tiles whose tap
 * raises a pedal event, an up/down segmented control, and explanation messages placed after the
 * tiles they describe. createItemsFlow maps every store state to a titled DetailSideListState and
 * drops an emission whose hash code equals that of the previous one.
 */
package app.utility

import app.action2.DetailSideListState
import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import app.action2.OnOffSwitchListTileState
import app.action2.OnOffSwitchState
import app.action2.SPAction
import app.action2.SegmentedControlCellState
import app.action2.TitleSegmentedControlTileState
import app.action2.ValueSelectEntranceTileState
import app.autofire.glideUpDownEvent
import app.autofire.keyboardPartEvent
import app.autofire.pedalEvent
import app.autofire.pitchBendUpDownEvent
import app.dialog.TextFormatter
import app.mapping.getUiKey
import app.mapping.toPedalFill
import app.mapping.toPedalFrame
import app.mapping.toPedalGlow
import app.mapping.toPedalHighlight
import app.mapping.toPedalOutline
import app.model3.AppMode
import app.settings7.Articulation1Support
import app.settings7.Articulation2Support
import app.settings7.ColumnFlag
import app.settings7.ControlChange2
import app.settings7.Direction
import app.settings7.Direction2
import app.settings7.EffectVariationSupport
import app.settings7.EnabledFlag
import app.settings7.ExpressionToggle
import app.settings7.HumanizeToggle
import app.settings7.IconFlag
import app.settings7.MaxTwoFourMode
import app.settings7.MidiThruToggle
import app.settings7.OctaveToggle
import app.settings7.OverlayFlag
import app.settings7.StereoFlag
import app.settings7.SyncFlag
import app.settings7.ToggleSettingA7
import app.settings7.ToggleSettingB7
import app.settings7.ToggleSettingC7
import app.settings7.ToggleSettingD7
import app.settings7.ToggleSettingE7
import app.settings7.ToggleSettingF1
import app.settings7.ToggleSettingF7
import app.settings7.ToggleSettingG7
import app.settings7.ToggleSettingH7
import app.settings7.ToggleSettingI7
import app.settings7.TremoloToggle
import app.state.AppState
import app.state.KeyboardPart
import app.state.TextAlignment
import app.state.flattenSteps
import app.store.AppStateStore
import io.reactivex.functions.Function
import io.reactivex.Observable

/**
 * Holds no state of its own, so every result depends only on the AppState and TextFormatter passed
 * in; calling the same method twice on the same state builds equal tiles.
 */
object KeyboardItemFactory {

    // ── Entry points ─────────────────────────────────────────────────────────

    fun createItems(appState: AppState, formatter: TextFormatter): List<DetailSideListTileState>? {
        // The side is resolved once and passed only to the builders whose tiles differ per pedal
        // (glide, pitch bend, soft, sustain); the other builders produce the same tiles whichever
        // pedal screen is open.
        val side = resolveSide(appState)
        // The control is also forwarded to each builder, so that every switch tile's
        // keyboardPartEvent names both the part and the control whose part setting it changes.
        val control = appState.utility.pedalState.pedalAssignValue
        // Any ControlChange2 value not listed here yields null, while a listed control whose spec
        // flags are all off yields an empty list; for example Volume with toggleSettingH7 not Yes
        // returns an empty list, not null.
        return when (control) {
            ControlChange2.Articulation1 -> articulation1Items(appState, formatter, control)
            ControlChange2.Articulation2 -> articulation2Items(appState, formatter, control)
            ControlChange2.EffectVariationOnOff -> effectVariationItems(appState, formatter, control)
            // Glide is one of the four builders that also take the side, because its up/down, on
            // speed and off speed values are read per pedal.
            ControlChange2.Glide -> glideItems(appState, formatter, side, control)
            ControlChange2.OrganRotarySlowFast -> organRotaryItems(appState, formatter, control)
            ControlChange2.ModulationMinusAlt -> modulationMinusAltItems(appState, formatter, control)
            ControlChange2.ModulationAlt -> modulationAltItems(appState, formatter, control)
            ControlChange2.ModulationMinus -> modulationMinusItems(appState, formatter, control)
            ControlChange2.Modulation -> modulationItems(appState, formatter, control)
            // Pitch bend needs the side for its up/down state, which is stored per pedal, and for
            // the tap action of its range tile.
            ControlChange2.PitchBend -> pitchBendItems(appState, formatter, side, control)
            ControlChange2.Portamento -> portamentoItems(appState, formatter, control)
            // Soft needs the side to decide whether the half pedal point tile appears and which
            // pedal its value tiles address.
            ControlChange2.Soft -> softItems(appState, formatter, side, control)
            ControlChange2.Sostenuto -> sostenutoItems(appState, formatter, control)
            // Sustain uses the side only for the half pedal point tiles; its part switches do not
            // depend on it.
            ControlChange2.Sustain -> sustainItems(appState, formatter, side, control)
            ControlChange2.VibeRotorOnOff -> vibeRotorItems(appState, formatter, control)
            ControlChange2.Volume -> volumeItems(appState, formatter, control)
            else -> null
        }
    }

    // ── Reactive stream ───────────────────────────────────────────────────────

    fun createItemsFlow(store: AppStateStore, formatter: TextFormatter): Observable<DetailSideListState> =
        store.states()
            .map { state ->
                DetailSideListState(
                    title = formatter.formatCaption(
                        key = state.utility.pedalState.pedalAssignValue.getUiKey(state, resolveSide(state)),
                        appState = state
                    ),
                    tiles = createItems(state, formatter)!!,
                    true
                )
            }
            .distinctUntilChanged(HashCodeFunction)

    // ── Per-control items ─────────────────────────────────────────────────────

    private fun vibeRotorItems(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            // When ToggleSettingG7 is not Yes, nothing is added and the builder returns an empty
            // list. Otherwise it adds three switches for main, layer and left, each reading that
            // part's stored boolean and raising a keyboardPartEvent for the same part, followed by
            // one part filter message.
            if (appState.spec.toggleSettingG7 == ToggleSettingG7.Yes) {
                // The getter is called again for each tile; every tile reads only its own part's
                // value as the switch position.
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getVibeRotorOnOff().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getVibeRotorOnOff().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getVibeRotorOnOff().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                // The message is added inside the same gate, so it appears only together with the
                // switches it explains and always after them.
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * This builder uses the same three-switch pattern, gated by ToggleSettingA7 and reading the
     * organ rotary slow/fast setting per part.
     */
    private fun organRotaryItems(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.toggleSettingA7 == ToggleSettingA7.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getOrganRotarySlowFast().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getOrganRotarySlowFast().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getOrganRotarySlowFast().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * This builder is gated by humanizeToggle and reads the alternate modulation setting; its tile
     * order matches the other three-switch builders.
     */
    private fun modulationAltItems(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.humanizeToggle == HumanizeToggle.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getModulationAlt().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getModulationAlt().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getModulationAlt().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * This builder is gated by midiThruToggle and reads the minus-alternate modulation setting for
     * main, layer and left.
     */
    private fun modulationMinusAltItems(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.midiThruToggle == MidiThruToggle.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getModulationMinusAlt().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getModulationMinusAlt().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getModulationMinusAlt().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * This builder is gated by expressionToggle; the switches mirror the per-part values of the
     * minus modulation setting.
     */
    private fun modulationMinusItems(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.expressionToggle == ExpressionToggle.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getModulationMinus().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getModulationMinus().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getModulationMinus().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * This builder is gated by tremoloToggle and reads the plain modulation setting for each of
     * the three parts.
     */
    private fun modulationItems(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.tremoloToggle == TremoloToggle.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getModulation().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getModulation().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getModulation().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * This builder is gated by effectVariationSupport; as with every part-switch group, the
     * explanation tile comes last.
     */
    private fun effectVariationItems(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.effectVariationSupport == EffectVariationSupport.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getEffectVariationOnOff().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getEffectVariationOnOff().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getEffectVariationOnOff().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * Volume is the only builder with six switches: three keyboard parts plus song, style and mic,
     * all gated by one flag and followed by a single part filter message.
     */
    private fun volumeItems(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.toggleSettingH7 == ToggleSettingH7.Yes) {
                // The keyboard part values sit one level down, under mainLayerLeft, unlike the
                // flat getters used by most other controls.
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getVolumeSetting().mainLayerLeft.main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getVolumeSetting().mainLayerLeft.layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getVolumeSetting().mainLayerLeft.left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                // Song, style and mic values are read directly from the volume setting, and their
                // actions name the SongOverall, StyleOverall and Mic parts rather than keyboard
                // parts.
                add(createSwitchItem(appState, formatter, "LSKey_UI_Song", appState.utility.pedalState.getVolumeSetting().song.value, SPAction.keyboardPartEvent(KeyboardPart.SongOverall, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Style", appState.utility.pedalState.getVolumeSetting().style.value, SPAction.keyboardPartEvent(KeyboardPart.StyleOverall, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Mic", appState.utility.pedalState.getVolumeSetting().mic.value, SPAction.keyboardPartEvent(KeyboardPart.Mic, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * This builder is gated by toggleSettingC7 and reads the portamento per-part values.
     */
    private fun portamentoItems(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.toggleSettingC7 == ToggleSettingC7.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getPortamento().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getPortamento().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getPortamento().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * Pitch bend can add up to four independently gated groups in this order: part switches with
     * their message, up/down with its message, range, and range message. Each group checks its own
     * flag, so any mix of groups may appear.
     */
    private fun pitchBendItems(appState: AppState, formatter: TextFormatter, side: TextAlignment, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.toggleSettingB7 == ToggleSettingB7.Yes) {
                // Here the per-part values are reached through getMainLayerLeft() on the pitch
                // bend setting rather than through a property.
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getPitchBendSetting().getMainLayerLeft().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getPitchBendSetting().getMainLayerLeft().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getPitchBendSetting().getMainLayerLeft().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
            // The up/down state is read for the resolved side, and the action carries the opposite
            // direction. For example, with side Right stored as Up, checked is true and the action
            // is pitchBendUpDownEvent(false, Right); the toggle factory attaches it only to the
            // Down cell.
            if (appState.spec.syncFlag == SyncFlag.Yes) {
                add(createUpDownToggle(appState, formatter, isPitchBendPedalUp(appState, side), SPAction.pitchBendUpDownEvent(!isPitchBendPedalUp(appState, side), side)))
                add(createUpDownMessage(appState, formatter))
            }
            // Both range checks use the same enabledFlag, so the range value tile and its message
            // always appear or vanish together.
            if (appState.spec.enabledFlag == EnabledFlag.Yes) {
                // The range tile shows the stored Long as plain decimal text with no sign, and its
                // tap goes to the pedal derived from the side.
                add(createRangeItem(appState, formatter, appState.utility.pedalState.getPitchBendSetting().getRange().value, side))
            }
            if (appState.spec.enabledFlag == EnabledFlag.Yes) {
                add(createRangeMessage(appState, formatter))
            }
        }

    /**
     * Soft can add part switches, a half pedal point value with its message, and a depth value
     * with its message, each pair gated separately.
     */
    private fun softItems(appState: AppState, formatter: TextFormatter, side: TextAlignment, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.toggleSettingD7 == ToggleSettingD7.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getSoftSetting().mainLayerLeft.main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getSoftSetting().mainLayerLeft.layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getSoftSetting().mainLayerLeft.left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
            // The half pedal point needs toggleSettingF1 and also a Right or Aux side; on the Left
            // or Center pedal screens it is never shown, even when the flag is Yes.
            if (appState.spec.toggleSettingF1 == ToggleSettingF1.Yes &&
                (side == TextAlignment.Right || side == TextAlignment.Aux)
            ) {
                // The soft half pedal point is a single stored value, not a per-side map; the side
                // only chooses which pedal the tap action addresses.
                add(createHalfPedalPointItem(appState, formatter, appState.utility.pedalState.getHalfPedalPointSoft().value, side))
            }
            // This condition repeats the one above so that the message is added exactly when the
            // value tile is.
            if (appState.spec.toggleSettingF1 == ToggleSettingF1.Yes &&
                (side == TextAlignment.Right || side == TextAlignment.Aux)
            ) {
                add(createHalfPedalPointMessage(appState, formatter))
            }
            // Depth is gated by columnFlag alone and, unlike the half pedal point, appears for
            // every side.
            if (appState.spec.columnFlag == ColumnFlag.Yes) {
                // The depth is read from the soft setting and shown signed, so 5 becomes "+5" and
                // -3 stays "-3".
                add(createDepthItem(appState, formatter, appState.utility.pedalState.getSoftSetting().depth.value, side))
            }
            if (appState.spec.columnFlag == ColumnFlag.Yes) {
                add(createDepthMessage(appState, formatter))
            }
        }

    /**
     * This builder is gated by toggleSettingE7 and reads the sostenuto per-part values.
     */
    private fun sostenutoItems(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.toggleSettingE7 == ToggleSettingE7.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getSostenuto().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getSostenuto().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getSostenuto().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * Sustain adds part switches under toggleSettingF7 and a half pedal point pair whose gate is a
     * mode value instead of a Yes flag.
     */
    private fun sustainItems(appState: AppState, formatter: TextFormatter, side: TextAlignment, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.toggleSettingF7 == ToggleSettingF7.Yes) {
                // Sustain's per-part values are read directly from getSustainSetting(), with no
                // mainLayerLeft level.
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getSustainSetting().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getSustainSetting().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getSustainSetting().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
            // Only the Max2 and Max4 modes enable the half pedal point; any other maxTwoFourMode
            // value leaves it out.
            val hasTwoFourMode = appState.spec.maxTwoFourMode == MaxTwoFourMode.Max2 ||
                appState.spec.maxTwoFourMode == MaxTwoFourMode.Max4
            // The same Right or Aux side rule as for soft applies, so a sustain pedal on the Left
            // or Center screen never shows this tile.
            if (hasTwoFourMode && (side == TextAlignment.Right || side == TextAlignment.Aux)) {
                // This reads the sustain half pedal point, which is stored apart from the soft
                // one, even though both use the same tile factory.
                add(createHalfPedalPointItem(appState, formatter, appState.utility.pedalState.getHalfPedalPointSustain().value, side))
            }
            // This check repeats the tile's condition so that the message accompanies the value
            // tile one to one.
            if (hasTwoFourMode && (side == TextAlignment.Right || side == TextAlignment.Aux)) {
                add(createHalfPedalPointMessage(appState, formatter))
            }
        }

    /**
     * Glide can add five groups, each with its own flag: part switches, up/down, range, on speed
     * and off speed; every group except the switches is a tile plus its message.
     */
    private fun glideItems(appState: AppState, formatter: TextFormatter, side: TextAlignment, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.octaveToggle == OctaveToggle.Yes) {
                // Glide's per-part values are nested under mainLayerLeft in the glide setting.
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getGlideSetting().mainLayerLeft.main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getGlideSetting().mainLayerLeft.layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getGlideSetting().mainLayerLeft.left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
            if (appState.spec.stereoFlag == StereoFlag.Yes) {
                // The glide up/down state comes from isDepthPedalUp, and the inverted direction is
                // sent through glideUpDownEvent. For example, Down stored for Left gives checked
                // false and glideUpDownEvent(true, Left) on the Up cell.
                add(createUpDownToggle(appState, formatter, isDepthPedalUp(appState, side), SPAction.glideUpDownEvent(!isDepthPedalUp(appState, side), side)))
                add(createUpDownMessage(appState, formatter))
            }
            if (appState.spec.toggleSettingI7 == ToggleSettingI7.Yes) {
                // Unlike pitch bend, the range tile and its message share one check here, and the
                // value comes from the glide setting's own range.
                add(createRangeItem(appState, formatter, appState.utility.pedalState.getGlideSetting().range.value, side))
                add(createRangeMessage(appState, formatter))
            }
            if (appState.spec.iconFlag == IconFlag.Yes) {
                // onSpeed is a map keyed by side.name, and the non-null assertion requires an
                // entry for the resolved side whenever iconFlag is Yes; a missing key throws here.
                add(createOnSpeedItem(appState, formatter, appState.utility.pedalState.getGlideSetting().onSpeed[side.name]!!.value, side))
                add(createOnSpeedMessage(appState, formatter))
            }
            if (appState.spec.overlayFlag == OverlayFlag.Yes) {
                // offSpeed follows the same rule: it is keyed by the side's name and must hold an
                // entry for that side when overlayFlag is Yes.
                add(createOffSpeedItem(appState, formatter, appState.utility.pedalState.getGlideSetting().offSpeed[side.name]!!.value, side))
                add(createOffSpeedMessage(appState, formatter))
            }
        }

    /**
     * This builder is gated by articulation1Support and reads the first articulation setting per
     * part.
     */
    private fun articulation1Items(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.articulation1Support == Articulation1Support.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getArticulation1().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getArticulation1().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getArticulation1().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    /**
     * This builder is gated by articulation2Support; its tiles match the first articulation's in
     * both order and actions.
     */
    private fun articulation2Items(appState: AppState, formatter: TextFormatter, control: ControlChange2): List<DetailSideListTileState> =
        mutableListOf<DetailSideListTileState>().apply {
            if (appState.spec.articulation2Support == Articulation2Support.Yes) {
                add(createSwitchItem(appState, formatter, "LSKey_UI_Main", appState.utility.pedalState.getArticulation2().main.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardMain, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Layer", appState.utility.pedalState.getArticulation2().layer.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLayer, control)))
                add(createSwitchItem(appState, formatter, "LSKey_UI_Left", appState.utility.pedalState.getArticulation2().left.value, SPAction.keyboardPartEvent(KeyboardPart.KeyboardLeft, control)))
                add(createPartFilterMessage(appState, formatter))
            }
        }

    // ── Composite factory methods ─────────────────────────────────────────────

    private fun createRangeItem(appState: AppState, formatter: TextFormatter, value: Long, side: TextAlignment) = DetailSideListTileState(
        content = DetailSideListTileState.Content.ValueSelectEntrance(
            ValueSelectEntranceTileState(
                title = formatter.formatCaption("LSKey_UI_Range", appState),
                isEnabled = true,
                tapAction = SPAction.pedalEvent(pedal = side.toPedalGlow()),
                selectedValue = value.toString()
            )
        )
    )

    /**
     * Each value-entry factory converts the side with a different mapping function (glow, fill,
     * outline, frame, highlight), so each tile kind raises its own pedalEvent for the same side.
     * On speed is shown as unsigned decimal text.
     */
    private fun createOnSpeedItem(appState: AppState, formatter: TextFormatter, value: Long, side: TextAlignment) = DetailSideListTileState(
        content = DetailSideListTileState.Content.ValueSelectEntrance(
            ValueSelectEntranceTileState(
                title = formatter.formatCaption("LSKey_UI_OnSpeed", appState),
                isEnabled = true,
                tapAction = SPAction.pedalEvent(pedal = side.toPedalFill()),
                selectedValue = value.toString()
            )
        )
    )

    /**
     * Off speed is formatted like on speed, while its tap event uses the outline mapping of the
     * side.
     */
    private fun createOffSpeedItem(appState: AppState, formatter: TextFormatter, value: Long, side: TextAlignment) = DetailSideListTileState(
        content = DetailSideListTileState.Content.ValueSelectEntrance(
            ValueSelectEntranceTileState(
                title = formatter.formatCaption("LSKey_UI_OffSpeed", appState),
                isEnabled = true,
                tapAction = SPAction.pedalEvent(pedal = side.toPedalOutline()),
                selectedValue = value.toString()
            )
        )
    )

    /**
     * Only values above zero get a plus sign: 2 gives "+2", 0 gives "0", -4 gives "-4". The tile
     * is always enabled, so visibility is the only thing the spec flags control.
     */
    private fun createDepthItem(appState: AppState, formatter: TextFormatter, value: Long, side: TextAlignment) = DetailSideListTileState(
        content = DetailSideListTileState.Content.ValueSelectEntrance(
            ValueSelectEntranceTileState(
                title = formatter.formatCaption("LSKey_UI_Depth", appState),
                isEnabled = true,
                tapAction = SPAction.pedalEvent(pedal = side.toPedalFrame()),
                selectedValue = (if (value > 0) "+" else "") + value
            )
        )
    )

    /**
     * This uses the same signed format as depth, so a half pedal point of 1 reads "+1"; the tap
     * event uses the highlight mapping of the side.
     */
    private fun createHalfPedalPointItem(appState: AppState, formatter: TextFormatter, value: Long, side: TextAlignment) = DetailSideListTileState(
        content = DetailSideListTileState.Content.ValueSelectEntrance(
            ValueSelectEntranceTileState(
                title = formatter.formatCaption("LSKey_UI_HalfPedalPoint", appState),
                isEnabled = true,
                tapAction = SPAction.pedalEvent(pedal = side.toPedalHighlight()),
                selectedValue = (if (value > 0) "+" else "") + value
            )
        )
    )

    /**
     * checked marks the Up cell as selected and the Down cell as its opposite. Only the unselected
     * cell carries the action and the selected cell gets null, so the caller must pass the action
     * for the direction that is not current.
     */
    private fun createUpDownToggle(appState: AppState, formatter: TextFormatter, checked: Boolean, action: SPAction) = DetailSideListTileState(
        content = DetailSideListTileState.Content.TitleSegmentedControl(
            TitleSegmentedControlTileState(
                title = formatter.formatCaption("LSKey_UI_UpDown", appState),
                cells = listOf(
                    SegmentedControlCellState(
                        formatter.formatCaption("LSKey_UI_Up", appState),
                        true, checked, if (checked) null else action, false
                    ),
                    SegmentedControlCellState(
                        formatter.formatCaption("LSKey_UI_Down", appState),
                        true, !checked, if (checked) action else null, false
                    )
                )
            )
        )
    )

    /**
     * The switch position comes from checked and it is always enabled; the title is the localized
     * caption for uiKey, and tapping dispatches the given part event unchanged.
     */
    private fun createSwitchItem(appState: AppState, formatter: TextFormatter, uiKey: String, checked: Boolean, action: SPAction) = DetailSideListTileState(
        content = DetailSideListTileState.Content.OnOffSwitch(
            OnOffSwitchListTileState(
                title = formatter.formatCaption(uiKey, appState),
                switch = OnOffSwitchState(isOn = checked, isEnabled = true, tapAction = action)
            )
        )
    )

    // ── Explanation message helpers ───────────────────────────────────────────

    private fun createRangeMessage(appState: AppState, formatter: TextFormatter) = DetailSideListTileState(
        content = DetailSideListTileState.Content.Explanation(
            ExplanationTileState(formatter.formatCaption("LSKey_Msg_Range", appState))
        )
    )

    /**
     * Each message helper wraps one localized caption key in an explanation tile that holds no
     * action; builders add it right after the tile it explains.
     */
    private fun createOnSpeedMessage(appState: AppState, formatter: TextFormatter) = DetailSideListTileState(
        content = DetailSideListTileState.Content.Explanation(
            ExplanationTileState(formatter.formatCaption("LSKey_Msg_OnSpeed", appState))
        )
    )

    /**
     * This is the explanation for the off speed tile, added only inside the overlayFlag gate.
     */
    private fun createOffSpeedMessage(appState: AppState, formatter: TextFormatter) = DetailSideListTileState(
        content = DetailSideListTileState.Content.Explanation(
            ExplanationTileState(formatter.formatCaption("LSKey_Msg_OffSpeed", appState))
        )
    )

    /**
     * This is added only under columnFlag, directly after the depth value tile.
     */
    private fun createDepthMessage(appState: AppState, formatter: TextFormatter) = DetailSideListTileState(
        content = DetailSideListTileState.Content.Explanation(
            ExplanationTileState(formatter.formatCaption("LSKey_Msg_Depth", appState))
        )
    )

    /**
     * Soft and sustain share this caption, since both show the half pedal point through the same
     * factory.
     */
    private fun createHalfPedalPointMessage(appState: AppState, formatter: TextFormatter) = DetailSideListTileState(
        content = DetailSideListTileState.Content.Explanation(
            ExplanationTileState(formatter.formatCaption("LSKey_Msg_HalfPedalPoint", appState))
        )
    )

    /**
     * Both the pitch bend and the glide up/down toggles reuse this caption.
     */
    private fun createUpDownMessage(appState: AppState, formatter: TextFormatter) = DetailSideListTileState(
        content = DetailSideListTileState.Content.Explanation(
            ExplanationTileState(formatter.formatCaption("LSKey_Msg_UpDown", appState))
        )
    )

    /**
     * One instance follows every group of part switches, whether the group has three switches or,
     * for volume, six.
     */
    private fun createPartFilterMessage(appState: AppState, formatter: TextFormatter) = DetailSideListTileState(
        content = DetailSideListTileState.Content.Explanation(
            ExplanationTileState(formatter.formatCaption("LSKey_Msg_PartFilter", appState))
        )
    )

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun resolveSide(appState: AppState): TextAlignment {
        // The current mode is flattened into its steps, so a pedal screen that sits anywhere in
        // the mode's steps still counts.
        val steps = appState.appMode.current.flattenSteps()
        // The checks run in the order Right, Left, Center and the first match wins; if none of the
        // three pedal modes is present, the side falls back to Aux.
        return when {
            steps.contains(AppMode.UtilityPedalRight) -> TextAlignment.Right
            steps.contains(AppMode.UtilityPedalLeft) -> TextAlignment.Left
            steps.contains(AppMode.UtilityPedalCenter) -> TextAlignment.Center
            else -> TextAlignment.Aux
        }
    }

    /**
     * The pitch bend up/down map is keyed by the TextAlignment itself and compared with
     * Direction2. A side with no entry gives null, which compares unequal, so it counts as Down.
     */
    private fun isPitchBendPedalUp(appState: AppState, side: TextAlignment): Boolean =
        appState.utility.pedalState.getPitchBendSetting().getUpDown()[side]?.value == Direction2.Up

    /**
     * The glide map is keyed by the side's name string and compared with Direction rather than
     * Direction2; a missing entry likewise yields false, which counts as Down.
     */
    private fun isDepthPedalUp(appState: AppState, side: TextAlignment): Boolean =
        appState.utility.pedalState.getGlideSetting().upDown[side.name]?.value == Direction.Up

    // ── Hash-code key selector for the distinct filter ────────────────────────

    private object HashCodeFunction : Function<DetailSideListState, Int> {
        /**
         * distinctUntilChanged compares only these integers, so a new panel state is dropped
         * whenever its hash code equals that of the state emitted just before it.
         */
        override fun apply(value: DetailSideListState) = value.hashCode()
    }
}

/*
 * Decodes three protobuf messages with pbandk: an EQ band, an EQ graph and the master EQ screen
 * state. Each public function passes a companion and a decoder to a private companion extension.
 * That extension starts every field at its default and lets source.readMessage report each
 * recognised field number with its decoded value. It then overwrites or appends the matching local
 * and builds the immutable state along with the unknown fields. The master decoder gets its band
 * list and graph as values the decoder has already built, so these functions never call one
 * another.
 */
package app.action2

import presentation.UtilityMasterEQState as UtilityMasterEqState

/**
 * The companion argument is only the receiver for the private extension; nothing else is read from
 * it.
 */
public fun decodeEqBandState(companion: UtilityMasterEQBandState.Companion, source: pbandk.MessageDecoder): UtilityMasterEQBandState =
    companion.decodeEqBandFields(source)

public fun decodeEqGraphState(companion: EqGraphState.Companion, source: pbandk.MessageDecoder): EqGraphState =
    companion.decodeEqGraphFields(source)

public fun decodeMasterEqState(companion: UtilityMasterEqState.Companion, source: pbandk.MessageDecoder): UtilityMasterEqState =
    companion.decodeMasterEqFields(source)

/**
 * Locals start at proto3 defaults: empty strings, false, zero, null for message fields and the
 * enum value for 0. A field missing from the input keeps that value in the result.
 */
private fun UtilityMasterEQBandState.Companion.decodeEqBandFields(source: pbandk.MessageDecoder): UtilityMasterEQBandState {
    var title: String = ""
    var frequencyTitle: String = ""
    var framedTextButtonState: FramedTextButtonState? = null
    var gainTitle: String = ""
    var gainKnob: CenterOriginKnobState? = null
    var gainSelectActionTitle: String = ""
    var qKnob: LeftOriginKnobState? = null
    var isEnable: Boolean = false
    var isDisplayGainSelectAction: Boolean = false
    var gainSelectAction: TextPickerState? = null
    var gainSelectActionDefaultIndex: Long = 0L
    var tapAction: SPAction? = null
    var actionType: ActionType = ActionType.fromValue(0)
    // readMessage calls the lambda once for each occurrence of a recognised field and returns the
    // fields it did not recognise as a map. A scalar field that appears twice is simply
    // overwritten, so the last value wins. Each cast assumes the decoder produced that type for
    // that field number.
    val unknownFields: Map<Int, pbandk.UnknownField> = source.readMessage(this) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            135784 -> gainKnob = _fieldValue as CenterOriginKnobState
            142768 -> gainSelectAction = _fieldValue as TextPickerState
            154781 -> gainSelectActionTitle = _fieldValue as String
            165298 -> tapAction = _fieldValue as SPAction
            167583 -> isDisplayGainSelectAction = _fieldValue as Boolean
            175023 -> isEnable = _fieldValue as Boolean
            513067 -> frequencyTitle = _fieldValue as String
            567130 -> framedTextButtonState = _fieldValue as FramedTextButtonState
            657103 -> title = _fieldValue as String
            675324 -> actionType = _fieldValue as ActionType
            678144 -> gainTitle = _fieldValue as String
            892775 -> qKnob = _fieldValue as LeftOriginKnobState
            897567 -> gainSelectActionDefaultIndex = _fieldValue as Long
        }
    }
    // Local names and constructor parameters differ, and this call fixes the mapping. Field 657103
    // fills bandNo, 154781 fills titleQ, 175023 fills isSelected and 897567 fills
    // selectedFrequencyIndex.
    return UtilityMasterEQBandState(
        bandNo = title,
        titleFrequency = frequencyTitle,
        button = framedTextButtonState,
        titleGain = gainTitle,
        gainKnob = gainKnob,
        titleQ = gainSelectActionTitle,
        qKnob = qKnob,
        isSelected = isEnable,
        isDisplayPicker = isDisplayGainSelectAction,
        picker = gainSelectAction,
        selectedFrequencyIndex = gainSelectActionDefaultIndex,
        tapAction = tapAction,
        actionTypeGraphDragFrequency = actionType,
        unknownFields = unknownFields,
    )
}

private fun EqGraphState.Companion.decodeEqGraphFields(source: pbandk.MessageDecoder): EqGraphState {
    var tapAction: SPAction? = null
    var pinchInAction: ActionType = ActionType.fromValue(0)
    var pinchOutAction: ActionType = ActionType.fromValue(0)
    var scaleAction: ActionType = ActionType.fromValue(0)
    // tapAction stays null when field 684219 is absent, while the three gesture enums fall back to
    // value 0.
    val unknownFields: Map<Int, pbandk.UnknownField> = source.readMessage(this) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            387131 -> scaleAction = _fieldValue as ActionType
            413267 -> pinchInAction = _fieldValue as ActionType
            684219 -> tapAction = _fieldValue as SPAction
            914372 -> pinchOutAction = _fieldValue as ActionType
        }
    }
    return EqGraphState(
        tapAction = tapAction,
        pinchInAction = pinchInAction,
        pinchOutAction = pinchOutAction,
        scaleAction = scaleAction,
        unknownFields = unknownFields,
    )
}

private fun UtilityMasterEqState.Companion.decodeMasterEqFields(source: pbandk.MessageDecoder): UtilityMasterEqState {
    var title: String = ""
    var onIconButton: IconButtonState? = null
    var offIconButton: IconButtonState? = null
    var onIconButtonTapAction: SPAction? = null
    var offIconButtonTapAction: IconButtonState? = null
    var onOffIconButton: IconButtonState? = null
    var helpOnTitle: String = ""
    // Repeated fields use a nullable builder that is created on the first occurrence and reused
    // afterwards. Elements from several occurrences of 835421 or 104639 are therefore appended in
    // input order instead of replacing one another.
    var onBandItems: pbandk.ListWithSize.Builder<UtilityMasterEQBandState>? = null
    var onBandToolTips: pbandk.ListWithSize.Builder<String>? = null
    var eqGraphState: EqGraphState? = null
    val unknownFields: Map<Int, pbandk.UnknownField> = source.readMessage(this) { fieldNumber, _fieldValue ->
        when (fieldNumber) {
            104639 -> {
                val builder = onBandToolTips ?: pbandk.ListWithSize.Builder()
                builder.addAll(_fieldValue as Sequence<String>)
                onBandToolTips = builder
            }
            162383 -> helpOnTitle = _fieldValue as String
            187923 -> onIconButton = _fieldValue as IconButtonState
            412368 -> eqGraphState = _fieldValue as EqGraphState
            435618 -> offIconButton = _fieldValue as IconButtonState
            688324 -> onIconButtonTapAction = _fieldValue as SPAction
            796353 -> title = _fieldValue as String
            835421 -> {
                val builder = onBandItems ?: pbandk.ListWithSize.Builder()
                builder.addAll(_fieldValue as Sequence<UtilityMasterEQBandState>)
                onBandItems = builder
            }
            894327 -> offIconButtonTapAction = _fieldValue as IconButtonState
            982847 -> onOffIconButton = _fieldValue as IconButtonState
        }
    }
    // ListWithSize.Builder.fixed turns each builder into a fixed list and gives an empty list when
    // the field never appeared and the builder is still null.
    val builderCompanion = pbandk.ListWithSize.Builder
    // The mapping goes by argument: onIconButton fills helpOffIconButton, offIconButton fills
    // helpOnIconButton, field 894327 fills backIconButton and helpOnTitle fills settingName.
    // Editing a line here changes which wire field drives which part of the screen.
    return UtilityMasterEqState(
        title = title,
        helpOffIconButton = onIconButton,
        helpOnIconButton = offIconButton,
        helpButtonTapAction = onIconButtonTapAction,
        backIconButton = offIconButtonTapAction,
        settingIconButton = onOffIconButton,
        settingName = helpOnTitle,
        bands = builderCompanion.fixed(onBandItems),
        explanations = builderCompanion.fixed(onBandToolTips),
        graph = eqGraphState,
        unknownFields = unknownFields,
    )
}

/*
 * Builds the tile and control state models of this package from protobuf input read through
 * pbandk's MessageDecoder. Each decode function sets one local per field to its empty default and
 * then calls readMessage. readMessage passes every parsed field to a callback as a number and a
 * value, and a when on that number casts the value into the matching local. Repeated fields go
 * into ListWithSize builders that are created on first use and finished with fixed. The model is
 * built from the locals plus the unknown-field map that readMessage returns, and the read
 * functions only forward their two arguments to a decode function.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.ListWithSize
import kotlin.sequences.Sequence
import images.ImageKey

/**
 * Model readers: each read function passes through to the matching decode function.
 */

fun readScalarSetting(decoder: TrailingConnectionState.Companion, groupingSource: MessageDecoder): TrailingConnectionState = decodeScalarSetting(decoder, groupingSource)

/**
 * The decoder parameter here is TransitionBrowserTileStateDecoder, not a Companion. Whatever type
 * it is, decodeTextSetting must accept it, so changing this signature means changing that one in
 * step.
 */
fun readTextSetting(decoder: TransitionBrowserTileState.TransitionBrowserTileStateDecoder, groupingSource: MessageDecoder): TransitionBrowserTileState = decodeTextSetting(decoder, groupingSource)

fun readTimingConfig(decoder: TransposeKeyboardState.Companion, groupingSource: MessageDecoder): TransposeKeyboardState = decodeTimingConfig(decoder, groupingSource)

fun readModeConfig(decoder: ValueSelectEntranceTileState.Companion, groupingSource: MessageDecoder): ValueSelectEntranceTileState = decodeModeConfig(decoder, groupingSource)

fun readListenerConfig(decoder: ValueSelectListTileState.Companion, groupingSource: MessageDecoder): ValueSelectListTileState = decodeListenerConfig(decoder, groupingSource)

fun readViewConfig(decoder: ValueSelectListWithScorePatternTileState.Companion, groupingSource: MessageDecoder): ValueSelectListWithScorePatternTileState = decodeViewConfig(decoder, groupingSource)

/**
 * A Serializer object stands in the decoder position here. decodeCredentials is called once, and
 * any exception it throws, such as a failed cast, reaches the caller unchanged.
 */
fun readCredentials(decoder: ValueSelectPreviousNextTileState.Serializer, groupingSource: MessageDecoder): ValueSelectPreviousNextTileState = decodeCredentials(decoder, groupingSource)

fun readMediaConfig(decoder: VerticalSliderWithIncDecTileState.Companion, groupingSource: MessageDecoder): VerticalSliderWithIncDecTileState = decodeMediaConfig(decoder, groupingSource)

/**
 * This reader takes the Codec object of WholeSegmentedControlTileState and returns whatever
 * decodeTagList builds, including its empty list when no cells were read.
 */
fun readTagList(decoder: WholeSegmentedControlTileState.WholeSegmentedControlTileStateCodec, groupingSource: MessageDecoder): WholeSegmentedControlTileState = decodeTagList(decoder, groupingSource)

/**
 * Two fields feed a TrailingConnectionState. A message that carries neither field yields the empty
 * string and the ImageKey for 0, with only the unknown-field map differing from call to call.
 */
fun decodeScalarSetting(decoder: TrailingConnectionState.Companion, groupingSource: MessageDecoder): TrailingConnectionState {
    var instrumentName: String = ""
    // Enum locals start at fromValue(0), so an absent enum field decodes to the entry numbered 0.
    // This matches proto3, where an unset enum reads as zero.
    var connectionStateIcon: ImageKey = ImageKey.fromValue(0)
    // readMessage calls this lambda once per parsed field, in stream order. Numbers the when does
    // not list fall through with no effect on the locals. Each branch overwrites its local, so
    // when a field number occurs twice the later value is the one kept.
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            // The cast relies on readMessage having already turned field 265145 into a String. If
            // a value of another type arrives, the cast throws ClassCastException and no model is
            // built.
            265145 -> instrumentName = value as String
            514186 -> connectionStateIcon = value as ImageKey
        }
    }
    // The constructor is filled from the locals after reading has finished. A field that never
    // arrived therefore reaches the model as its starting default.
    return TrailingConnectionState(instrumentName, connectionStateIcon, unknownFields)
}

/**
 * Decodes a TransitionBrowserTileState from three low-numbered fields and one high-numbered action
 * field. For example, input holding only field 3 with "x" and field 948236 yields title "",
 * compactConnectionState false, url "x" and that action.
 */
fun decodeTextSetting(decoder: TransitionBrowserTileState.TransitionBrowserTileStateDecoder, groupingSource: MessageDecoder): TransitionBrowserTileState {
    var title: String = ""
    var compactConnectionState: Boolean = false
    var url: String = ""
    // Message-typed fields start as null rather than as an empty instance, so an action that was
    // never sent stays distinguishable from one that was sent empty.
    var selectAction: SPAction? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> compactConnectionState = value as Boolean
            3 -> url = value as String
            948236 -> selectAction = value as SPAction
        }
    }
    return TransitionBrowserTileState(title, compactConnectionState, url, selectAction, unknownFields)
}

/**
 * Builds a TransposeKeyboardState from eleven fields. Fields 1 to 10 are contiguous and 423978
 * sets isEnabled. As a trace, input with field 9 = 21 and field 10 = 108 gives enabledRangeStart
 * 21 and enabledRangeEnd 108; width and height stay 0.0 and both actions stay null.
 */
fun decodeTimingConfig(decoder: TransposeKeyboardState.Companion, groupingSource: MessageDecoder): TransposeKeyboardState {
    var keyboardType: TransposeKeyboardType = TransposeKeyboardType.fromValue(0)
    var width: Double = 0.0
    var height: Double = 0.0
    var noteChanged: ActionType = ActionType.fromValue(0)
    var doubleTapAction: SPAction? = null
    var longPressAction: SPAction? = null
    // selectedNote and the two range bounds are Long, so the casts at fields 7, 9 and 10 need
    // boxed Long values. A boxed Int arriving there would make the cast throw rather than widen.
    var selectedNote: Long = 0
    var highlightSelectedKey: Boolean = false
    var enabledRangeStart: Long = 0
    var enabledRangeEnd: Long = 0
    var isEnabled: Boolean = false
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            // Field 1 must arrive already mapped to TransposeKeyboardType. If field 1 is absent,
            // the fromValue(0) default set above remains.
            1 -> keyboardType = value as TransposeKeyboardType
            2 -> width = value as Double
            3 -> height = value as Double
            4 -> noteChanged = value as ActionType
            5 -> doubleTapAction = value as SPAction
            6 -> longPressAction = value as SPAction
            7 -> selectedNote = value as Long
            8 -> highlightSelectedKey = value as Boolean
            9 -> enabledRangeStart = value as Long
            10 -> enabledRangeEnd = value as Long
            // Branches match by value, so the large number 423978 sitting after 10 in the when has
            // no effect on which branch runs.
            423978 -> isEnabled = value as Boolean
        }
    }
    return TransposeKeyboardState(keyboardType, width, height, noteChanged, doubleTapAction, longPressAction, selectedNote, highlightSelectedKey, enabledRangeStart, enabledRangeEnd, isEnabled, unknownFields)
}

/**
 * Builds a ValueSelectEntranceTileState whose six fields all use large numbers. The when lists
 * them in ascending order of number, not in constructor order.
 */
fun decodeModeConfig(decoder: ValueSelectEntranceTileState.Companion, groupingSource: MessageDecoder): ValueSelectEntranceTileState {
    var title: String = ""
    var isEnabled: Boolean = false
    var tapTileAction: SPAction? = null
    var isInactive: Boolean = false
    // nextValue is a nullable String, unlike title. An absent nextValue therefore reaches the
    // model as null, while an absent title reaches it as "".
    var nextValue: String? = null
    var nextValueIcon: ImageKey? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            246323 -> nextValue = value as String
            386534 -> nextValueIcon = value as ImageKey
            456743 -> isEnabled = value as Boolean
            542567 -> title = value as String
            544456 -> tapTileAction = value as SPAction
            687653 -> isInactive = value as Boolean
        }
    }
    return ValueSelectEntranceTileState(title, isEnabled, tapTileAction, isInactive, nextValue, nextValueIcon, unknownFields)
}

/**
 * Decodes a ValueSelectListTileState from fourteen fields: 1 to 11 plus three large numbers. Four
 * of the fields are actions and two are image keys, and all six start as null.
 */
fun decodeListenerConfig(decoder: ValueSelectListTileState.Companion, groupingSource: MessageDecoder): ValueSelectListTileState {
    var title: String = ""
    var isSelected: Boolean = false
    var isInactive: Boolean = false
    var isEnabled: Boolean = false
    var iconAction: SPAction? = null
    var limitAction: SPAction? = null
    var tapTileAction: SPAction? = null
    var isHideListColor: Boolean = false
    var isHideTransitionImage: Boolean = false
    var isAnnounceSelectResult: Boolean = false
    var tapIconAction: SPAction? = null
    var isAvailable: Boolean = false
    var iconKey: ImageKey? = null
    var titleIconKey: ImageKey? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            // iconKey is declared near the end but is filled by field 2. Declaration order, field
            // number and constructor position are independent of each other here.
            2 -> iconKey = value as ImageKey
            3 -> isSelected = value as Boolean
            4 -> isInactive = value as Boolean
            5 -> isEnabled = value as Boolean
            6 -> iconAction = value as SPAction
            7 -> limitAction = value as SPAction
            8 -> tapTileAction = value as SPAction
            9 -> isHideListColor = value as Boolean
            10 -> isHideTransitionImage = value as Boolean
            // 642464 appears between fields 10 and 11. Because when compares values, moving this
            // branch would not change the result.
            642464 -> isAnnounceSelectResult = value as Boolean
            11 -> tapIconAction = value as SPAction
            674345 -> isAvailable = value as Boolean
            253245 -> titleIconKey = value as ImageKey
        }
    }
    // The constructor takes iconKey and titleIconKey last, after isAvailable. When adding a field,
    // check its constructor position separately from its field number.
    return ValueSelectListTileState(title, isSelected, isInactive, isEnabled, iconAction, limitAction, tapTileAction, isHideListColor, isHideTransitionImage, isAnnounceSelectResult, tapIconAction, isAvailable, iconKey, titleIconKey, unknownFields)
}

/**
 * Builds a ValueSelectListWithScorePatternTileState with five repeated fields and two single
 * fields. Each repeated field fills its own builder, and each builder is frozen when the model is
 * built.
 */
fun decodeViewConfig(decoder: ValueSelectListWithScorePatternTileState.Companion, groupingSource: MessageDecoder): ValueSelectListWithScorePatternTileState {
    // List builders start null and are created only when their field first arrives. A list that
    // never appears stays null until it is passed to fixed.
    var leftPattern: ListWithSize.Builder<ArrangeListTileState>? = null
    var columnName: String = ""
    var patternFeeling: PatternFeeling = PatternFeeling.fromValue(0)
    var rightPatternHigh: ListWithSize.Builder<PatternNote>? = null
    var rightPatternMid: ListWithSize.Builder<PatternNote>? = null
    var rightPatternLow: ListWithSize.Builder<PatternNote>? = null
    var patternType: ListWithSize.Builder<PatternNote>? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            // The elvis operator reuses the builder from an earlier occurrence of 421453. Each
            // occurrence delivers a Sequence that is appended in arrival order, so two occurrences
            // carrying 2 and then 3 items leave the builder with 5 items, the first two first.
            421453 -> leftPattern = (leftPattern ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            132122 -> columnName = value as String
            // patternFeeling is an enum set directly, so a repeat of 123213 replaces the earlier
            // value, unlike the list fields around it, which append.
            123213 -> patternFeeling = value as PatternFeeling
            213332 -> rightPatternHigh = (rightPatternHigh ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            234324 -> rightPatternMid = (rightPatternMid ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            345534 -> rightPatternLow = (rightPatternLow ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            123345 -> patternType = (patternType ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }
    // Each builder, or null when its field never came, goes through ListWithSize.Builder.fixed.
    // That produces the ListWithSize values the constructor takes, in the constructor's own order.
    return ValueSelectListWithScorePatternTileState(ListWithSize.Builder.fixed(leftPattern), columnName, patternFeeling, ListWithSize.Builder.fixed(rightPatternHigh), ListWithSize.Builder.fixed(rightPatternMid), ListWithSize.Builder.fixed(rightPatternLow), ListWithSize.Builder.fixed(patternType), unknownFields)
}

/**
 * Decodes a ValueSelectPreviousNextTileState from fields 1 to 8: three strings, three flags and
 * two actions. Missing strings become "" and missing actions become null.
 */
fun decodeCredentials(decoder: ValueSelectPreviousNextTileState.Serializer, groupingSource: MessageDecoder): ValueSelectPreviousNextTileState {
    var previousValue: String = ""
    var nextValue: String = ""
    var currentValue: String = ""
    var isEnabled: Boolean = false
    var isDispPreviousValue: Boolean = false
    var isDispNextValue: Boolean = false
    var tapPreviousAction: SPAction? = null
    var tapNextAction: SPAction? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> previousValue = value as String
            // currentValue takes field 2 although it is declared after nextValue. The constructor
            // also expects previous, current, next, so the field numbers and the argument order
            // agree.
            2 -> currentValue = value as String
            3 -> nextValue = value as String
            4 -> isEnabled = value as Boolean
            5 -> isDispPreviousValue = value as Boolean
            6 -> isDispNextValue = value as Boolean
            7 -> tapPreviousAction = value as SPAction
            8 -> tapNextAction = value as SPAction
        }
    }
    return ValueSelectPreviousNextTileState(previousValue, currentValue, nextValue, isEnabled, isDispPreviousValue, isDispNextValue, tapPreviousAction, tapNextAction, unknownFields)
}

/**
 * Builds a VerticalSliderWithIncDecTileState that holds a nested slider state and two button
 * states. Each nested value arrives already typed from readMessage, and any of them left out stays
 * null.
 */
fun decodeMediaConfig(decoder: VerticalSliderWithIncDecTileState.Companion, groupingSource: MessageDecoder): VerticalSliderWithIncDecTileState {
    var title: String = ""
    var abSelectSlider: VerticalSliderState? = null
    var increaseButton: IncDecButtonState? = null
    var decreaseButton: IncDecButtonState? = null
    var isEnabled: Boolean = false
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> abSelectSlider = value as VerticalSliderState
            // Fields 3 and 4 share the type IncDecButtonState. Only the field number tells the
            // increase button apart from the decrease button.
            3 -> increaseButton = value as IncDecButtonState
            4 -> decreaseButton = value as IncDecButtonState
            5 -> isEnabled = value as Boolean
        }
    }
    return VerticalSliderWithIncDecTileState(title, abSelectSlider, increaseButton, decreaseButton, isEnabled, unknownFields)
}

/**
 * The only known field here is the repeated field 1. An input that never carries field 1 still
 * yields a model, built from a null builder passed to fixed.
 */
fun decodeTagList(decoder: WholeSegmentedControlTileState.WholeSegmentedControlTileStateCodec, groupingSource: MessageDecoder): WholeSegmentedControlTileState {
    var buttonStates: ListWithSize.Builder<SegmentedControlCellState>? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            // Every occurrence of field 1 appends its Sequence of SegmentedControlCellState to the
            // same builder. Cells stay in the order they were read, across all occurrences.
            1 -> buttonStates = (buttonStates ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }
    return WholeSegmentedControlTileState(ListWithSize.Builder.fixed(buttonStates), unknownFields)
}

fun readClientOptions(decoder: AccessPointListTileState.Companion, groupingSource: MessageDecoder): AccessPointListTileState = decodeClientOptions(decoder, groupingSource)

fun readServerOptions(decoder: ArrangeListTileState.Companion, groupingSource: MessageDecoder): ArrangeListTileState = decodeServerOptions(decoder, groupingSource)

fun readAuthResult(decoder: CenterOriginDivisionSliderBothTitleListTileState.Companion, groupingSource: MessageDecoder): CenterOriginDivisionSliderBothTitleListTileState = decodeAuthResult(decoder, groupingSource)

fun readPlainToken(decoder: CenterOriginDivisionSliderListTileState.Companion, groupingSource: MessageDecoder): CenterOriginDivisionSliderListTileState = decodePlainToken(decoder, groupingSource)

fun readBundle(decoder: CenterOriginSliderListTileState.Companion, groupingSource: MessageDecoder): CenterOriginSliderListTileState = decodeBundle(decoder, groupingSource)

/**
 * The decoder parameter type here is named COMPANION in upper case. decodeProfile declares the
 * same type, and both must be changed together.
 */
fun readProfile(decoder: CenterOriginSliderWithExecutionButtonAndIncDecListTileState.COMPANION, groupingSource: MessageDecoder): CenterOriginSliderWithExecutionButtonAndIncDecListTileState = decodeProfile(decoder, groupingSource)

/**
 * EachKeySettingKeyboardState exposes a Shared object in the decoder position. It is forwarded
 * unchanged to decodeAccount, which passes it on to readMessage.
 */
fun readAccount(decoder: EachKeySettingKeyboardState.Shared, groupingSource: MessageDecoder): EachKeySettingKeyboardState = decodeAccount(decoder, groupingSource)

fun readFolder(decoder: GridSwitchesListTileState.Companion, groupingSource: MessageDecoder): GridSwitchesListTileState = decodeFolder(decoder, groupingSource)

fun readPolicy(decoder: IconAndTitleTileState.Companion, groupingSource: MessageDecoder): IconAndTitleTileState = decodePolicy(decoder, groupingSource)

fun readEntry(decoder: KeyboardWithIncdecTileState.Companion, groupingSource: MessageDecoder): KeyboardWithIncdecTileState = decodeEntry(decoder, groupingSource)

fun readRoute(decoder: LeftOriginDivisionSliderTileState.Companion, groupingSource: MessageDecoder): LeftOriginDivisionSliderTileState = decodeRoute(decoder, groupingSource)

fun readHeader(decoder: LeftOriginSliderTileState.Companion, groupingSource: MessageDecoder): LeftOriginSliderTileState = decodeHeader(decoder, groupingSource)

/**
 * LeftOriginSliderWithValueState is read through its Decoder object. The result comes from
 * decodeFilter, whose locals cannot collide with the lambda parameter.
 */
fun readFilter(decoder: LeftOriginSliderWithValueState.Decoder, groupingSource: MessageDecoder): LeftOriginSliderWithValueState = decodeFilter(decoder, groupingSource)

fun readMetric(decoder: MicInputLevelMeterTileState.Companion, groupingSource: MessageDecoder): MicInputLevelMeterTileState = decodeMetric(decoder, groupingSource)

fun readLabel(decoder: OnOffSwitchListTileState.Decoder, groupingSource: MessageDecoder): OnOffSwitchListTileState = decodeLabel(decoder, groupingSource)

fun readReport(decoder: PdfEntranceTileState.Companion, groupingSource: MessageDecoder): PdfEntranceTileState = decodeReport(decoder, groupingSource)

fun readGroup(decoder: PartSelectSegmentedButtonState.Companion, groupingSource: MessageDecoder): PartSelectSegmentedButtonState = decodeGroup(decoder, groupingSource)

fun readIndex(decoder: ProgressListState.Companion, groupingSource: MessageDecoder): ProgressListState = decodeIndex(decoder, groupingSource)

fun readSample(decoder: ProgressState.Companion, groupingSource: MessageDecoder): ProgressState = decodeSample(decoder, groupingSource)

fun readStatus(decoder: SectionHeaderTileState.Companion, groupingSource: MessageDecoder): SectionHeaderTileState = decodeStatus(decoder, groupingSource)

fun readCounter(decoder: SlidePicturesTileState.Companion, groupingSource: MessageDecoder): SlidePicturesTileState = decodeCounter(decoder, groupingSource)

fun readSchedule(decoder: TextAndImageEntranceTileState.Companion, groupingSource: MessageDecoder): TextAndImageEntranceTileState = decodeSchedule(decoder, groupingSource)

fun readRange(decoder: TextWithIncdecState.Companion, groupingSource: MessageDecoder): TextWithIncdecState = decodeRange(decoder, groupingSource)

fun readToken(decoder: TitleAndTextValueTileState.Companion, groupingSource: MessageDecoder): TitleAndTextValueTileState = decodeToken(decoder, groupingSource)

fun readLink(decoder: TitleSegmentedControlOctaveTileState.Companion, groupingSource: MessageDecoder): TitleSegmentedControlOctaveTileState = decodeLink(decoder, groupingSource)

fun readTags(decoder: TitleSegmentedControlTileState.Companion, groupingSource: MessageDecoder): TitleSegmentedControlTileState = decodeTags(decoder, groupingSource)

/**
 * Builds an AccessPointListTileState. Both icons and the tap action are nullable and stay null
 * when absent, while title and isEnabled fall back to "" and false.
 */
fun decodeClientOptions(decoder: AccessPointListTileState.Companion, groupingSource: MessageDecoder): AccessPointListTileState {
    var title: String = ""
    var isEnabled: Boolean = false
    var tapAction: SPAction? = null
    var strengthIcon: ImageKey? = null
    var securityIcon: ImageKey? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> strengthIcon = value as ImageKey
            3 -> securityIcon = value as ImageKey
            4 -> isEnabled = value as Boolean
            5 -> tapAction = value as SPAction
        }
    }
    // The constructor takes isEnabled and tapAction before the two icons, which is the reverse of
    // field numbers 2 to 5.
    return AccessPointListTileState(title, isEnabled, tapAction, strengthIcon, securityIcon, unknownFields)
}

/**
 * Decodes an ArrangeListTileState whose eight fields all use large numbers. One of them, 324333,
 * holds a whole SectionHeaderTileState, which is the type that decodeStatus builds.
 */
fun decodeServerOptions(decoder: ArrangeListTileState.Companion, groupingSource: MessageDecoder): ArrangeListTileState {
    var title: String = ""
    var isShowSectionHeader: Boolean = false
    var isSelected: Boolean = false
    var tapTileAction: SPAction? = null
    var tapIconAction: SPAction? = null
    var isEnabled: Boolean = false
    var sectionHeaderTileState: SectionHeaderTileState? = null
    var isIconInformationAndArrowStyle: Boolean = false
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            525624 -> title = value as String
            753562 -> isShowSectionHeader = value as Boolean
            753113 -> isSelected = value as Boolean
            413532 -> tapTileAction = value as SPAction
            636112 -> tapIconAction = value as SPAction
            356411 -> isEnabled = value as Boolean
            // The nested header arrives already typed. When 324333 is absent the model gets null,
            // whatever isShowSectionHeader says.
            324333 -> sectionHeaderTileState = value as SectionHeaderTileState
            498237 -> isIconInformationAndArrowStyle = value as Boolean
        }
    }
    return ArrangeListTileState(title, isShowSectionHeader, isSelected, tapTileAction, tapIconAction, isEnabled, sectionHeaderTileState, isIconInformationAndArrowStyle, unknownFields)
}

/**
 * Builds a CenterOriginDivisionSliderBothTitleListTileState from two titles, a nested
 * HorizontalDivisionSliderState and a flag at 679054. The flag defaults to false when absent.
 */
fun decodeAuthResult(decoder: CenterOriginDivisionSliderBothTitleListTileState.Companion, groupingSource: MessageDecoder): CenterOriginDivisionSliderBothTitleListTileState {
    var leftTitle: String = ""
    var rightTitle: String = ""
    var state: HorizontalDivisionSliderState? = null
    var isSliderStateCenterOrigin: Boolean = false
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> leftTitle = value as String
            2 -> rightTitle = value as String
            3 -> state = value as HorizontalDivisionSliderState
            679054 -> isSliderStateCenterOrigin = value as Boolean
        }
    }
    return CenterOriginDivisionSliderBothTitleListTileState(leftTitle, rightTitle, state, isSliderStateCenterOrigin, unknownFields)
}

/**
 * Decodes the title and HorizontalDivisionSliderState pair for
 * CenterOriginDivisionSliderListTileState. The slider state stays null if field 2 never arrives.
 */
fun decodePlainToken(decoder: CenterOriginDivisionSliderListTileState.Companion, groupingSource: MessageDecoder): CenterOriginDivisionSliderListTileState {
    var title: String = ""
    var horizontalDivisionSliderState: HorizontalDivisionSliderState? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> horizontalDivisionSliderState = value as HorizontalDivisionSliderState
        }
    }
    return CenterOriginDivisionSliderListTileState(title, horizontalDivisionSliderState, unknownFields)
}

/**
 * Decodes the same title-plus-slider shape as decodePlainToken, but the nested value must be a
 * CenterOriginSliderState.
 */
fun decodeBundle(decoder: CenterOriginSliderListTileState.Companion, groupingSource: MessageDecoder): CenterOriginSliderListTileState {
    var title: String = ""
    var centerOriginSliderState: CenterOriginSliderState? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> centerOriginSliderState = value as CenterOriginSliderState
        }
    }
    return CenterOriginSliderListTileState(title, centerOriginSliderState, unknownFields)
}

/**
 * Decodes a title and four nested states from fields 1 to 5. Each nested state is stored as
 * readMessage delivers it, and each absent one stays null.
 */
fun decodeProfile(decoder: CenterOriginSliderWithExecutionButtonAndIncDecListTileState.COMPANION, groupingSource: MessageDecoder): CenterOriginSliderWithExecutionButtonAndIncDecListTileState {
    var title: String = ""
    var executionButtonState: FramedTextButtonState? = null
    var centerOriginSliderState: CenterOriginSliderState? = null
    var increaseButton: IncDecButtonState? = null
    var decreaseButton: IncDecButtonState? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> executionButtonState = value as FramedTextButtonState
            3 -> centerOriginSliderState = value as CenterOriginSliderState
            4 -> increaseButton = value as IncDecButtonState
            5 -> decreaseButton = value as IncDecButtonState
        }
    }
    return CenterOriginSliderWithExecutionButtonAndIncDecListTileState(title, executionButtonState, centerOriginSliderState, increaseButton, decreaseButton, unknownFields)
}

/**
 * Builds an EachKeySettingKeyboardState from fields 1 to 15. Field 7 is a repeated list of Double,
 * and every other field holds a single value.
 */
fun decodeAccount(decoder: EachKeySettingKeyboardState.Shared, groupingSource: MessageDecoder): EachKeySettingKeyboardState {
    var keyboardType: EachkeySettingKeyboardType = EachkeySettingKeyboardType.fromValue(0)
    var width: Double = 0.0
    var height: Double = 0.0
    var enabledRangeStart: Long = 0
    var selectedNote: Long = 0
    var enabledRangeEnd: Long = 0
    var values: ListWithSize.Builder<Double>? = null
    var itemTitle: String = ""
    var valueTitle: String = ""
    var minValueTitle: String = ""
    var maxValueTitle: String = ""
    var defaultValueTitle: String = ""
    var noteChanged: ActionType = ActionType.fromValue(0)
    var doubleTapAction: SPAction? = null
    var longPressAction: SPAction? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> keyboardType = value as EachkeySettingKeyboardType
            2 -> width = value as Double
            3 -> height = value as Double
            4 -> enabledRangeStart = value as Long
            5 -> selectedNote = value as Long
            6 -> enabledRangeEnd = value as Long
            // Each occurrence of field 7 appends its Sequence of doubles. For example, two
            // occurrences carrying [0.5, 1.0] and then [2.0] leave the builder holding 0.5, 1.0,
            // 2.0.
            7 -> values = (values ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            8 -> itemTitle = value as String
            9 -> valueTitle = value as String
            10 -> minValueTitle = value as String
            11 -> maxValueTitle = value as String
            12 -> defaultValueTitle = value as String
            13 -> noteChanged = value as ActionType
            14 -> doubleTapAction = value as SPAction
            15 -> longPressAction = value as SPAction
        }
    }
    // For the three Long fields 4, 5 and 6, the argument order enabledRangeStart, selectedNote,
    // enabledRangeEnd follows the field numbers. The list is frozen here with fixed.
    return EachKeySettingKeyboardState(keyboardType, width, height, enabledRangeStart, selectedNote, enabledRangeEnd, ListWithSize.Builder.fixed(values), itemTitle, valueTitle, minValueTitle, maxValueTitle, defaultValueTitle, noteChanged, doubleTapAction, longPressAction, unknownFields)
}

/**
 * Collects a list of OnOffSwitchListTileState, the type that decodeLabel builds, from any number
 * of occurrences of field 1.
 */
fun decodeFolder(decoder: GridSwitchesListTileState.Companion, groupingSource: MessageDecoder): GridSwitchesListTileState {
    var switchStates: ListWithSize.Builder<OnOffSwitchListTileState>? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> switchStates = (switchStates ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }
    return GridSwitchesListTileState(ListWithSize.Builder.fixed(switchStates), unknownFields)
}

/**
 * Decodes an IconAndTitleTileState. Field 814615 carries a TrailingConnectionState, the type that
 * decodeScalarSetting builds, and field 687654 carries isInactive.
 */
fun decodePolicy(decoder: IconAndTitleTileState.Companion, groupingSource: MessageDecoder): IconAndTitleTileState {
    var title: String = ""
    var isSelected: Boolean = false
    var isEnabled: Boolean = false
    var tapAction: SPAction? = null
    var isInactive: Boolean = false
    var imageKey: ImageKey? = null
    var trailingConnectionState: TrailingConnectionState? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> isSelected = value as Boolean
            3 -> isEnabled = value as Boolean
            4 -> imageKey = value as ImageKey
            5 -> tapAction = value as SPAction
            687654 -> isInactive = value as Boolean
            814615 -> trailingConnectionState = value as TrailingConnectionState
        }
    }
    // The constructor takes tapAction and isInactive before imageKey, although imageKey is field 4
    // and isInactive is field 687654.
    return IconAndTitleTileState(title, isSelected, isEnabled, tapAction, isInactive, imageKey, trailingConnectionState, unknownFields)
}

/**
 * Builds a KeyboardWithIncdecTileState. It holds a nested TransposeKeyboardState, the type
 * decodeTimingConfig builds, two button states, and a Double keyWidth at 445743 that defaults to
 * 0.0.
 */
fun decodeEntry(decoder: KeyboardWithIncdecTileState.Companion, groupingSource: MessageDecoder): KeyboardWithIncdecTileState {
    var title: String = ""
    var defaultTitle: String = ""
    var keyboard: app.action2.TransposeKeyboardState? = null
    var increaseButton: IncDecButtonState? = null
    var decreaseButton: IncDecButtonState? = null
    var keyWidth: Double = 0.0
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> defaultTitle = value as String
            3 -> keyboard = value as app.action2.TransposeKeyboardState
            4 -> increaseButton = value as IncDecButtonState
            5 -> decreaseButton = value as IncDecButtonState
            445743 -> keyWidth = value as Double
        }
    }
    return KeyboardWithIncdecTileState(title, defaultTitle, keyboard, increaseButton, decreaseButton, keyWidth, unknownFields)
}

/**
 * Decodes a title, a nested HorizontalDivisionSliderState and the isInactiveTitle flag stored
 * under 654245.
 */
fun decodeRoute(decoder: LeftOriginDivisionSliderTileState.Companion, groupingSource: MessageDecoder): LeftOriginDivisionSliderTileState {
    var title: String = ""
    var horizontalDivisionSliderState: HorizontalDivisionSliderState? = null
    var isInactiveTitle: Boolean = false
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> horizontalDivisionSliderState = value as HorizontalDivisionSliderState
            654245 -> isInactiveTitle = value as Boolean
        }
    }
    return LeftOriginDivisionSliderTileState(title, horizontalDivisionSliderState, isInactiveTitle, unknownFields)
}

fun decodeHeader(decoder: LeftOriginSliderTileState.Companion, groupingSource: MessageDecoder): LeftOriginSliderTileState {
    var title: String = ""
    // The local named value holds field 2. Because of it, the callback below names its second
    // parameter fieldValue.
    var value: String = ""
    var isInactiveValue: Boolean = false
    var leftOriginSliderState: LeftOriginSliderState? = null
    var isEnabled: Boolean = false
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> value = fieldValue as String
            3 -> isInactiveValue = fieldValue as Boolean
            4 -> leftOriginSliderState = fieldValue as LeftOriginSliderState
            742467 -> isEnabled = fieldValue as Boolean
        }
    }
    return LeftOriginSliderTileState(title, value, isInactiveValue, leftOriginSliderState, isEnabled, unknownFields)
}

/**
 * Uses the same shape as decodeHeader, with two button states added and isInactiveValue moved to
 * field 6. The callback parameter is again fieldValue, so the local value stays reachable.
 */
fun decodeFilter(decoder: LeftOriginSliderWithValueState.Decoder, groupingSource: MessageDecoder): LeftOriginSliderWithValueState {
    var title: String = ""
    var value: String = ""
    var leftOriginSliderState: LeftOriginSliderState? = null
    var increaseButton: IncDecButtonState? = null
    var decreaseButton: IncDecButtonState? = null
    var isInactiveValue: Boolean = false
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> value = fieldValue as String
            3 -> leftOriginSliderState = fieldValue as LeftOriginSliderState
            4 -> increaseButton = fieldValue as IncDecButtonState
            5 -> decreaseButton = fieldValue as IncDecButtonState
            6 -> isInactiveValue = fieldValue as Boolean
        }
    }
    return LeftOriginSliderWithValueState(title, value, leftOriginSliderState, increaseButton, decreaseButton, isInactiveValue, unknownFields)
}

/**
 * Decodes a name and a Double level from fields 1 and 2. With an empty input the result is "" and
 * 0.0.
 */
fun decodeMetric(decoder: MicInputLevelMeterTileState.Companion, groupingSource: MessageDecoder): MicInputLevelMeterTileState {
    var leftMicName: String = ""
    var leftLevel: Double = 0.0
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> leftMicName = value as String
            2 -> leftLevel = value as Double
        }
    }
    return MicInputLevelMeterTileState(leftMicName, leftLevel, unknownFields)
}

/**
 * Builds an OnOffSwitchListTileState, the element type that decodeFolder gathers, from a title and
 * an optional OnOffSwitchState.
 */
fun decodeLabel(decoder: OnOffSwitchListTileState.Decoder, groupingSource: MessageDecoder): OnOffSwitchListTileState {
    var title: String = ""
    var onOffSwitchState: OnOffSwitchState? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> onOffSwitchState = value as OnOffSwitchState
        }
    }
    return OnOffSwitchListTileState(title, onOffSwitchState, unknownFields)
}

/**
 * Decodes three large-numbered fields into a PdfEntranceTileState.
 */
fun decodeReport(decoder: PdfEntranceTileState.Companion, groupingSource: MessageDecoder): PdfEntranceTileState {
    var isEnabled: Boolean = false
    var url: String = ""
    var selectAction: SPAction? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            409658 -> isEnabled = value as Boolean
            902348 -> url = value as String
            948237 -> selectAction = value as SPAction
        }
    }
    // The constructor takes url first and isEnabled second, which is the reverse of the order the
    // locals are declared in.
    return PdfEntranceTileState(url, isEnabled, selectAction, unknownFields)
}

/**
 * Builds a title plus a list of SegmentedControlCellState. Every occurrence of field 2 appends
 * more cells to btnList.
 */
fun decodeGroup(decoder: PartSelectSegmentedButtonState.Companion, groupingSource: MessageDecoder): PartSelectSegmentedButtonState {
    var title: String = ""
    var btnList: ListWithSize.Builder<app.action2.SegmentedControlCellState>? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> btnList = (btnList ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }
    return PartSelectSegmentedButtonState(title, ListWithSize.Builder.fixed(btnList), unknownFields)
}

/**
 * Gathers ProgressState entries, the type decodeSample builds, from every occurrence of field 1
 * into a single list.
 */
fun decodeIndex(decoder: ProgressListState.Companion, groupingSource: MessageDecoder): ProgressListState {
    var progressStateList: ListWithSize.Builder<ProgressState>? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> progressStateList = (progressStateList ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }
    return ProgressListState(ListWithSize.Builder.fixed(progressStateList), unknownFields)
}

/**
 * Decodes a ProgressState whose progress is a Float. Field 1 must arrive as a boxed Float for its
 * cast to succeed, and it stays 0.0f when absent.
 */
fun decodeSample(decoder: ProgressState.Companion, groupingSource: MessageDecoder): ProgressState {
    var progress: Float = 0.0f
    var label: String = ""
    var indeterminate: Boolean = false
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> progress = value as Float
            2 -> label = value as String
            3 -> indeterminate = value as Boolean
        }
    }
    return ProgressState(progress, label, indeterminate, unknownFields)
}

/**
 * Decodes a SectionHeaderTileState that has the single title field. Any other field numbers only
 * show up in the unknown-field map readMessage returns.
 */
fun decodeStatus(decoder: SectionHeaderTileState.Companion, groupingSource: MessageDecoder): SectionHeaderTileState {
    var title: String = ""
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
        }
    }
    return SectionHeaderTileState(title, unknownFields)
}

/**
 * Builds a SlidePicturesTileState from a repeated ImageKey list, two swipe actions and a Long
 * pageIndex. For example, field 1 arriving once with 3 keys and field 4 = 2 gives a three-item
 * list and pageIndex 2.
 */
fun decodeCounter(decoder: SlidePicturesTileState.Companion, groupingSource: MessageDecoder): SlidePicturesTileState {
    var urls: ListWithSize.Builder<ImageKey>? = null
    var swipeRightPageActionKey: SPAction? = null
    var swipeLeftPageActionKey: SPAction? = null
    var pageIndex: Long = 0
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> urls = (urls ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            2 -> swipeRightPageActionKey = value as SPAction
            3 -> swipeLeftPageActionKey = value as SPAction
            4 -> pageIndex = value as Long
        }
    }
    return SlidePicturesTileState(ListWithSize.Builder.fixed(urls), swipeRightPageActionKey, swipeLeftPageActionKey, pageIndex, unknownFields)
}

/**
 * Decodes fields 1 to 6 into a TextAndImageEntranceTileState. The nested IconButtonState and
 * animationEndAction stay null when absent.
 */
fun decodeSchedule(decoder: TextAndImageEntranceTileState.Companion, groupingSource: MessageDecoder): TextAndImageEntranceTileState {
    var title: String = ""
    var iconButtonState: IconButtonState? = null
    var isSelected: Boolean = false
    var isEnabled: Boolean = false
    var isAnimationRequired: Boolean = false
    var animationEndAction: SPAction? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> iconButtonState = value as IconButtonState
            3 -> isSelected = value as Boolean
            4 -> isEnabled = value as Boolean
            5 -> isAnimationRequired = value as Boolean
            6 -> animationEndAction = value as SPAction
        }
    }
    return TextAndImageEntranceTileState(title, iconButtonState, isSelected, isEnabled, isAnimationRequired, animationEndAction, unknownFields)
}

/**
 * Builds a TextWithIncdecState from a title and the increase and decrease button states in fields
 * 2 and 3.
 */
fun decodeRange(decoder: TextWithIncdecState.Companion, groupingSource: MessageDecoder): TextWithIncdecState {
    var title: String = ""
    var increaseButton: IncDecButtonState? = null
    var decreaseButton: IncDecButtonState? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> increaseButton = value as IncDecButtonState
            3 -> decreaseButton = value as IncDecButtonState
        }
    }
    return TextWithIncdecState(title, increaseButton, decreaseButton, unknownFields)
}

/**
 * Decodes a title, a string value and a flag. Because a local is named value, the callback
 * parameter is fieldValue here too.
 */
fun decodeToken(decoder: TitleAndTextValueTileState.Companion, groupingSource: MessageDecoder): TitleAndTextValueTileState {
    var title: String = ""
    var value: String = ""
    var isEnabled: Boolean = false
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> title = fieldValue as String
            2 -> value = fieldValue as String
            3 -> isEnabled = fieldValue as Boolean
        }
    }
    return TitleAndTextValueTileState(title, value, isEnabled, unknownFields)
}

/**
 * Like decodeTags, but adds errorState of type TitleSegmentedControlOctaveTileState.Part under
 * 154154, which stays null when absent.
 */
fun decodeLink(decoder: TitleSegmentedControlOctaveTileState.Companion, groupingSource: MessageDecoder): TitleSegmentedControlOctaveTileState {
    var title: String = ""
    var buttonStates: ListWithSize.Builder<SegmentedControlCellState>? = null
    var errorState: TitleSegmentedControlOctaveTileState.Part? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            // Cells from every occurrence of field 2 go into one builder, which is frozen by fixed
            // when the model is built.
            2 -> buttonStates = (buttonStates ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
            154154 -> errorState = value as TitleSegmentedControlOctaveTileState.Part
        }
    }
    return TitleSegmentedControlOctaveTileState(title, ListWithSize.Builder.fixed(buttonStates), errorState, unknownFields)
}

/**
 * Builds a title and a SegmentedControlCellState list with the same numbers, 1 and 2, as the first
 * two fields of decodeLink.
 */
fun decodeTags(decoder: TitleSegmentedControlTileState.Companion, groupingSource: MessageDecoder): TitleSegmentedControlTileState {
    var title: String = ""
    var buttonStates: ListWithSize.Builder<SegmentedControlCellState>? = null
    val unknownFields = groupingSource.readMessage(decoder) { fieldNumber, value ->
        when (fieldNumber) {
            1 -> title = value as String
            2 -> buttonStates = (buttonStates ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Nothing>) }
        }
    }
    return TitleSegmentedControlTileState(title, ListWithSize.Builder.fixed(buttonStates), unknownFields)
}

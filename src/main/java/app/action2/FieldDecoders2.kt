/*
 * Decodes a group of protobuf messages that describe song playback and display screen state, using
 * pbandk's MessageDecoder. Each private reader starts every field at its proto3 default. It lets
 * readMessage walk the encoded fields, handing each known field number with an already decoded
 * value to a callback that casts and stores it. It then builds the message from the stored values
 * plus the map of unrecognised fields. The public companion extensions at the end are the entry
 * points, and each one forwards to exactly one reader.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder
import app.model3.SPOrientation
import app.model3.SongDisplayMode
import app.action2.SongMainOrPDFViewState.SongMainOrPDFViewStateContent
import app.action2.SongMainOrPDFViewState.SongMainOrPDFViewStateContent.SongMainOrPDFViewStatePdfContent
import app.action2.SongMainOrPDFViewState.SongMainOrPDFViewStateContent.SongMainOrPDFViewStateSongMainContent
import app.action2.PlayUseCase as SongMainPdfViewState

// Each reader maps decoded field numbers onto constructor arguments; fields it does not know end up in unknownFields.

private fun readInvoiceRecord(companion: InvoiceRecord.Companion, grouping: MessageDecoder): InvoiceRecord {
    // Every local starts at its proto3 default: null for an absent sub-message, an empty string
    // for text, and the enum entry for wire value 0. A field missing from the input therefore
    // reaches the constructor as that default.
    var mainAppBar: MainAppBarState? = null
    var songTitleArea: SongTitleAreaState? = null
    var playControlArea: PlayControlAreaState? = null
    var songDisplayMode: SongDisplayModeState? = null
    var orientation: SPOrientation = SPOrientation.fromValue(0)
    // The two repeated tile fields are collected in builders that stay null until their first
    // entry arrives.
    var segmentPartsA: ListWithSize.Builder<IconAndTitleTileState>? = null
    var segmentPartsB: ListWithSize.Builder<IconAndTitleTileState>? = null
    var songPart: SongPartState? = null
    var toolView: ToolViewState? = null
    var displayProgress: DisplayProgress? = null
    var text1 = ""
    var text2 = ""
    var text3 = ""
    var text4 = ""
    var text5 = ""
    var text6 = ""
    var text7 = ""
    var text8 = ""
    var text9 = ""
    var text10 = ""
    var text11 = ""
    var text12 = ""
    var text13 = ""
    var text14 = ""
    // readMessage calls this lambda for each recognised field occurrence and returns whatever it
    // could not match, which is passed on as unknownFields. Plain assignment means a singular
    // field seen twice keeps only its last value. Each cast assumes the field was decoded to
    // exactly that type; a mismatch throws ClassCastException out of the decode.
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            114421 -> text14 = fieldValue as String
            175487 -> songTitleArea = fieldValue as SongTitleAreaState
            333381 -> toolView = fieldValue as ToolViewState
            334334 -> text6 = fieldValue as String
            424359 -> songDisplayMode = fieldValue as SongDisplayModeState
            439900 -> text8 = fieldValue as String
            555443 -> text5 = fieldValue as String
            564326 -> text7 = fieldValue as String
            571456 -> playControlArea = fieldValue as PlayControlAreaState
            588811 -> text1 = fieldValue as String
            600057 -> text12 = fieldValue as String
            // Repeated entries can arrive in several chunks, each as a Sequence. Appending instead
            // of assigning keeps every chunk in input order, so chunks of 2 and then 3 tiles give
            // a builder with 5 entries.
            616162 -> segmentPartsA = (segmentPartsA ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<IconAndTitleTileState> }
            625046 -> orientation = fieldValue as SPOrientation
            632100 -> mainAppBar = fieldValue as MainAppBarState
            640075 -> text10 = fieldValue as String
            641275 -> text9 = fieldValue as String
            659990 -> text13 = fieldValue as String
            700002 -> text3 = fieldValue as String
            778880 -> text11 = fieldValue as String
            820122 -> songPart = fieldValue as SongPartState
            888112 -> text4 = fieldValue as String
            900012 -> text2 = fieldValue as String
            911110 -> displayProgress = fieldValue as DisplayProgress
            990011 -> segmentPartsB = (segmentPartsB ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<IconAndTitleTileState> }
        }
    }
    // ListWithSize.Builder.fixed turns each accumulated builder, which may still be null if its
    // field never appeared, into the final list. The textN locals reach the explanation parameters
    // through the field assignments above, not in numeric order: text14 becomes
    // songPartExplanation.
    return InvoiceRecord(
        mainAppbar = mainAppBar, titleArea = songTitleArea, playControlArea = playControlArea, displayMode = songDisplayMode,
        screenOrientation = orientation, displayModeMenu = ListWithSize.Builder.fixed(segmentPartsA),
        displayModeBottomNavigation = ListWithSize.Builder.fixed(segmentPartsB), songPartArea = songPart, toolView = toolView,
        displayProgress = displayProgress, titleIndicatorExplanation = text1, positionSliderExplanation = text2,
        playButtonExplanation = text3, fastForwardButtonExplanation = text4, rewindButtonExplanation = text5,
        abRepeatButtonExplanation = text6, guideButtonExplanation = text7, volumeSliderExplanation = text8,
        tempoSliderExplanation = text9, transposeSliderExplanation = text10, scoreViewExplanation = text11,
        lyricViewExplanation = text12, chordViewExplanation = text13, songPartExplanation = text14, unknownFields = unknownFields
    )
}

/**
 * Reads a flag and a text field, defaulting to false and an empty string when either is absent.
 */
private fun readDevAnalysisIndexState(companion: DevAnalysisIndexState.Companion, grouping: MessageDecoder): DevAnalysisIndexState {
    var isShow = false
    var analysisString = ""
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            911112 -> isShow = fieldValue as Boolean
            911113 -> analysisString = fieldValue as String
        }
    }
    return DevAnalysisIndexState(isShow, analysisString, unknownFields)
}

/**
 * Reads a processing flag and a Double ratio; with neither field present the result is not
 * processing with ratio 0.0.
 */
private fun readDisplayProgress(companion: DisplayProgress.DisplayProgressCompanion, grouping: MessageDecoder): DisplayProgress {
    var isProcessing = false
    var ratio = 0.0
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            551100 -> ratio = fieldValue as Double
            667777 -> isProcessing = fieldValue as Boolean
        }
    }
    return DisplayProgress(isProcessing, ratio, unknownFields)
}

/**
 * Play and rewind decode as IncDecButtonState while the other four buttons decode as
 * IconButtonState. Each cast must match its field's type.
 */
private fun readPlayControlAreaState(companion: PlayControlAreaState.Companion, grouping: MessageDecoder): PlayControlAreaState {
    var play: IncDecButtonState? = null
    var guideOnOff: IconButtonState? = null
    var rewind: IncDecButtonState? = null
    var abRepeat: IconButtonState? = null
    var fastForward: IconButtonState? = null
    var contentSwitch: IconButtonState? = null
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            227759 -> rewind = fieldValue as IncDecButtonState
            290686 -> play = fieldValue as IncDecButtonState
            558878 -> fastForward = fieldValue as IconButtonState
            577908 -> abRepeat = fieldValue as IconButtonState
            874310 -> guideOnOff = fieldValue as IconButtonState
            964721 -> contentSwitch = fieldValue as IconButtonState
        }
    }
    // The constructor takes the buttons in its own order (play, guideOnOff, rewind, abRepeat,
    // fastForward, contentSwitch), which differs from the field-number order in the when above.
    return PlayControlAreaState(play, guideOnOff, rewind, abRepeat, fastForward, contentSwitch, unknownFields)
}

/**
 * The audio and MIDI sliders are separate nullable fields of different slider types. Nothing here
 * stops both, or neither, from being set.
 */
private fun readPositionSliderAreaState(companion: PositionSliderAreaState.Companion, grouping: MessageDecoder): PositionSliderAreaState {
    var rightLabel = ""
    var leftLabel = ""
    var audioSlider: LeftOriginSliderState? = null
    var midiSlider: HorizontalDivisionSliderState? = null
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            294002 -> leftLabel = fieldValue as String
            316398 -> midiSlider = fieldValue as HorizontalDivisionSliderState
            399082 -> audioSlider = fieldValue as LeftOriginSliderState
            513820 -> rightLabel = fieldValue as String
        }
    }
    return PositionSliderAreaState(rightLabel, leftLabel, audioSlider, midiSlider, unknownFields)
}

private fun readSongDisplayModeState(companion: SongDisplayModeState.Companion, grouping: MessageDecoder): SongDisplayModeState {
    // Without field 424356 the mode stays at the enum entry for wire value 0, and both actions
    // stay null.
    var activeDisplayMode: SongDisplayMode = SongDisplayMode.fromValue(0)
    var changeDisplayAreaSizeAction: SPAction? = null
    var tapAction: SPAction? = null
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            424356 -> activeDisplayMode = fieldValue as SongDisplayMode
            432466 -> tapAction = fieldValue as SPAction
            653722 -> changeDisplayAreaSizeAction = fieldValue as SPAction
        }
    }
    return SongDisplayModeState(activeDisplayMode, changeDisplayAreaSizeAction, tapAction, unknownFields)
}

/**
 * Reads a message whose two payload fields share a single content slot, like a protobuf oneof.
 */
private fun readSongMainOrPDFViewState(companion: SongMainOrPDFViewState.Companion, grouping: MessageDecoder): SongMainOrPDFViewState {
    var content: SongMainOrPDFViewStateContent<*>? = null
    // Whichever of the two fields appears last in the input decides content, and content stays
    // null when neither appears. Field 111233 wraps a record of the type readInvoiceRecord builds;
    // field 998899 wraps the PDF view state that readSongMainPdfViewState builds.
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            111233 -> content = SongMainOrPDFViewStateSongMainContent(songMain = fieldValue as InvoiceRecord)
            998899 -> content = SongMainOrPDFViewStatePdfContent(pdf = fieldValue as SongMainPdfViewState)
        }
    }
    return SongMainOrPDFViewState(content, unknownFields)
}

/**
 * The three flags default to false and the eight sub-messages default to null when their fields
 * are missing.
 */
private fun readSongMainPdfViewState(companion: SongMainPdfViewState.Companion, grouping: MessageDecoder): SongMainPdfViewState {
    var noSmf = false
    var showDetail = false
    var landscape = false
    var mainMenuButton: IconButtonState? = null
    var toolView: ToolViewState? = null
    var playStopButton: IconButtonState? = null
    var songSelectButton: IconButtonState? = null
    var songSettingButton: IconButtonState? = null
    var songTitleArea: SongTitleAreaState? = null
    var showDetailButton: IconButtonState? = null
    var songPartArea: SongPartState? = null
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            111111 -> landscape = fieldValue as Boolean
            216034 -> showDetailButton = fieldValue as IconButtonState
            445532 -> toolView = fieldValue as ToolViewState
            493751 -> songSettingButton = fieldValue as IconButtonState
            674647 -> mainMenuButton = fieldValue as IconButtonState
            685244 -> songTitleArea = fieldValue as SongTitleAreaState
            735306 -> songSelectButton = fieldValue as IconButtonState
            802464 -> playStopButton = fieldValue as IconButtonState
            820122 -> songPartArea = fieldValue as SongPartState
            972849 -> noSmf = fieldValue as Boolean
            989969 -> showDetail = fieldValue as Boolean
        }
    }
    // Arguments are positional. landscape, which is read first in the when, goes in second to
    // last, so reordering this call must follow the constructor's parameter order.
    return SongMainPdfViewState(noSmf, showDetail, mainMenuButton, toolView, playStopButton, songSelectButton, songSettingButton, songTitleArea, showDetailButton, songPartArea, landscape, unknownFields)
}

/**
 * Reads a title, a repeated list of segmented control cells, and a visibility flag that defaults
 * to false.
 */
private fun readSongPartState(companion: SongPartState.Companion, grouping: MessageDecoder): SongPartState {
    var title = ""
    var segmentParts: ListWithSize.Builder<SegmentedControlCellState>? = null
    var visible = false
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            111221 -> title = fieldValue as String
            // As with the tile lists, each Sequence chunk is appended to one builder that is
            // created on the first occurrence.
            777665 -> segmentParts = (segmentParts ?: ListWithSize.Builder()).apply { this += fieldValue as Sequence<SegmentedControlCellState> }
            789543 -> visible = fieldValue as Boolean
        }
    }
    // A missing cell field leaves segmentParts null before fixed produces the final list.
    return SongPartState(title, ListWithSize.Builder.fixed(segmentParts), visible, unknownFields)
}

/**
 * Reads main and sub titles, an optional tap action, and an enabled flag. A message with no fields
 * yields empty titles, a null action and false.
 */
private fun readSongTitleAreaState(companion: SongTitleAreaState.Companion, grouping: MessageDecoder): SongTitleAreaState {
    var subTitle = ""
    var mainTitle = ""
    var tapAction: SPAction? = null
    var isEnabled = false
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            514784 -> mainTitle = fieldValue as String
            519784 -> subTitle = fieldValue as String
            653796 -> tapAction = fieldValue as SPAction
            773819 -> isEnabled = fieldValue as Boolean
        }
    }
    // The constructor expects subTitle before mainTitle, the reverse of the field-number order in
    // the when.
    return SongTitleAreaState(subTitle, mainTitle, tapAction, isEnabled, unknownFields)
}

/**
 * Both name and slider here are plain strings, while the slider state itself arrives in rate as a
 * LeftOriginSliderState.
 */
private fun readTempoSliderAreaState(companion: TempoSliderAreaState.Companion, grouping: MessageDecoder): TempoSliderAreaState {
    var rate: LeftOriginSliderState? = null
    var name = ""
    var slider = ""
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            165892 -> slider = fieldValue as String
            835461 -> name = fieldValue as String
            935481 -> rate = fieldValue as LeftOriginSliderState
        }
    }
    return TempoSliderAreaState(rate, name, slider, unknownFields)
}

/**
 * Uses a HorizontalDivisionSliderState for its slider, and keeps step and name as strings that
 * default to empty.
 */
private fun readTransposeSliderAreaState(companion: TransposeSliderAreaState.Companion, grouping: MessageDecoder): TransposeSliderAreaState {
    var slider: HorizontalDivisionSliderState? = null
    var step = ""
    var name = ""
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            321946 -> slider = fieldValue as HorizontalDivisionSliderState
            865488 -> name = fieldValue as String
            961855 -> step = fieldValue as String
        }
    }
    // The step string is passed before name, matching the constructor rather than the order of the
    // when branches.
    return TransposeSliderAreaState(slider, step, name, unknownFields)
}

/**
 * Reads one optional LeftOriginSliderState and a name string.
 */
private fun readVolumeSliderAreaState(companion: VolumeSliderAreaState.Companion, grouping: MessageDecoder): VolumeSliderAreaState {
    var slider: LeftOriginSliderState? = null
    var name = ""
    val unknownFields = grouping.readMessage(companion) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            630174 -> name = fieldValue as String
            736501 -> slider = fieldValue as LeftOriginSliderState
        }
    }
    return VolumeSliderAreaState(slider, name, unknownFields)
}

/**
 * Each extension lets callers decode straight from a message's companion, passing that companion
 * on as the descriptor for readMessage.
 */
fun DevAnalysisIndexState.Companion.decodeConfig(grouping: MessageDecoder) = readDevAnalysisIndexState(this, grouping)

fun DisplayProgress.DisplayProgressCompanion.decodeLedger(grouping: MessageDecoder) = readDisplayProgress(this, grouping)

fun PlayControlAreaState.Companion.decodeCart(grouping: MessageDecoder) = readPlayControlAreaState(this, grouping)

fun PositionSliderAreaState.Companion.decodeMenu(grouping: MessageDecoder) = readPositionSliderAreaState(this, grouping)

fun SongDisplayModeState.Companion.decodeRoute(grouping: MessageDecoder) = readSongDisplayModeState(this, grouping)

fun SongMainOrPDFViewState.Companion.decodeTheme(grouping: MessageDecoder) = readSongMainOrPDFViewState(this, grouping)

fun SongMainPdfViewState.Companion.decodeBanner(grouping: MessageDecoder) = readSongMainPdfViewState(this, grouping)

fun InvoiceRecord.Companion.decodeAlert(grouping: MessageDecoder) = readInvoiceRecord(this, grouping)

fun SongPartState.Companion.decodeBadge(grouping: MessageDecoder) = readSongPartState(this, grouping)

fun SongTitleAreaState.Companion.decodeFilter(grouping: MessageDecoder) = readSongTitleAreaState(this, grouping)

fun TempoSliderAreaState.Companion.decodeLabel(grouping: MessageDecoder) = readTempoSliderAreaState(this, grouping)

fun TransposeSliderAreaState.Companion.decodeGroup(grouping: MessageDecoder) = readTransposeSliderAreaState(this, grouping)

fun VolumeSliderAreaState.Companion.decodeQuota(grouping: MessageDecoder) = readVolumeSliderAreaState(this, grouping)

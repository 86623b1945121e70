/*
 * Decodes five screen-state protobuf messages from a pbandk MessageDecoder. Each function starts
 * local variables at proto3-style defaults, lets readMessage feed a callback that assigns them by
 * field number, and then builds the immutable message from those locals plus the unknown-field map
 * that readMessage returns. Nested messages reach the callback already decoded. Repeated fields
 * gather in a ListWithSize.Builder that is frozen once reading ends.
 */
package app.action2

import pbandk.ListWithSize
import pbandk.MessageDecoder
import wc.SongChordReAnalysisState

/**
 * Takes the companion as an ordinary argument instead of being an extension. Only field 968166 is
 * read, as the message text, and the text stays empty when the input lacks that field.
 */
fun decodeEntry(companion: SongChordAnalysisHelpState.Decoder, u: MessageDecoder): SongChordAnalysisHelpState {
    var value: String = ""
    // readMessage consumes the whole message and calls the lambda once for each field occurrence
    // it recognises from the companion's descriptor. It returns the fields it could not match as
    // the unknown-field map kept on the result.
    val fields = u.readMessage(companion) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            968166 -> {
                value = _fieldValue as String
            }
        }
    }
    return SongChordAnalysisHelpState(
        message = value,
        unknownFields = fields,
    )
}

/**
 * Each singular field is a plain assignment, so if a field number appears more than once in the
 * input, the last occurrence wins. Fields that never appear keep false or null.
 */
fun SongChordAnalysisSettings.Companion.decodeRecord(u: MessageDecoder): SongChordAnalysisSettings {
    var _reAnalyzing: Boolean = false
    var _detailSettingTab: TextButtonState? = null
    var _reAnalyzedTab: TextButtonState? = null
    var _reAnalyzeState: SongChordReAnalysisState? = null
    var _detailSettingState: SongChordDetailSettingState? = null
    val fields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            380699 -> {
                _reAnalyzing = _fieldValue as Boolean
            }
            809273 -> {
                _detailSettingTab = _fieldValue as TextButtonState
            }
            179451 -> {
                _reAnalyzedTab = _fieldValue as TextButtonState
            }
            456373 -> {
                _reAnalyzeState = _fieldValue as SongChordReAnalysisState
            }
            336471 -> {
                _detailSettingState = _fieldValue as SongChordDetailSettingState
            }
        }
    }
    return SongChordAnalysisSettings(
        screenIsReAnalysis = _reAnalyzing,
        reAnalysisTab = _detailSettingTab,
        detailSettingTab = _reAnalyzedTab,
        reAnalysisState = _reAnalyzeState,
        detailSettingState = _detailSettingState,
        unknownFields = fields,
    )
}

/**
 * Collects two string fields, three nested button states and one repeated list of
 * segmented-control cells. The list builder is created lazily, so an input without field 640821
 * allocates none.
 */
fun SongChordDetailSettingState.COMPANION.decodeGroup(u: MessageDecoder): SongChordDetailSettingState {
    var keyHelp: String = ""
    var keyValue: String = ""
    var keyReset: FramedTextButtonState? = null
    var keyTitle: IconButtonState? = null
    var keyCells: ListWithSize.Builder<SegmentedControlCellState>? = null
    var closeButton: FramedTextButtonState? = null
    val fields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            361094 -> {
                keyHelp = _fieldValue as String
            }
            640821 -> {
                // Repeated values arrive in chunks; keep appending to the same builder
                keyCells = (keyCells ?: ListWithSize.Builder()).apply {
                    // The decoder delivers repeated values as a Sequence. Because the cast is
                    // unchecked, element types are not verified here.
                    this += _fieldValue as Sequence<SegmentedControlCellState>
                }
            }
            244359 -> {
                closeButton = _fieldValue as FramedTextButtonState
            }
            341688 -> {
                keyReset = _fieldValue as FramedTextButtonState
            }
            392325 -> {
                keyTitle = _fieldValue as IconButtonState
            }
            335812 -> {
                keyValue = _fieldValue as String
            }
        }
    }
    // Builder.fixed converts the accumulated builder into the message's final list; it receives
    // null when field 640821 never appeared.
    return SongChordDetailSettingState(
        keyTitle = keyHelp,
        keyValue = keyValue,
        keyReset = keyReset,
        keyHelp = keyTitle,
        keyCells = ListWithSize.Builder.fixed(keyCells),
        closeButton = closeButton,
        unknownFields = fields,
    )
}

/**
 * Follows the same pattern as decodeGroup but with two independent repeated fields. Each has its
 * own lazily created builder, so chunks of 988780 and 688987 never mix, even when they are
 * interleaved in the input.
 */
fun SongChordReAnalysisState.Companion.decodeSpan(u: MessageDecoder): SongChordReAnalysisState {
    var meterTitle: String = ""
    var reAnalyzeButton: IconButtonState? = null
    var meterCells: ListWithSize.Builder<SegmentedControlCellState>? = null
    var tempoTitle: String = ""
    var tempoHelp: IconButtonState? = null
    var tempoCells: ListWithSize.Builder<SegmentedControlCellState>? = null
    var meterHelp: FramedTextButtonState? = null
    var cancelButton: FramedTextButtonState? = null
    val fields = u.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            734864 -> {
                meterTitle = _fieldValue as String
            }
            999990 -> {
                reAnalyzeButton = _fieldValue as IconButtonState
            }
            988780 -> {
                meterCells = (meterCells ?: ListWithSize.Builder()).apply {
                    this += _fieldValue as Sequence<SegmentedControlCellState>
                }
            }
            449884 -> {
                tempoTitle = _fieldValue as String
            }
            578475 -> {
                tempoHelp = _fieldValue as IconButtonState
            }
            688987 -> {
                tempoCells = (tempoCells ?: ListWithSize.Builder()).apply {
                    this += _fieldValue as Sequence<SegmentedControlCellState>
                }
            }
            754540 -> {
                meterHelp = _fieldValue as FramedTextButtonState
            }
            839570 -> {
                cancelButton = _fieldValue as FramedTextButtonState
            }
        }
    }
    return SongChordReAnalysisState(
        tempoTitle = meterTitle,
        tempoHelp = reAnalyzeButton,
        tempoCells = ListWithSize.Builder.fixed(meterCells),
        meterTitle = tempoTitle,
        meterHelp = tempoHelp,
        meterCells = ListWithSize.Builder.fixed(tempoCells),
        cancelButton = meterHelp,
        reAnalyzeButton = cancelButton,
        unknownFields = fields,
    )
}


/**
 * Plain-function entry point that only forwards to the decodeFields extension on the given
 * companion.
 */
fun decode(companion: SimpleMessageState.Companion, u: MessageDecoder): SimpleMessageState {
    return companion.decodeFields(u)
}

/**
 * isMD stays false unless field 346048 is present; title and content default to empty strings.
 */
fun SimpleMessageState.Companion.decodeFields(u: MessageDecoder): SimpleMessageState {
    var title: String = ""
    var tags: ListWithSize.Builder<String>? = null
    var content: String = ""
    var isMD: Boolean = false
    // Collects each decoded field value by its field number
    val decodeResult =
        u.readMessage(this) { fieldNumber: Int, value: Any ->
            when (fieldNumber) {
                874394 -> {
                    title = value as String
                }

                // The elvis-also chain creates the builder on the first chunk and stores it in
                // tags. It then appends every element of this chunk and of later chunks to it.
                161976 -> {
                    (tags ?: ListWithSize.Builder<String>()).also { tags = it }.addAll(value as Sequence<String>)
                }

                346047 -> {
                    content = value as String
                }

                346048 -> {
                    isMD = value as Boolean
                }
            }
        }

    return SimpleMessageState(
        title = title,
        messages = ListWithSize.Builder.fixed(tags),
        confirm = content,
        isLSKey = isMD,
        unknownFields = decodeResult
    )
}

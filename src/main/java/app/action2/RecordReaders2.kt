/*
 * Turns the field values reported by a pbandk MessageDecoder into immutable chord presenter state
 * objects, with one decode function per message type and a read function in front of each. Every
 * decode function follows the same path: it seeds local variables with defaults, passes a callback
 * to readMessage, and assigns the field numbers it recognizes as they are reported, casting each
 * value to the expected Kotlin type. Nested messages arrive in the callback already built, so the
 * decode functions never call one another. Repeated fields collect into a ListWithSize.Builder
 * across chunks and are frozen once, after reading ends. The value that readMessage returns is
 * stored on each result as unknownFields.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.ListWithSize
import images.ImageKey

/**
 * Builds the chord presenter states from the values that a [MessageDecoder] reports for each field number.
 */
object RecordReaders2 {
  /**
   * Each read function only forwards its adapter and decoder to the decode function of the same
   * type, so any change to how a message is built belongs in the decode function.
   */
  fun readChordABRepeatPresenterState(adapter: ChordABRepeatPresenterState.Companion, source: MessageDecoder): ChordABRepeatPresenterState = decodeChordABRepeatPresenterState(adapter, source)

  fun readChordBarState(adapter: ChordBarState.Companion, source: MessageDecoder): ChordBarState = decodeChordBarState(adapter, source)

  fun readChordBeatState(adapter: ChordBeatState.Companion, source: MessageDecoder): ChordBeatState = decodeChordBeatState(adapter, source)

  fun readChordChartState(adapter: ChordChartState.Companion, source: MessageDecoder): ChordChartState = decodeChordChartState(adapter, source)

  fun readChordEditPickerState(adapter: ChordEditPickerState.Companion, source: MessageDecoder): ChordEditPickerState = decodeChordEditPickerState(adapter, source)

  fun readChordEditPopupState(adapter: ChordEditPopupState.Companion, source: MessageDecoder): ChordEditPopupState = decodeChordEditPopupState(adapter, source)

  fun readChordEditedState(adapter: ChordEditedState.Companion, source: MessageDecoder): ChordEditedState = decodeChordEditedState(adapter, source)

  fun readChordPlaybackPositionState(adapter: ChordPlaybackPositionState.Companion, source: MessageDecoder): ChordPlaybackPositionState = decodeChordPlaybackPositionState(adapter, source)

  fun readChordScrollState(adapter: ChordScrollState.Companion, source: MessageDecoder): ChordScrollState = decodeChordScrollState(adapter, source)

  fun readChordSelectedState(adapter: ChordSelectedState.Companion, source: MessageDecoder): ChordSelectedState = decodeChordSelectedState(adapter, source)

  fun readNotShowChordState(adapter: NotShowChordState.Companion, source: MessageDecoder): NotShowChordState = decodeNotShowChordState(adapter, source)

  fun readSongMainChordPresenterState(adapter: SongMainChordPresenterState.Companion, source: MessageDecoder): SongMainChordPresenterState = decodeSongMainChordPresenterState(adapter, source)

  fun decodeChordABRepeatPresenterState(adapter: ChordABRepeatPresenterState.Companion, source: MessageDecoder): ChordABRepeatPresenterState {
    // Scalars start at zero values (0, 0.0, false), so a field missing from the input leaves that
    // value in the result. For example, a message carrying only 971438 = 4 gives barNumberOfA 4,
    // both beat positions 0.0 and both visibility flags false.
    var barNumberOfA: Long = 0
    var beatPositionOfA: Double = 0.0
    var barNumberOfB: Long = 0
    var beatPositionOfB: Double = 0.0
    var isVisibleABRepeatA: Boolean = false
    var isVisibleABRepeatB: Boolean = false
    // The callback runs once per reported field, and the construction below happens only after
    // readMessage returns, so every variable holds its final value by then.
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        // Each branch is a plain assignment, so if a number is reported twice, the later value
        // overwrites the earlier one. If the decoder reports a value of another type for a number,
        // the cast throws ClassCastException, which leaves the callback and propagates out of
        // readMessage.
        971438 -> barNumberOfA = value as Long
        329873 -> beatPositionOfA = value as Double
        563019 -> barNumberOfB = value as Long
        438732 -> beatPositionOfB = value as Double
        476834 -> isVisibleABRepeatA = value as Boolean
        106429 -> isVisibleABRepeatB = value as Boolean
      }
    }
    return ChordABRepeatPresenterState(
      barNumberOfA = barNumberOfA,
      beatPositionOfA = beatPositionOfA,
      barNumberOfB = barNumberOfB,
      beatPositionOfB = beatPositionOfB,
      isVisibleABRepeatA = isVisibleABRepeatA,
      isVisibleABRepeatB = isVisibleABRepeatB,
      unknownFields = unknownFields,
    )
  }

  fun decodeChordBarState(adapter: ChordBarState.Companion, source: MessageDecoder): ChordBarState {
    var beatCount: Long = 0
    var barNumber: Long = 0
    var headChord: ChordState? = null
    var beats: ListWithSize.Builder<ChordBeatState>? = null
    // Unlike beatCount and isDisplaySection, timeSignatureNumerator and showBeatLine are nullable
    // and start as null. A missing value therefore stays distinguishable from 0 or false.
    var timeSignatureNumerator: Long? = null
    var showBeatLine: Boolean? = null
    var isDisplaySection: Boolean = false
    var section: ChordSection? = null
    var lyric: String? = null
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        586325 -> beatCount = value as Long
        325744 -> barNumber = value as Long
        // Message-typed fields such as headChord and section are assigned whole. A later
        // occurrence of the same number replaces the earlier object, and the two are not combined
        // field by field.
        651392 -> headChord = value as ChordState
        // repeated field: each reported chunk is appended to the list built so far
        821013 -> beats = (beats ?: ListWithSize.Builder()).apply { addAll(value as Sequence<ChordBeatState>) }
        461093 -> timeSignatureNumerator = value as Long
        374441 -> showBeatLine = value as Boolean
        784852 -> isDisplaySection = value as Boolean
        427707 -> section = value as ChordSection
        913472 -> lyric = value as String
      }
    }
    // ListWithSize.Builder.fixed runs once, after every chunk is read. The list it receives holds the items
    // in arrival order, and it is still null if 821013 never appeared.
    return ChordBarState(
      beatCount = beatCount,
      barNumber = barNumber,
      headChord = headChord,
      beats = ListWithSize.Builder.fixed(beats),
      timeSignatureNumerator = timeSignatureNumerator,
      isDisplaySection = showBeatLine,
      showBeatLine = isDisplaySection,
      section = section,
      lyric = lyric,
      unknownFields = unknownFields,
    )
  }

  fun decodeChordBeatState(adapter: ChordBeatState.Companion, source: MessageDecoder): ChordBeatState {
    var beatIndex: Double = 0.0
    var beatNumber: Long = 0
    var chord: ChordState? = null
    var isDisplayChord: Boolean = false
    var isDisplaySection: Boolean = false
    var section: ChordSection? = null
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        // Field 786764 must carry a Long and 120938 a Double. The casts enforce the type for each
        // number, and the numbers may arrive in any order.
        786764 -> beatNumber = value as Long
        120938 -> beatIndex = value as Double
        210078 -> chord = value as ChordState
        629152 -> isDisplayChord = value as Boolean
        817995 -> isDisplaySection = value as Boolean
        // The number 427707 is also used for section in decodeChordBarState. Field numbers only
        // need to be unique within one message type, so the same number can mean different things
        // in different decoders.
        427707 -> section = value as ChordSection
      }
    }
    return ChordBeatState(
      beatNumber = beatIndex,
      beatIndex = beatNumber,
      chord = chord,
      isDisplayChord = isDisplayChord,
      isDisplaySection = isDisplaySection,
      section = section,
      unknownFields = unknownFields,
    )
  }

  fun decodeChordChartState(adapter: ChordChartState.Companion, source: MessageDecoder): ChordChartState {
    // All action fields are nullable and start as null, so a chart message that omits an action
    // leaves it unset rather than filled with a placeholder. Only beatCount, dragStartPosition and
    // isDisplayLyric have scalar zero defaults.
    var tapAction: SPAction? = null
    var swipeEndAction: SPAction? = null
    var dragEndAction: SPAction? = null
    var longPressDragStartAction: SPAction? = null
    var longPressDragMoveAction: SPAction? = null
    var longPressDragEndAction: SPAction? = null
    var allBarData: ListWithSize.Builder<ChordBarState>? = null
    var beatCount: Long = 0
    var startPositionDragAction: SPAction? = null
    var endPositionDragAction: SPAction? = null
    var dragStartPosition: Long = 0
    var isDisplayLyric: Boolean = false
    var initialPlaybackPositionBar: SPAction? = null
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        159480 -> swipeEndAction = value as SPAction
        413672 -> tapAction = value as SPAction
        789780 -> dragEndAction = value as SPAction
        561407 -> longPressDragStartAction = value as SPAction
        391647 -> longPressDragMoveAction = value as SPAction
        601358 -> longPressDragEndAction = value as SPAction
        // The bars of the whole chart accumulate here. If 377824 arrives in several chunks, such
        // as two bars and then three, the builder holds all five in arrival order before fixed
        // runs once in the return below.
        377824 -> allBarData = (allBarData ?: ListWithSize.Builder()).apply { addAll(value as Sequence<ChordBarState>) }
        578918 -> beatCount = value as Long
        783798 -> endPositionDragAction = value as SPAction
        476812 -> startPositionDragAction = value as SPAction
        637481 -> dragStartPosition = value as Long
        513280 -> isDisplayLyric = value as Boolean
        513989 -> initialPlaybackPositionBar = value as SPAction
      }
    }
    // ListWithSize.Builder.fixed is given null when no bar chunk appeared, so the empty-input case
    // is left to fixed.
    return ChordChartState(
      allBarData = ListWithSize.Builder.fixed(allBarData),
      beatCount = beatCount,
      isDisplayLyric = isDisplayLyric,
      tapAction = initialPlaybackPositionBar,
      swipeStartAction = endPositionDragAction,
      swipeEndAction = tapAction,
      initialPlaybackPositionBar = dragStartPosition,
      longPressDragStartAction = longPressDragEndAction,
      longPressDragMoveAction = startPositionDragAction,
      longPressDragEndAction = longPressDragMoveAction,
      startPositionDragAction = longPressDragStartAction,
      endPositionDragAction = swipeEndAction,
      dragEndAction = dragEndAction,
      unknownFields = unknownFields,
    )
  }

  fun decodeChordEditPickerState(adapter: ChordEditPickerState.Companion, source: MessageDecoder): ChordEditPickerState {
    var cancelButton: FramedTextButtonState? = null
    var doneButton: FramedTextButtonState? = null
    var onBassPicker: TextPickerState? = null
    var tapAudition: SPAction? = null
    // auditionIcon is the only non-nullable field in this message. It starts as ImageKey value 0
    // and keeps that value when 475765 is absent, while the buttons, pickers and tapAudition stay
    // null.
    var auditionIcon: ImageKey = ImageKey.fromValue(0)
    var rootPicker: TextPickerState? = null
    var typePicker: TextPickerState? = null
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        402514 -> cancelButton = value as FramedTextButtonState
        299111 -> doneButton = value as FramedTextButtonState
        733559 -> onBassPicker = value as TextPickerState
        310038 -> tapAudition = value as SPAction
        475765 -> auditionIcon = value as ImageKey
        587490 -> rootPicker = value as TextPickerState
        494491 -> typePicker = value as TextPickerState
      }
    }
    return ChordEditPickerState(
      cancelButton = cancelButton,
      doneButton = doneButton,
      typePicker = onBassPicker,
      tapAudition = tapAudition,
      auditionIcon = auditionIcon,
      onBassPicker = rootPicker,
      rootPicker = typePicker,
      unknownFields = unknownFields,
    )
  }

  fun decodeChordEditPopupState(adapter: ChordEditPopupState.Companion, source: MessageDecoder): ChordEditPopupState {
    var beatPosition: SPMusicalPosition? = null
    // The three title strings start as empty strings and selectedSection starts as ChordSection
    // value 0, so these never come out null. beatPosition, selectedChord and the three tap actions
    // stay null when their numbers are missing.
    var titleChord: String = ""
    var selectedSection: ChordSection = ChordSection.fromValue(0)
    var recommendedChords: ListWithSize.Builder<ChordState>? = null
    var titleSection: String = ""
    var selectedChord: ChordState? = null
    var tapSection: SPAction? = null
    var tapChordOther: SPAction? = null
    var titleChordOtherButton: String = ""
    var tapChord: SPAction? = null
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        403568 -> beatPosition = value as SPMusicalPosition
        104143 -> titleChord = value as String
        758651 -> selectedSection = value as ChordSection
        // Recommended chords collect across any number of 251270 chunks in arrival order. The
        // builder is created lazily on the first chunk, so with no chunks it stays null up to the
        // fixed call below.
        251270 -> recommendedChords = (recommendedChords ?: ListWithSize.Builder()).apply { addAll(value as Sequence<ChordState>) }
        754523 -> titleSection = value as String
        364423 -> selectedChord = value as ChordState
        694510 -> tapSection = value as SPAction
        266109 -> tapChordOther = value as SPAction
        756032 -> titleChordOtherButton = value as String
        419465 -> tapChord = value as SPAction
      }
    }
    return ChordEditPopupState(
      beatPosition = beatPosition,
      titleChord = titleChord,
      recommendedChords = ListWithSize.Builder.fixed(recommendedChords),
      selectedChord = selectedChord,
      tapChord = tapChord,
      titleChordOtherButton = titleChordOtherButton,
      tapChordOther = tapChordOther,
      titleSection = titleSection,
      selectedSection = selectedSection,
      tapSection = tapSection,
      unknownFields = unknownFields,
    )
  }

  fun decodeChordEditedState(adapter: ChordEditedState.Companion, source: MessageDecoder): ChordEditedState {
    var isDisplayChordEditBubble: Boolean = false
    // rootIndexOfChordEditBubble is a nullable Long, so an absent 729224 stays distinguishable
    // from index 0. The two display flags fall back to false instead.
    var rootIndexOfChordEditBubble: Long? = null
    var rootPositionOfChordEditBubble: SPMusicalPosition? = null
    var isDisplayChordEditPopup: Boolean = false
    var chordEditModeButtons: ListWithSize.Builder<FramedTextButtonState>? = null
    var editPopup: ChordEditPopupState? = null
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        729224 -> rootIndexOfChordEditBubble = value as Long
        963074 -> isDisplayChordEditBubble = value as Boolean
        981374 -> isDisplayChordEditPopup = value as Boolean
        // The mode buttons repeat like the other list fields: chunks are appended in arrival order
        // and frozen once by fixed when the result is built.
        153069 -> chordEditModeButtons = (chordEditModeButtons ?: ListWithSize.Builder()).apply { addAll(value as Sequence<FramedTextButtonState>) }
        // editPopup arrives as an already decoded ChordEditPopupState. Its own defaults and list
        // handling come from decodeChordEditPopupState, not from this function.
        160853 -> editPopup = value as ChordEditPopupState
        419353 -> rootPositionOfChordEditBubble = value as SPMusicalPosition
      }
    }
    return ChordEditedState(
      isDisplayChordEditBubble = isDisplayChordEditBubble,
      rootIndexOfChordEditBubble = rootIndexOfChordEditBubble,
      isDisplayChordEditPopup = isDisplayChordEditPopup,
      chordEditModeButtons = ListWithSize.Builder.fixed(chordEditModeButtons),
      editPopup = editPopup,
      rootPositionOfChordEditBubble = rootPositionOfChordEditBubble,
      unknownFields = unknownFields,
    )
  }

  fun decodeChordPlaybackPositionState(adapter: ChordPlaybackPositionState.Companion, source: MessageDecoder): ChordPlaybackPositionState {
    var playbackPositionBar: Long = 0
    var playbackPositionBeat: Double = 0.0
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        // The beat position is a Double, so a fractional value such as 2.5 passes through
        // unchanged, while the bar is a whole Long. Each defaults to zero when its number is
        // missing.
        286848 -> playbackPositionBeat = value as Double
        142640 -> playbackPositionBar = value as Long
      }
    }
    return ChordPlaybackPositionState(
      playbackPositionBar = playbackPositionBar,
      playbackPositionBeat = playbackPositionBeat,
      unknownFields = unknownFields,
    )
  }

  fun decodeChordScrollState(adapter: ChordScrollState.Companion, source: MessageDecoder): ChordScrollState {
    var rowNumberToScroll: Long = 0
    var autoScrolling: Boolean = false
    // setCurrentRowNumber holds an ActionType, not a row number. It starts as ActionType value 0
    // and keeps that value when 607153 is absent.
    var setCurrentRowNumber: ActionType = ActionType.fromValue(0)
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        // autoScrolling defaults to false and rowNumberToScroll to 0, so an empty message yields a
        // non-scrolling state aimed at row 0.
        194837 -> autoScrolling = value as Boolean
        607153 -> setCurrentRowNumber = value as ActionType
        419673 -> rowNumberToScroll = value as Long
      }
    }
    return ChordScrollState(
      rowNumberToScroll = rowNumberToScroll,
      autoScrolling = autoScrolling,
      setCurrentRowNumber = setCurrentRowNumber,
      unknownFields = unknownFields,
    )
  }

  fun decodeChordSelectedState(adapter: ChordSelectedState.Companion, source: MessageDecoder): ChordSelectedState {
    // Both positions are nullable and start as null, so a message that carries only one of 983225
    // and 660204 leaves the other unset.
    var selectedEndPosition: SPMusicalPosition? = null
    var selectedStartPosition: SPMusicalPosition? = null
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        983225 -> selectedEndPosition = value as SPMusicalPosition
        660204 -> selectedStartPosition = value as SPMusicalPosition
      }
    }
    return ChordSelectedState(
      selectedStartPosition = selectedEndPosition,
      selectedEndPosition = selectedStartPosition,
      unknownFields = unknownFields,
    )
  }

  fun decodeNotShowChordState(adapter: NotShowChordState.Companion, source: MessageDecoder): NotShowChordState {
    var text: String = ""
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        // Only 167358 is read. Without it, text keeps its empty-string default.
        167358 -> text = value as String
      }
    }
    return NotShowChordState(
      text = text,
      unknownFields = unknownFields,
    )
  }

  fun decodeSongMainChordPresenterState(adapter: SongMainChordPresenterState.Companion, source: MessageDecoder): SongMainChordPresenterState {
    // Content holds at most one of two cases. It stays null when neither 153698 nor 716348
    // appears, so callers must handle a state with no content.
    var content: SongMainChordPresenterState.Content<*>? = null
    val unknownFields = source.readMessage(adapter) { fieldNumber, value ->
      when (fieldNumber) {
        // Both branches assign the same variable, so if both numbers are reported, the case
        // reported last replaces the other, as with a protobuf oneof. Each case wraps a value that
        // readMessage has already decoded as a whole message.
        153698 -> content = SongMainChordPresenterState.Content.NotShowChord(value as NotShowChordState)
        716348 -> content = SongMainChordPresenterState.Content.ChordChart(value as ChordChartState)
      }
    }
    // Only content and unknownFields reach the result. The chosen case carries all of its data, so
    // nothing else has to be copied from the callback.
    return SongMainChordPresenterState(
      content = content,
      unknownFields = unknownFields,
    )
  }
}

/*
 * Decodes protobuf wire data into the lyric, chord and scroll state messages through pbandk. Each
 * public decode function only forwards to a private reader. Every reader seeds locals with
 * defaults, lets source.readMessage hand it each recognised field by number, and then builds the
 * message from those locals plus the unknown fields that readMessage returns. Nested messages and
 * enums arrive as ready values, so readers cast them rather than parse them. Readers share no
 * state, so calls may happen in any order.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.ListWithSize
import app.action2.MIDILyricDrawState as MidiLyricDrawState
import app.action2.AudioLyricDrawState.Companion as AudioLyricDrawStateDecoder
import app.action2.ChordState.Companion as ChordStateCompanion
import app.action2.NoteName2 as NoteName

/**
 * Public entry points pass their companion and decoder unchanged to the matching private reader,
 * adding no logic of their own.
 */
fun decodeMetadata(decoder: AudioLyricDrawStateDecoder, source: MessageDecoder): AudioLyricDrawState =
  readMetadata(decoder, source)

fun decodeSnapshot(decoder: ChordStateCompanion, source: MessageDecoder): ChordState =
  readSnapshot(decoder, source)

fun decodeTransition(decoder: LyricDrawDataState.Companion, source: MessageDecoder): LyricDrawDataState =
  readTransition(decoder, source)

fun decodeBatch(decoder: MidiLyricDrawState.Companion, source: MessageDecoder): MidiLyricDrawState =
  readBatch(decoder, source)

fun decodeLabel(decoder: NonLyricDrawState.Companion, source: MessageDecoder): NonLyricDrawState =
  readLabel(decoder, source)

fun decodeLease(decoder: SongMainLyricPositionPresenterState.COMPANION, source: MessageDecoder): SongMainLyricPositionPresenterState =
  readLease(decoder, source)

fun decodeCommand(decoder: SongMainLyricPresenterState.Companion, source: MessageDecoder): SongMainLyricPresenterState =
  readCommand(decoder, source)

fun decodeCounter(decoder: SongMainLyricScrollState.Companion, source: MessageDecoder): SongMainLyricScrollState =
  readCounter(decoder, source)

fun decodeVersion(decoder: TatumIndex.Companion, source: MessageDecoder): TatumIndex =
  readVersion(decoder, source)

private fun readMetadata(decoder: AudioLyricDrawStateDecoder, source: MessageDecoder): AudioLyricDrawState {
  // Stays empty when field 1 never appears, which matches the proto3 default for strings.
  var auditionData: String = ""

  // readMessage calls the lambda once per recognised field it reads and returns the rest as
  // unknownFields, which the built message keeps.
  val unknownFields = source.readMessage(decoder) { fieldNo: Int, fieldValue: Any ->
    when (fieldNo) {
      1 -> auditionData = fieldValue as String
    }
  }

  return AudioLyricDrawState(
    text = auditionData,
    unknownFields = unknownFields,
  )
}

private fun readSnapshot(decoder: ChordStateCompanion, source: MessageDecoder): ChordState {
  // Enum fields fall back to the entry with wire value 0 when their field is absent from the
  // input.
  var scaleDegree: NoteName = NoteName.fromValue(0)
  var chordType: ChordType = ChordType.fromValue(0)
  var bass: NoteName = NoteName.fromValue(0)
  // If a scalar field such as field 4 appears more than once, the last value read wins, as it does
  // for every scalar here.
  var useChordType: Boolean = false

  val unknownFields = source.readMessage(decoder) { fieldNo: Int, fieldValue: Any ->
    when (fieldNo) {
      1 -> scaleDegree = fieldValue as NoteName
      2 -> chordType = fieldValue as ChordType
      3 -> bass = fieldValue as NoteName
      4 -> useChordType = fieldValue as Boolean
    }
  }

  return ChordState(
    root = scaleDegree,
    type = chordType,
    onBass = bass,
    useOnBass = useChordType,
    unknownFields = unknownFields,
  )
}

private fun readTransition(decoder: LyricDrawDataState.Companion, source: MessageDecoder): LyricDrawDataState {
  // Message-typed fields stay null when absent, unlike the enum below, which takes its zero entry.
  var graphemeCount: TatumIndex? = null
  var drawEvent: KaraokeAndChordEvent = KaraokeAndChordEvent.fromValue(0)
  var width: TatumIndex? = null
  var imageContent: LyricDrawDataState.LyricContent? = null

  val unknownFields = source.readMessage(decoder) { fieldNo: Int, fieldValue: Any ->
    when (fieldNo) {
      // Field 1 ends up as wipeIndex and field 2 as layoutIndex in the built state, whatever the
      // local names suggest.
      1 -> graphemeCount = fieldValue as TatumIndex
      2 -> width = fieldValue as TatumIndex
      3 -> drawEvent = fieldValue as KaraokeAndChordEvent
      // Fields 4 and 5 act as a oneof, and whichever appears last replaces the other. For example,
      // text followed by a chord yields ChordContent.
      4 -> imageContent = LyricDrawDataState.LyricContent.LyricTextContent(fieldValue as String)
      5 -> imageContent = LyricDrawDataState.LyricContent.ChordContent(fieldValue as ChordState)
    }
  }

  return LyricDrawDataState(
    layoutIndex = width,
    type = drawEvent,
    wipeIndex = graphemeCount,
    content = imageContent,
    unknownFields = unknownFields,
  )
}

private fun readBatch(decoder: MidiLyricDrawState.Companion, source: MessageDecoder): MidiLyricDrawState {
  // Stays null until field 1 first appears. The repeated field may arrive in several chunks, and
  // each chunk is appended in arrival order.
  var text: ListWithSize.Builder<LyricDrawDataState>? = null
  var addToLyric: Boolean = false
  var swipeToLeft: SPAction? = null
  var swipeToRight: SPAction? = null
  var tap: SPAction? = null
  var heightOfOneLine: Double = 0.0

  val unknownFields = source.readMessage(decoder) { fieldNo: Int, fieldValue: Any ->
    when (fieldNo) {
      // repeated field: every read chunk is appended to the same builder
      1 -> text = (text ?: ListWithSize.Builder()).apply {
        @Suppress("UNCHECKED_CAST")
        addAll(fieldValue as Sequence<LyricDrawDataState>)
      }
      2 -> addToLyric = fieldValue as Boolean
      3 -> swipeToLeft = fieldValue as SPAction
      4 -> swipeToRight = fieldValue as SPAction
      5 -> heightOfOneLine = fieldValue as Double
      539786 -> tap = fieldValue as SPAction
    }
  }

  return MidiLyricDrawState(
    lyric = ListWithSize.Builder.fixed(text),
    showChord = addToLyric,
    swipeStartAction = swipeToLeft,
    swipeEndAction = tap,
    tapAction = swipeToRight,
    heightOfOneLine = heightOfOneLine,
    unknownFields = unknownFields,
  )
}

/**
 * Has the same single-string shape as readMetadata, but builds a NonLyricDrawState from field 1.
 */
private fun readLabel(decoder: NonLyricDrawState.Companion, source: MessageDecoder): NonLyricDrawState {
  var text: String = ""

  val unknownFields = source.readMessage(decoder) { fieldNo: Int, fieldValue: Any ->
    when (fieldNo) {
      1 -> text = fieldValue as String
    }
  }

  return NonLyricDrawState(
    text = text,
    unknownFields = unknownFields,
  )
}

private fun readLease(decoder: SongMainLyricPositionPresenterState.COMPANION, source: MessageDecoder): SongMainLyricPositionPresenterState {
  // An absent field 1 leaves index null rather than producing a zero TatumIndex.
  var total: TatumIndex? = null
  var maxX: Boolean = false

  val unknownFields = source.readMessage(decoder) { fieldNo: Int, fieldValue: Any ->
    when (fieldNo) {
      1 -> total = fieldValue as TatumIndex
      2 -> maxX = fieldValue as Boolean
    }
  }

  return SongMainLyricPositionPresenterState(
    index = total,
    isScrollLyricByPlayback = maxX,
    unknownFields = unknownFields,
  )
}

private fun readCommand(decoder: SongMainLyricPresenterState.Companion, source: MessageDecoder): SongMainLyricPresenterState {
  // Stays null when none of fields 1 to 3 is present. When several appear, the last one read
  // decides which Content subtype is kept.
  var content: SongMainLyricPresenterState.Content<*>? = null

  val unknownFields = source.readMessage(decoder) { fieldNo: Int, fieldValue: Any ->
    when (fieldNo) {
      1 -> content = SongMainLyricPresenterState.Content.MidiLyricContent(fieldValue as MidiLyricDrawState)
      2 -> content = SongMainLyricPresenterState.Content.AudioLyricContent(fieldValue as AudioLyricDrawState)
      3 -> content = SongMainLyricPresenterState.Content.NonLyricContent(fieldValue as NonLyricDrawState)
    }
  }

  return SongMainLyricPresenterState(
    content = content,
    unknownFields = unknownFields,
  )
}

private fun readCounter(decoder: SongMainLyricScrollState.Companion, source: MessageDecoder): SongMainLyricScrollState {
  // Holds wire field 1 as a Long, and 0 if the field is absent.
  var tempo: Long = 0L

  val unknownFields = source.readMessage(decoder) { fieldNo: Int, fieldValue: Any ->
    when (fieldNo) {
      1 -> tempo = fieldValue as Long
    }
  }

  return SongMainLyricScrollState(
    positionInQn = tempo,
    unknownFields = unknownFields,
  )
}

private fun readVersion(decoder: TatumIndex.Companion, source: MessageDecoder): TatumIndex {
  // TatumIndex carries a single Long from field 1. readTransition and readLease also receive it as
  // a ready nested value.
  var index: Long = 0L

  val unknownFields = source.readMessage(decoder) { fieldNo: Int, fieldValue: Any ->
    when (fieldNo) {
      1 -> index = fieldValue as Long
    }
  }

  return TatumIndex(
    index = index,
    unknownFields = unknownFields,
  )
}

/*
 * Turns a protobuf stream, read through pbandk's MessageDecoder, into BridgeChordToNoteResult,
 * Int64s, Chord2 and Chords objects. Each public decodeX entry point only calls its decodeXFields
 * worker. The worker keeps one local per field, lets readMessage call back once per field read,
 * and builds the immutable message from those locals and the unknown-field map that readMessage
 * returns.
 */
package dalreto

import pbandk.ListWithSize
import pbandk.MessageDecoder

internal object Decoders {

  fun decodeBridgeChordToNoteResult(companion: BridgeChordToNoteResult.Companion, decoder: MessageDecoder): BridgeChordToNoteResult = run {
    decodeBridgeChordToNoteResultFields(companion, decoder)
  }

  fun decodeInt64s(companion: Int64s.Companion, decoder: MessageDecoder): Int64s = run {
    decodeInt64sFields(companion, decoder)
  }

  fun decodeRefTriple(companion: Chord2.ChordCompanion, decoder: MessageDecoder): Chord2 = run {
    decodeRefTripleFields(companion, decoder)
  }

  fun decodeNotesAndCount(companion: Chords.ChordsCompanion, decoder: MessageDecoder): Chords = run {
    decodeNotesAndCountFields(companion, decoder)
  }

  fun decodeBridgeChordToNoteResultFields(companion: BridgeChordToNoteResult.Companion, decoder: MessageDecoder): BridgeChordToNoteResult = run {
    var resultRef: Long = 0
    var leftNotes: ListWithSize.Builder<Long>? = null
    var rightNotes: ListWithSize.Builder<Int64s>? = null
    var count: Long = 0
    // Scalar fields 1 and 4 are overwritten on each occurrence, so the last value read wins; field
    // numbers the when doesn't match are assigned nothing here and appear only in the returned
    // unknown map.
    val unknown = decoder.readMessage(companion) { fieldNumber, value ->
      when (fieldNumber) {
        1 -> resultRef = (value as Long)
        // Repeated fields append across occurrences: if field 2 arrives as [1, 2] and later as
        // [3], leftNotes ends as [1, 2, 3].
        2 -> leftNotes = (leftNotes ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Long>) }
        3 -> rightNotes = (rightNotes ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Int64s>) }
        4 -> count = (value as Long)
      }
    }
    // A repeated field that is never read leaves its builder null; fixed turns each builder into
    // the list the constructor takes.
    BridgeChordToNoteResult(resultRef, ListWithSize.Builder.fixed(leftNotes), ListWithSize.Builder.fixed(rightNotes), count, unknown)
  }

  fun decodeInt64sFields(companion: Int64s.Companion, decoder: MessageDecoder): Int64s = run {
    var int64s: ListWithSize.Builder<Long>? = null
    val unknown = decoder.readMessage(companion) { fieldNumber, value ->
      when (fieldNumber) {
        1 -> int64s = (int64s ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Long>) }
      }
    }
    Int64s(ListWithSize.Builder.fixed(int64s), unknown)
  }

  fun decodeRefTripleFields(companion: Chord2.ChordCompanion, decoder: MessageDecoder): Chord2 = run {
    // Enum fields start from fromValue(0), so a message that omits them still yields a Chord2.
    var root: ChordRoot = ChordRoot.fromValue(0)
    var type: ChordType = ChordType.fromValue(0)
    var onBass: ChordRoot = ChordRoot.fromValue(0)
    val unknown = decoder.readMessage(companion) { fieldNumber, value ->
      when (fieldNumber) {
        1 -> root = (value as ChordRoot)
        2 -> type = (value as ChordType)
        3 -> onBass = (value as ChordRoot)
      }
    }
    Chord2(root, type, onBass, unknown)
  }

  fun decodeNotesAndCountFields(companion: Chords.ChordsCompanion, decoder: MessageDecoder): Chords = run {
    var notes: ListWithSize.Builder<Chord2>? = null
    var count: Long = 0
    val unknown = decoder.readMessage(companion) { fieldNumber, value ->
      when (fieldNumber) {
        1 -> notes = (notes ?: ListWithSize.Builder()).apply { addAll(value as Sequence<Chord2>) }
        2 -> count = (value as Long)
      }
    }
    Chords(ListWithSize.Builder.fixed(notes), count, unknown)
  }
}

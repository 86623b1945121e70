/*
 * Reads and writes one Standard MIDI File chunk: the type field, then a 4-byte length, then a
 * body. The body is decoded as a header, as a track of timed events, or is kept as raw bytes for
 * unknown types. `parse` reads its input in order: type, then length, then body. It works on a
 * private mutable copy, dropping each consumed field before reading the next. `smfBytes` rebuilds
 * the same three-part layout from a parsed chunk, so a parsed chunk can be serialized again.
 */
package com.dalratix.kotlinmidiparserlib.smf

import com.dalratix.kotlinmidiparserlib.midi.Parser
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEventParser
import com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecific
import com.dalratix.kotlinmidiparserlib.smf.metaevents.SequencerSpecificCompanion
import com.dalratix.kotlinutilitylib.dropWithoutCopy
import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlin.math.min

sealed class Chunk<out SSType: SequencerSpecific>: Parsing, DeepCopyable {
  /**
   * The `when` sends each call to the subclass's own `deepCopy`, so a copy keeps its concrete
   * subclass.
   */
  override fun deepCopy(): Chunk<SSType> = when (this) {
    is Header -> deepCopy()
    is Track -> deepCopy()
    is Unknown -> deepCopy()
  }

  /**
   * The constructor is private, so callers must go through `from`, which stores a deep copy and
   * never the caller's instance.
   */
  data class Header private constructor(private val _rawValue: HeaderChunk): Chunk<Nothing>() {
    val rawValue get() = _rawValue

    override fun deepCopy() = Header(rawValue.deepCopy())

    companion object {
      fun from(rawValue: HeaderChunk) = Header(rawValue.deepCopy())
    }
  }

  /**
   * The constructor is public, and `parse` calls it directly; only `from` makes a deep copy of its
   * argument.
   */
  data class Track<SSType: SequencerSpecific>(private val _rawValue: TrackChunk<SSType>): Chunk<SSType>() {
    val rawValue get() = _rawValue

    override fun deepCopy() = Track(rawValue.deepCopy())

    companion object {
      fun <SSType: SequencerSpecific> from(rawValue: TrackChunk<SSType>) = Track(rawValue.deepCopy())
    }
  }

  data class Unknown(private val _rawValue: UnknownChunk): Chunk<Nothing>() {
    val rawValue get() = _rawValue

    override fun deepCopy() = Unknown(rawValue.deepCopy())

    companion object { fun from(rawValue: UnknownChunk) = Unknown(rawValue.deepCopy()) }
  }

  val headerChunk get(): HeaderChunk? = when(this) {
    is Header -> rawValue
    is Track -> null
    is Unknown -> null
  }

  val trackChunk get(): TrackChunk<@UnsafeVariance SSType>? = when(this) {
    is Header -> null
    is Track -> rawValue
    is Unknown -> null
  }

  /**
   * Header and track bodies are rebuilt from their parsed contents, while an unknown chunk returns
   * the bytes it stored unchanged.
   */
  private val bodyData: List<UByte> get() = when(this) {
    is Header -> rawValue.smfBytes
    is Track -> rawValue.smfBytes
    is Unknown -> rawValue.data
  }

  private val chunkType get() = when(this) {
    is Header -> ChunkType.Header
    is Track -> ChunkType.Track
    is Unknown -> ChunkType.Unknown(rawValue.type.identifier)
  }

  /**
   * The length field is the body's size written as 4 bytes. For example, a 6-byte header body
   * gives the type bytes, then 4 length bytes, then the 6 body bytes.
   */
  override val smfBytes get(): List<UByte> {
    val bodyData = bodyData

    return chunkType.smfBytes + bodyData.size.toLong().toBytes(4) + bodyData
  }

  companion object {
    /**
     * Builds the result of a track chunk from [events] when it is called, so it holds the events
     * added after this call as well. As in TrackChunk.parse, the consumed count is 0.
     */
    fun <SSType: SequencerSpecific> makeResult(
      events: List<PositionalTrackEvent<SSType>>
    ): () -> ParseSucceeded<TrackChunk<SSType>> = { ParseSucceeded.from(0L, TrackChunk.from(events)) }

    inline fun <SSType: SequencerSpecific, reified SSTypeCompanion: SequencerSpecificCompanion<SSType>> parse(
      smfBytes: List<UByte>
    ): ParseResult<Chunk<SSType>> {
      // Works on a copy because `dropWithoutCopy` mutates its list; the caller's `smfBytes` stays
      // unchanged.
      val mutableSMFBytes = smfBytes.toMutableList()

      // On any failure of the type or length field, the whole input size is reported as the failed
      // length.
      val result = when(val result = ChunkType.parse(mutableSMFBytes)) {
        is ParseResult.Failure -> return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
        is ParseResult.Success -> result
      }

      mutableSMFBytes.dropWithoutCopy(result.rawValue.length.toInt())
      val lengthResult = when (val lengthResult = ChunkLength.parse(mutableSMFBytes)) {
        is ParseResult.Failure -> return ParseResult.Failure.from(ParseFailed.length(smfBytes.size.toLong()))
        is ParseResult.Success -> lengthResult
      }
      val length: ChunkLength = lengthResult.rawValue.component

      mutableSMFBytes.dropWithoutCopy(lengthResult.rawValue.length.toInt())
      // `take` returns fewer bytes when the input ends before the declared length, so `body` can
      // be shorter than `length.value`.
      val body = mutableSMFBytes.take(length.value.toInt()).toMutableList()

      // This is the declared size of the whole chunk. If the type takes 4 bytes and the declared
      // body is 20, the sum is 28. Each result below caps it at the input size, so 12 input bytes
      // report 12.
      val resultLength = result.rawValue.length + lengthResult.rawValue.length + length.value

      return when (val chunkType = result.rawValue.component) {
        is ChunkType.Header -> when (val headerChunk = HeaderChunk.parse(body)) {
          is ParseResult.Failure -> ParseResult.Failure.from(ParseFailed.length(min(resultLength, smfBytes.size.toLong())))
          is ParseResult.Success -> ParseResult.Success.from(ParseSucceeded.from(resultLength, Header.from(headerChunk.rawValue.component)))
        }
        is ChunkType.Track -> {
          val bodyMutableSMFBytes = body.toMutableList()
          val events = mutableListOf<PositionalTrackEvent<SSType>>()
          val successConstructor = makeResult(events)
          val parser = Parser()
          val mIDIEventParser = MIDIEventParser(parser)
          // `objectInstance` is null unless `SSTypeCompanion` is a Kotlin `object` declaration, so
          // any other class throws here.
          val metaEventParser = MetaEventParser(SSTypeCompanion::class.objectInstance!!)

          // The running total of the delta times, so each event is stored at its absolute position
          // and not its delta.
          var position = 0L

          while (true) {
            // Each pass reads a delta time followed by one event. When the delta cannot be read,
            // parsing stops and keeps the events collected so far.
            val positionResult = VLong.parse(bodyMutableSMFBytes)

            when (positionResult) {
              is ParseResult.Failure -> break
              is ParseResult.Success -> {
                val actualPosition = positionResult.rawValue.component

                position += actualPosition.value
                bodyMutableSMFBytes.dropWithoutCopy(positionResult.rawValue.length.toInt())

                // A trailing delta with no event after it ends the loop without adding anything.
                if (bodyMutableSMFBytes.isEmpty()) break

                // The event kind is chosen from the first byte only, and that byte is left in the
                // list for the chosen parser to read.
                when (EventType.fromByte(bodyMutableSMFBytes.first())) {
                  EventType.Meta -> {
                    // When a parse fails, the failure's length is skipped and the loop goes on, so
                    // one bad event is dropped without ending the track.
                    when (val metaEventResult = metaEventParser.parse(bodyMutableSMFBytes)) {
                      is ParseResult.Failure -> bodyMutableSMFBytes.dropWithoutCopy(metaEventResult.rawValue.length.toInt())
                      is ParseResult.Success -> {
                        val metaEvent = metaEventResult.rawValue.component

                        events.add(PositionalTrackEvent.from(TrackEvent.Meta.from(metaEvent), position))

                        bodyMutableSMFBytes.dropWithoutCopy(metaEventResult.rawValue.length.toInt())
                      }
                    }
                  }
                  EventType.SysEx -> {
                    when (val sysExResult = SMFSysExEvent.parse(bodyMutableSMFBytes)) {
                      is ParseResult.Failure -> bodyMutableSMFBytes.dropWithoutCopy(sysExResult.rawValue.length.toInt())
                      is ParseResult.Success -> {
                        val sysEx = sysExResult.rawValue.component

                        events.add(PositionalTrackEvent.from(TrackEvent.SysEx.from(sysEx), position))

                        bodyMutableSMFBytes.dropWithoutCopy(sysExResult.rawValue.length.toInt())
                      }
                    }
                  }
                  EventType.Midi -> {
                    when (val midiEventResult = mIDIEventParser.input(bodyMutableSMFBytes)) {
                      is ParseResult.Failure -> bodyMutableSMFBytes.dropWithoutCopy(midiEventResult.rawValue.length.toInt())
                      is ParseResult.Success -> {
                        val midiEvent = midiEventResult.rawValue.component

                        events.add(PositionalTrackEvent.from(TrackEvent.Midi.from(midiEvent), position))

                        bodyMutableSMFBytes.dropWithoutCopy(midiEventResult.rawValue.length.toInt())
                      }
                    }
                  }
                  else -> {
                    // Not Implemented
                  }
                }
              }
            }
          }

          // This runs after the loop, so the lambda created earlier now sees every event that was
          // added.
          val successConstructorResult = successConstructor()

          ParseResult.Success.from(
            ParseSucceeded.from(
              min(resultLength, smfBytes.size.toLong()),
              Track(successConstructorResult.component)
            )
          )
        }
        is ChunkType.Unknown -> {
          // The type identifier and the raw body are kept, so `smfBytes` can write this chunk out
          // unchanged.
          ParseResult.Success.from(
            ParseSucceeded.from(
              min(resultLength, smfBytes.size.toLong()),
              Unknown(UnknownChunk.from(ChunkType.Unknown(chunkType.rawValue), body))
            )
          )
        }
      }
    }
  }
}

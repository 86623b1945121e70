/*
 * Reads a Standard MIDI File from the path of a Uri, splits its bytes into chunks, and decodes
 * track events with absolute tick positions before turning them into an analyzer result. load
 * reads the file and loops over chunks, building each header, track or unknown chunk, and it
 * requires the first chunk to be a header. convert then accepts only format 0 data with exactly
 * two chunks; otherwise it returns an empty result. Events inside the first measure become demo
 * messages, while later events become other MIDI messages and note events for lamp commands. One
 * TickTime built in convert is shared by all three collectors.
 */
package app.demo3

import android.net.Uri
import app.analyzer.DemoSmfAnalyzer
import app.guidelamp.GuideLampBuilder
import app.lamp.NoteLampScheduler
import app.ralrerix.DemoSMFAnalyzerResult
import app.ralrerix.GuideLampConfig
import app.ralrerix.LampCommandData
import app.ralrerix.LampTarget
import app.ralrerix.NoteEvent
import app.ralrerix.PositionalMIDIMessage
import com.dalratix.kotlinmidiparserlib.midi.Parser
import com.dalratix.kotlinmidiparserlib.smf.Chunk
import com.dalratix.kotlinmidiparserlib.smf.ChunkLength
import com.dalratix.kotlinmidiparserlib.smf.ChunkType
import com.dalratix.kotlinmidiparserlib.smf.EventType
import com.dalratix.kotlinmidiparserlib.smf.Format
import com.dalratix.kotlinmidiparserlib.smf.HeaderChunk
import com.dalratix.kotlinmidiparserlib.smf.MIDIEventParser
import com.dalratix.kotlinmidiparserlib.smf.ParseFailed
import com.dalratix.kotlinmidiparserlib.smf.ParseResult
import com.dalratix.kotlinmidiparserlib.smf.ParseSucceeded
import com.dalratix.kotlinmidiparserlib.smf.PositionalTrackEvent
import com.dalratix.kotlinmidiparserlib.smf.SMFData
import com.dalratix.kotlinmidiparserlib.smf.SMFParseError
import com.dalratix.kotlinmidiparserlib.smf.SMFSysExEvent
import com.dalratix.kotlinmidiparserlib.smf.TrackChunk
import com.dalratix.kotlinmidiparserlib.smf.TrackEvent
import com.dalratix.kotlinmidiparserlib.smf.UnknownChunk
import com.dalratix.kotlinmidiparserlib.smf.VLong
import com.dalratix.kotlinmidiparserlib.smf.metaevents.MetaEventParser
import com.dalratix.kotlinmidiparserlib.smf.metaevents.PlainSequencerSpecific
import com.dalratix.kotlinmusiccomponentlib.TimeSignature
import com.dalratix.kotlinutilitylib.dropWithoutCopy
import com.dalratix.sp_front.core.error.CoreError
import java.io.FileInputStream

/**
 * Holds no state; every call to load builds its own parsers and buffers, so calls do not affect
 * one another.
 */
class DemoSmfLoader : DemoSmfAnalyzer {

    /**
     * Any read failure, including a null path, becomes FailedToOpenDemoSMF; any exception inside
     * the parse block, including the SMFParseError thrown below, becomes FailedToParseDemoSMF.
     */
    @Throws(CoreError.FailedToOpenDemoSMF::class, CoreError.FailedToParseDemoSMF::class)
    override fun load(
        demoSMFURL: Uri,
        guideLampConfig: GuideLampConfig
    ): DemoSMFAnalyzerResult {
        // The whole file is read into memory at once; runCatching plus getOrNull turns any IO
        // exception into the open error.
        val data = runCatching {
            FileInputStream(demoSMFURL.path).use { it.readBytes() }
        }.getOrNull() ?: throw CoreError.FailedToOpenDemoSMF

        // Normalize to unsigned bytes before parsing.
        val bytes = data.toUByteArray().toList()

        // Every exception in this block is mapped to the parse error by getOrElse, including index
        // errors and failed !! calls.
        val smfData = runCatching {
            // Splits the file into chunks and parses each of them.
            val failure: ParseResult<SMFData<PlainSequencerSpecific>> = ParseResult.Failure.from(ParseFailed.length(bytes.size.toLong()))
            // rest holds the bytes not yet consumed and is advanced only after a chunk parses
            // successfully.
            var rest = bytes.toMutableList()
            val chunks = mutableListOf<Chunk<PlainSequencerSpecific>>()
            while (true) {
                // The parsers get a separate copy of rest, so rest itself changes only when a
                // chunk is accepted.
                val input = rest.toMutableList()
                val chunkResult: ParseResult<Chunk<PlainSequencerSpecific>> = when (val typeResult = ChunkType.parse(input)) {
                    is ParseResult.Failure -> ParseResult.Failure.from(ParseFailed.length(rest.size.toLong()))
                    is ParseResult.Success -> {
                        // afterType starts at the chunk length field, just past the bytes that
                        // ChunkType.parse reports it consumed.
                        val afterType = input.drop(typeResult.rawValue.length.toInt()).toMutableList()
                        when (val lengthResult = ChunkLength.parse(afterType)) {
                            is ParseResult.Failure -> ParseResult.Failure.from(ParseFailed.length(rest.size.toLong()))
                            is ParseResult.Success -> {
                                // The body is the declared number of bytes after the length field;
                                // if the file is truncated, take returns only what is left.
                                val chunkBody = afterType.drop(lengthResult.rawValue.length.toInt())
                                    .take(lengthResult.rawValue.component.value.toInt())
                                    .toMutableList()
                                // The full chunk size is the type bytes plus the length-field
                                // bytes plus the declared body length; a standard header chunk
                                // with a 4-byte type, a 4-byte length and a body of 6 gives 14.
                                val chunkSize = typeResult.rawValue.length +
                                    lengthResult.rawValue.length +
                                    lengthResult.rawValue.component.value
                                // Failures report a consumed length capped at the bytes remaining,
                                // so it never exceeds the input.
                                val chunkFailure: () -> ParseResult<Chunk<PlainSequencerSpecific>> = {
                                    ParseResult.Failure.from(ParseFailed.length(minOf(chunkSize, rest.size.toLong())))
                                }
                                // The chunk type decides how the body is interpreted; unknown
                                // chunks keep their raw body.
                                when (val chunkType = typeResult.rawValue.component) {
                                    is ChunkType.Header -> when (val headerResult = HeaderChunk.parse(chunkBody)) {
                                        is ParseResult.Failure -> chunkFailure()
                                        is ParseResult.Success -> ParseResult.Success.from(
                                            ParseSucceeded.from(
                                                chunkSize,
                                                Chunk.Header.from(headerResult.rawValue.component)
                                            )
                                        )
                                    }
                                    is ChunkType.Track -> {
                                        // eventBytes is consumed from the front as each event is
                                        // read, so its first byte is always the start of the next
                                        // delta or event.
                                        val eventBytes = chunkBody.toMutableList()
                                        val events = mutableListOf<PositionalTrackEvent<PlainSequencerSpecific>>()
                                        // The lambda reads events only when it is invoked below,
                                        // so the chunk contains every event added by the loop; its
                                        // 0 length is replaced by the real chunk size.
                                        val trackResult = { ParseSucceeded.from(0L, TrackChunk.from(events)) }
                                        val midiEventParser = MIDIEventParser(Parser())
                                        // Takes the companion object instance by reflection; if it
                                        // were absent, !! would throw and the load would end in
                                        // the parse error.
                                        val sequencerSpecific = PlainSequencerSpecific.Companion::class.objectInstance!!
                                        val metaEventParser = MetaEventParser(sequencerSpecific)
                                        // position is the absolute tick, a running sum of deltas:
                                        // deltas 0, 96 and 48 give positions 0, 96 and 144.
                                        var position = 0L
                                        while (true) {
                                            // The loop ends when no delta can be parsed, such as
                                            // on an empty body, or when no event byte follows a
                                            // delta.
                                            val deltaResult = VLong.parse(eventBytes)
                                            if (deltaResult is ParseResult.Failure) break
                                            if (deltaResult !is ParseResult.Success) continue
                                            position += deltaResult.rawValue.component.value
                                            eventBytes.dropWithoutCopy(deltaResult.rawValue.length.toInt())
                                            if (eventBytes.isEmpty()) break
                                            // The first byte after the delta selects which parser
                                            // reads the event.
                                            when (EventType.fromByte(eventBytes.first())) {
                                                // On success the event is stored at the current
                                                // tick; on failure it is skipped. In both cases the
                                                // reported length is dropped, so the next delta is
                                                // read after it.
                                                EventType.Midi -> when (val midiResult = midiEventParser.input(eventBytes)) {
                                                    is ParseResult.Success -> {
                                                        events.add(
                                                            PositionalTrackEvent.from(
                                                                TrackEvent.Midi.from(midiResult.rawValue.component),
                                                                position
                                                            )
                                                        )
                                                        eventBytes.dropWithoutCopy(midiResult.rawValue.length.toInt())
                                                    }
                                                    is ParseResult.Failure ->
                                                        eventBytes.dropWithoutCopy(midiResult.rawValue.length.toInt())
                                                }
                                                EventType.Meta -> when (val metaResult = metaEventParser.parse(eventBytes)) {
                                                    is ParseResult.Success -> {
                                                        events.add(
                                                            PositionalTrackEvent.from(
                                                                TrackEvent.Meta.from(metaResult.rawValue.component),
                                                                position
                                                            )
                                                        )
                                                        eventBytes.dropWithoutCopy(metaResult.rawValue.length.toInt())
                                                    }
                                                    is ParseResult.Failure ->
                                                        eventBytes.dropWithoutCopy(metaResult.rawValue.length.toInt())
                                                }
                                                EventType.SysEx -> when (val sysExResult = SMFSysExEvent.parse(eventBytes)) {
                                                    is ParseResult.Failure ->
                                                        eventBytes.dropWithoutCopy(sysExResult.rawValue.length.toInt())
                                                    is ParseResult.Success -> {
                                                        events.add(
                                                            PositionalTrackEvent.from(
                                                                TrackEvent.SysEx.from(sysExResult.rawValue.component),
                                                                position
                                                            )
                                                        )
                                                        eventBytes.dropWithoutCopy(sysExResult.rawValue.length.toInt())
                                                    }
                                                }
                                                else -> Unit
                                            }
                                        }
                                        // Invoking the lambda here captures the finished event
                                        // list.
                                        val succeeded = trackResult()
                                        // Capping the consumed length at the remaining bytes lets
                                        // a truncated final track still consume all of rest.
                                        ParseResult.Success.from(
                                            ParseSucceeded.from(
                                                minOf(chunkSize, rest.size.toLong()),
                                                Chunk.Track(succeeded.component)
                                            )
                                        )
                                    }
                                    is ChunkType.Unknown -> ParseResult.Success.from(
                                        ParseSucceeded.from(
                                            minOf(chunkSize, rest.size.toLong()),
                                            Chunk.Unknown(
                                                UnknownChunk.from(ChunkType.Unknown(chunkType.rawValue), chunkBody)
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // The loop stops at the first chunk that fails to parse or once no bytes remain,
                // and it keeps the chunks parsed so far.
                if (rest.isNotEmpty() && chunkResult is ParseResult.Success) {
                    val succeeded = chunkResult.rawValue
                    chunks.add(succeeded.component)
                    // rest advances by the chunk's reported size; for a track chunk this is the
                    // full declared size, not the bytes that events used.
                    rest = rest.drop(succeeded.length.toInt()).toMutableList()
                    continue
                }
                break
            }
            // Success requires only that the first chunk is a header; trailing bytes that fail to
            // parse do not cause failure.
            val result: ParseResult<SMFData<PlainSequencerSpecific>> = if (chunks.firstOrNull()?.headerChunk == null) {
                failure
            } else {
                ParseResult.Success.from(ParseSucceeded.from(bytes.size.toLong(), SMFData.fromChunks(chunks)))
            }
            // Throwing here routes a failed result to the getOrElse handler, which raises the
            // parse error.
            if (result !is ParseResult.Success) throw SMFParseError.FailedToParse
            result.rawValue.component
        }.getOrElse {
            throw CoreError.FailedToParseDemoSMF
        }

        return convert(smfData, guideLampConfig)
    }

    /**
     * Data that is not format 0 with exactly a header and one further chunk gives an empty result
     * rather than an error.
     */
    fun convert(
        smfData: SMFData<PlainSequencerSpecific>,
        guideLampConfig: GuideLampConfig
    ): DemoSMFAnalyzerResult {
        if (smfData.chunks.size != 2) return DemoSMFAnalyzerResult.empty()
        if (smfData.headerChunk.format != Format.Zero) return DemoSMFAnalyzerResult.empty()

        // One TickTime is shared by all three collectors, so their seconds and tempos come from
        // the same conversion.
        val tickTime = TickTime.factory.create(smfData)

        return DemoSMFAnalyzerResult.create(
            collectDemoEvents(smfData, tickTime),
            collectOtherMidiEvents(smfData, tickTime),
            buildLampEvents(smfData, tickTime, guideLampConfig)
        )
    }

    /**
     * Without a time signature in the data, 4/4 is used; the library type is converted to the
     * music component's TimeSignature.
     */
    fun getTimeSignature(data: SMFData<PlainSequencerSpecific>): TimeSignature {
        val timeSignature = data.firstTimeSignature
            ?: com.dalratix.kotlinmidiparserlib.smf.metaevents.TimeSignature.standardFourFour
        return TimeSignature(timeSignature.numerator, timeSignature.denominator)
    }

    fun buildLampEvents(
        data: SMFData<PlainSequencerSpecific>,
        tickTime: TickTime,
        guideLampConfig: GuideLampConfig
    ): LampCommandData {
        // Expects the second chunk to be a track chunk; !! throws if it is not.
        val trackChunk = data.chunks[1].trackChunk!!
        // Events inside the first measure are skipped; each remaining event goes to
        // createNoteEvent with its onset in seconds and the tempo at its tick.
        val notes = trackChunk.events.mapNotNull { event ->
            val seconds = tickTime.tickToSeconds(event.position)
            if (isInFirstMeasure(data, event.position)) return@mapNotNull null

            createNoteEvent(
                event = PositionalTrackEvent.from(event.event, event.position),
                tempo = tickTime.tempoAt(event.position),
                onsetTimeSec = seconds
            )
        }

        // The time signature from getTimeSignature is passed as the tempo argument.
        return createLampSequence(notes, guideLampConfig, getTimeSignature(data))
    }

    /**
     * Handles events after the first measure: meta events are dropped, SysEx events contribute
     * their data bytes, and MIDI events keep their SMF bytes unless they belong to channel 15.
     */
    fun collectOtherMidiEvents(
        data: SMFData<PlainSequencerSpecific>,
        tickTime: TickTime
    ): List<PositionalMIDIMessage> {
        val trackChunk = data.chunks[1].trackChunk!!
        return trackChunk.events.mapNotNull { event ->
            val seconds = tickTime.tickToSeconds(event.position)
            if (isInFirstMeasure(data, event.position)) return@mapNotNull null

            // A null from this when, meaning channel 15 MIDI, skips the event through the elvis
            // return.
            val bytes = when (val trackEvent = event.event) {
                is TrackEvent.Meta<*> -> return@mapNotNull null
                is TrackEvent.SysEx -> getSysExBytes(trackEvent.rawValue)
                is TrackEvent.Midi -> {
                    // MIDI events on channel 15 are left out.
                    if (!event.belongsTo(15L)) {
                        trackEvent.smfBytes
                    } else {
                        null
                    }
                }
            } ?: return@mapNotNull null

            PositionalMIDIMessage.create(
                smfByteArray = bytes,
                positionSec = seconds
            )
        }
    }

    /**
     * Handles events inside the first measure; meta events are dropped, but unlike
     * collectOtherMidiEvents it keeps MIDI events on every channel.
     */
    fun collectDemoEvents(
        data: SMFData<PlainSequencerSpecific>,
        tickTime: TickTime
    ): List<PositionalMIDIMessage> {
        val trackChunk = data.chunks[1].trackChunk!!
        return trackChunk.events.mapNotNull { event ->
            val seconds = tickTime.tickToSeconds(event.position)
            if (!isInFirstMeasure(data, event.position)) return@mapNotNull null

            when (val trackEvent = event.event) {
                is TrackEvent.Meta<*> -> null
                is TrackEvent.SysEx -> PositionalMIDIMessage.create(getSysExBytes(trackEvent.rawValue), seconds)
                is TrackEvent.Midi -> PositionalMIDIMessage.create(trackEvent.smfBytes, seconds)
            }
        }
    }

    /**
     * Both SysEx styles are reduced to their data field, so callers never branch on the style.
     */
    fun getSysExBytes(event: SMFSysExEvent): List<UByte> {
        return when (event) {
            is SMFSysExEvent.F0Style -> event.rawValue.data
            is SMFSysExEvent.F7Style -> event.rawValue.data
        }
    }

    /**
     * Selects the lamp generator by target: StreamLights uses the stage count and stage duration,
     * and GuideLamp uses the lamp timing and the time signature.
     */
    fun createLampSequence(
        notes: List<NoteEvent>,
        guideLampConfig: GuideLampConfig,
        tempo: TimeSignature,
    ): LampCommandData {
        return when (guideLampConfig.type) {
            LampTarget.StreamLights -> NoteLampScheduler().toLampEvents(
                notes,
                guideLampConfig.numberOfLampStage,
                guideLampConfig.durationOfOneLampStage
            )
            LampTarget.GuideLamp -> GuideLampBuilder().build(
                notes, guideLampConfig.lampTiming, tempo
            )
        }
    }
}

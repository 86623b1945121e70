/*
 * Supplies null-to-default helpers plus the decoding and merging steps for a family of protobuf
 * messages built on the pbandk runtime: requests carrying raw SMF bytes with channel or setting
 * options, and results such as analysis data and bridge output. Each decodeWithImpl seeds every
 * field with its proto3 default, lets reader.readMessage call its lambda once per field read, then
 * builds the message from the final locals and the returned unknown fields. Each protoMergeImpl
 * starts from the other message, joins list and unknown fields, and merges nested messages. No
 * state is shared between functions, and none needs to be called before another.
 */
package com.dalratix.kotlinsmfutilitylib.protobuf

import com.dalratix.kotlinsmfutilitylib.protobuf.SMFAnalyzerDestinationMessage.GuideTrackResult
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFAnalyzerDestinationMessage.PartVoiceResult
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFAnalyzerDestinationMessage.QuantizeResult
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFAnalyzerDestinationMessage.SMFEvent
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFAnalyzerDestinationMessage.ScoreTrackResult
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFAnalyzerDestinationMessage.Voice
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFInitialValueEditorSourceMessage.ChannelValueMessage
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFInitialValueEditorSourceMessage.ReverbTypeMessage
import pbandk.ByteArr
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder

/**
 * Returns the receiver when it is non-null and otherwise the type's defaultInstance, so callers
 * can read fields without null checks; each orDefault below works the same way for its own type.
 */
fun ScoreAnalyzerCompatibleSMFConverterSourceMessage?.orDefault(): ScoreAnalyzerCompatibleSMFConverterSourceMessage {
    // The receiver is read once into a val, and the null check on that val narrows it to the
    // non-null return type.
    val local = this
    if (local != null) return local
    return ScoreAnalyzerCompatibleSMFConverterSourceMessage.defaultInstance
}

fun SMFChannelDeleterSourceMessage?.orDefault(): SMFChannelDeleterSourceMessage {
    val local = this
    if (local != null) return local
    return SMFChannelDeleterSourceMessage.defaultInstance
}

fun SMFInitialValueEditorSourceMessage?.orDefault(): SMFInitialValueEditorSourceMessage {
    val local = this
    if (local != null) return local
    return SMFInitialValueEditorSourceMessage.defaultInstance
}

/**
 * Useful for entries taken from the pans, reverbDepths or volumes lists.
 */
fun SMFInitialValueEditorSourceMessage.ChannelValueMessage?.orDefault(): SMFInitialValueEditorSourceMessage.ChannelValueMessage {
    val local = this
    if (local != null) return local
    return SMFInitialValueEditorSourceMessage.ChannelValueMessage.defaultInstance
}

/**
 * Pairs with decodeWithImpl below, which leaves reverbType null rather than defaulted when field 5
 * is absent.
 */
fun SMFInitialValueEditorSourceMessage.ReverbTypeMessage?.orDefault(): SMFInitialValueEditorSourceMessage.ReverbTypeMessage {
    val local = this
    if (local != null) return local
    return SMFInitialValueEditorSourceMessage.ReverbTypeMessage.defaultInstance
}

fun SMFAnalyzerDestinationMessage?.orDefault(): SMFAnalyzerDestinationMessage {
    val local = this
    if (local != null) return local
    return SMFAnalyzerDestinationMessage.defaultInstance
}

/**
 * Useful for the elements of masterTrackEvents and karaokeEvents.
 */
fun SMFAnalyzerDestinationMessage.SMFEvent?.orDefault(): SMFAnalyzerDestinationMessage.SMFEvent {
    val local = this
    if (local != null) return local
    return SMFAnalyzerDestinationMessage.SMFEvent.defaultInstance
}

fun SMFAnalyzerDestinationMessage.GuideTrackResult?.orDefault(): SMFAnalyzerDestinationMessage.GuideTrackResult {
    val local = this
    if (local != null) return local
    return SMFAnalyzerDestinationMessage.GuideTrackResult.defaultInstance
}

fun SMFAnalyzerDestinationMessage.ScoreTrackResult?.orDefault(): SMFAnalyzerDestinationMessage.ScoreTrackResult {
    val local = this
    if (local != null) return local
    return SMFAnalyzerDestinationMessage.ScoreTrackResult.defaultInstance
}

fun SMFAnalyzerDestinationMessage.QuantizeResult?.orDefault(): SMFAnalyzerDestinationMessage.QuantizeResult {
    val local = this
    if (local != null) return local
    return SMFAnalyzerDestinationMessage.QuantizeResult.defaultInstance
}

fun SMFAnalyzerDestinationMessage.Voice?.orDefault(): SMFAnalyzerDestinationMessage.Voice {
    val local = this
    if (local != null) return local
    return SMFAnalyzerDestinationMessage.Voice.defaultInstance
}

/**
 * The voice inside a PartVoiceResult is itself nullable, so Voice.orDefault may be needed after
 * this one.
 */
fun SMFAnalyzerDestinationMessage.PartVoiceResult?.orDefault(): SMFAnalyzerDestinationMessage.PartVoiceResult {
    val local = this
    if (local != null) return local
    return SMFAnalyzerDestinationMessage.PartVoiceResult.defaultInstance
}

fun SMFMixerSourceMessage?.orDefault(): SMFMixerSourceMessage {
    val local = this
    if (local != null) return local
    return SMFMixerSourceMessage.defaultInstance
}

fun SMFQuantizerSourceMessage?.orDefault(): SMFQuantizerSourceMessage {
    val local = this
    if (local != null) return local
    return SMFQuantizerSourceMessage.defaultInstance
}

fun SMFAnalyzerSourceMessage?.orDefault(): SMFAnalyzerSourceMessage {
    val local = this
    if (local != null) return local
    return SMFAnalyzerSourceMessage.defaultInstance
}

fun BridgeDestinationMessage?.orDefault(): BridgeDestinationMessage {
    val local = this
    if (local != null) return local
    return BridgeDestinationMessage.defaultInstance
}

// Each field read by the decoder is stored by its field number; the fields it does not know are returned.
internal fun ScoreAnalyzerCompatibleSMFConverterSourceMessage.Companion.decodeWithImpl(
    reader: MessageDecoder,
): ScoreAnalyzerCompatibleSMFConverterSourceMessage {
    // If field 1 never arrives, the message holds ByteArr.empty, not null, so an absent payload
    // and an empty one look the same afterwards.
    var sourceData: ByteArr = ByteArr.empty
    var smfLyricLanguage: Int = 0
    // Each cast assumes the reader hands over the type declared for that field number; a mismatch
    // would throw ClassCastException. A scalar field seen twice keeps its last value: field 2 read
    // as 3 and then 5 leaves smfLyricLanguage at 5.
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> sourceData = _fieldValue as ByteArr

            2 -> smfLyricLanguage = _fieldValue as Int

        }
    }
    return ScoreAnalyzerCompatibleSMFConverterSourceMessage(sourceData, smfLyricLanguage, unknownFields)
}

// Single fields come from [plus]; repeated and unknown fields of both messages are joined.
internal fun ScoreAnalyzerCompatibleSMFConverterSourceMessage.protoMergeImpl(plus: Message?): ScoreAnalyzerCompatibleSMFConverterSourceMessage {
    return ((plus as? ScoreAnalyzerCompatibleSMFConverterSourceMessage) ?: return this).copy(
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes the source bytes and a repeated list of channel numbers.
 */
internal fun SMFChannelDeleterSourceMessage.Companion.decodeWithImpl(
    reader: MessageDecoder,
): SMFChannelDeleterSourceMessage {
    var sourceData: ByteArr = ByteArr.empty
    // The builder stays null until field 2 first appears, so no builder is allocated for a message
    // without channels.
    var targetChannels: ListWithSize.Builder<Int>? = null
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> sourceData = _fieldValue as ByteArr

            2 -> {
                var targetChannelsMutable = targetChannels
                if (targetChannelsMutable == null) {
                    targetChannelsMutable = ListWithSize.Builder()
                    targetChannels = targetChannelsMutable
                }
                // Each occurrence of field 2 delivers a sequence, which may hold several packed
                // values, and it is appended to what came before: occurrences [1, 2] and then [3]
                // give [1, 2, 3].
                targetChannelsMutable.addAll(_fieldValue as Sequence<Int>)
            }

        }
    }
    // fixed turns the builder into the final list, or handles null when field 2 never appeared.
    return SMFChannelDeleterSourceMessage(sourceData, ListWithSize.Builder.fixed(targetChannels), unknownFields)
}

internal fun SMFChannelDeleterSourceMessage.protoMergeImpl(plus: Message?): SMFChannelDeleterSourceMessage {
    // In the copy arguments, targetChannels without a prefix is the receiver's list, so the
    // receiver's channels come first and then those of plus: [1, 2] merged with [3] gives [1, 2,
    // 3]. sourceData is taken from plus even when plus holds empty bytes.
    return ((plus as? SMFChannelDeleterSourceMessage) ?: return this).copy(
        targetChannels = (targetChannels + plus.targetChannels),
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes source bytes, three repeated per-channel value lists, an optional reverb type and a
 * quarter-note duration.
 */
internal fun SMFInitialValueEditorSourceMessage.Companion.decodeWithImpl(
    reader: MessageDecoder,
): SMFInitialValueEditorSourceMessage {
    var sourceData: ByteArr = ByteArr.empty
    // pans, reverbDepths and volumes each collect ChannelValueMessage entries, each holding a
    // channel and a value, in wire order.
    var pans: ListWithSize.Builder<ChannelValueMessage>? = null
    var reverbDepths: ListWithSize.Builder<ChannelValueMessage>? = null
    var volumes: ListWithSize.Builder<ChannelValueMessage>? = null
    // Unlike the scalars, this nested field has no default object and stays null when field 5 is
    // absent.
    var reverbType: ReverbTypeMessage? = null
    var quarterNoteDurationMicroSec: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> sourceData = _fieldValue as ByteArr

            2 -> {
                var pansMutable = pans
                if (pansMutable == null) {
                    pansMutable = ListWithSize.Builder()
                    pans = pansMutable
                }
                pansMutable.addAll(_fieldValue as Sequence<ChannelValueMessage>)
            }

            3 -> {
                var reverbDepthsMutable = reverbDepths
                if (reverbDepthsMutable == null) {
                    reverbDepthsMutable = ListWithSize.Builder()
                    reverbDepths = reverbDepthsMutable
                }
                reverbDepthsMutable.addAll(_fieldValue as Sequence<ChannelValueMessage>)
            }

            4 -> {
                var volumesMutable = volumes
                if (volumesMutable == null) {
                    volumesMutable = ListWithSize.Builder()
                    volumes = volumesMutable
                }
                volumesMutable.addAll(_fieldValue as Sequence<ChannelValueMessage>)
            }

            // A second occurrence of field 5 replaces the first here. Field-by-field merging of
            // nested messages happens only in protoMergeImpl.
            5 -> reverbType = _fieldValue as ReverbTypeMessage

            6 -> quarterNoteDurationMicroSec = _fieldValue as Int

        }
    }
    // Arguments are positional. pans, reverbDepths and volumes share one type, so swapping two of
    // them would still compile but mix up the data.
    return SMFInitialValueEditorSourceMessage(sourceData, ListWithSize.Builder.fixed(pans), ListWithSize.Builder.fixed(reverbDepths), ListWithSize.Builder.fixed(volumes), reverbType, quarterNoteDurationMicroSec, unknownFields)
}

/**
 * quarterNoteDurationMicroSec and sourceData come from plus, while the three lists are joined with
 * the receiver's entries first.
 */
internal fun SMFInitialValueEditorSourceMessage.protoMergeImpl(plus: Message?): SMFInitialValueEditorSourceMessage {
    // For reverbType, a receiver value is merged with plus's value through plus. When the receiver
    // has none, plus's value, which may be null, is taken unchanged.
    return ((plus as? SMFInitialValueEditorSourceMessage) ?: return this).copy(
        pans = (pans + plus.pans),
        reverbDepths = (reverbDepths + plus.reverbDepths),
        volumes = (volumes + plus.volumes),
        reverbType = (reverbType?.plus(plus.reverbType) ?: plus.reverbType),
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Same shape as the channel deleter request: source bytes plus a repeated channel list under field
 * 2.
 */
internal fun SMFAnalyzerSourceMessage.Companion.decodeWithImpl(
    reader: MessageDecoder,
): SMFAnalyzerSourceMessage {
    var sourceData: ByteArr = ByteArr.empty
    var channels: ListWithSize.Builder<Int>? = null
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> sourceData = _fieldValue as ByteArr

            2 -> {
                var channelsMutable = channels
                if (channelsMutable == null) {
                    channelsMutable = ListWithSize.Builder()
                    channels = channelsMutable
                }
                channelsMutable.addAll(_fieldValue as Sequence<Int>)
            }

        }
    }
    return SMFAnalyzerSourceMessage(sourceData, ListWithSize.Builder.fixed(channels), unknownFields)
}

/**
 * channels joins the receiver's list followed by plus's, and sourceData is taken from plus.
 */
internal fun SMFAnalyzerSourceMessage.protoMergeImpl(plus: Message?): SMFAnalyzerSourceMessage {
    return ((plus as? SMFAnalyzerSourceMessage) ?: return this).copy(
        channels = (channels + plus.channels),
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes source bytes, the channels to mix and two single channel numbers. An absent
 * targetChannel or baseChannel reads as 0, so channel 0 cannot be told apart from "not sent".
 */
internal fun SMFMixerSourceMessage.Companion.decodeWithImpl(
    reader: MessageDecoder,
): SMFMixerSourceMessage {
    var sourceData: ByteArr = ByteArr.empty
    var mixChannels: ListWithSize.Builder<Int>? = null
    var targetChannel: Int = 0
    var baseChannel: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> sourceData = _fieldValue as ByteArr

            2 -> {
                var mixChannelsMutable = mixChannels
                if (mixChannelsMutable == null) {
                    mixChannelsMutable = ListWithSize.Builder()
                    mixChannels = mixChannelsMutable
                }
                // Repeated mixChannels occurrences append, as with the channel lists above.
                mixChannelsMutable.addAll(_fieldValue as Sequence<Int>)
            }

            3 -> targetChannel = _fieldValue as Int

            4 -> baseChannel = _fieldValue as Int

        }
    }
    return SMFMixerSourceMessage(sourceData, ListWithSize.Builder.fixed(mixChannels), targetChannel, baseChannel, unknownFields)
}

/**
 * targetChannel and baseChannel come only from plus, and the mixChannels lists are joined.
 */
internal fun SMFMixerSourceMessage.protoMergeImpl(plus: Message?): SMFMixerSourceMessage {
    return ((plus as? SMFMixerSourceMessage) ?: return this).copy(
        mixChannels = (mixChannels + plus.mixChannels),
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes source bytes, the channels to process, a quantize type and a strength percentage. The
 * numeric fields default to 0 when absent, and the decoder does not range-check them.
 */
internal fun SMFQuantizerSourceMessage.Companion.decodeWithImpl(
    reader: MessageDecoder,
): SMFQuantizerSourceMessage {
    var sourceData: ByteArr = ByteArr.empty
    var targetChannels: ListWithSize.Builder<Int>? = null
    var smfQuantizeType: Int = 0
    var strengthPercentage: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> sourceData = _fieldValue as ByteArr

            2 -> {
                var targetChannelsMutable = targetChannels
                if (targetChannelsMutable == null) {
                    targetChannelsMutable = ListWithSize.Builder()
                    targetChannels = targetChannelsMutable
                }
                targetChannelsMutable.addAll(_fieldValue as Sequence<Int>)
            }

            3 -> smfQuantizeType = _fieldValue as Int

            4 -> strengthPercentage = _fieldValue as Int

        }
    }
    return SMFQuantizerSourceMessage(sourceData, ListWithSize.Builder.fixed(targetChannels), smfQuantizeType, strengthPercentage, unknownFields)
}

/**
 * smfQuantizeType and strengthPercentage are taken from plus, and the channel lists are joined.
 */
internal fun SMFQuantizerSourceMessage.protoMergeImpl(plus: Message?): SMFQuantizerSourceMessage {
    return ((plus as? SMFQuantizerSourceMessage) ?: return this).copy(
        targetChannels = (targetChannels + plus.targetChannels),
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes the analysis result. It has eighteen fields: scalars, lists of events and per-channel
 * values, and three optional nested results.
 */
internal fun SMFAnalyzerDestinationMessage.Companion.decodeWithImpl(
    reader: MessageDecoder,
): SMFAnalyzerDestinationMessage {
    // The only Long scalar besides SMFEvent.serialNo. Field 1 must be delivered as a Long for the
    // cast below to succeed.
    var timeBase: Long = 0L
    var masterTrackEvents: ListWithSize.Builder<SMFEvent>? = null
    var hasKaraokeChunk: Boolean = false
    var karaokeEvents: ListWithSize.Builder<SMFEvent>? = null
    // guideChannels, scoreChannels and quantizeDuration stay null when absent.
    // GuideTrackResult.orDefault and its siblings give a non-null view.
    var guideChannels: GuideTrackResult? = null
    var scoreChannels: ScoreTrackResult? = null
    var hasXgOn: Boolean = false
    var quantizeDuration: QuantizeResult? = null
    var tempoValue: Int = 0
    var hasSetupMeasure: Boolean = false
    var firstMeasureLength: Int = 0
    var eotEventTiming: Int = 0
    var voices: ListWithSize.Builder<PartVoiceResult>? = null
    // Holds booleans in wire order. Absent entries are not filled in, so its length is whatever
    // was sent.
    var notesOnExists: ListWithSize.Builder<Boolean>? = null
    var volumeValues: ListWithSize.Builder<Int>? = null
    var panValues: ListWithSize.Builder<Int>? = null
    var reverbDepthValues: ListWithSize.Builder<Int>? = null
    // An absent errorCode reads as 0.
    var errorCode: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> timeBase = _fieldValue as Long

            2 -> {
                var masterTrackEventsMutable = masterTrackEvents
                if (masterTrackEventsMutable == null) {
                    masterTrackEventsMutable = ListWithSize.Builder()
                    masterTrackEvents = masterTrackEventsMutable
                }
                // Master-track events from several occurrences of field 2 are appended in the
                // order they are read.
                masterTrackEventsMutable.addAll(_fieldValue as Sequence<SMFEvent>)
            }

            3 -> hasKaraokeChunk = _fieldValue as Boolean

            4 -> {
                var karaokeEventsMutable = karaokeEvents
                if (karaokeEventsMutable == null) {
                    karaokeEventsMutable = ListWithSize.Builder()
                    karaokeEvents = karaokeEventsMutable
                }
                karaokeEventsMutable.addAll(_fieldValue as Sequence<SMFEvent>)
            }

            5 -> guideChannels = _fieldValue as GuideTrackResult

            6 -> scoreChannels = _fieldValue as ScoreTrackResult

            7 -> hasXgOn = _fieldValue as Boolean

            8 -> quantizeDuration = _fieldValue as QuantizeResult

            9 -> tempoValue = _fieldValue as Int

            10 -> hasSetupMeasure = _fieldValue as Boolean

            11 -> firstMeasureLength = _fieldValue as Int

            12 -> eotEventTiming = _fieldValue as Int

            13 -> {
                var voicesMutable = voices
                if (voicesMutable == null) {
                    voicesMutable = ListWithSize.Builder()
                    voices = voicesMutable
                }
                // voices collects PartVoiceResult entries. Each entry may itself lack a Voice.
                voicesMutable.addAll(_fieldValue as Sequence<PartVoiceResult>)
            }

            14 -> {
                var notesOnExistsMutable = notesOnExists
                if (notesOnExistsMutable == null) {
                    notesOnExistsMutable = ListWithSize.Builder()
                    notesOnExists = notesOnExistsMutable
                }
                notesOnExistsMutable.addAll(_fieldValue as Sequence<Boolean>)
            }

            15 -> {
                var volumeValuesMutable = volumeValues
                if (volumeValuesMutable == null) {
                    volumeValuesMutable = ListWithSize.Builder()
                    volumeValues = volumeValuesMutable
                }
                // volumeValues, panValues and reverbDepthValues are plain Int lists. Nothing ties
                // their lengths or order to one another or to notesOnExists, so callers that index
                // them together must check the sizes.
                volumeValuesMutable.addAll(_fieldValue as Sequence<Int>)
            }

            16 -> {
                var panValuesMutable = panValues
                if (panValuesMutable == null) {
                    panValuesMutable = ListWithSize.Builder()
                    panValues = panValuesMutable
                }
                panValuesMutable.addAll(_fieldValue as Sequence<Int>)
            }

            17 -> {
                var reverbDepthValuesMutable = reverbDepthValues
                if (reverbDepthValuesMutable == null) {
                    reverbDepthValuesMutable = ListWithSize.Builder()
                    reverbDepthValues = reverbDepthValuesMutable
                }
                reverbDepthValuesMutable.addAll(_fieldValue as Sequence<Int>)
            }

            18 -> errorCode = _fieldValue as Int

        }
    }
    // Positional arguments must match the constructor order. The Int lists in positions 15 to 17
    // and the booleans share types, so a misordering compiles silently.
    return SMFAnalyzerDestinationMessage(timeBase, ListWithSize.Builder.fixed(masterTrackEvents), hasKaraokeChunk, ListWithSize.Builder.fixed(karaokeEvents), guideChannels, scoreChannels, hasXgOn, quantizeDuration, tempoValue, hasSetupMeasure, firstMeasureLength, eotEventTiming, ListWithSize.Builder.fixed(voices), ListWithSize.Builder.fixed(notesOnExists), ListWithSize.Builder.fixed(volumeValues), ListWithSize.Builder.fixed(panValues), ListWithSize.Builder.fixed(reverbDepthValues), errorCode, unknownFields)
}

internal fun SMFAnalyzerDestinationMessage.protoMergeImpl(plus: Message?): SMFAnalyzerDestinationMessage {
    // All six lists are joined with the receiver's entries first, and the three nested results are
    // merged when the receiver has one. Every scalar (timeBase, hasKaraokeChunk, hasXgOn,
    // tempoValue, hasSetupMeasure, firstMeasureLength, eotEventTiming, errorCode) comes from plus,
    // including zeros and false.
    return ((plus as? SMFAnalyzerDestinationMessage) ?: return this).copy(
        masterTrackEvents = (masterTrackEvents + plus.masterTrackEvents),
        karaokeEvents = (karaokeEvents + plus.karaokeEvents),
        guideChannels = (guideChannels?.plus(plus.guideChannels) ?: plus.guideChannels),
        scoreChannels = (scoreChannels?.plus(plus.scoreChannels) ?: plus.scoreChannels),
        quantizeDuration = (quantizeDuration?.plus(plus.quantizeDuration) ?: plus.quantizeDuration),
        voices = (voices + plus.voices),
        notesOnExists = (notesOnExists + plus.notesOnExists),
        volumeValues = (volumeValues + plus.volumeValues),
        panValues = (panValues + plus.panValues),
        reverbDepthValues = (reverbDepthValues + plus.reverbDepthValues),
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes one event: its kind, a Long serial number, a tick position, a status byte, a meta-event
 * kind and raw data bytes.
 */
internal fun SMFEvent.Companion.decodeWithImpl(
    reader: MessageDecoder,
): SMFEvent {
    var eventKind: Int = 0
    var serialNo: Long = 0L
    var totalTick: Int = 0
    var statusByte: Int = 0
    var metaEventKind: Int = 0
    // data defaults to ByteArr.empty, so an event without a payload has empty bytes, not null.
    var data: ByteArr = ByteArr.empty
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> eventKind = _fieldValue as Int

            2 -> serialNo = _fieldValue as Long

            3 -> totalTick = _fieldValue as Int

            4 -> statusByte = _fieldValue as Int

            5 -> metaEventKind = _fieldValue as Int

            6 -> data = _fieldValue as ByteArr

        }
    }
    return SMFEvent(eventKind, serialNo, totalTick, statusByte, metaEventKind, data, unknownFields)
}

/**
 * SMFEvent has only scalar fields, so the merge result equals plus except that the receiver's
 * unknown fields are added.
 */
internal fun SMFEvent.protoMergeImpl(plus: Message?): SMFEvent {
    return ((plus as? SMFEvent) ?: return this).copy(
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes a pair of channel numbers. Both read as 0 when absent, so the decoded value alone cannot
 * show whether a channel was sent as 0.
 */
internal fun GuideTrackResult.Companion.decodeWithImpl(
    reader: MessageDecoder,
): GuideTrackResult {
    var rightChannel: Int = 0
    var leftChannel: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> rightChannel = _fieldValue as Int

            2 -> leftChannel = _fieldValue as Int

        }
    }
    return GuideTrackResult(rightChannel, leftChannel, unknownFields)
}

internal fun GuideTrackResult.protoMergeImpl(plus: Message?): GuideTrackResult {
    return ((plus as? GuideTrackResult) ?: return this).copy(
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Same field numbers and types as GuideTrackResult, but a separate type, so a value of one cannot
 * be passed where the other is expected.
 */
internal fun ScoreTrackResult.Companion.decodeWithImpl(
    reader: MessageDecoder,
): ScoreTrackResult {
    var rightChannel: Int = 0
    var leftChannel: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> rightChannel = _fieldValue as Int

            2 -> leftChannel = _fieldValue as Int

        }
    }
    return ScoreTrackResult(rightChannel, leftChannel, unknownFields)
}

internal fun ScoreTrackResult.protoMergeImpl(plus: Message?): ScoreTrackResult {
    return ((plus as? ScoreTrackResult) ?: return this).copy(
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes validity and triple flags and a quantize value. Absent flags read as false, so a missing
 * result decodes as invalid.
 */
internal fun QuantizeResult.Companion.decodeWithImpl(
    reader: MessageDecoder,
): QuantizeResult {
    var isValid: Boolean = false
    var isTriple: Boolean = false
    var quantize: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> isValid = _fieldValue as Boolean

            2 -> isTriple = _fieldValue as Boolean

            3 -> quantize = _fieldValue as Int

        }
    }
    return QuantizeResult(isValid, isTriple, quantize, unknownFields)
}

/**
 * All three fields come from plus, so a plus with isValid false overrides a receiver with isValid
 * true.
 */
internal fun QuantizeResult.protoMergeImpl(plus: Message?): QuantizeResult {
    return ((plus as? QuantizeResult) ?: return this).copy(
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes three Int values. Nothing here bounds them to any byte range.
 */
internal fun Voice.Companion.decodeWithImpl(
    reader: MessageDecoder,
): Voice {
    var msb: Int = 0
    var lsb: Int = 0
    var prgCh: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> msb = _fieldValue as Int

            2 -> lsb = _fieldValue as Int

            3 -> prgCh = _fieldValue as Int

        }
    }
    return Voice(msb, lsb, prgCh, unknownFields)
}

internal fun Voice.protoMergeImpl(plus: Message?): Voice {
    return ((plus as? Voice) ?: return this).copy(
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * The isValid flag and the voice are independent. A result can say valid with voice null, or carry
 * a voice while isValid is false.
 */
internal fun PartVoiceResult.Companion.decodeWithImpl(
    reader: MessageDecoder,
): PartVoiceResult {
    var isValid: Boolean = false
    var voice: Voice? = null
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> isValid = _fieldValue as Boolean

            2 -> voice = _fieldValue as Voice

        }
    }
    return PartVoiceResult(isValid, voice, unknownFields)
}

/**
 * If the receiver has a voice, it is merged with plus's voice through plus, whose scalars then
 * come from plus. Otherwise plus's voice is taken as is.
 */
internal fun PartVoiceResult.protoMergeImpl(plus: Message?): PartVoiceResult {
    return ((plus as? PartVoiceResult) ?: return this).copy(
        voice = (voice?.plus(plus.voice) ?: plus.voice),
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes output bytes and an error code. Both fall back to defaults (empty bytes and 0) when
 * absent.
 */
internal fun BridgeDestinationMessage.Companion.decodeWithImpl(
    reader: MessageDecoder,
): BridgeDestinationMessage {
    var destinationData: ByteArr = ByteArr.empty
    var errorCode: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> destinationData = _fieldValue as ByteArr

            2 -> errorCode = _fieldValue as Int

        }
    }
    return BridgeDestinationMessage(destinationData, errorCode, unknownFields)
}

/**
 * destinationData and errorCode both come from plus, so merging never concatenates output bytes.
 */
internal fun BridgeDestinationMessage.protoMergeImpl(plus: Message?): BridgeDestinationMessage {
    return ((plus as? BridgeDestinationMessage) ?: return this).copy(
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes one channel/value pair. These are the entries of the pans, reverbDepths and volumes
 * lists in SMFInitialValueEditorSourceMessage.
 */
internal fun ChannelValueMessage.Companion.decodeWithImpl(
    reader: MessageDecoder,
): ChannelValueMessage {
    var channel: Int = 0
    var value: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> channel = _fieldValue as Int

            2 -> value = _fieldValue as Int

        }
    }
    return ChannelValueMessage(channel, value, unknownFields)
}

/**
 * Duplicate channels across merged lists are not combined here; the list merge above appends both
 * entries.
 */
internal fun ChannelValueMessage.protoMergeImpl(plus: Message?): ChannelValueMessage {
    return ((plus as? ChannelValueMessage) ?: return this).copy(
        unknownFields = unknownFields + plus.unknownFields,
    )
}

/**
 * Decodes a pair of Int values, msb under field 1 and lsb under field 2, each 0 when absent.
 */
internal fun ReverbTypeMessage.Companion.decodeWithImpl(
    reader: MessageDecoder,
): ReverbTypeMessage {
    var msb: Int = 0
    var lsb: Int = 0
    val unknownFields = reader.readMessage(this) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
            1 -> msb = _fieldValue as Int

            2 -> lsb = _fieldValue as Int

        }
    }
    return ReverbTypeMessage(msb, lsb, unknownFields)
}

/**
 * Both values come from plus, so the nested reverbType merge in SMFInitialValueEditorSourceMessage
 * ends up with plus's msb and lsb.
 */
internal fun ReverbTypeMessage.protoMergeImpl(plus: Message?): ReverbTypeMessage {
    return ((plus as? ReverbTypeMessage) ?: return this).copy(
        unknownFields = unknownFields + plus.unknownFields,
    )
}

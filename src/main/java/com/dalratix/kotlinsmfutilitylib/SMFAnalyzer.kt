/*
 * Reads a Standard MIDI File from a Uri's path and runs it through the native analyzeJNI function
 * of the KotlinSMFUtility library. The file bytes and every MIDIChannel's oneBasedLong value go in
 * as a protobuf source message. The decoded destination message is the shared input for the
 * private getters, which each turn one field into Kotlin types, and for MusicStructureMakerImpl,
 * which builds the music structure from the master-track and karaoke events. analyze drives this:
 * doAnalyze runs first, and the per-channel getters read the native arrays by position, so entry i
 * must belong to MIDIChannel.values()[i]. Read and analysis failures surface as
 * KotlinSMFUtilityError cases.
 */
package com.dalratix.kotlinsmfutilitylib

import android.net.Uri
import com.dalratix.kotlinmidirulelib.GuideChannel
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIVoice
import com.dalratix.kotlinmidirulelib.UInt7
import com.dalratix.kotlinmidirulelib.fromSourceExactly
import com.dalratix.kotlinmidirulelib.toUInt7
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinmusiccomponentlib.Tempo
import com.dalratix.kotlinsmfutilitylib.cpppart.core.SMF_DATA_GUIDE_CH_MAX
import com.dalratix.kotlinsmfutilitylib.cpppart.core.SMF_DATA_GUIDE_CH_OFF
import com.dalratix.kotlinsmfutilitylib.cpppart.core.SMF_DATA_SCORE_CH_AUTO
import com.dalratix.kotlinsmfutilitylib.cpppart.core.SMF_DATA_SCORE_CH_MAX
import com.dalratix.kotlinsmfutilitylib.cpppart.core.SMF_DATA_SCORE_CH_OFF
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.MusicStructureMakerImpl
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.MusicStructureMakerResult
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.SMFMessage
import com.dalratix.kotlinsmfutilitylib.musicstructuremaker.toSMFMessage
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFAnalyzerDestinationMessage
import com.dalratix.kotlinsmfutilitylib.protobuf.SMFAnalyzerSourceMessage
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray
import pbandk.ByteArr
import java.io.FileInputStream

@Suppress("FunctionName", "SameParameterValue", "unused")
class SMFAnalyzer : SMFAnalyzerProtocol {

    /**
     * Runs for each new instance, so the native library is loaded before analyzeJNI can be
     * resolved and called.
     */
    init {
        @Suppress("MemberVisibilityCanBePrivate")
        System.loadLibrary("KotlinSMFUtility")
    }

    /**
     * Takes and returns encoded protobuf bytes; doAnalyze treats a null return as a failed
     * analysis.
     */
    private external fun analyzeJNI(sourceMessage: ByteArray): ByteArray?

    @Throws(KotlinSMFUtilityError.FailedToFileRead::class, KotlinSMFUtilityError.FailedToSMFAnalysis::class)
    private fun doAnalyze(url: Uri, allChannels: Array<MIDIChannel>): SMFAnalyzerDestinationMessage {

        // Any exception while opening or reading the file, including a null path, becomes
        // FailedToFileRead, and the original exception is not kept.
        val rawData = try {
            ByteArr(FileInputStream(url.path).use { it.readBytes() })
        } catch (e: Throwable) {
            throw KotlinSMFUtilityError.FailedToFileRead
        }

        val destination = analyzeJNI(
            (
                SMFAnalyzerSourceMessage(
                    rawData,
                    allChannels.map {
                        // The channels are sent in allChannels order, which is the same order the
                        // getters later use to index the native result arrays.
                        it.oneBasedLong.toInt()
                    }
                )
            ).encodeToByteArray()
        ) ?: throw KotlinSMFUtilityError.FailedToSMFAnalysis

        // A null reply and a nonzero errorCode both end as FailedToSMFAnalysis, so native error
        // codes are not told apart here, unlike in SMFChannelDeleter.
        val decoded = SMFAnalyzerDestinationMessage.decodeFromByteArray(destination)
        if (decoded.errorCode != 0) throw KotlinSMFUtilityError.FailedToSMFAnalysis

        return decoded
    }

    /**
     * Builds channel-to-voice entries only for channels whose result is valid and carries a voice,
     * so the map can hold fewer entries than there are channels.
     */
    private fun getFirstVoices(
        destinationMessage: SMFAnalyzerDestinationMessage,
        allChannels: Array<MIDIChannel>
    ): Map<MIDIChannel, MIDIVoice> {
        return allChannels.mapIndexed { index, channel ->
            getVoice(destinationMessage, index)!!.let {
                if (!it.isValid || it.voice == null) {
                    null
                } else {
                    channel to MIDIVoice.from(
                        it.voice.prgCh.toUInt7(),
                        it.voice.msb.toUInt7(),
                        it.voice.lsb.toUInt7()
                    )
                }
            }
        }.filterNotNull().toMap()
    }

    /**
     * The !! makes a destination message without guideChannels throw a NullPointerException
     * instead of yielding a value.
     */
    private fun getGuideChannels(destinationMessage: SMFAnalyzerDestinationMessage): Pair<GuideChannel, GuideChannel> {
        val t = getGuideTrackValue(destinationMessage)!!
        return Pair(
            toGuideChannel(t.first),
            toGuideChannel(t.second),
        )
    }

    // If guide_channels is null, return null.
    private fun getGuideTrackValue(
        destinationMessage: SMFAnalyzerDestinationMessage
    ): Pair<UByte, UByte>? {
        // toByte keeps only the low 8 bits of each value before the unsigned view, so an Int of
        // 256 becomes 0 and -1 becomes 255.
        return destinationMessage.guideChannels?.let {
            // 右チャンネル、左チャンネルの順
            Pair(
                it.rightChannel.toByte().toUByte(),
                it.leftChannel.toByte().toUByte()
            )
        }
    }

    private fun getHasNoteOn(
        destinationMessage: SMFAnalyzerDestinationMessage,
        allChannels: Array<MIDIChannel>,
    ): Map<MIDIChannel, Boolean> {
        // Each channel is paired with the flag at its own index, so a notesOnExists list shorter
        // than the channel count throws IndexOutOfBoundsException.
        return allChannels.withIndex()
            .associate { it.value to destinationMessage.notesOnExists[it.index] }
    }

    private fun getKaraokeChunkMessages(destinationMessage: SMFAnalyzerDestinationMessage) =
        if (destinationMessage.hasKaraokeChunk) {
            // Events for which toSMFMessage returns null are dropped; with no karaoke chunk the
            // maker gets null rather than an empty list.
            destinationMessage.karaokeEvents.mapNotNull { it.toSMFMessage() }
        } else {
            null
        }

    private fun getMasterTrackMessages(destinationMessage: SMFAnalyzerDestinationMessage) =
        destinationMessage.masterTrackEvents.mapNotNull { it.toSMFMessage() }

    private fun getPans(
        destinationMessage: SMFAnalyzerDestinationMessage,
        allChannels: Array<MIDIChannel>,
    ): Map<MIDIChannel, UInt7> {
        // Channels whose value UInt7.fromSourceExactly rejects with null are left out of the map.
        return allChannels.mapIndexed() { index, channel ->
            UInt7.fromSourceExactly(
                destinationMessage.panValues[index].toInt()
            )?.let { channel to it }
        }.filterNotNull().toMap()
    }

    private fun getQuantizeDuration(destinationMessage: SMFAnalyzerDestinationMessage): ScoreQuantizeGrid? {

        // The !! means a destination message without quantizeDuration throws, while one marked
        // invalid yields null instead.
        val qd = destinationMessage.quantizeDuration!!

        if (!qd.isValid) return null

        // The quantize code selects the grid size, 0 to 3 giving quarter, eighth, 16th and 32nd
        // notes, and isTriple selects the triplet form; for example, 2 with isTriple gives
        // Triple16.
        val value: ScoreQuantizeGrid =
            when (qd.quantize) {
                0 -> {
                    if (qd.isTriple) ScoreQuantizeGrid.Triple4 else ScoreQuantizeGrid.Plain4
                }

                1 -> {
                    if (qd.isTriple) ScoreQuantizeGrid.Triple8 else ScoreQuantizeGrid.Plain8
                }

                2 -> {
                    if (qd.isTriple) ScoreQuantizeGrid.Triple16 else ScoreQuantizeGrid.Plain16
                }

                3 -> {
                    if (qd.isTriple) ScoreQuantizeGrid.Triple32 else ScoreQuantizeGrid.Plain32
                }

                else -> {
                    // Any other code ends the analysis with an AssertionError, not a
                    // KotlinSMFUtilityError.
                    throw AssertionError()
                }
            }

        return value
    }

    /**
     * Follows the same rules as getPans, reading reverbDepthValues by channel index.
     */
    private fun getReverbDepths(
        destinationMessage: SMFAnalyzerDestinationMessage,
        allChannels: Array<MIDIChannel>
    ) = allChannels.mapIndexed() { index, channel ->
        UInt7.fromSourceExactly(
            destinationMessage.reverbDepthValues[index].toInt()
        )?.let { channel to it }
    }.filterNotNull().toMap()

    private fun getScoreChannels(destinationMessage: SMFAnalyzerDestinationMessage): Pair<SMFScoreChannel, SMFScoreChannel> {
        // The !! makes a destination message without scoreChannels throw a NullPointerException.
        val t = getScoreTrackValue(destinationMessage)!!
        return Pair(
            toSMFScoreChannel(t.first),
            toSMFScoreChannel(t.second)
        )
    }

    // If scoreChannels is null, return null.
    private fun getScoreTrackValue(
        destinationMessage: SMFAnalyzerDestinationMessage
    ): Pair<UByte, UByte>? = destinationMessage.scoreChannels?.let {
        Pair(
            it.rightChannel.toByte().toUByte(),
            it.leftChannel.toByte().toUByte()
        )
    }

    private fun getVoice(
        destinationMessage: SMFAnalyzerDestinationMessage,
        index: Int
    ): SMFAnalyzerDestinationMessage.PartVoiceResult? {
        // A plain list lookup, so an index past the end throws instead of returning null.
        return destinationMessage.voices[index]
    }

    /**
     * Follows the same rules as getPans, reading volumeValues by channel index.
     */
    private fun getVolumes(
        destinationMessage: SMFAnalyzerDestinationMessage,
        allChannels: Array<MIDIChannel>
    ) = allChannels.mapIndexed { index, channel ->
        UInt7.fromSourceExactly(
            destinationMessage.volumeValues[index].toInt()
        )?.let { channel to it }
    }.filterNotNull().toMap()


    private fun makeMusicStructure(
        destinationMessage: SMFAnalyzerDestinationMessage,
        language: LyricLanguage,
        resolution: NoteValue
    ): MusicStructureMakerResult {

        val timeBase = destinationMessage.timeBase
        // Widened to Long because the maker and SMFAnalysisResult both take the end-of-track
        // timing as Long.
        val eotEventTiming = destinationMessage.eotEventTiming.toLong()

        val masterTrackMessages = getMasterTrackMessages(
            destinationMessage
        )
        val karaokeChunkMessages = getKaraokeChunkMessages(
            destinationMessage
        )

        // A new maker is created for every analysis, so no state carries over between calls.
        val creator = MusicStructureMakerImpl()

        val result: MusicStructureMakerResult = creator.create(
            masterTrackMessages,
            karaokeChunkMessages,
            language,
            timeBase,
            eotEventTiming,
            resolution
        )
        return result
    }

    // 0: Off、1〜16: そのチャンネル（1 始まり）、それ以外: Unspecified
    private fun toGuideChannel(smfValue: UByte) =
        when (smfValue) {
            SMF_DATA_GUIDE_CH_OFF.toUByte() -> {
                GuideChannel.Off
            }

            in (1.toUByte()..SMF_DATA_GUIDE_CH_MAX.toUByte()) -> {
                // The range check above guarantees a value from 1 to SMF_DATA_GUIDE_CH_MAX, and
                // the !! asserts that fromOneBasedValue accepts every such value.
                val channel: MIDIChannel = MIDIChannel.fromOneBasedValue(smfValue)!!
                GuideChannel.Specified(
                    channel
                )
            }

            else -> {
                GuideChannel.Unspecified
            }
        }

    /**
     * The branches are tried in order, so the Off and Auto constants can only match when they lie
     * outside 0 to SMF_DATA_SCORE_CH_MAX.
     */
    private fun toSMFScoreChannel(smfValue: UByte) =
        when (smfValue) {
            in (0.toUByte() .. SMF_DATA_SCORE_CH_MAX.toUByte()) -> {
                // Here the value is zero-based, unlike guide channels, so 0 maps to the first
                // MIDIChannel.
                val channel: MIDIChannel = MIDIChannel.fromZeroBasedValue(smfValue)!!
                SMFScoreChannel.Specified(
                    channel
                )
            }

            SMF_DATA_SCORE_CH_OFF.toUByte() -> {
                SMFScoreChannel.Off
            }

            SMF_DATA_SCORE_CH_AUTO.toUByte() -> {
                SMFScoreChannel.Auto
            }

            else -> {
                SMFScoreChannel.Unspecified
            }
        }


    @Throws(KotlinSMFUtilityError.FailedToFileRead::class, KotlinSMFUtilityError.FailedToSMFAnalysis::class)
    override fun analyze(url: Uri, language: LyricLanguage, resolution: NoteValue): SMFAnalysisResult {

        // The same array goes to the native call and to every per-channel getter, which keeps
        // their indices aligned.
        val allChannels = MIDIChannel.values()
        val destinationMessage = doAnalyze(url, allChannels)

        val musicStructureResult = makeMusicStructure(
            destinationMessage,
            language,
            resolution
        )

        // ガイド L/R 取得
        val (guideLeft, guideRight) = getGuideChannels(destinationMessage)

        // スコア L/R 取得
        val (scoreLeft, scoreRight) = getScoreChannels(destinationMessage)

        // テンポ取得
        val tempo = destinationMessage.tempoValue.toDouble()

        // A tempo of 0.0 is passed as null, and the remaining per-channel maps come from the
        // getters above.
        return SMFAnalysisResult.from(
            musicStructureResult.musicStructure,
            destinationMessage.hasXgOn,
            guideLeft,
            guideRight,
            scoreLeft,
            scoreRight,
            getQuantizeDuration(destinationMessage),
            if (tempo == 0.0) null else Tempo(tempo),
            destinationMessage.hasSetupMeasure,
            destinationMessage.firstMeasureLength.toLong(),
            musicStructureResult.beatWithTicks,
            musicStructureResult.offsetMeasure,
            destinationMessage.eotEventTiming.toLong(),
            getFirstVoices(destinationMessage, allChannels),
            getHasNoteOn(destinationMessage, allChannels),
            getVolumes(destinationMessage, allChannels),
            getPans(destinationMessage, allChannels),
            getReverbDepths(destinationMessage, allChannels),
        )
    }
}

/*
 * Turns a Standard MIDI File into score drawing data by pairing a Kotlin-side SMF analysis with a
 * native layout engine. analyze runs the SMF analyzer, derives beat ticks and a native config from
 * its result, and sends them as one protobuf SourceMessage through analyzeJNI. The returned
 * ResultMessage is checked for an error code; then its draw info and per-beat lines become staff
 * details and beat regions, and the whole drawing is shifted to center it in the configured width.
 */
package com.dalratix.kotlinpaalib

import android.graphics.PointF
import android.net.Uri
import android.util.SizeF
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmusiccomponentlib.Beat
import com.dalratix.kotlinmusiccomponentlib.NoteValue
import com.dalratix.kotlinpaalib.protobuf.Part
import com.dalratix.kotlinpaalib.protobuf.ResultMessage
import com.dalratix.kotlinpaalib.protobuf.SourceMessage
import com.dalratix.kotlinpaalib.protobuf.TextSizeCallback
import com.dalratix.kotlinpaalib.scoreDrawData.ScoreDrawData
import com.dalratix.kotlinpaalib.scoreDrawData.offset
import com.dalratix.kotlinsmfutilitylib.KotlinSMFUtilityError
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import com.dalratix.kotlinsmfutilitylib.SMFAnalyzerProtocol
import pbandk.decodeFromByteArray
import pbandk.encodeToByteArray

/**
 * Every instance loads the native library when built, which must happen before analyzeJNI is
 * called; the JVM ignores repeated loads of the same library name.
 */
class ScoreAnalyzer(private val smfAnalyzer: SMFAnalyzerProtocol, private val textSizeCalculator: TextSizeCalculator) : ScoreAnalyzerProtocol {
    init {
        System.loadLibrary("KotlinPAA")
    }

    /**
     * テキストのサイズを計算するコールバック.
     *
     * 渡されるパラメータの詳細は [com.dalratix.kotlinpaalib.protobuf.TextSizeCallback] の定義を参照してください.
     */
    @Throws(InterruptedException::class)
    fun textSizeCallback(message: ByteArray): Pair<Int, Int> {
        // Decodes the protobuf request, rebuilds the string from its raw bytes with the charset
        // the message names, and measures it at the mapped Android font size.
        val textSizeCallback = TextSizeCallback.decodeFromByteArray(message)

        val str = String(textSizeCallback.strBytes.array, textSizeCallback.encode.toCharset())
        val textSize = textSizeCalculator.calculate(str, textSizeCallback.paaSize.toAndroidFontSize)

        // Width and height are truncated toward zero, so 12.9 by 30.4 becomes (12, 30).
        return Pair(textSize.width.toInt(), textSize.height.toInt())
    }

    /**
     * 保存されている楽譜データを解析します.
     * @param inputSMFURL    解析するSMFファイルのURL
     * @param config         解析時の設定
     * @return ScoreDrawData
     */
    @Throws(
        KotlinPAAError::class,
        KotlinSMFUtilityError.FailedToFileRead::class,
        KotlinSMFUtilityError.FailedToSMFAnalysis::class,
    )
    override fun analyze(inputSMFURL: Uri, config: ScoreAnalyzerConfig): ScoreDrawData {
        // Analysis runs at sixteenth-note resolution, and its tatum sequence supplies the beats
        // used below.
        val smfResult = smfAnalyzer.analyze(inputSMFURL, config.language, NoteValue.Sixteenth)
        val paaConfig = makePAAConfig(config, smfResult)
        // Tatum entries without a beat are dropped; beats and the tick list keep the same order
        // and length, which the native beat lines are later matched against by index.
        val beats = smfResult.musicStructure.tatumRelatedInfoSequence.mapNotNull { it.beat }
        val timingInformations = beats.map { smfResult.tick(it) }.toList()

        // Native code gets the file path rather than the URI, plus the config and one tick per
        // beat; a null result becomes FailedToAnalyze.
        val jsonResult =
            analyzeJNI(
                SourceMessage(
                    inputSMFURL.path!!,
                    paaConfig,
                    timingInformations,
                ).encodeToByteArray(),
            ) ?: throw KotlinPAAError.FailedToAnalyze

        val resultMessage: ResultMessage = ResultMessage.decodeFromByteArray(jsonResult)
        val resultCode = resultMessage.errorCode.toUInt()

        // Any nonzero code is thrown as a KotlinPAAError before the draw info is read.
        if (resultCode != 0u) {
            throw paaResultCodeToKotlinPAAError(resultCode)
        }

        val (size, scoreDrawStaffDetails) = convertDrawInfoToKotlin(resultMessage.drawInfo!!, smfResult.offsetMeasure)

        val regions = makeBeatWithRegions(beats, resultMessage.startBeatLines, resultMessage.endBeatLines)

        val baseData = ScoreDrawData.from(size, scoreDrawStaffDetails, regions)
        val displayWidth = paaConfig.displayWidth.toInt()

        // The offset centers the staff horizontally: display width 1080 and staff width 1000 give
        // 40, a staff of 1200 gives -60, and a gap of 81 truncates to 40.
        return xPositionTranslated(((displayWidth - size.width.toInt()) / 2).toFloat(), baseData)
    }

    /** JNIを呼び出す. */
    private external fun analyzeJNI(sourceMessage: ByteArray): ByteArray?

    /** Nativeの結果コードからKotlinPAAErrorに変換 */
    private fun paaResultCodeToKotlinPAAError(code: UInt): KotlinPAAError =
        when (code) {
            // Zero means success and the caller filters it out, so reaching it, or any code above
            // 5, throws AssertionError.
            0u -> throw AssertionError()
            1u -> KotlinPAAError.Other
            2u -> KotlinPAAError.FailedToAnalyze
            3u -> KotlinPAAError.InvalidSMFFormat
            4u -> KotlinPAAError.IncompatibleSMFFormat
            5u -> KotlinPAAError.FailedToFileOpen
            else -> throw AssertionError()
        }

    /** 解析時の設定をNativeで使用するデータ構造へ変更 */
    private fun makePAAConfig(config: ScoreAnalyzerConfig, smfAnalysisResult: SMFAnalysisResult) =
        SourceMessage.BridgePAAConfig(
            if (config.lowerSideChannel == null) {
                // Without a lower channel only the right part is laid out; leftCh still gets Ch01,
                // zero-based 0, so the field is always filled.
                Part.RIGHT
            } else {
                Part.BOTH
            },
            rightCh = config.upperSideChannel.zeroBasedLong.toInt(),
            leftCh = (config.lowerSideChannel ?: MIDIChannel.Ch01).zeroBasedLong.toInt(),
            useGrandStaffOfUpperSide = config.useGrandStaffOfUpperSide,
            transpose = config.transpose.toInt(),
            displayWidth = config.drawWidth.toLong(),
            displayHeight = config.drawHeight.toLong(),
            noteSize = config.displaySize.noteSize,
            quantize = config.quantize.quantize,
            showLyric = config.showLyric,
            showChordName = config.showChordName,
            hasXgOn = smfAnalysisResult.hasXGOn,
            totalTick = smfAnalysisResult.totalTick.toInt(),
            hasSetupMeasure = smfAnalysisResult.hasSetupMeasure,
            firstMeasureTick = smfAnalysisResult.firstMeasureTick.toInt(),
            voiceInfo = smfAnalysisResult.voiceInfos(),
        )

    /** SMF解析結果に含まれるVoice情報をNativeで使用するデータ構造へ変更 */
    private fun SMFAnalysisResult.voiceInfos(): List<SourceMessage.SCORECOMNVOICEINFO> {
        // One voice per MIDI channel entry; a channel with no first voice sends 0xFF for bank MSB,
        // bank LSB and program change.
        val voiceInfos =
            MIDIChannel.entries.map {
                firstVoice(it)
            }.map {
                SourceMessage.SCORECOMNVOICEINFO(
                    it?.bankSelectMSB?.toInt() ?: 0xFF,
                    it?.bankSelectLSB?.toInt() ?: 0xFF,
                    it?.programChange?.toInt() ?: 0xFF,
                )
            }
        // Exactly 16 entries are passed on, which needs at least 16 channel entries and drops any
        // beyond the sixteenth.
        return listOf(
            voiceInfos[0],
            voiceInfos[1],
            voiceInfos[2],
            voiceInfos[3],
            voiceInfos[4],
            voiceInfos[5],
            voiceInfos[6],
            voiceInfos[7],
            voiceInfos[8],
            voiceInfos[9],
            voiceInfos[10],
            voiceInfos[11],
            voiceInfos[12],
            voiceInfos[13],
            voiceInfos[14],
            voiceInfos[15],
        )
    }

    /** 縦横情報をNativeからKotlinで使用するデータ構造へ変更 */
    private fun convertDrawInfoToKotlin(drawInfo: ResultMessage.DrawInfo, offsetMeasure: Long?): Pair<SizeF, List<ScoreDrawStaffDetail>> =
        Pair(
            SizeF(drawInfo.maximumStaffRect!!.width.toFloat(), drawInfo.maximumStaffRect!!.height.toFloat()),
            drawInfo.makeScoreDrawStaffDetails(offsetMeasure),
        )

    /** 解析したデータから譜面上のビート領域をKotlinで使用するデータ構造へ変更 */
    private fun makeBeatWithRegions(
        beats: Sequence<Beat>,
        startBeatLines: List<ResultMessage.BeatLine>,
        endBeatLines: List<ResultMessage.BeatLine>,
    ): List<BeatWithRegion> {
        // Start and end lines must match the beat count one to one, since index i pairs beat i
        // with start line i and end line i.
        if (beats.count() != startBeatLines.count()) {
            throw AssertionError()
        }

        if (beats.count() != endBeatLines.count()) {
            throw AssertionError()
        }

        val beatWithRegions =
            (0 until beats.count()).mapNotNull { i ->
                val startBeatLine = startBeatLines[i]
                val endBeatLine = endBeatLines[i]

                // A beat whose start or end line is flagged as an error is skipped, so the result
                // can be shorter than beats; the region takes the start line's staff number.
                if (startBeatLine.isError || endBeatLine.isError) {
                    null
                } else {
                    BeatWithRegion.from(
                        beats.elementAt(i),
                        RegionOnScore.from(startBeatLine.staffNumber, startBeatLine, endBeatLine),
                    )
                }
            }

        return beatWithRegions
    }

    /** X座標分だけ描画範囲をずらす */
    private fun xPositionTranslated(offset: Float, data: ScoreDrawData): ScoreDrawData {
        // Only x moves: every image, line, text, tuplet, tie and beat region gets the same shift,
        // and the maximum staff size is kept.
        val offsetFromZeroPoint = PointF(offset, 0.0f)
        val newStaffDetails =
            data.staffs.map { staffDetail ->
                ScoreDrawStaffDetail.from(
                    staffDetail.images.map { it.offset(offsetFromZeroPoint) },
                    staffDetail.lines.map { it.offset(offsetFromZeroPoint) },
                    staffDetail.texts.map { it.offset(offsetFromZeroPoint) },
                    staffDetail.tuplets.map { it.offset(offsetFromZeroPoint) },
                    staffDetail.ties.map { it.offset(offsetFromZeroPoint) },
                )
            }
        val newRegions = data.beatRegions.map { it.offset(offsetFromZeroPoint) }
        return ScoreDrawData.from(data.maxStaffSize, newStaffDetails, newRegions)
    }
}

/*
 * Copies the frames between two ratio positions of a PCM reader into an AudioSink. It applies a
 * short linear fade at each cut edge that is not the file's start or end. run is the only public
 * method and performs the steps in order: reset computes the frame budget and seeks, then come an
 * optional 128-frame fade-in, the main copy loop in chunks of up to 100 * 1024 frames, an optional
 * 128-frame fade-out, and the sink's finish. After each written chunk it reports processed frames
 * against the selected span.
 */
package app.audio2

import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoChannel
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import kotlin.math.ceil
import kotlin.math.min
import kotlin.ranges.ClosedRange

class TrimProcessor(
    private val reader: StereoPCMReaderProtocol,
    private val writer: AudioSink,
    private val range: ClosedRange<Ratio>,
    private val progressHandler: (Ratio) -> Unit
) {
    // 定数: フェード処理用のサンプル数
    private val chunkFrames = 128L
    /**
     * Upper bound on the frames fetched by one read in the main loop.
     */
    private val maxReadFrames = 100 * 1024L

    // 処理状態
    private var processedFrames = 0L
    /**
     * Counts frames for the main loop only; the fade chunks are reserved separately through
     * fadeFrameReserve.
     */
    private var remainingFrames = 0L

    // フレーム位置の計算
    private val startFrame = (reader.outputFileLength * range.start.value).toLong()
    /**
     * The start is truncated and the end rounded up, so a fractional end position keeps its
     * partial frame. With a length of 1000 and a range of 0.25 to 0.75, this gives frames 250 to
     * 750, a span of 500.
     */
    private val endFrame = ceil(range.endInclusive.value * reader.outputFileLength).toLong()

    /**
     * トリミング処理を実行します。
     */
    fun run() {
        // 初期化
        reset()

        // フェードイン処理
        applyFadeIn()

        // メインの読み込み/書き込みループ
        while (remainingFrames > 0) {
            // Each call reads, writes and lowers remainingFrames; an empty read ends the loop by
            // setting it to zero.
            processChunk()
        }

        // フェードアウト処理
        applyFadeOut()

        // 書き込みを終了
        closeWriter()
    }

    /**
     * Writerを閉じる
     */
    private fun closeWriter() = writer.finish()

    /**
     * オーディオチャンクを読み込み、書き込みます。
     */
    private fun processChunk() {
        val framesToRead = min(maxReadFrames, remainingFrames)
        val buffer = reader.read(framesToRead)

        // バッファが空の場合は終了
        if (buffer.frameCount == 0) {
            remainingFrames = 0
            // Reports full progress when the reader runs dry before the budget is used up.
            progressHandler(Ratio(1.0))
            return
        }

        writer.writeBuffer(buffer)
        remainingFrames -= buffer.frameCount
        processedFrames += buffer.frameCount
        progressHandler(Ratio.from(processedFrames, endFrame - startFrame))
    }

    /**
     * フェードイン処理を適用します。
     */
    private fun applyFadeIn() {
        if (!needsFadeIn) return

        val buffer = reader.read(chunkFrames)
        if (buffer.frameCount == 0) return // バッファが空の場合は処理しない

        // 徐々に音量を上げる
        for (i in 0 until buffer.frameCount) {
            // The scale rises from 0 to 127/128, so the first frame is silent and the last is just
            // below full volume.
            val scale = i.toFloat() / chunkFrames
            val left = buffer[StereoChannel.Left, i]
            val right = buffer[StereoChannel.Right, i]

            buffer[StereoChannel.Left, i] = left * scale
            buffer[StereoChannel.Right, i] = right * scale
        }

        writer.writeBuffer(buffer)
        processedFrames += chunkFrames
        progressHandler(Ratio.from(processedFrames, endFrame - startFrame))
    }

    /**
     * フェードアウト処理を適用します。
     */
    private fun applyFadeOut() {
        if (!needsFadeOut) return

        val buffer = reader.read(chunkFrames)
        if (buffer.frameCount == 0) return // バッファが空の場合は処理しない

        // 徐々に音量を下げる
        for (i in 0 until buffer.frameCount) {
            // The scale falls from 1 to 1/128 across the chunk, mirroring the fade-in.
            val scale = 1.0f - (i.toFloat() / chunkFrames.toFloat())
            val left = buffer[StereoChannel.Left, i]
            val right = buffer[StereoChannel.Right, i]

            buffer[StereoChannel.Left, i] = left * scale
            buffer[StereoChannel.Right, i] = right * scale
        }

        writer.writeBuffer(buffer)
        processedFrames += chunkFrames
        progressHandler(Ratio.from(processedFrames, endFrame - startFrame))
    }

    // --- ヘルパー関数 ---

    /**
     * トリミングするフレーム数を計算します。
     */
    private val trimmableFrames: Long
        get() = endFrame - startFrame - fadeFrameReserve

    /**
     * フェード処理に必要なフレーム数を計算します。
     */
    private val fadeFrameReserve: Long
        get() = if (hasRoomForFades) {
            // In the 250-to-750 example both fades are needed, so 256 frames are reserved and the
            // main loop copies 244. That gives 128 + 244 + 128 = 500 frames in total.
            chunkFrames * fadeCount
        } else {
            0L
        }

    /**
     * 必要なフェード処理回数を計算します。
     */
    private val fadeCount: Long
        get() = (if (startsAtBeginning) {
            // A cut at the very start or end of the file needs no fade on that side.
            0L
        } else {
            1L
        }) + 0L + (if (reachesEnd) {
            0L
        } else {
            1L
        })

    /**
     * インおよびアウトの処理に十分なバッファスペースがあるかどうかを示します。
     */
    private val hasRoomForFades: Boolean
        get() = (endFrame - startFrame) >= (chunkFrames * fadeCount)

    /** フェードインが必要かどうか */
    private val needsFadeIn: Boolean
        get() {
            if (startsAtBeginning) {
                return false
            }
            // A span shorter than the fade chunks gets no fades at all, and the whole span then
            // goes through the main loop.
            if (!hasRoomForFades) {
                return false
            }
            return true
        }

    /** フェードアウトが必要かどうか */
    private val needsFadeOut: Boolean
        get() {
            if (reachesEnd) {
                return false
            }
            if (!hasRoomForFades) {
                return false
            }
            return true
        }

    /** 処理状態をリセット */
    private fun reset() {
        processedFrames = 0
        remainingFrames = trimmableFrames
        progressHandler(Ratio.from(processedFrames, endFrame - startFrame))
        // This seek positions all later reads, and fade-in, main loop and fade-out then take
        // consecutive frames, so their order in run matters.
        reader.seek(startFrame)
    }

    /**
     *  ファイルの終端まで到達しているかどうか
     *
     *  range.endInclusiveで指定した位置にファイルの末尾が含まれているかどうかを示します。
     */
    private val reachesEnd: Boolean
        get() {
            // Only exact equality with Ratio(1.0) counts as the file end; any other end position
            // gets a fade-out when there is room.
            if (range.endInclusive != Ratio(1.0)) {
                return false
            }
            return true
        }

    /**
     * ファイルの先頭から処理が始まっているかどうか
     *
     *  range.startで指定した位置がファイルの先頭を示しているかどうかを示します。
     */
    private val startsAtBeginning: Boolean
        get() {
            // Only exact equality with Ratio(0.0) counts as the file start; any other start
            // position gets a fade-in when there is room.
            if (range.start != Ratio(0.0)) {
                return false
            }
            return true
        }
}

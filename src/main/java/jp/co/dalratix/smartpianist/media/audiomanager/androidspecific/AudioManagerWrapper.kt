/*
 * Bridges Kotlin callers to a native audio engine for song playback and recording, and converts
 * audio files between compressed formats and 16-bit PCM WAV. Calls go out through the companion
 * object to external JNI functions on the single shared instance. Native completion events come
 * back through the @JvmStatic callback functions. Each callback broadcasts an Intent through
 * NotificationCenter and then runs the one-shot lambda stored by the matching request, clearing it
 * afterwards. As a result, a start or stop request is answered exactly once by the callback that
 * follows it, and a newer request replaces the lambda of an older one that is still pending.
 */
package jp.co.dalratix.smartpianist.media.audiomanager.androidspecific

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.support.v4.media.session.MediaSessionCompat
import app.common.util.view.ViewUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.usbutil.UsbUtil
import jp.co.dalratix.smartpianist.model.global.SongFileFormat
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.envcommon.LampSplitNote
import jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.envcommon.LampTiming
import jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.envcommon.LampType
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorParamMngLib
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NSLock
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.GuideLampLengthValue
import jp.co.dalratix.smartpianistcore.spec.MIDISongGuideLampTimingAbility

/**
 * The constructor is private, so `shared` is the only instance. All external JNI methods are
 * declared on that instance, while the static-style API and the callbacks live in the companion
 * object.
 */
class AudioManagerWrapper private constructor(): GCAvoider {
    companion object {
        /**
         * Instance that every companion wrapper calls into for the JNI functions.
         */
        @JvmField
        val shared: AudioManagerWrapper = AudioManagerWrapper()
//region Lifecycle

        @JvmStatic
        fun notifyPlayDelayCallback(time: Int) {
            // Broadcast only; no stored lambda is involved.
            postNotification("AudioManager_PlayDelayNotification", time)
        }

        /**
         * The recording and playback callbacks follow one pattern: post the broadcast first, then
         * invoke and clear the pending lambda. The broadcast therefore reaches listeners even when
         * no lambda was registered.
         */
        @JvmStatic
        fun prepareForPlayingCallback(result: Int) {
            postNotification("AudioManager_PrepareForPlayingNotification", result)
            // Clearing the lambda after invoking it makes it one-shot, so a second callback with
            // no new request posts only the broadcast.
            prepareForPlayingNotifyFunc?.invoke(result)
            prepareForPlayingNotifyFunc = null
        }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun songOutputSoundCallback(value: Int) {
            // The native value is ignored, and the broadcast always carries 0.
            postNotification("AudioManager_SongOutputSoundNotification", 0)
        }

        @JvmStatic
        fun startPlayingCallback(result: Int) {
            postNotification("AudioManager_StartPlayingNotification", result)
            startPlayingNotifyFunc?.invoke(result)
            startPlayingNotifyFunc = null
        }

        @JvmStatic
        fun startRecordingCallback(result: Int) {
            postNotification("AudioManager_StartRecordingNotification", result)
            startRecordingNotifyFunc?.invoke(result)
            startRecordingNotifyFunc = null
        }

        @JvmStatic
        fun stopRecordingCallback(result: Int) {
            postNotification("AudioManager_StopRecordingNotification", result)
            stopRecordingNotifyFunc?.invoke(result)
            stopRecordingNotifyFunc = null
        }

        @JvmStatic
        fun updatePlaySongPositionCallback(time: Int) {
            postNotification("AudioManager_UpdatePlaySongPositionNotification", time)
        }

        @JvmStatic
        fun updatePlayStatusNotification(paramID: Int) {
            postNotification("AudioManager_UpdatePlayStatusNotification", paramID)
        }

        @JvmStatic
        fun updateRecSongTimeCallback(time: Int) {
            postNotification("AudioManager_UpdateRecSongTimeNotification", time)
        }

//endregion Lifecycle

        fun postNotification(pname: String, resultValue: Int) {
            // The notification name becomes the Intent action and the integer travels as the
            // "result" extra, so listeners must read "result" to get the callback value.
            val inte = Intent()
            inte.action = pname; // 通知の名前を設定
            inte.putExtra("result", resultValue)
            NotificationCenter.shared.sendIntent(inte)
        }

//region Audio manager settings

        /**初期化*/
        fun initPlayStatus() {
            shared.initPlayStatusJNI()
        }

        /**AUDIOf状態更新*/
        fun updatePlayStatus() {
            shared.updatePlayStatusJNI()
        }

//endregion Audio manager settings

        //region SongPlay

        val convertedPlaySongFilePath: String
            get() {
                // The `!!` throws a NullPointerException if the native side returns no path.
                return (shared.getConvertedPlaySongFilePathJNI())!!
            }

        fun getSongPlayPosition(): Int {
            // The native position is corrected by the song controller's offset, for example 5000 -
            // 1000 = 4000. The `!!` throws if no audio song controller is set.
            val offset = SongRecController.instance.audioSongController!!.positionOffset
            return shared.getPlayPositionJNI() - offset
        }

        /**
         * A single slot, so a second prepareForPlaying before the callback arrives replaces the
         * first lambda, and the first is never called.
         */
        private var prepareForPlayingNotifyFunc: ((resultValue: Int) -> Unit)? = null

        //再生準備
        fun prepareForPlaying(
            fileURL: String, notifyFunc: (resultValue: Int) -> Unit
        ) {
            // The lambda is stored before the native call so that a callback arriving during or
            // right after the call finds it.
            prepareForPlayingNotifyFunc = notifyFunc
            shared.prepareForPlayingLocalFilePathJNI(fileURL, true)
        }

        //再生開始
        private var startPlayingNotifyFunc: ((resultValue: Int) -> Unit)? = null
        fun startPlaying(notifyFunc: (resultValue: Int) -> Unit) {
            startPlayingNotifyFunc = notifyFunc

            // 最初にガイドランプ各種パラメータを設定する
            val lampSplitNote: LampSplitNote
            val lampTiming: LampTiming
            val lampStageCount: Int

            val scProxy = ScoreCreatorParamMngLib
            val ability = scProxy.abilitySpec
            // When no lamp type is returned, no lamp parameters are sent, and the native side
            // keeps whatever it had.
            val lampType: LampType? = scProxy.getLampType(ability)

            if (lampType != null) {
                // The stored parameter is an index into GuideLampLengthValue. A null value or an
                // out-of-range index falls to Sixteenth, like any value other than _8Note.
                lampSplitNote = when (scProxy.getIntParam(Pid.GUIDE_LAMP_LENGTH.ordinal)?.let {
                    GuideLampLengthValue.values().getOrNull(it)
                }) {
                    GuideLampLengthValue._8Note -> LampSplitNote.Eighth
                    else -> LampSplitNote.Sixteenth
                }
                lampStageCount = scProxy.getStageCount(ability)
                if (ability.mIDISongGuideLampTimingAbility
                    == MIDISongGuideLampTimingAbility.yes
                ) {
                    // The timing is read from the app's song state only when the ability says the
                    // instrument supports it; otherwise it is Just.
                    val parameterID =
                        ViewUtils.getAppState(DependencySetup.Companion).song
                    lampTiming =
                        when (parameterID.guideLampTiming.ordinal) {
                            // Ordinal 1 selects Next, and every other ordinal selects Just.
                            1 -> LampTiming.Next
                            else -> LampTiming.Just
                        }
                } else {
                    lampTiming = LampTiming.Just
                }

                // The lamp parameters must reach the native side before startPlayingJNI below so
                // that playback starts with them.
                shared.setLampParameterJNI(
                    lampType.rawValue,
                    lampSplitNote.rawValue,
                    lampStageCount,
                    lampTiming.rawValue
                )
            }

            // When both USB iso in and iso out are supported, the media stream volume is passed on
            // to the USB device as a percentage.
            if (isUsbAudioSupported()) {
                val audioManager = SmartPianistApplication.getInstance()
                    .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Integer truncation applies, for example current 7 of max 15 gives 46.666… and
                // sends 46. A max of 0 would make the float division yield NaN or Infinity before
                // toInt.
                UsbUtil.setVolume(
                    ((current.toFloat() / max.toFloat()) * 100f).toInt()
                )
            }
            // Playback starts last, after the lamp parameters and USB volume are set.
            shared.startPlayingJNI()
        }

        //再生停止
        private val _stopPlayingMutex = NSLock()
        /**
         * A non-null value means a stop is pending. It is guarded by _stopPlayingMutex because
         * stopPlaying and stopPlayingCallback can run on different threads.
         */
        private var stopPlayingNotifyFunc: ((resultValue: Int) -> Unit)? = null
        fun stopPlaying(notifyFunc: (resultValue: Int) -> Unit) {
            // Every path out of this block unlocks, either on the early return or before the
            // native call.
            _stopPlayingMutex.lock.lock()
            if (stopPlayingNotifyFunc != null) {
                // すでに停止待ちなので直ちに処理しない
                // KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_NOT_ACCEPTED
                notifyFunc(511)
                _stopPlayingMutex.lock.unlock()
                return
            }
            // The lambda is registered under the lock, so a concurrent stopPlaying sees it and is
            // rejected with 511.
            stopPlayingNotifyFunc = notifyFunc
            _stopPlayingMutex.lock.unlock()
            // The native stop is called outside the lock, so a callback delivered synchronously on
            // this thread can take the lock without deadlock.
            shared.stopPlayingJNI()
        }

        @JvmStatic
        fun stopPlayingCallback(result: Int) {
            postNotification("AudioManager_StopPlayingNotification", result)

            // Invoking and clearing under the lock keeps a new stopPlaying from registering
            // between the two steps and then being wiped out.
            _stopPlayingMutex.lock.lock()
            stopPlayingNotifyFunc?.invoke(result)
            stopPlayingNotifyFunc = null
            _stopPlayingMutex.lock.unlock()
        }

        /**再生状態取得*/
        fun isPlaying(): Boolean {
            return shared.isPlayingJNI()
        }

        /**再生ポジション設定*/
        fun setPlayPosition(pos: Int) {
            shared.setPlayPositionJNI(pos)
        }

        fun setEnableGuideLampAndMidiEventAccess(enable: Boolean) {
            shared.setEnableGuideLampAndMidiEventAccessJNI(enable)
        }

//endregion SongPlay

        //region SongRecord

        @JvmField
        var startRecordingNotifyFunc: ((resultValue: Int) -> Unit)? = null

        /**
         * Public fields with no setter in the companion, so callers assign them directly, and the
         * recording callbacks clear them after one use.
         */
        @JvmField
        var stopRecordingNotifyFunc: ((resultValue: Int) -> Unit)? = null

        /**
         * Decodes the audio file at fromPath (its first audio track) into a 16-bit PCM WAV file at
         * toPath, for the audio edit screen. Returns 0 when done, -1 when it could not be decoded.
         */
        fun convertToWave(fromPath: String, toPath: String): Int {
            val extractor = android.media.MediaExtractor()
            var codec: MediaCodec? = null
            return try {
                extractor.setDataSource(fromPath)
                // Only the first track whose MIME type starts with "audio/" is used. Returning -1
                // here still runs the finally block, which releases the extractor while the codec
                // is still null.
                val track = (0 until extractor.trackCount).firstOrNull {
                    extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
                } ?: return -1
                extractor.selectTrack(track)
                val format = extractor.getTrackFormat(track)
                codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
                codec.configure(format, null, null, 0)
                codec.start()
                // These are the container's values. An INFO_OUTPUT_FORMAT_CHANGED event below may
                // replace them with the decoder's actual output values, which the WAV header then
                // uses.
                var sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                val pcm = ByteArrayOutputStream()
                val info = MediaCodec.BufferInfo()
                var inputDone = false
                var outputDone = false
                while (!outputDone) {
                    if (!inputDone) {
                        // Timeouts are in microseconds, so each dequeue waits at most 10 ms before
                        // the loop goes on to drain output.
                        val inIndex = codec.dequeueInputBuffer(10000)
                        if (inIndex >= 0) {
                            val size = extractor.readSampleData(codec.getInputBuffer(inIndex)!!, 0)
                            // A negative size means the extractor has no more samples, so an empty
                            // buffer flagged END_OF_STREAM is queued once to let the decoder
                            // flush.
                            if (size < 0) {
                                codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                codec.queueInputBuffer(inIndex, 0, size, extractor.sampleTime, 0)
                                extractor.advance()
                            }
                        }
                    }
                    val outIndex = codec.dequeueOutputBuffer(info, 10000)
                    if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        sampleRate = codec.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        channels = codec.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    } else if (outIndex >= 0) {
                        // The chunk length is taken from info.size and read from the buffer's
                        // current position.
                        val chunk = ByteArray(info.size)
                        codec.getOutputBuffer(outIndex)!!.get(chunk)
                        pcm.write(chunk)
                        codec.releaseOutputBuffer(outIndex, false)
                        // The loop ends only when the decoder emits the buffer that carries
                        // END_OF_STREAM.
                        outputDone = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
                    }
                }
                // All decoded PCM is held in memory before the file is written.
                val data = pcm.toByteArray()
                // This is a 44-byte little-endian PCM header. For 1000 data bytes, stereo, 44100
                // Hz, the RIFF size is 1036, the byte rate is 44100*2*2 = 176400, and the block
                // align is 4.
                val header = ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
                header.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVE".toByteArray())
                header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
                // The bits-per-sample value of 16 and the 2 bytes per sample assume the decoder
                // outputs 16-bit PCM.
                header.putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((channels * 2).toShort()).putShort(16)
                header.put("data".toByteArray()).putInt(data.size)
                FileOutputStream(toPath).use {
                    it.write(header.array())
                    it.write(data)
                }
                0
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            } finally {
                // stop is wrapped in runCatching so that a failure there still lets release run.
                codec?.let { runCatching { it.stop() }; it.release() }
                extractor.release()
            }
        }

        /** Returns the path of the recorded temporary file for the given format, converting the WAV to M4A when needed. */
        fun getRecordedSongFilePath(format: SongFileFormat, forceWav: Boolean): String? {
            // forceWav skips both the format check and any conversion.
            if (forceWav) {
                return tempWavFilePath
            }
            // Ordinal 1 converts to M4A and ordinal 2 returns the WAV path. Any other ordinal, or
            // a failed conversion, ends at return null.
            when (format.ordinal) {
                1 -> {
                    // Encode the recorded WAV file to AAC in an M4A container
                    val wavPath = tempWavFilePath
                    val m4aPath = tempM4aFilePath
                    var result = -1
                    if (wavPath.isNotEmpty() && m4aPath.isNotEmpty()) {
                        val wavFile = File(wavPath)
                        // The conversion only runs on an existing file whose name ends in .wav
                        // (checked case-insensitively); otherwise result stays -1.
                        if (wavFile.exists() && wavFile.name.lowercase(Locale.ENGLISH).endsWith(".wav")) {
                            var codec: MediaCodec? = null
                            var muxer: MediaMuxer? = null
                            try {
                                // Every return@readWav leaves result at -1, so the caller gets
                                // null.
                                FileInputStream(wavFile).use readWav@{ input ->
                                    // Skip the 44-byte WAV header
                                    if (input.skip(44L) != 44L) return@readWav
                                    val m4aFile = File(m4aPath)
                                    // An existing M4A that cannot be deleted aborts the conversion
                                    // instead of writing over it.
                                    if (m4aFile.exists() && !m4aFile.delete()) return@readWav
                                    // The muxer is assigned to the outer variable so the finally
                                    // block can release it even if encoding throws.
                                    val mediaMuxer = FileOutputStream(m4aFile).use { output ->
                                        MediaMuxer(output.fd, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                                            .also { muxer = it }
                                    }

                                    // The output is AAC profile 2 at 128 kbit/s. The input is
                                    // taken to be 44.1 kHz stereo regardless of the WAV header's
                                    // values.
                                    val mediaFormat = MediaFormat()
                                    mediaFormat.setString("mime", "audio/mp4a-latm")
                                    mediaFormat.setInteger("aac-profile", 2)
                                    mediaFormat.setInteger("sample-rate", 44100)
                                    mediaFormat.setInteger("channel-count", 2)
                                    mediaFormat.setInteger("bitrate", 128000)
                                    val encoder = MediaCodec.createEncoderByType("audio/mp4a-latm")
                                    codec = encoder
                                    encoder.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                                    encoder.start()

                                    val bufferInfo = MediaCodec.BufferInfo()
                                    var presentationTimeUs = 0L
                                    var inputDone = false
                                    var totalBytesRead = 0
                                    var trackIndex = 0
                                    // Each pass feeds at most one input buffer and drains at most
                                    // one output buffer. The loop repeats until an output buffer's
                                    // flags equal END_OF_STREAM exactly.
                                    do {
                                        if (!inputDone) {
                                            val inputIndex = encoder.dequeueInputBuffer(5000L)
                                            if (inputIndex >= 0) {
                                                val inputBuffer = encoder.getInputBuffer(inputIndex)
                                                if (inputBuffer != null) {
                                                    val capacity = inputBuffer.capacity()
                                                    val bytes = ByteArray(capacity)
                                                    var read = input.read(bytes, 0, capacity)
                                                    // At end of file, an empty buffer flagged
                                                    // END_OF_STREAM is queued.
                                                    if (read < 0) {
                                                        read = 0
                                                        inputDone = true
                                                    } else {
                                                        totalBytesRead += read
                                                        val chunk = ByteArrayOutputStream(capacity)
                                                        chunk.write(bytes, 0, read)
                                                        // The timestamp comes from the total bytes read, at
                                                        // 4 bytes per frame. For example, 176400 bytes gives
                                                        // 44100 frames, which is 1,000,000 µs.
                                                        inputBuffer.put(chunk.toByteArray())
                                                        // 4 bytes per stereo 16-bit frame at 44.1kHz
                                                        presentationTimeUs = totalBytesRead / 4 * 1000000L / 44100L
                                                    }
                                                    encoder.queueInputBuffer(
                                                        inputIndex, 0, read, presentationTimeUs,
                                                        if (inputDone) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
                                                    )
                                                }
                                            }
                                        }
                                        val outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 5000L)
                                        if (outputIndex >= 0) {
                                            // The position and limit are set to the valid region
                                            // before the data is handed to the muxer.
                                            val outputBuffer = encoder.getOutputBuffer(outputIndex) as ByteBuffer
                                            (outputBuffer as Buffer).position(bufferInfo.offset)
                                            (outputBuffer as Buffer).limit(bufferInfo.offset + bufferInfo.size)
                                            // Codec-config buffers with data are released without
                                            // being written to the muxer.
                                            if ((bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 && bufferInfo.size != 0) {
                                                encoder.releaseOutputBuffer(outputIndex, false)
                                            } else {
                                                mediaMuxer.writeSampleData(trackIndex, outputBuffer, bufferInfo)
                                                encoder.releaseOutputBuffer(outputIndex, false)
                                            }
                                        } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                            // The track is added and the muxer started when the
                                            // encoder first reports its output format. This has to
                                            // happen before writeSampleData can take samples.
                                            trackIndex = mediaMuxer.addTrack(encoder.outputFormat)
                                            mediaMuxer.start()
                                        }
                                    } while (bufferInfo.flags != MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                    // Reached only after the loop ends normally.
                                    result = 0
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                result = -1
                            } finally {
                                // A failure while releasing the codec or muxer also turns the
                                // result into -1, discarding an otherwise finished conversion.
                                try {
                                    codec?.let {
                                        it.stop()
                                        it.release()
                                    }
                                    muxer?.release()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    result = -1
                                }
                            }
                        }
                    }
                    if (result == 0) {
                        return tempM4aFilePath
                    }
                }
                2 -> return tempWavFilePath
            }
            return null
        }
        //endregion

        fun isUsbAudioSupported(): Boolean {
            // USB audio counts as supported only when both iso input and iso output are supported.
            val usbStatus = UsbUtil.getDeviceSupportedUSBAudioType()
            return usbStatus.isoInSupported && usbStatus.isoOutSupported
        }

    }

    /**
     * Runs once for the single shared instance because the constructor is private.
     */
    init {
        avoidGC()
    }

    override fun avoidGC() {
        MediaSessionCompat.I(this)
    }

//region Audio manager settings JNI

    //音声再生・録音処理の初期設定
    external fun initSetupJNI()
    external fun initPlayStatusJNI()
    external fun initPlayStatusWithTimeoutJNI(timeOut: Int): Boolean
    external fun updatePlayStatusJNI()
    external fun updatePlayStatusABRepeatOnlyJNI()

//endregion Audio manager settings JNI

    //region SongPlay JNI

    external fun getPlaySongLengthJNI(): Int
    external fun setEnableGuideLampAndMidiEventAccessJNI(enable: Boolean)

    //再生準備JNI
    external fun prepareForPlayingLocalFilePathJNI(fileURL: String, urlp: Boolean)

    external fun setLampParameterJNI(newType: Int, newSplitNote: Int, newStageCount: Int, newTiming: Int)
    /**
     * Raw native position; getSongPlayPosition subtracts the song controller's offset from it.
     */
    external fun getPlayPositionJNI(): Int

    @Suppress("UNUSED_PARAMETER")
    external fun getConvertedPlaySongFilePathJNI(): String?
    external fun isPlayingJNI(): Boolean
    external fun startPlayingJNI()
    external fun stopPlayingJNI()
    external fun setPlayPositionJNI(pos: Int)

//endregion SongPlay JNI

//region TempFileJNI

    /**曲録音TMPファイルパス取得*/
    @Suppress("UNUSED_PARAMETER")
    external fun getRecSongTmpFilePathJNI(format: Int): String?

    /**録音曲時間取得*/
    external fun getRecSongTimeJNI(): Int

    /**AUDIO状態取得*/
    external fun isRecordingJNI(): Boolean

    //録音開始
    external fun startRecordingJNI(format: Int)

    //録音停止
    external fun stopRecordingJNI()

    external fun setUsbAudioVolumeJNI(volume: Float)
//endregion Temp File
}

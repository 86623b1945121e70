/*
 * Decodes an audio song into a WAV file and reports progress as it goes. analyze resolves the
 * source Uri through the provider and does its work on processScheduler. It returns a cached WAV
 * if one exists and otherwise opens a MediaExtractor and picks the first audio track. Only AAC and
 * MPEG audio are handed to a MediaCodec decoder, and decode streams the PCM output into a
 * WavFileSink. decode also emits sample times, which analyze turns into (Uri, Ratio) pairs
 * delivered on notifyScheduler.
 */
package app.util

import aac.WavFileSink
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import ca.AudioSongID as AudioSongId
import app.audio3.ContextSignal
import app.di.InjectorHolder
import app.resource.ResourceDirectory
import io.reactivex.functions.Function
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import java.io.File
import java.util.Optional
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

/**
 * Asynchronously decodes an audio file and reports the decode progression
 *
 * @param resourceDirectoryURL a resource directory ([ResourceDirectory]).
 * @param audioFileURLProvider an url provider for audio file([ContextSignal]).
 * @param processScheduler a scheduler for doing a process on [analyze] method([Scheduler]).
 * @param notifyScheduler a scheduler for notifying the result of [analyze] method([Scheduler]).
 */
class AudioDecoderForAnalyze(
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectory(),
    private val audioFileURLProvider: ContextSignal = InjectorHolder.injector.getAudioFileUrlProvider(),
    private val processScheduler: Scheduler = RxJavaPlugins.createSingleScheduler(RxThreadFactory("AudioDecoderForAnalyze.processScheduler")),
    private val notifyScheduler: Scheduler
) {
    /**
     * Decodes to a Wave file.
     * This method will not take place if the file already exists and just return 100% once.
     *
     * @param id an audio song id([AudioSongId]).
     * @return decoding progression (the first entry is a file URL to the decoded file and the second one is a progression ratio.)
     */
    fun analyze(id: AudioSongId): Observable<Pair<Optional<Uri>, Ratio>> {
        // Deferred so each subscription resolves the source Uri and checks the cache anew.
        return Observable.defer {
            audioFileURLProvider.observeContext(id)
                .observeOn(processScheduler)
                .flatMapObservable(object : Function<Uri, ObservableSource<Pair<Optional<Uri>, Ratio>>> {

                    override fun apply(source: Uri): ObservableSource<Pair<Optional<Uri>, Ratio>> {
                        val outputUrl =
                            resourceDirectoryURL.decodeAudioDirectory.appendPath2("${id.idString}.wav")
                        // A cache hit emits a single finished pair and does no decoding.
                        if (File(outputUrl.path!!).exists()) {
                            return Observable.just(Optional.of(outputUrl) to Ratio(1.0))
                        }

                        // The directory must exist before WavFileSink opens the output file.
                        File(resourceDirectoryURL.decodeAudioDirectory.path!!).apply {
                            if (!exists())
                                mkdirs()
                        }

                        val extractor = MediaExtractor()
                        try {
                            extractor.setDataSource(source.path!!)
                        } catch (th: Throwable) {
                            // The extractor is released on each early return so no native decoder
                            // resources stay open.
                            extractor.release()
                            return Observable.error(th)
                        }

                        // the first audio track is used; the defaults stay when none is found
                        var track = -1
                        // When no audio track is found, track stays -1 and analyze returns an
                        // error, so decode only ever receives a sample rate and channel count read
                        // from the track format.
                        var durationUs = -1L
                        var mimeType = ""
                        var sampleRate = 44100L
                        var channelCount = 2L
                        // audioFormat is only read in the branch where track >= 0, and that
                        // track's loop pass has already assigned it.
                        lateinit var audioFormat: MediaFormat
                        for (i in 0 until extractor.trackCount) {
                            val format = extractor.getTrackFormat(i)
                            val mime = format.getString(MediaFormat.KEY_MIME)
                            if (!mime.isNullOrEmpty() && mime.startsWith("audio")) {
                                track = i
                                audioFormat = format
                                durationUs = format.getLong(MediaFormat.KEY_DURATION)
                                mimeType = mime
                                sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                                    .toLong()
                                channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                                    .toLong()
                                break
                            }
                        }

                        // Raw PCM needs no decoding. The original source Uri is returned instead
                        // of outputUrl, and nothing is written.
                        if (mimeType == "audio/raw") {
                            extractor.release()

                            // if the source is already raw PCM audio, it returns the original file.
                            return Observable.just(Optional.of(source) to Ratio(1.0))
                        }

                        // Only "audio/mp4a-latm" and "audio/mpeg" are decoded. The
                        // InvalidAudioFormat error raised here, like any other error, is later
                        // replaced by FailedToReadAudioFile in onErrorResumeNext.
                        return if (track < 0 || (mimeType != "audio/mp4a-latm" && mimeType != "audio/mpeg")) {
                            extractor.release()
                            Observable.error(CoreError.InvalidAudioFormat)
                        } else {
                            val codec = try {
                                MediaCodec.createDecoderByType(mimeType)
                            } catch (th: Throwable) {
                                extractor.release()
                                return Observable.error(th)
                            }
                            try {
                                // Configured with no surface, no crypto and flags 0, so the codec
                                // acts as a decoder. selectTrack limits readSampleData to the
                                // chosen audio track.
                                codec.configure(audioFormat, null, null, 0)
                                extractor.selectTrack(track)
                            } catch (th: Throwable) {
                                codec.release()
                                extractor.release()
                                return Observable.error(th)
                            }
                            decode(
                                codec,
                                extractor,
                                outputUrl,
                                sampleRate,
                                channelCount
                            ).map { currentTime ->
                                when {
                                    // decode emits -1 as its last value, once the extractor has no
                                    // samples left and the file is finished. Only this value, or a
                                    // time past the duration, carries the output Uri.
                                    currentTime == -1L -> {
                                        Optional.of(outputUrl) to Ratio(1.0)
                                    }
                                    // With durationUs = 10_000_000, a time of 2_500_000 gives
                                    // Ratio.from(2_500_000, 10_000_000) with an empty Uri. A time
                                    // of 10_500_000 gives Ratio(1.0) with the Uri.
                                    currentTime > durationUs -> Optional.of(outputUrl) to Ratio(1.0)
                                    else -> Optional.empty<Uri>() to Ratio.from(currentTime, durationUs)
                                }
                            }
                        }
                    }
                })
                .observeOn(notifyScheduler)
                .onErrorResumeNext(Function<Throwable, ObservableSource<Pair<Optional<Uri>, Ratio>>> {
                    // Every upstream error reaches this point after the switch to notifyScheduler,
                    // and callers only ever see FailedToReadAudioFile.
                    it.toString()
                    Observable.error(CoreError.FailedToReadAudioFile)
                })
        }
    }

    /**
     * Passed to WavFileSink as its fourth argument on every decode.
     */
    private val frameSize = 16L

    /**
     * @param codec a decoder ([MediaCodec]).
     * @param extractor a interface handling [MediaExtractor] ([MediaExtractor]).
     * @param outFileUrl an output file URL ([Uri]).
     * @param sampleRate a sample rate ([Long]).
     * @param channels a channel count ([Long]).
     * @return a time whenever decoding reads data
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun decode(
        codec: MediaCodec,
        extractor: MediaExtractor,
        outFileUrl: Uri,
        sampleRate: Long,
        channels: Long
    ): Observable<Long> {
        // The whole loop runs synchronously on the subscribing thread, which is processScheduler
        // here. Each pass feeds at most one input buffer and drains at most one output buffer,
        // until the codec reports end of stream.
        return Observable.create { observer ->
            codec.start()
            val info = MediaCodec.BufferInfo()

            val writer = WavFileSink(outFileUrl.path!!, sampleRate, channels, frameSize)
            var inputEOS = false

            try {
                writer.start()
                while (true) {
                    // Checked on each pass. Disposal discards the partial WAV and ends the stream
                    // without an error.
                    if (observer.isDisposed) {
                        writer.closeAndDiscard()
                        observer.onComplete()
                        return@create
                    }

                    // A non-negative sampleTrackIndex means the extractor still has a sample for
                    // the selected track. A negative buffer id from the 5000 µs wait means no
                    // buffer is free, and the next pass tries again.
                    if (extractor.sampleTrackIndex >= 0) {
                        val inputBufferId = codec.dequeueInputBuffer(5000L)
                        if (inputBufferId >= 0) {
                            val inputBuffer = codec.getInputBuffer(inputBufferId)!!
                            var sampleSize = extractor.readSampleData(inputBuffer, 0)

                            // A negative size marks the end of input. That buffer is queued empty
                            // with flag 4, the value of MediaCodec.BUFFER_FLAG_END_OF_STREAM.
                            if (sampleSize < 0) {
                                sampleSize = 0
                                inputEOS = true
                            }
                            val presentationTimeUs = extractor.sampleTime
                            if (inputEOS) {
                                4
                            } else {
                                0
                            }.let { flags ->
                                codec.queueInputBuffer(inputBufferId, 0, sampleSize, presentationTimeUs, flags)
                            }
                            // Progress follows the input side. Each queued sample emits its
                            // presentation time before the extractor moves on.
                            observer.onNext(presentationTimeUs)
                            extractor.advance()
                        }
                    } else if (!inputEOS) {
                        val inputBufferId = codec.dequeueInputBuffer(5000L)
                        if (inputBufferId >= 0) {
                            codec.queueInputBuffer(
                                inputBufferId,
                                0,
                                0,
                                0,
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            )
                            inputEOS = true
                        }
                    }

                    // Negative ids, such as a timeout or a format change, are skipped. info keeps
                    // the last filled values until the next buffer is returned.
                    val outputBufferId = codec.dequeueOutputBuffer(info, 5000L)
                    if (outputBufferId >= 0) {
                        // Only info.size bytes are copied into the WAV. The buffer is always
                        // released afterwards so the codec can reuse it.
                        if (info.size > 0) {
                            codec.getOutputBuffer(outputBufferId)?.let { buffer ->
                                val outData = ByteArray(info.size)
                                buffer.get(outData)
                                writer.write(outData)
                            }
                        }
                        codec.releaseOutputBuffer(outputBufferId, false)
                    }
                    // The loop ends when the whole flags value of the last dequeued output buffer
                    // equals BUFFER_FLAG_END_OF_STREAM.
                    if (info.flags == MediaCodec.BUFFER_FLAG_END_OF_STREAM) {
                        break
                    }
                }

                // stop finishes the WAV file. The extractor's sample time then emitted is -1 when
                // no samples remain, and analyze maps that to a finished pair with the Uri.
                writer.stop()
                observer.onNext(extractor.sampleTime)
                observer.onComplete()
            } catch (error: Throwable) {
                writer.closeAndDiscard()
                throw error
            } finally {
                codec.release()
                extractor.release()
            }
        }
    }
}

package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.avfoundation

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.widget.VideoView
import java.io.File
import java.nio.ByteBuffer
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.coremedia.CMTime

/**
 * The demo player's video view, under the name of the player it takes the place of: a VideoView
 * that plays the demo movie, with the item, seek, speed and time-observer members that
 * DemoVideoImpl drives. Times are CMTime in milliseconds, sample times in microseconds.
 */
class AVPlayer(context: Context) : VideoView(context) {

    /** The copy of the movie without its audio track, for when the instrument plays the sound. */
    val noSoundVideoPath: String = File(context.cacheDir, "demo_no_sound.mp4").path

    /** Reads the item's samples, for seeks to a sync frame; released when the player stops. */
    val extractor = MediaExtractor()

    /** Whether the copy without sound could be written for the current item. */
    var successMakeNoSoundVideo = false
        private set

    var onDidPlayToEndTimeListener: (() -> Unit)? = null

    /** Run, in a copy of the list, each time the item is prepared. */
    val onPreparedListeners: MutableList<() -> Unit> = mutableListOf()

    /** The periodic observers, keyed by the token addPeriodicTimeObserver returned. */
    val timeObservers: MutableMap<Any, Handler> = mutableMapOf()

    private var mediaPlayer: MediaPlayer? = null
    private var seekCompleteListener: ((CMTime) -> Unit)? = null

    val durationTime: CMTime get() = CMTime(duration.toLong(), 1000)

    val currentPlaybackTime: CMTime? get() = CMTime(currentPosition.toLong(), 1000)

    init {
        setOnPreparedListener { player ->
            mediaPlayer = player
            player.setOnSeekCompleteListener {
                seekCompleteListener?.invoke(CMTime(it.currentPosition.toLong(), 1000))
            }
            onPreparedListeners.toList().forEach { it() }
        }
        setOnCompletionListener { onDidPlayToEndTimeListener?.invoke() }
    }

    /** Opens the movie at path, as its copy without sound when that can be written. */
    fun setItem(path: String?) {
        path ?: return
        successMakeNoSoundVideo = makeNoSoundVideo(path)
        setVideoPath(if (successMakeNoSoundVideo) noSoundVideoPath else path)
    }

    /** Copies the movie's video track alone to noSoundVideoPath; false when the movie can't be read or written. */
    private fun makeNoSoundVideo(path: String): Boolean = try {
        extractor.setDataSource(path)
        val track = (0 until extractor.trackCount).first {
            extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
        }
        extractor.selectTrack(track)
        val muxer = MediaMuxer(noSoundVideoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val outTrack = muxer.addTrack(extractor.getTrackFormat(track))
        muxer.start()
        val buffer = ByteBuffer.allocate(1 shl 20)
        val info = android.media.MediaCodec.BufferInfo()
        while (true) {
            info.size = extractor.readSampleData(buffer, 0)
            if (info.size < 0) break
            info.offset = 0
            info.presentationTimeUs = extractor.sampleTime
            info.flags = extractor.sampleFlags
            muxer.writeSampleData(outTrack, buffer, info)
            extractor.advance()
        }
        muxer.stop()
        muxer.release()
        extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        true
    } catch (e: Exception) {
        false
    }

    /** The time of the sync frame at or before time, where a seek really lands; time itself when unknown. */
    fun seekAndGetSampleTime(time: CMTime): CMTime {
        extractor.seekTo(time.toMillis() * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        val sampleTime = extractor.sampleTime
        return if (sampleTime < 0) time else CMTime(sampleTime, 1000000)
    }

    fun setOnSeekCompleteListener(listener: ((CMTime) -> Unit)?) {
        seekCompleteListener = listener
    }

    fun seek(time: CMTime) = seekTo(time.toMillis().toInt())

    fun play() = start()

    fun setSpeed(speed: Float) {
        mediaPlayer?.let { it.playbackParams = it.playbackParams.setSpeed(speed) }
    }

    fun setMuted(muted: Boolean) {
        val volume = if (muted) 0f else 1f
        mediaPlayer?.setVolume(volume, volume)
    }

    /** Calls block with the playback time every interval on the main thread; returns the observer's token. */
    fun addPeriodicTimeObserver(interval: CMTime, block: (CMTime) -> Unit): Any {
        val token = Any()
        val handler = Handler(Looper.getMainLooper())
        val delay = interval.toMillis().coerceAtLeast(1)
        handler.postDelayed(object : Runnable {
            override fun run() {
                currentPlaybackTime?.let(block)
                handler.postDelayed(this, delay)
            }
        }, delay)
        timeObservers[token] = handler
        return token
    }
}

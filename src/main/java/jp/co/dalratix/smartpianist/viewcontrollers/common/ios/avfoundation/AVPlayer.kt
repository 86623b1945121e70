package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.avfoundation

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import java.io.File
import java.nio.ByteBuffer
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.coremedia.CMTime

/**
 * The demo player's video view: plays a demo video in the layout it is added to. The demo's sound
 * comes from the instrument side (AudioManagerWrapper), so the video is played from a copy without
 * its audio track (noSoundVideoPath); when that copy can't be made the file is played as it is.
 * Times are CMTimes in milliseconds, or in microseconds where they come from the file's samples.
 */
class AVPlayer(context: Context) : TextureView(context), TextureView.SurfaceTextureListener {

    private val mediaPlayer = MediaPlayer()
    private var prepared = false
    private var videoSurface: Surface? = null

    /** Reads the video's samples, for the sync point a seek lands on. */
    val extractor = MediaExtractor()
    var noSoundVideoPath: String = ""
    var successMakeNoSoundVideo = false

    var onDidPlayToEndTimeListener: (() -> Unit)? = null
    /** Told once the item is ready to play; a listener may remove itself while it runs. */
    val onPreparedListeners = mutableListOf<() -> Unit>()
    /** The periodic time observers by the token addPeriodicTimeObserver handed out. */
    val timeObservers = mutableMapOf<Any, Handler>()

    init {
        surfaceTextureListener = this
        mediaPlayer.setOnPreparedListener {
            prepared = true
            onPreparedListeners.toList().forEach { it() }
        }
        mediaPlayer.setOnCompletionListener { onDidPlayToEndTimeListener?.invoke() }
    }

    val isPlaying: Boolean
        get() = prepared && mediaPlayer.isPlaying

    /** The playing position in milliseconds. */
    val currentPosition: Int
        get() = if (prepared) mediaPlayer.currentPosition else 0

    val durationTime: CMTime
        get() = CMTime(if (prepared) mediaPlayer.duration.toLong() else 0L, 1000)

    val currentPlaybackTime: CMTime?
        get() = if (prepared) CMTime(mediaPlayer.currentPosition.toLong(), 1000) else null

    /** Opens the video at path (a copy without sound where one can be made) and prepares it. */
    fun setItem(path: String?) {
        path ?: return
        noSoundVideoPath = File(context.cacheDir, "nosound_" + File(path).name).path
        successMakeNoSoundVideo = makeNoSoundVideo(path, noSoundVideoPath)
        try {
            extractor.setDataSource(path)
            (0 until extractor.trackCount).firstOrNull {
                extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
            }?.let { extractor.selectTrack(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaPlayer.setDataSource(if (successMakeNoSoundVideo) noSoundVideoPath else path)
        mediaPlayer.prepareAsync()
    }

    /** Copies the video track alone into outPath; false when the file can't be read or written. */
    private fun makeNoSoundVideo(inPath: String, outPath: String): Boolean {
        val source = MediaExtractor()
        var muxer: MediaMuxer? = null
        return try {
            source.setDataSource(inPath)
            val track = (0 until source.trackCount).firstOrNull {
                source.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("video/") == true
            } ?: return false
            source.selectTrack(track)
            val format = source.getTrackFormat(track)
            muxer = MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            val outTrack = muxer.addTrack(format)
            muxer.start()
            val size = if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) else 1 shl 20
            val buffer = ByteBuffer.allocate(size)
            val info = MediaCodec.BufferInfo()
            while (true) {
                info.size = source.readSampleData(buffer, 0)
                if (info.size < 0) break
                info.offset = 0
                info.presentationTimeUs = source.sampleTime
                info.flags = if (source.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                muxer.writeSampleData(outTrack, buffer, info)
                source.advance()
            }
            muxer.stop()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            File(outPath).delete()
            false
        } finally {
            try { muxer?.release() } catch (e: Exception) { e.printStackTrace() }
            source.release()
        }
    }

    fun play() {
        if (prepared) mediaPlayer.start()
    }

    fun pause() {
        if (isPlaying) mediaPlayer.pause()
    }

    fun setSpeed(speed: Float) {
        if (prepared) mediaPlayer.playbackParams = mediaPlayer.playbackParams.setSpeed(speed)
    }

    fun setMuted(muted: Boolean) {
        val volume = if (muted) 0f else 1f
        mediaPlayer.setVolume(volume, volume)
    }

    /** The time of the sync sample at or before time, where a seek to it lands. */
    fun seekAndGetSampleTime(time: CMTime): CMTime {
        extractor.seekTo(time.toMillis() * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        val sampleTime = extractor.sampleTime
        return if (sampleTime < 0) time else CMTime(sampleTime, 1000000)
    }

    /** Tells the listener the time reached once a seek completes; null removes it. */
    fun setOnSeekCompleteListener(listener: ((CMTime) -> Unit)?) {
        mediaPlayer.setOnSeekCompleteListener(listener?.let { l ->
            MediaPlayer.OnSeekCompleteListener { l(CMTime(it.currentPosition.toLong(), 1000)) }
        })
    }

    fun seek(time: CMTime) {
        if (prepared) mediaPlayer.seekTo(time.toMillis(), MediaPlayer.SEEK_CLOSEST)
    }

    /** Calls block with the playing time every interval on the main thread; the token removes it (timeObservers). */
    fun addPeriodicTimeObserver(interval: CMTime, block: (CMTime) -> Unit): Any {
        val token = Any()
        val handler = Handler(Looper.getMainLooper())
        val period = interval.toMillis().coerceAtLeast(1)
        handler.post(object : Runnable {
            override fun run() {
                block(CMTime(currentPosition.toLong(), 1000))
                handler.postDelayed(this, period)
            }
        })
        timeObservers[token] = handler
        return token
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        videoSurface = Surface(surface).also { mediaPlayer.setSurface(it) }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        mediaPlayer.setSurface(null)
        videoSurface?.release()
        videoSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}

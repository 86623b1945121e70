/*
 * Wraps an AVPlayer view for demo video playback and publishes its state through Rx subjects:
 * playing flag, ready flag, end events, current time, duration and the player itself. load builds
 * the player on the UI thread inside the DemoPlayerActivity's fragment and blocks its caller on a
 * semaphore until the player reports it is prepared. play, pause and seekTo return early unless
 * playerSubject holds a player. play adds a periodic observer that feeds currentTime, which pause,
 * stop and end of playback remove. stop releases the player's file, extractor and speed thread,
 * then resets the player, ready, time and duration subjects.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.Gravity
import android.widget.FrameLayout
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.avfoundation.AVPlayer
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.coremedia.CMTime
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoPlayerActivity
import jp.co.dalratix.smartpianist.viewcontrollers.demo.DemoPlayerFragment
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoPlayLoadError

class DemoVideoImpl(
): CocoaDemoVideo {

    /**
     * Set by load and passed to setItem; stop clears it.
     */
    var videoPath: String? = null
    val playingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val playerReady = BehaviorSubject.createDefault(false)
    val playToEnd = PublishSubject.create<Unit>()
    val currentTime = BehaviorSubject.createDefault<Double>(0.0)
    val duration = BehaviorSubject.createDefault<Double>(0.0)
    /**
     * getCurrentPlayer reads this subject, so every player call depends on load having published a
     * player here.
     */
    var playerSubject = BehaviorSubject.createDefault<NullableWrapper<AVPlayer>>(
        NullableWrapper(null)
    )
    /**
     * Key returned by addPeriodicTimeObserver; removeTimeObserver uses it to find and remove the
     * observer's Handler in player.timeObservers.
     */
    var timeObserver: Any? = null
    /**
     * Runs on its own HandlerThread, so stop must quit its looper as well as clear its callbacks.
     */
    var speedHandler: Handler? = null

    override fun stop() {
        // Must run before playerSubject is cleared, because removeTimeObserver reaches the player
        // through getCurrentPlayer.
        removeTimeObserver()
        videoPath = null
        getCurrentPlayer()?.let {
            val customFile = File(it.noSoundVideoPath)
            if (customFile.exists()) {
                customFile.delete()
            }
        }
        getCurrentPlayer()?.let {
            NotificationCenter.shared.removeObserver(it)
            it.extractor.release()
        }
        // Cancels the pending speed check, and quitting the looper ends the HandlerThread created
        // in load.
        speedHandler?.removeCallbacksAndMessages(null)
        speedHandler?.looper?.quit()
        speedHandler = null

        playerSubject.onNext(NullableWrapper(null))
        playerReady.onNext(false)
        currentTime.onNext(0.0)
        duration.onNext(0.0)
    }

    @Throws(InterruptedException::class, DemoPlayLoadError.loadFailed::class)
    override fun load(path: String) {
        // Throws loadFailed before any state changes if the current activity is not a
        // DemoPlayerActivity.
        val currentActivity = ActivityStore.sharedInstance.currentActivity
        val demoPlayerActivity = currentActivity as? DemoPlayerActivity ?: throw DemoPlayLoadError.loadFailed
        videoPath = path
        // Starts with no permits, so acquire below returns only after the prepared listener
        // releases it.
        val semaphore = Semaphore(0)
        CommonUtility.runOnUiThread{
            val player = AVPlayer(SmartPianistApplication.getInstance().applicationContext)
            // The fragment in R.id.container must be a DemoPlayerFragment, or the cast throws.
            val demoPlayerFragment: DemoPlayerFragment = demoPlayerActivity.supportFragmentManager.findFragmentById(R.id.container) as DemoPlayerFragment
            val playerBinding = demoPlayerFragment.binding
            playerBinding.frameLayout.let { layout ->
                layout.removeAllViews()
                val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                params.gravity = Gravity.CENTER
                layout.addView(player)
                (player.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                // At the end of playback the flag goes false and time updates stop before
                // playToEnd emits.
                player.onDidPlayToEndTimeListener = {
                    val userInfo: Bundle = Bundle()
                    playingSubject.onNext(false)
                    removeTimeObserver()
                    playToEnd.onNext(Unit)
                }
                // An object rather than a lambda so invoke can remove itself through this, which
                // makes the listener run once.
                player.onPreparedListeners.add(object : ()->Unit{
                    override fun invoke() {
                        player.onPreparedListeners.remove(this)
                        // The player and duration are published before playerReady and the
                        // release, so when load returns getCurrentPlayer is non-null.
                        playerSubject.onNext(NullableWrapper(player))
                        duration.onNext(CMTime.toSeconds(player.durationTime))
                        playerReady.onNext(true)
                        semaphore.release()
                    }

                })
                player.setItem(videoPath)
                // Speed correction runs only when the silent video could not be made and USB audio
                // is supported.
                if (!player.successMakeNoSoundVideo && AudioManagerWrapper.isUsbAudioSupported()) {
                    // 再生位置と無音動画の再生位置が乖離し過ぎないように速度を変更する
                    val thread = HandlerThread("Demo再生速度調整")
                    thread.start()
                    speedHandler = Handler(thread.looper)
                    val time = 500L
                    speedHandler!!.postDelayed(object : Runnable {
                        override fun run() {
                            // Reposts first, so the 500 ms check keeps repeating even when the
                            // guard below returns early.
                            speedHandler?.postDelayed(this, time)

                            if (!AudioManagerWrapper.isPlaying() || !player.isPlaying) return

                            val songTime = AudioManagerWrapper.getSongPlayPosition()
                            val noSoundTime = player.currentPosition
                            // A zero position on either side skips the adjustment.
                            if (songTime != 0 && noSoundTime != 0) {
                                val timeDiff = songTime - noSoundTime
                                // 無音動画が先行することがあるので分岐する
                                val speed = if (timeDiff < 0) {
                                    songTime.toFloat() / noSoundTime.toFloat()
                                } else {
                                    (timeDiff / 1000.0f + 1)
                                }
                                player.setSpeed(speed)
                            }
                        }
                    }, time)
                }
            }
        }
        semaphore.acquire()

        // Starts with one permit, so acquire below returns without waiting for the listener added
        // on the thread.
        val semaphore2 = Semaphore(1)
        CustomThread("addPlayerItemStatusNotification", {
            // This listener sets playerReady on later prepared callbacks and, unlike the one in
            // load, stays registered.
            getCurrentPlayer()?.onPreparedListeners.let {
                it?.add( {
                playerReady.onNext(true)
                semaphore2.release()
                    })
            }
        }).start()
        semaphore2.acquire()
    }

    override fun observeProgress(): Observable<Double> = currentTime

    override fun observeEnd(): Observable<Unit> = playToEnd

    override fun observeDuration(): Observable<Double> = duration

    override fun setMuted(muted: Boolean) = getCurrentPlayer()?.setMuted(muted) ?: Unit

    override fun observePlayer(): Observable<NullableWrapper<AVPlayer>>  = playerSubject

    override fun seekTo(seconds: Double) {
        getCurrentPlayer()?:return
        // Seconds are converted with a timescale of 1000000000.
        val time = CMTime.fromSeconds(seconds, 1000000000)
        // The sample time the player reports is what gets passed to seek.
        val actualTime = getCurrentPlayer()!!.seekAndGetSampleTime(time)

        // Playback is paused here and resumed only in the completion handler.
        getCurrentPlayer()!!.pause()

        // One-shot handler: clears itself, publishes the completed time, broadcasts it as
        // "seekCompleted", and resumes only with no instrument connected while playingSubject is
        // true.
        getCurrentPlayer()!!.setOnSeekCompleteListener {
            "completedTime:" + CMTime.toSeconds(it)
            getCurrentPlayer()!!.setOnSeekCompleteListener(null)
            currentTime.onNext(CMTime.toSeconds(it))

            val intent = Intent("seekCompleted")
            intent.putExtra("seekCompletedTimeKey", CMTime.toSeconds(it))
            NotificationCenter.shared.sendIntent(intent)

            if (!InstrumentConnection().getConnectionState().isConnected()) {
                if (playingSubject.value == true) {
                    getCurrentPlayer()!!.play()
                }
            }
        }
        getCurrentPlayer()!!.seek(actualTime)
        // Emits the requested time at once; the completion handler later emits the time actually
        // reached.
        currentTime.onNext(seconds)
    }

    /**
     * remove returns the observer's Handler, and clearing its callbacks stops the periodic
     * updates.
     */
    fun removeTimeObserver() {
        timeObserver?.let {
            getCurrentPlayer()?.timeObservers?.remove(it)?.removeCallbacksAndMessages(null)
            timeObserver = null
        }
    }

    override fun isPlaying(): Observable<Boolean> = playingSubject

    override fun play() {
        getCurrentPlayer()?:return
        removeTimeObserver()
        // One update every 1/24 s, about 41.7 ms.
        val time = CMTime.fromSeconds(1.0/24, 1000000000)
        removeTimeObserver()
        // The periodic block holds only a weak reference, so it does not keep this object alive.
        val weakRefThis = WeakReference(this)
        timeObserver = getCurrentPlayer()?.let {
            val periodicTimeObserverBlock: (CMTime)->Unit = {
                weakRefThis.get()?.apply {
                    getCurrentPlayer()?.currentPlaybackTime?.let { newTime ->
                        val seconds = CMTime.toSeconds(newTime)
                        currentTime.onNext(seconds)
                    }
                }
            }
            it.addPeriodicTimeObserver(time, periodicTimeObserverBlock)
        }
        getCurrentPlayer()!!.play()
        playingSubject.onNext(true)
    }

    fun getCurrentPlayer(): AVPlayer? {
        // Reads the subject's current value under this object's lock.
        return synchronized(this) {
            playerSubject.value?.value
        }
    }

    override fun pause() {
        getCurrentPlayer()?:return
        // The periodic observer is removed as well, so currentTime stays at the paused position.
        getCurrentPlayer()!!.pause()
        removeTimeObserver()
        playingSubject.onNext(false)
    }
}

package jp.co.dalratix.smartpianist.parametercontroller.demo

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControllerDelegate
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

/**
 * The shared instance relays instrument connection, app state and metronome play status to the
 * registered handler lists.
 */
class DemoController : SongControllerDelegate, GCAvoider {

    companion object {
        @JvmField
        val instance = DemoController()
    }

    val instrumentConnection = InstrumentConnection()
    val metronomeController = MetronomeController.instance
    val rhythmController : RhythmController
    val disposables : CompositeDisposable
    val instrumentHandlers = HandlerContainer<() -> Unit>()
    val restoreHandlers = HandlerContainer<() -> Unit>()
    val playStatusHandlers = HandlerContainer<() -> Unit>()
    val stopHandlers = HandlerContainer<() -> Unit>()
    val pauseHandlers = HandlerContainer<() -> Unit>()
    val resumeHandlers = HandlerContainer<() -> Unit>()
    val mainAppTypeHandlers = HandlerContainer<(MainAppType) -> Unit>()
    val songEndHandlers = HandlerContainer<() -> Unit>()

    var paused = false
    var songDataInfo : SongDataInfo? = null

    var ready = true
    var busy = false

    init {
        rhythmController = RhythmControllerProvider.rhythmController
        disposables = CompositeDisposable()
        MediaSessionCompat.I(this)

        // Listeners and consumers hold only a weak reference, so the subscriptions never keep the
        // controller alive. Events that arrive after it is collected are dropped.
        val weakDemoController = WeakReference(this)
        instrumentConnection.onStateChangedListener = { _ ->
            val demoController = weakDemoController.get()
            if (demoController != null) {
                for (handler in demoController.instrumentHandlers.allHandlers()) {
                    handler()
                }
            }
        }

        // Every subscription goes into disposables, so finalize can release them all together.
        var disposable = DependencySetup.shared.appStateStore.observe()
                .map(ConnectionMapper.sharedInstance)
                .distinctUntilChanged()
                .skip(1L)
                .filter(ConnectionFilter.sharedInstance)
                .subscribe(/* onNext = */ ConnectionConsumer(weakDemoController), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        disposables.add(disposable)

        disposable = DependencySetup.shared.appStateStore.observe()
                .map(AppStateMapper.sharedInstance)
                .distinctUntilChanged()
                .skip(1L)
                .filter(AppStateFilter.sharedInstance)
                .subscribe(/* onNext = */ AppStateConsumer(weakDemoController), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        disposables.add(disposable)

        disposable = metronomeController.playStatusChanged
                .subscribe(PlayStatusConsumer(weakDemoController), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        disposables.add(disposable)
    }

    /**
     * Releases the subscriptions gathered in init.
     */
    fun finalize() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Before the demo screen opens: the song selected now is remembered, for restoreSong when the
     * demo ends. completion is told whether the demo can start (not without a song selector).
     */
    fun prepareDemoPlay(completion: (Boolean) -> Unit) {
        val songControlSelector = SongRecController.instance.songControlSelector ?: return completion(false)
        songDataInfo = songControlSelector.currentSong
        completion(true)
    }

    fun restoreSong() {
        // This throws when no selector is set, even in cases that would return early below.
        val songControlSelector = SongRecController.instance.songControlSelector!!
        // Restoring is skipped while paused, not ready, or busy.
        if (paused || !ready || busy) {
            return
        }
        val songDataInfo = this.songDataInfo
        // With no remembered song, the current selection is cleared and null is passed on to the
        // selector.
        if (songDataInfo == null) {
            SongUtility.clearCurrentSelectSong {
                songControlSelector.handleSongDataInfo(null, true, null)
            }
            return
        }
        val handler = Handler(Looper.getMainLooper())
        // The restore runs on the main thread 200 ms later, not immediately.
        handler.postDelayed(RestoreRunnable(songControlSelector, songDataInfo), 200)
    }

    /**
     * Handlers are not notified while paused.
     */
    fun notifyRestoreHandlers() {
        if (paused) {
            return
        }
        for (handler in restoreHandlers.allHandlers()) {
            handler()
        }
    }

    // region - SongControllerDelegate

    override fun onSongEnded() {
        val songRecController = SongRecController.instance
        // This throws if no MIDI selector is set. Handlers fire only if playback is still in play
        // status when the song ends.
        val songControlSelector = songRecController.midiSongControlSelector!!
        if (songControlSelector.playStatus == SongPlayStatus.play) {
            for (f in playStatusHandlers.allHandlers()) {
                f()
            }
        }
    }

    override fun onSongSelected() {
        notifyRestoreHandlers()
    }

    override fun onSongReset() {
        notifyRestoreHandlers()
    }

    // endregion
}

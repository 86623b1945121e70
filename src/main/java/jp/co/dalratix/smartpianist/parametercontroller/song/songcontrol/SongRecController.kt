/*
 * Keeps one shared set of song, recording and playback controllers and rebuilds that set on
 * demand. rebuildControllers first detaches the previous set from the notification center, file
 * listeners and mixer. It then picks normal or ex variants from the app spec and wires them
 * together through weak references, registering this object as a delegate of the position, MIDI
 * and audio controllers. The delegate callbacks pass straight on to the controllers built here, so
 * they assume a rebuild has finished. Two notification observers handle entering the background
 * and file transfer progress.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.view.ViewUtils
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelectorProvider.MessageType
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControlSelectorProvider
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.recording.RecordingDisplayWindowController
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

/**
 * Built once through the companion. Its init runs rebuildControllers, so each controller field
 * below is already set when instance is first read.
 */
class SongRecController : MidiSongPositionControllerDelegate,
    MidiSongControllerDelegate, AudioSongControllerDelegate, GCAvoider {
    companion object {
        /**
         * The companion creates this eagerly, so the first read of either name runs init and with
         * it the first rebuild.
         */
        val instance = SongRecController()

        /** The same instance, under the name some screens read it by. */
        val INSTANCE: SongRecController
            get() = instance
    }

    val lifeDetector = LifeDetector("SongRecController")

    /**
     * Each rebuild reassigns these fields, so read them again rather than keeping an old
     * reference.
     */
    var midiSongControlSelector: MidiSongControlSelector? = null
    var midiSongPositionController: MidiSongPositionController? = null
    var songControlSelector: SongControlSelector? = null
    var audioSongController: AudioSongController? = null
    /**
     * Kept only so the next rebuild can remove it from the notification center before replacing
     * it.
     */
    private var audioManagerErrorPresenter: AudioManagerErrorPresenter? = null
    /**
     * Private setters leave rebuildControllers as the only place that replaces these three.
     */
    var recordingControlSelector: RecordingControlSelector? = null
        private set
    var recordingDisplayWindowController: RecordingDisplayWindowController? = null
        private set
    var backingController: BackingController? = null
        private set

    var abRepeatController: ABRepeatController? = null

    var continuousPlaybackController: ContinuousPlaybackController? = null

    /**
     * Tokens returned by addObserver. The next rebuild removes them before adding new observers,
     * so observers do not pile up with each call.
     */
    private var enterBackgroundObserver: Any? = null
    private var fileTransferObserver: Any? = null

    init {
        MediaSessionCompat.I(this)

        rebuildControllers()
    }

    /**
     * Teardown runs before any new controller is created, so no old observer or subscription still
     * points at the controllers being dropped. On the first call, from init, every field is still
     * null and each ?.also step is skipped.
     */
    fun rebuildControllers() {
        enterBackgroundObserver?.also {
            jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.removeObserver(
                it
            )
        }
        fileTransferObserver?.also {
            jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.removeObserver(
                it
            )
        }
        audioSongController?.also {
            // Disposes the subscriptions only if they are not already disposed, then detaches the
            // controller from notifications and from the MediaFileManager file handlers.
            if (!it.compositeDisposable.isDisposed) it.compositeDisposable.dispose()
            jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.removeObserver(
                it
            )
            jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager.fileListeners.removeHandler(
                it
            )
        }
        audioSongController = null
        audioManagerErrorPresenter?.also {
            jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.removeObserver(
                it
            )
        }
        audioManagerErrorPresenter = null
        // Stops playback before the reference is dropped.
        midiSongControlSelector?.stopPlayback()
        midiSongControlSelector = null
        midiSongPositionController?.also {
            jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.removeObserver(
                it
            )
        }
        midiSongPositionController = null
        songControlSelector = null
        recordingControlSelector?.also { it.unregisterObservers() }
        recordingControlSelector = null
        // The old window controller is released the same way (as a deinit would at once): its
        // store and connection subscriptions and mixer delegate would otherwise keep calling it
        // until it is collected, after its selector may already have been.
        recordingDisplayWindowController?.also {
            it.finalize()
            jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController.shared.removeDelegate(it)
        }
        recordingDisplayWindowController = null
        backingController = null

        abRepeatController?.also {
            jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.removeObserver(
                it
            )
        }
        abRepeatController = null

        continuousPlaybackController = null

        // The audio controller and error presenter do not depend on the spec, so they are created
        // before it is read.
        audioSongController = AudioSongController()
        audioManagerErrorPresenter = AudioManagerErrorPresenter()

        val spec =
            ViewUtils.getAppState(DependencySetup.Companion).spec

        val rcsp = RecordingControlSelectorProvider

        // selectMessageType is asked again with the same spec at each level below, so the MIDI,
        // song and recording selectors come out as matching variants. For example, normal gives
        // MidiSongController, SongController and RecordingController.
        midiSongControlSelector = when (rcsp.selectMessageType(spec)) {
            MessageType.normal -> MidiSongController()
            MessageType.ex -> MidiSongControllerEx()
        }

        midiSongPositionController = MidiSongPositionController()

        // The nested also blocks only guard against null; all three values were just assigned, so
        // the chain runs through to the end.
        midiSongControlSelector?.also { mscs ->
            audioSongController?.also { asc ->
                midiSongPositionController?.also { mpc ->
                    songControlSelector = when (rcsp.selectMessageType(spec)) {
                        // Dependencies are passed as weak references, so this object's fields are
                        // what keep them alive; nulling a field during a rebuild leaves other
                        // holders only a weak link.
                        MessageType.normal -> SongController(WeakReference(mscs), WeakReference(asc))
                        MessageType.ex -> SongControllerEx(WeakReference(mscs), WeakReference(asc))
                    }

                    songControlSelector?.also { scs ->
                        recordingControlSelector = when (rcsp.selectMessageType(spec)) {
                            MessageType.normal -> jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingController(
                                WeakReference(scs),
                                WeakReference(mscs),
                                WeakReference(asc)
                            )
                            MessageType.ex -> jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingControllerEx(
                                WeakReference(scs),
                                WeakReference(mscs),
                                WeakReference(asc)
                            )
                        }

                        recordingControlSelector?.also { rcs ->
                            recordingDisplayWindowController = RecordingDisplayWindowController(
                                WeakReference(scs),
                                WeakReference(rcs)
                            )

                            backingController = BackingController(
                                WeakReference(
                                    scs
                                ), WeakReference(mscs), WeakReference(asc)
                            )

                            abRepeatController = ABRepeatController(WeakReference(scs), WeakReference(mpc))

                            // Unlike the other controllers, this one receives the song selector as
                            // a plain reference.
                            continuousPlaybackController = ContinuousPlaybackController(scs)

                            val positionController = midiSongPositionController!!
                            // Registers this object weakly, then keeps only entries whose referent
                            // has not been collected.
                            positionController.delegates.add(WeakReference(this))
                            // keep only delegates that are still alive
                            positionController.delegates =
                                positionController.delegates.filter { it.get() != null }.toMutableList()

                            // MIDI and audio callbacks come back to this object, which forwards
                            // them to the selectors.
                            midiSongControlSelector!!.addDelegate(this)

                            audioSongController!!.addDelegate(this)

                            // The new set starts stopped with no song selected.
                            songControlSelector!!.stopPlayback()
                            songControlSelector!!.clearSelection()
                        }
                    }
                }
            }
        }

        // The observer closures capture only this weak reference, so they do not keep the
        // controller alive.
        val wr = WeakReference(this)
        MediaSessionCompat.b1(SmartPianistApplication.Companion)
        // On entering the background, a playing audio song is stopped unless the recording
        // selector reports a connection. MIDI songs keep playing. The weak reference is read again
        // on the UI thread because the object may be gone by then.
        enterBackgroundObserver = jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.addObserver(
            "UIApplicationDidEnterBackground",
            null
        ) {
            wr.get()?.also {
                jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility.runOnUiThread() {
                    wr.get()?.also { strongSelf ->
                        if (!strongSelf.recordingControlSelector!!.isConnected) {
                            if (strongSelf.songControlSelector!!.songKind == jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind.audio) {
                                if (strongSelf.songControlSelector!!.isPlaying) {
                                    strongSelf.audioSongController!!.stopSong(null)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only an Int under the data key is shown as progress; a missing key or any other type is
        // ignored.
        fileTransferObserver = jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.addObserver(
            "fileTransferProgress",
            null
        ) { no ->
            wr.get()?.also {
                // 進捗表示
                val data = no["data"]
                (data as? Int)?.also { idata ->
                    jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager.shared.showProgressCircle(
                        idata
                    )
                }
            }
        }
    }

    // Override
    override fun onPartsUpdated(useNamed: Array<Void>, time: Int) {
        // Only the time argument is forwarded; the array is ignored. Like every callback below,
        // this one requires a finished rebuild, because !! throws on a null field.
        recordingControlSelector!!.onAudioRecordingTimeChanged(time)
    }

    override fun onRecordingStateChanged(recState: Boolean) {
        recordingDisplayWindowController!!.receiveRecordingPlayStatusChangedForMIDI()
    }

    override fun onSongLoadFinished() {
        recordingDisplayWindowController!!.receiveRecordingPlayStatusChangedForAudio()
    }

    /**
     * Passes both the position and the total duration on to the song selector.
     */
    override fun onSongPositionChanged(position: Int, totalDuration: Int) {
        songControlSelector!!.seekPosition(position, totalDuration)
    }

    override fun onRecordingStopped(factor: MidiSongRecStopFactor) {
        recordingControlSelector!!.applyMidiSongRecStopFactor(factor)
    }

    override fun onPlayingStateChanged(isPlaying: Boolean) {
        songControlSelector!!.setAutoPlay(isPlaying)
    }

    override fun onSongChanged2(songDataInfo: SongDataInfo?) {
        songControlSelector!!.setNextSong(songDataInfo)
    }

    override fun onPlaybackStopped() {
        songControlSelector!!.resumePlayback()
    }

    override fun onErrorOccurred(songIndex: Int) {
        songControlSelector!!.setSongIndex(songIndex)
    }

    override fun onSongChanged(songDataInfo: SongDataInfo?) {
        songControlSelector!!.receiveSongSelectForAudio(songDataInfo)
    }

    /**
     * Acts only during continuous playback with a rebuild pending. songPlayStop clears the pending
     * flag, songDataEnd plays the next song, and every other factor does nothing.
     */
    override fun onPlayingStopped(factor: MidiSongPlayStopFactor) {
        continuousPlaybackController!!.also {
            if (it.isContinuous) {
                if (it.isPendingRebuild) {
                    when (factor) {
                        MidiSongPlayStopFactor.songPlayStop -> it.isPendingRebuild =
                            false
                        MidiSongPlayStopFactor.songDataEnd -> it.playNextSong()
                        else -> {
                        }
                    }
                }
            }
        }
    }
}

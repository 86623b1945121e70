/*
 * Implements SongControlSelectorInternal on top of weakly held MIDI and audio song controllers,
 * and keeps its own play status, loaded flag, repeat flag and current song info. Most operations
 * capture a weak reference to this object and post a named action object to the UI thread through
 * CommonUtility.runOnUiThread, so the real work runs later and does not keep the controller alive.
 * Many overrides only forward to the interface's default implementations. Error paths go through
 * handleSongError, which passes the error and callback, wrapped in ClearSong, to
 * SongUtility.clearCurrentSelectSong. The init block subscribes to connection changes and keyboard
 * transpose changes.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeController
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongControllerEx(
    midiSongController: WeakReference<MidiSongControlSelector>,
    audioSongController: WeakReference<AudioSongController>
) : SongControlSelectorInternal {
    /**
     * Written only by setRepeatEnabled and returned by isRecording.
     */
    private var repeatEnabled = false
    override val midiControllerRef = midiSongController
    override val audioControllerRef = audioSongController
    private val lifeDetector = LifeDetector("SongControllerEx")
    private val transposeController = TransposeController.instance
    private val instrumentConnection = InstrumentConnection()
    override var delegates: MutableList<WeakReference<SongControllerDelegate>> = ArrayList()

    /**
     * Starts as stop and changes only through updatePlayStatus. isPlaying, getPlayStatus and the
     * toggle in setCompletionHandler all read it.
     */
    private var playStatus = SongPlayStatus.stop
    /**
     * Set through setPaused. While it is true, receiveSongSelectForAudio ignores every incoming
     * song.
     */
    private var songLoaded = false
    /**
     * Backs currentSong. setPreviousSong also writes it directly, and restoreSong reads it to
     * decide whether a song can be reopened.
     */
    internal var currentSongInfo : SongDataInfo? = null

    init {
        // Both subscriptions below hold only this weak reference, so they do not keep the
        // controller alive, and once it is collected they do nothing.
        val self =  WeakReference<SongControllerEx>(this)
        instrumentConnection.onStateChanged = {
            self.get()?.onConnectionStateChanged(it)
        }
        transposeController.transposeHandlers
            .register(arrayOf(), this) { transposeType ->
                val me = self.get()
                if (me != null) {
                    // Only keyboard transposes trigger the audio update. The audio controller
                    // reference is dereferenced with !!, so it must still be alive whenever such a
                    // change arrives.
                    if (transposeType == TransposeType.keyboard) {
                        me.audioControllerRef.get()!!.audioManager.updatePlayStatus()
                    }
                }
            }
    }

    /**
     * Always reports true, whatever currentSongInfo holds.
     */
    override val isSongSelected: Boolean get() {
        return true;
    }

    override fun setSongIndex(index : Int ) {
        // The posted action gets only a weak reference, so it may run after this controller has
        // been released.
        val me = WeakReference<SongControllerEx>(this)

        CommonUtility.runOnUiThread(AudioSongPlaytimeChangedAction(me, index))
    }

    override fun resumePlayback() {
        super.resumePlayback()
    }

    override fun stopPlayback() {
        // Stopping is done by selecting whatever SongUtility.findSongDataInfo returns for a null
        // argument.
        setSelectedSong(SongUtility.findSongDataInfo(null))
    }

    override fun updateSongFileState(isClear : Boolean) {
        val me = WeakReference<SongControllerEx>(this)

        CommonUtility.runOnUiThread(MidiSongDataWithImportExportResult(me, isClear))
    }


    override val isRecording: Boolean get() {
        return repeatEnabled;
    }

    override fun setRepeatEnabled(_repeatEnabled: Boolean) {
        repeatEnabled = _repeatEnabled;
    }

    override var currentSong: SongDataInfo? get() {
        return currentSongInfo;
    }
        set(value) { currentSongInfo = value }

    override fun receiveSongSelectForAudio(song: SongDataInfo?) {
        // While a song is loaded, the call is ignored. A null song goes to playSong with isPlay
        // false and an AudioSongSelectFinished completion. Otherwise the audio controller selects
        // the song and reports to ReceiveSongSelectForAudioAction.
        if (songLoaded) return;
        if (song == null ) {
            playSong(null, false, AudioSongSelectFinished(null, null, this));
            return;
        }
        val me = WeakReference<SongControllerEx>(this)

        audioControllerRef.get()!!.selectSong(song, ReceiveSongSelectForAudioAction(me, song));
    }


    override fun handleSongError(errorType: KotlinErrorType?,
                                 callback: ((KotlinErrorType?) -> Unit)?) {
        // The error and callback are only bundled here. The clearing step and the moment the
        // callback fires are left to SongUtility.clearCurrentSelectSong and ClearSong.
        SongUtility.clearCurrentSelectSong(ClearSong(this, errorType, callback))
    }


    override val isPlaying: Boolean get() {
        return playStatus == SongPlayStatus.play
    }

    override fun getPlayStatus(): SongPlayStatus {
        return playStatus;
    }


    override val songKind: SelectSongKind get() {
        return super.songKind;
    }

    override val isSongLoaded: Boolean get() {
        return songLoaded;
    }

    override fun setPaused(_songLoaded: Boolean) {
        songLoaded = _songLoaded;
    }


    override fun onSongInfoUpdated(song: SongDataInfo?) {
        super.onSongInfoUpdated(song);
    }

    override fun setSelectedSong(song: SongDataInfo?) {
        super.setSelectedSong(song);
    }

    override fun setNextSong(song: SongDataInfo?) {
        super.setNextSong(song);
    }

    override fun setPreviousSong(song: SongDataInfo?) {
        currentSongInfo = song;
    }



    override fun setAutoPlay(isPlay: Boolean) {
        super.setAutoPlay(isPlay);
    }



    override fun loadSong(song: SongDataInfo, isOpen: Boolean, loadOnly: Boolean, callback: ((error: KotlinErrorType?) -> Unit)?) {
        val me =  WeakReference<SongControllerEx>(this)

        // Does no loading itself. The song, the flags and the callback are handed to
        // ChangeCurrentSelectSongAction on the UI thread.
        CommonUtility.runOnUiThread(ChangeCurrentSelectSongAction(me, this, callback, song, loadOnly, isOpen))
    }




    override fun playSong(song: SongDataInfo?, isPlay: Boolean,  callback: (() -> Unit)?) {
        val me = WeakReference<SongControllerEx>(this)

        CommonUtility.runOnUiThread(SongSelectFinishedAction(me, song, isPlay, this, callback))
    }

    override fun finishMidiSongSelect(song: SongDataInfo?, isPlay: Boolean, errorType: KotlinErrorType?) {
        // The MIDI result, the song and the play flag are wrapped together so they arrive as
        // playSong's completion callback.
        playSong(song, isPlay, MidiSongSelectFinished(errorType, song, isPlay, this))
    }


    override fun openSong(song: SongDataInfo, openOnly: Boolean, loadOnly: Boolean, callback: ((error: KotlinErrorType?) -> Unit)?) {
        val me = WeakReference<SongControllerEx>(this)

        // Any running analysis is cancelled before the audio copy starts. A failed copy ends with
        // an undefined audio error through handleSongError, and a successful one posts
        // SongSelectAction to the UI thread.
        SongSetupWrapper.shared.cancelCurrentAnalyze()
        MediaFileManager.sharedInstance
            .copyAudioFile(song) { success ->
                if (!success) {
                    val errorType = KotlinErrorType.fromValue(KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_UNDEFINED)
                    handleSongError(errorType, SongSelectControlNestedCallback(callback))
                } else {
                    CommonUtility.runOnUiThread(SongSelectAction(me, this, song, openOnly, callback))
                }
            }
    }

    override fun deleteSong(song: SongDataInfo, callback: ((error: KotlinErrorType?) -> Unit)?) {
        val me = WeakReference<SongControllerEx>(this)

        // The work runs inside the preparation callback. If this controller has been collected by
        // then, the body returns and the caller's callback is never invoked.
        SongUtility.prepareForAudioSongPlayControl {
            val songEx =  me.get();
            if ( songEx == null) return@prepareForAudioSongPlayControl;
            // Only recordable songs are checked for an available file. A missing file ends with an
            // undefined audio error, and the audio controller is not asked to select the song.
            if ( song.isRecordable()) {
                if (!MediaFileManager.sharedInstance.isSongFileAvailable(song)) {
                    handleSongError(KotlinErrorType.fromValue(KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_UNDEFINED),
                        {callback?.invoke(it)})
                    return@prepareForAudioSongPlayControl
                }
            }

            // The caller's callback receives whatever error selectSong reports.
            songEx.audioControllerRef.get()!!.selectSong(song) { callback?.invoke(it) }
        }
    }

    override fun controlPlayStatusForCurrentKind(playStatus: SongPlayStatus,
                                                 fromClient: Boolean,
                                                 per_callback: ((error: KotlinErrorType?) -> Unit)?) {
        super.controlPlayStatusForCurrentKind(playStatus, fromClient, per_callback)
    }

    override fun setCompletionHandler(handler: ((success: Boolean, error: KotlinErrorType?) -> Unit)?) {
        // The selection is cleared before isPlaying is read, so the toggle below uses the status
        // left after clearing.
        clearSelection()
        // Toggle: stop while playing, otherwise start playing
        val playStatus = if (isPlaying) SongPlayStatus.stop else SongPlayStatus.play
        // Both branches call W4 with the same arguments except the notify object. The stop branch
        // wraps only the handler, while the play branch also passes this controller. For example,
        // isPlaying true selects stop and OnPlayStopButtonTappedSecond.
        when (playStatus) {
            SongPlayStatus.stop -> {
                val notify = OnPlayStopButtonTappedSecond(handler)
                MediaSessionCompat.W4(this, playStatus, false, notify, 2, null)
            }
            SongPlayStatus.play -> {
                val notify = OnPlayStopButtonTappedFirst(handler, this)
                MediaSessionCompat.W4(this, playStatus, false, notify, 2, null)
            }
        }
    }

    override fun setSaveHandler(handler: ((success: Boolean, error: KotlinErrorType?) -> Unit)?) {
        // Reports success with no error immediately. Nothing is saved in this class.
        handler!!.invoke(true, null)
    }

    override fun currentSelectSongPlayStatusChanged() {
        val me = WeakReference<SongControllerEx>(this)

        CommonUtility.runOnUiThread(CurrentSelectSongPlayStatusChanged(me))
    }

    override fun clearSelection() {
        super.clearSelection()
    }

    override fun handleMidiPlayEnd(callback: ((error: KotlinErrorType?) -> Unit)?) {
        super.handleMidiPlayEnd(callback)
    }

    override fun prepareSongControl(completion: (() -> Unit)?) {
        super.prepareSongControl(completion)
    }

    override fun refresh() {
        val me = WeakReference<SongControllerEx>(this)

        CommonUtility.runOnUiThread(CurrentSelectSongTitleChanged(me))
    }

    override fun seekPosition(index: Int, min: Int) {
        val me = WeakReference<SongControllerEx>(this)

        // Index and min are forwarded unchanged to MidiSongPositionChanged on the UI thread.
        CommonUtility.runOnUiThread(MidiSongPositionChanged(me, index, min))
    }

    override fun updatePlayStatus(playStatus: SongPlayStatus) {
        // The only writer of playStatus. This class never derives the status from playback itself,
        // so callers must report every change here.
        this.playStatus = playStatus
    }

    override fun stopRecording(callback: ((error: KotlinErrorType?) -> Unit)?) {
        super.stopRecording(callback)
    }

    override fun controlMidiPlayStop(playStatus: SongPlayStatus, fromClient: Boolean, per_callback: ((error: KotlinErrorType?) -> Unit)?) {
        super.controlMidiPlayStop(playStatus, fromClient, per_callback)
    }

    override fun controlAudioPlayStop(playStatus: SongPlayStatus, fromClient: Boolean, per_callback: ((error: KotlinErrorType?) -> Unit)?) {
        super.controlAudioPlayStop(playStatus, fromClient, per_callback);
    }



    override fun addDelegate(delegate: SongControllerDelegate) {
        super.addDelegate(delegate)
    }

    override fun removeDelegate(delegate: SongControllerDelegate) {
        super.removeDelegate(delegate)
    }

    override fun finishPlayStopControl(isPlay: Boolean, error:
    KotlinErrorType?, callback: ((error: KotlinErrorType?) -> Unit)?) {
        super.finishPlayStopControl(isPlay, error, callback)
    }

    companion object {
        @JvmStatic
        fun restoreSong(songEx: SongControllerEx, timeout: Boolean, error: KotlinErrorType?, callback: ((song: SongDataInfo?, error: KotlinErrorType?) -> Unit)?) {
            // Only a timeout with a current song tries to reopen that song. Every other case,
            // including a timeout with no current song, goes to handleSongError with a failure
            // object that carries the error.
            if ( timeout) {
                val song = songEx.currentSongInfo
                if ( song == null) {
                    songEx.handleSongError(error, RestoreSongInfoFailure(callback, error))
                    return
                }
                // The error is dereferenced with !!, so a timeout with a current song requires a
                // non-null error.
                ErrorAlertManager.sharedInstance.showErrorAlert(error!!)

                // The song is reopened with openOnly and loadOnly both false, and
                // RestoreSongSuccess receives the result together with the song.
                songEx.openSong(song, false, false, RestoreSongSuccess(callback, song));
                return
            }
            songEx.handleSongError(error, RestoreSongFailure(callback, error))
        }
    }

}

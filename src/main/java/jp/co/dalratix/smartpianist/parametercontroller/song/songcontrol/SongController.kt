/*
 * Coordinates song selection and playback across a MIDI controller and an Audio controller, both
 * held only through weak references, and relays playtime, position, status and title changes. Most
 * asynchronous steps wrap a weak reference to this controller in an action object and post it to
 * the UI thread, so queued work does not keep the controller alive. The play status, the current
 * song and two boolean flags live here, while many overrides only defer to the default behaviour
 * of SongControlSelectorInternal. Selecting or switching to an Audio song stops MIDI playback
 * first and continues only from that stop's completion.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeController
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SongController(
    /** MIDI再生コントローラー */
    override val midiControllerRef : WeakReference<MidiSongControlSelector>,
    /** Audio再生コントローラー */
    override val audioControllerRef : WeakReference<AudioSongController>
) : SongControlSelectorInternal {
    /** 選択中の曲 */
    override var currentSong : SongDataInfo? = null

    /**
     * Exposed as isSongLoaded and also written by setPaused; while it is true,
     * receiveSongSelectForAudio drops requests.
     */
    private var songLoading: Boolean = false

    /**
     * Read only through isRecording and written only by setRepeatEnabled.
     */
    private var songChanging: Boolean = false

    /** 生存期間チェッカー */
    private val lifeDetector = LifeDetector("SongController")

    /** トランスポーズコントローラ参照 */
    private val transposeController : TransposeController = TransposeController.instance

    /** 接続コールバック登録 */
    private val instrumentConnection: InstrumentConnection = InstrumentConnection()

    /** デリゲートのリスト */
    override var delegates : MutableList<WeakReference<SongControllerDelegate>> = mutableListOf()

    /** 再生ステータス */
    private var playStatus = SongPlayStatus.stop

    /**
     * Both callbacks reach this controller only through a weak reference, so neither registration
     * keeps it alive, and after collection they do nothing.
     */
    init {
        // 自身への弱参照
        val referenceSelf = WeakReference(this)

        // 接続通知コールバックを登録
        instrumentConnection.onStateChanged = {
            referenceSelf.get()?.onConnectionStateChanged(it)
        }
        // Transpose通知デリゲートを登録し、キーボードのトランスポーズ変更をAudio側に反映する
        transposeController.transposeHandlers.addObserver(arrayOf(), this) {transposeType ->
            referenceSelf.get()?.run {
                // Only keyboard transposes update the Audio play status; the Audio controller is
                // unwrapped with !!, so it must still exist when such a notification arrives.
                if (transposeType == TransposeType.keyboard) {
                    audioSongController.get()!!.audioManager.updatePlayStatus()
                }
            }
        }
    }

    // Audio再生時間の変更を通知する
    override fun setSongIndex(playtime: Int) {
        val referenceSelf = WeakReference(this)
        // The action holds only a weak reference, so a notification still queued after this
        // controller is released is not delivered to it.
        CommonUtility.runOnUiThread(AudioSongPlaytimeChangedAction(referenceSelf, playtime))
    }

    // MIDI再生位置の変更を通知する
    override fun seekPosition(bars: Int, beats: Int) {
        val referenceSelf = WeakReference(this)
        // Uses the same weak-reference UI-thread pattern as setSongIndex.
        CommonUtility.runOnUiThread(MidiSongPositionChanged(referenceSelf, bars, beats))
    }

    // 選択曲をクリアする
    override fun stopPlayback() {
        // Stopping is done by selecting whatever findSongDataInfo yields for null, not by calling
        // stop on either player.
        setSelectedSong(SongUtility.findSongDataInfo(null))
    }

    override fun resumePlayback() {
        super.resumePlayback()
    }

    /// 選択された曲
    fun currentSongInfo() : SongDataInfo? {
        return currentSong
    }

    /// Audio曲の選択を受け取る
    override fun receiveSongSelectForAudio(songDataInfo: SongDataInfo?) {
        val referenceSelf = WeakReference(this)
        // While songLoading is true, the request is ignored and no finish step runs.
        if (!songLoading) {
            if (songDataInfo == null) {
                // A null song finishes at once, with no song and no error.
                audioSongSelectFinished(null, null)
            } else {
                // MIDI is stopped first, and SongSelectForAudioCallback receives the stop result
                // to continue the Audio selection.
                midiSongController.get()!!.sendStop(completion = SongSelectForAudioCallback(referenceSelf, songDataInfo))
            }
        }
    }

    /// 選択された曲を保存する
    override fun setPreviousSong(songDataInfo: SongDataInfo?) {
        // This overwrites currentSong, the same field that currentSongInfo returns.
        currentSong = songDataInfo
    }

    override val songKind: SelectSongKind
        get() = super.songKind

    override var isSongLoaded: Boolean
        set(value) {
            songLoading = value
        }
        get() = songLoading

    override val isSongSelected: Boolean get() {
        return false
    }

    override val isRecording: Boolean get() = songChanging

    override fun setRepeatEnabled(value: Boolean) {
        songChanging = value
    }

    /// Audio曲の選択が完了した際の呼び出しメソッド
    fun audioSongSelectFinished(songDataInfo: SongDataInfo?, type: KotlinErrorType?) {
        // An Audio selection always finishes with setRepeat false; only the MIDI path passes a
        // caller-chosen value.
        songSelectFinished(songDataInfo, false, AudioSongSelectFinished(type, songDataInfo, this))
    }

    /// MIDI曲の選択が完了した際の呼び出しメソッド
    override fun finishMidiSongSelect(songDataInfo: SongDataInfo?, setRepeat: Boolean, type: KotlinErrorType?) {
        songSelectFinished(songDataInfo, setRepeat, MidiSongSelectFinished(type, songDataInfo, setRepeat, this))
    }

    override fun setSelectedSong(songDataInfo: SongDataInfo?) {
        super.setSelectedSong(songDataInfo)
    }

    override fun unloadSong(unload : (() -> Unit)?) {
        super.unloadSong(unload)
    }

    /// 選択曲を変更する
    override fun loadSong(songDataInfo: SongDataInfo, autoLoad: Boolean, play: Boolean, complete: ((KotlinErrorType?)->Unit)?) {
        val referenceSelf = WeakReference(this)
        // The song change itself is deferred to the UI thread.
        CommonUtility.runOnUiThread(ChangeCurrentSelectSongAction(referenceSelf, this, complete, songDataInfo, play, autoLoad))
    }

    override fun onSongInfoUpdated(songDataInfo: SongDataInfo?) {
        super.onSongInfoUpdated(songDataInfo)
    }

    override fun setPrevSong(songDataInfo: SongDataInfo?) {
        super.setPrevSong(songDataInfo)
    }

    /// 曲選択の完了処理をUIスレッドで実行する
    override fun playSong(song: SongDataInfo?, setRepeat: Boolean, songPlayed: (() -> Unit)?) {
        val referenceSelf = WeakReference(this)
        // Finishing a selection is also posted to the UI thread, where songPlayed is passed along
        // with the song.
        CommonUtility.runOnUiThread(SongSelectFinishedAction(referenceSelf, song, setRepeat, this, songPlayed))
    }

    override fun handleMidiPlayEnd(complete: ((KotlinErrorType?) -> Unit)?) {
        super.handleMidiPlayEnd(complete)
    }

    override fun setPaused(pause: Boolean) {
        // Pausing writes songLoading, so while paused, Audio song selection requests are also
        // ignored.
        isSongLoaded = pause
    }

    /// インポート・エクスポートの結果を通知する
    override fun updateSongFileState(result: Boolean) {
        val referenceSelf = WeakReference(this)
        // Reports the import or export result on the UI thread through a weak-reference action.
        CommonUtility.runOnUiThread(MidiSongDataWithImportExportResult(referenceSelf, result))
    }

    /// デリゲートを追加する
    override fun addDelegate(delegate: SongControllerDelegate) {
        super.addDelegate(delegate)
    }

    /// デリゲートを削除する
    override fun removeDelegate(delegate: SongControllerDelegate) {
        super.removeDelegate(delegate)
    }

    override fun controlAudioPlayStop(playStatus: SongPlayStatus, resume: Boolean, control: ((KotlinErrorType?)->Unit)?) {
        super.controlAudioPlayStop(playStatus, resume, control)
    }

    override fun controlMidiPlayStop(playStatus: SongPlayStatus, resume: Boolean, control: ((KotlinErrorType?)->Unit)?) {
        super.controlMidiPlayStop(playStatus, resume, control)
    }

    override fun controlPlayStatus(playStatus: SongPlayStatus, resume: Boolean, control: ((KotlinErrorType?)->Unit)?) {
        super.controlPlayStatus(playStatus, resume, control)
    }

    override fun finishPlayStopControl(resume: Boolean, error: KotlinErrorType?, control: ((KotlinErrorType?)->Unit)?) {
        super.finishPlayStopControl(resume, error, control)
    }

    override fun clearSelection() {
        super.clearSelection()
    }

    /// 再生・停止ボタンがタップされた際に呼び出される
    override fun setCompletionHandler(completion: ((Boolean, KotlinErrorType?) -> Unit)?) {
        // Any current selection is cleared before the toggle is decided.
        clearSelection()
        // This acts as a toggle: if playing, the request is stop; for any other status, it is
        // play.
        val autoPlayStop = if (isPlaying) SongPlayStatus.stop else SongPlayStatus.play

        when(autoPlayStop) {
            SongPlayStatus.stop -> {
                // Stopping proceeds immediately, without resending song data.
                setPlayStatus(autoPlayStop, false, OnPlayStopButtonTappedSecond(completion))
            }
            SongPlayStatus.play -> {
                val referenceSelf = WeakReference(this)
                // 曲データを再送してから処理を続ける
                setSaveHandler(PlayStopCompletionCallback(referenceSelf, completion, autoPlayStop))

            }
        }
    }
    /// 曲データを再送する
    override fun setSaveHandler(completion: ((Boolean, KotlinErrorType?) -> Unit)?) {
        val referenceSelf = WeakReference(this)
        // The resend step runs on the UI thread, and completion receives a success flag together
        // with any error.
        CommonUtility.runOnUiThread(ResendLeadSheetCallback(referenceSelf, completion))
    }
    /// 登録用のAudio曲に変更する
    override fun deleteSong(songDataInfo: SongDataInfo, completion: ((KotlinErrorType?) -> Unit)?) {
        val referenceSelf = WeakReference(this)
        // A user song whose file is unavailable is cleared, and
        // AUDIO_PLAY_AND_REC_ERROR_TYPE_UNDEFINED reaches completion; otherwise MIDI is stopped,
        // and the Audio song is selected only if that stop reported no error.
        SongUtility.prepareForAudioSongPlayControl { _ ->
            val self = referenceSelf.get() ?: return@prepareForAudioSongPlayControl
            if (songDataInfo.songType.isUserSong()) {
                // ファイルが存在しない場合は曲をクリアしてエラーを返す
                if (!MediaFileManager.sharedInstance.isSongFileAvailable(songDataInfo)) {
                    clearSong(KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_UNDEFINED) { error ->
                        completion?.invoke(error)
                    }
                    return@prepareForAudioSongPlayControl
                }
            }
            self.midiSongController.get()!!.sendStop(completion = { errorType ->
                if (errorType == null) {
                    self.audioSongController.get()!!.selectSong(songDataInfo) { error ->
                        completion?.invoke(error)
                    }
                } else {
                    // A MIDI stop error skips the Audio selection and goes straight to completion.
                    completion?.invoke(errorType)
                }
            })
        }
    }
    override fun stopRecording(record: ((KotlinErrorType?) -> Unit)?) {
        super.stopRecording(record)
    }

    /// 選択曲をクリアする
    override fun handleSongError(errorType: KotlinErrorType?, complete: ((KotlinErrorType?) -> Unit)?) {
        // ClearSong carries the error and complete, so both are available once the current
        // selection has been cleared.
        SongUtility.clearCurrentSelectSong(ClearSong(this, errorType, complete))
    }

    /// 再生ステータスを更新
    override fun updatePlayStatus(status : SongPlayStatus) {
        // isPlaying and the play/stop toggle in setCompletionHandler both read this value.
        playStatus = status
    }

    /// 再生ステータスを取得
    override fun getPlayStatus() : SongPlayStatus {
        return playStatus
    }

    /// 曲ファイルの存在を確認してから曲を選択する
    override fun openSong(selectSong: SongDataInfo, needStop : Boolean, resume : Boolean, complete: ((KotlinErrorType?)->Unit)?) {
        val referenceSelf = WeakReference(this)
        // Any running analysis is cancelled before the file check starts.
        SongSetupWrapper.shared.cancelCurrentAnalyze()
        MediaFileManager.sharedInstance.copyAudioFile(selectSong) { exists ->
            if (!exists) {
                // A missing file clears the song with AUDIO_PLAY_AND_REC_ERROR_TYPE_UNDEFINED, and
                // the result reaches complete through the nested callback.
                clearSong(KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_UNDEFINED, SongSelectControlNestedCallback(complete))
            } else {
                // Only when the file exists does the selection run on the UI thread, with resume
                // passed on; needStop is not forwarded.
                CommonUtility.runOnUiThread(SongSelectAction(referenceSelf, this, selectSong, resume, complete))
            }
        }
    }
    /// 再生中か
    override val isPlaying: Boolean
        get() = playStatus == SongPlayStatus.play

    /// 選択曲の再生ステータス変更を通知する
    override fun currentSelectSongPlayStatusChanged() {
        val referenceSelf = WeakReference(this)
        // Play status changes are reported on the UI thread through a weak reference.
        CommonUtility.runOnUiThread(CurrentSelectSongPlayStatusChanged(referenceSelf))
    }

    /// 選択曲のタイトル変更を通知する
    override fun refresh() {
        val referenceSelf = WeakReference(this)
        // Title changes are reported the same way, on the UI thread through a weak reference.
        CommonUtility.runOnUiThread(CurrentSelectSongTitleChanged(referenceSelf))
    }
}

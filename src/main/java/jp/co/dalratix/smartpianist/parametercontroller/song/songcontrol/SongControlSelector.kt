/*
 * Declares the operations a song controller offers for selecting, loading, playing, recording and
 * seeking songs, along with the state it exposes, such as the current song, its kind and its play
 * status. Implementors supply the abstract members, and the default methods are built only on
 * them. notifyCurrentSongChanged calls refresh, selectSong forwards to loadSong, and changeSong
 * chooses between playSong and loadSong. The readiness checks combine currentSong, isSongLoaded
 * and songKind. resetMidiEditSetting works outside the song state, on the shared score creation
 * sequence controller, under that object's lock.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.smfdataengine.smfdataobj.androidspecific.SmfDataObjWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit.MidiEditType
import jp.co.dalratix.smartpianistcore.KotlinErrorType

interface SongControlSelector {
    /**
     * カレントの曲
     */
    var currentSong: SongDataInfo?
    /**
     * 選択したの曲を設定する
     */
    fun setSelectedSong(song: SongDataInfo?)

    /**
     * カレントの曲の情報を差し替える（名前の変更など）
     */
    fun updateCurrentSong(song: SongDataInfo) {
        // The default only swaps the reference and calls neither refresh nor any delegate;
        // notifyCurrentSongChanged is the separate step that triggers refresh.
        currentSong = song
    }

    /**
     * カレントの曲の変更を通知する
     */
    fun notifyCurrentSongChanged() = refresh()

    /**
     * 選択中の種別
     */
    val songKind: SelectSongKind

    /**
     * 現在の再生状態
     */
    val currentPlayStatus: SongPlayStatus

    /**
     * カレントの曲が選択されている
     */
    val isSongSelected: Boolean

    /**
     * カレントの曲が読み込まれている
     */
    val isSongLoaded: Boolean

    /**
     * 保存ハンドラを設定する
     */
    fun setSaveHandler(handler: ((r: Boolean, e: KotlinErrorType?) -> Unit)?)

    /**
     * 再生完了ハンドラを設定する
     */
    fun setCompletionHandler(handler: ((r: Boolean, e: KotlinErrorType?) -> Unit)?)

    /**
     * 次の曲を設定する
     */
    fun setNextSong(song: SongDataInfo?)

    /**
     * 前の曲を設定する
     */
    fun setPrevSong(song: SongDataInfo?)

    /**
     * 録音中か
     */
    val isRecording: Boolean

    /**
     * 再生中か
     */
    val isPlaying: Boolean

    /**
     * 自動再生モードを設定する
     */
    fun setAutoPlay(autoPlay: Boolean)

    /**
     * デリゲート追加
     */
    fun addDelegate(delegate: SongControllerDelegate)

    /**
     * デリゲート削除
     */
    fun removeDelegate(delegate: SongControllerDelegate)

    /////////////////////////////////////////////////////////////////////
    // 事前処理
    /////////////////////////////////////////////////////////////////////
    /**
     * 再読み込み
     */
    fun refresh()

    /**
     * 選択解除
     */
    fun clearSelection()

    /////////////////////////////////////////////////////////////////////
    // Player制御
    /////////////////////////////////////////////////////////////////////
    /**
     * プレイステータスセット
     */
    fun setPlayStatus(status: SongPlayStatus, playAfterLoad: Boolean, completion: ((e: KotlinErrorType?) -> Unit)?)

    /**
     * 曲のcurrentIndexを設定する
     *
     * @param   index   index 番号。
     */
    fun setSongIndex(index: Int)

    /**
     * 読み込み
     */
    fun loadSong(song: SongDataInfo, playAfterLoad: Boolean, wait: Boolean, completion: ((e: KotlinErrorType?) -> Unit)?)

    /**
     * 読み込み解除
     */
    fun unloadSong(completion: (() -> Unit)?)

    /**
     * 曲を開く
     */
    fun openSong(song: SongDataInfo, playAfterLoad: Boolean = false, wait: Boolean, completion: ((e: KotlinErrorType?) -> Unit)?)

    /**
     * 削除
     */
    fun deleteSong(song: SongDataInfo, completion: ((e: KotlinErrorType?) -> Unit)?)

    /////////////////////////////////////////////////////////////////////
    // スレーブ処理
    /////////////////////////////////////////////////////////////////////
    /**
     * 再生・停止
     */
    fun playSong(song: SongDataInfo?, playAfterLoad: Boolean, completion: (() -> Unit)?)

    /**
     * 再開
     */
    fun resumePlayback()

    /**
     * 停止
     */
    fun stopPlayback()

    /**
     * 録音停止
     */
    fun stopRecording(completion: ((value: KotlinErrorType?) -> Unit)?)

    /**
     * プレイステータス更新
     */
    fun updatePlayStatus(status: SongPlayStatus)

    /**
     * 一時停止するかを設定する
     */
    fun setPaused(paused: Boolean)

    /**
     * ループするかを設定する
     */
    fun setRepeatEnabled(enabled: Boolean)

    /**
     * 再生位置の設定
     */
    fun seekPosition(bar: Int, beat: Int)

    /**
     * Audio曲の選択を受け取る
     */
    fun receiveSongSelectForAudio(songDataInfo: SongDataInfo?)

    /**
     * 選択中の種別に応じて再生・停止する
     */
    fun controlPlayStatusForCurrentKind(status: SongPlayStatus, isContinuous: Boolean, callback: ((KotlinErrorType?) -> Unit)?)

    /**
     * Audio曲がEOFに達した
     */
    fun onAudioPlaybackEnded()

    /**
     * MIDI再生ステータス変化を受信
     */
    fun receiveMidiPlayStatusChange(startUpdateInfo: Boolean)

    /**
     * 楽曲停止状態前提で選択楽曲を切り替える
     */
    fun selectSongWhenAudioStopped(songInfo: SongDataInfo?)

    /**
     * 曲を選択する（選択曲の変更）
     */
    fun selectSong(song: SongDataInfo, playAfterLoad: Boolean, wait: Boolean, completion: ((e: KotlinErrorType?) -> Unit)?) =
        loadSong(song, playAfterLoad, wait, completion)

    /**
     * 選択曲を変更する（曲なしの場合は選択を解除する）
     */
    fun changeSong(song: SongDataInfo?, playAfterLoad: Boolean, wait: Boolean, completion: ((e: KotlinErrorType?) -> Unit)?) {
        // A null song clears the selection: playAfterLoad and wait are ignored, and playSong runs
        // with no song and playAfterLoad false.
        if (song == null) {
            // Completion gets a null error, and only once playSong's own completion fires; if
            // playSong never calls it, neither does this path.
            playSong(null, false) { completion?.invoke(null) }
        } else {
            // A song goes to loadSong with every argument unchanged, so its completion receives
            // loadSong's error.
            loadSong(song, playAfterLoad, wait, completion)
        }
    }

    /**
     * 曲が選択済みで読み込み中でないか
     */
    fun isSongReady(): Boolean = currentSong != null && !isSongLoaded

    /**
     * Audio曲が選択済みで読み込み中でないか
     */
    fun isAudioSongReady(): Boolean = songKind == SelectSongKind.audio && isSongReady()

    /**
     * MIDI編集を元に戻す: the song's SMF data goes back to the copy the edit screen backed up when
     * the edit began (ScoreCreateSeqCtr.smfBackup), which holds every kind of edit, editType's
     * included. keepBackup keeps that copy for a later reset. Without a backup nothing changes.
     */
    fun resetMidiEditSetting(editType: MidiEditType, keepBackup: Boolean) {
        // The sequence controller comes from the shared ScoreCreateManager instance, so this acts
        // on its SMF data and does not read currentSong.
        val seqCtr = ScoreCreateManager.instance.seqCtr
        // Locking seqCtr makes the check, the restore and the backup clear one step for any other
        // code that locks the same object.
        synchronized(seqCtr) {
            // Returning here leaves the synchronized block, so the lock is released and smfData
            // stays as it is.
            val backup = seqCtr.smfBackup ?: return
            // smfData gets a new wrapper around the backup; the whole backup is restored
            // regardless of the editType passed.
            seqCtr.smfData = SmfDataObjWrapper(backup)
            // With keepBackup true, smfBackup remains, so another call restores the same data
            // again; with false, a later call finds no backup and returns early.
            if (!keepBackup) seqCtr.clearSmfBackup(null)
        }
    }
}

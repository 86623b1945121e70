/*
 * Default behaviour for the song selector. It holds weak references to a MIDI controller, an audio
 * controller and a list of delegates, and routes selection, play/stop and end-of-playback events
 * between them and the shared SongRecController. Many members of the wider selector interface are
 * thin aliases that forward to the methods implemented here. Most asynchronous paths capture the
 * selector in a WeakReference, move to the UI thread, and quietly stop if it has been collected.
 * Play/stop requests are dispatched by songKind, and a successful play or stop sets the
 * continuous-playback controller's pending-rebuild flag. syncPlayStatus merges the MIDI and audio
 * playing states into one status and then fires the play-status-changed hook.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultInstance
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionState
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

/**
 * 楽曲選択制御の内部インターフェース
 */
interface SongControlSelectorInternal : SongControlSelector {
    /** 外向けdelegate（弱参照で保持） */
    var delegates: MutableList<WeakReference<SongControllerDelegate>>

    /** MIDI楽曲コントローラー */
    val midiControllerRef: WeakReference<MidiSongControlSelector>

    /** オーディオ楽曲コントローラー */
    val audioControllerRef: WeakReference<AudioSongController>

    /** MIDI楽曲コントローラー（SongControllerでの呼び名） */
    val midiSongController: WeakReference<MidiSongControlSelector> get() = midiControllerRef

    /** オーディオ楽曲コントローラー（SongControllerでの呼び名） */
    val audioSongController: WeakReference<AudioSongController> get() = audioControllerRef

    /** 選択された曲を保存する */
    fun setPreviousSong(songInfo: SongDataInfo?)

    /** MIDI曲の選択が完了した */
    fun finishMidiSongSelect(songInfo: SongDataInfo?, setRepeat: Boolean, error: KotlinErrorType?)

    /** 再生ステータスを取得 */
    fun getPlayStatus(): SongPlayStatus

    /**
     * Computed on every read from getPlayStatus, so implementers only have to supply that method.
     */
    override val currentPlayStatus: SongPlayStatus
        get() = getPlayStatus()

    /** 曲選択の完了処理（選択曲を反映して再生する） */
    fun songSelectFinished(song: SongDataInfo?, setRepeat: Boolean, songPlayed: (() -> Unit)?) = playSong(song, setRepeat, songPlayed)

    /** 選択曲をクリアしてエラーを返す */
    fun clearSong(errorType: KotlinErrorType?, complete: ((KotlinErrorType?) -> Unit)?) = handleSongError(errorType, complete)

    /** 再生・停止の要求は選択中の種別に応じて振り分ける */
    override fun setPlayStatus(status: SongPlayStatus, playAfterLoad: Boolean, completion: ((e: KotlinErrorType?) -> Unit)?) =
        controlPlayStatus(status, playAfterLoad, completion)

    /**
     * Reached from setPlayStatus. The parameter names differ, but the values pass straight through
     * to controlPlayStatusForCurrentKind.
     */
    fun controlPlayStatus(status: SongPlayStatus, resume: Boolean, control: ((KotlinErrorType?) -> Unit)?) =
        controlPlayStatusForCurrentKind(status, resume, control)

    /** 再生停止の通知（Audio曲のEOF） */
    override fun resumePlayback() = onAudioPlaybackEnded()

    /** 選択曲の変更通知（停止後に切り替える） */
    override fun setNextSong(song: SongDataInfo?) = selectSongWhenAudioStopped(song)

    /** MIDI再生状態の変更通知 */
    override fun setAutoPlay(autoPlay: Boolean) = receiveMidiPlayStatusChange(autoPlay)

    /** デバイス側で選択されている曲を設定する */
    override fun setPrevSong(song: SongDataInfo?) = selectSongData(song)

    /** 曲の制御の準備（デバイス側の選択曲に合わせる） */
    fun prepareSongControl(completion: (() -> Unit)?) = unloadSong(completion)

    /**
     * The new entry is appended, then the list is rebuilt without cleared references. Dead
     * delegates are therefore pruned whenever one is added, while adding the same delegate twice
     * keeps both entries.
     */
    override fun addDelegate(delegate: SongControllerDelegate) {
        this.delegates.add(WeakReference(delegate))
        this.delegates = delegates.filter { it.get() != null }.toMutableList()
    }

    override fun removeDelegate(delegate: SongControllerDelegate) {
        // Replaces the list with one lacking every entry for this delegate, duplicates included.
        // Cleared references are kept here, because their null target never equals the delegate.
        this.delegates = delegates.filter { it.get() != delegate }.toMutableList()
    }

    /** 選択楽曲の種類 */
    override val songKind: SelectSongKind
        get() {
            // No current song or a null songType gives none, and the three named types map
            // directly. Any other type becomes lss when SongUtility.isAudioBackingTypeOne is true
            // and audio otherwise. For example, an unlisted type with that flag false yields
            // audio.
            return when (currentSong?.songType) {
                null -> SelectSongKind.none
                SongType2.userMIDI -> SelectSongKind.userMIDI
                SongType2.presetMIDI -> SelectSongKind.presetMIDI
                SongType2.pdf -> SelectSongKind.pdf
                else -> if (!SongUtility.isAudioBackingTypeOne()) SelectSongKind.audio else SelectSongKind.lss
            }
        }

    /** デバイスから受信した情報から楽曲データを設定 */
    fun loadSongData(songInfo: SongDataInfo?, recoveryShortcutKey: Boolean, error: KotlinErrorType?) =
        changeSongSelection(songInfo, recoveryShortcutKey) { error?.let { ErrorAlertManager.sharedInstance.showErrorIfPresent(it) } }

    /** 選択楽曲情報更新時（Midi, オーディオ側デリゲート） */
    fun onSongInfoUpdated(songInfo: SongDataInfo?) = changeSongSelection(songInfo, false, null)

    /** 楽曲ファイルの状態を更新 */
    fun updateSongFileState(silent: Boolean)

    /** 選択楽曲情報をクリア */
    override fun clearSelection() = syncPlayStatus()

    /** 外部からの選択楽曲変更要求 */
    override fun setSelectedSong(songInfo: SongDataInfo?) = updateSongSetup(songInfo)

    /** 再生を停止する */
    override fun stopRecording(callback: ((KotlinErrorType?) -> Unit)?) = handleMidiPlayEnd(callback)

    /** エラー時の処理 */
    fun handleSongError(error: KotlinErrorType?, completion: ((KotlinErrorType?) -> Unit)?)

    /** オーディオ楽曲の再生/停止制御 */
    fun controlAudioPlayStatus(status: SongPlayStatus, isContinuous: Boolean, callback: ((KotlinErrorType?) -> Unit)?) =
        controlAudioPlayStop(status, isContinuous, callback)

    /** 楽曲選択データを要求する */
    fun requestSongSelectData(loadIndex: ((KotlinErrorType?) -> Unit)?) {
        // Both song-select parameters are candidates. Only those that the parameter info center
        // reports as readable are requested, so the list sent can be shorter than two.
        val checkPidList: MutableList<Pid> = mutableListOf(Pid.SONG_SELECT, Pid.SONG_SELECT_INDEX)
        val cmdList = checkPidList.filter { pid -> ParameterInfoCenterProvider.getParameterInfoCenter().getReadablePids().contains(pid) }

        // A device error is shown as an alert and is also handed to loadIndex, which runs whether
        // or not an error occurred.
        defaultInstance.sendPRAndWaitPC(cmdList) { error: KotlinErrorType?, _ ->
            error?.let {
                ErrorAlertManager.sharedInstance.showErrorIfPresent(it)
            }
            loadIndex?.invoke(error)
        }
    }

    /** デバイス側で選択されている楽曲データの設定を実行する */
    fun selectSongData(songInfo: SongDataInfo?) {
        // While a song is loaded, the device-side selection is ignored entirely.
        if (isSongLoaded) {
            return
        }
        // A null song clears the selection with a reset, so delegates receive onSongReset.
        if (songInfo == null) {
            loadSongData(null, true, null)
        } else {
            when (songInfo.songType) {
                // User MIDI songs are applied without reset, so beyond setSelectedSong no delegate
                // notification is sent.
                SongType2.userMIDI ->
                    loadSongData(songInfo, false, null)

                SongType2.presetMIDI -> {
                    // A preset MIDI song whose file is not available raises a file-transfer alert,
                    // unless the current instrument type is contained in
                    // MediaSessionCompat.e1(InstrumentType.Companion). The song is applied with a
                    // reset either way. Any other song type, such as pdf, leaves the selection
                    // unchanged.
                    if (!MediaFileManager.sharedInstance.isSongFileAvailable(songInfo)) {
                        if (!MediaSessionCompat.e1(InstrumentType.Companion).contains(
                                dbManagerProvider.getCurrentInstType(),
                            )
                        ) {
                            ErrorAlertManager.sharedInstance.showErrorAlert(KotlinErrorType.FILE_TRANSFER_TO_APP_ERROR_TYPE_STATUS_ERROR_SONG_PLAY)
                        }
                    }
                    loadSongData(songInfo, true, null)
                }

                else -> {} // do-nothing
            }
        }
    }

    /** デバイス側の選択楽曲に合わせて選択楽曲を切り替える */
    override fun unloadSong(unload: (() -> Unit)?) {
        // The device-side selection comes from SongUtility.findSongDataInfo(null). The comparison
        // is by id, so two missing songs count as the same and no change is made.
        val songInfo = currentSong
        val selectedSong = SongUtility.findSongDataInfo(null)
        if (selectedSong?.id != songInfo?.id) {
            changeSongSelection(selectedSong, true) {
                // The single song for continuous playback is updated only after the selection
                // change completes, and the caller's callback runs after that.
                SongRecController.instance.continuousPlaybackController!!.setSingleSong(selectedSong)
                unload?.invoke()
            }
            return
        }
        // When the ids already match, the callback still runs, synchronously on the caller's
        // thread.
        unload?.invoke()
    }

    /** play/stop状態制御 */
    override fun controlPlayStatusForCurrentKind(status: SongPlayStatus, isContinuous: Boolean, callback: ((KotlinErrorType?) -> Unit)?) {
        // songKind is read on the UI thread when the block runs, not when this method is called.
        // The callback is passed on untouched.
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { _self ->
                val finish = callback
                when (_self.songKind) {
                    SelectSongKind.audio ->
                        _self.controlAudioPlayStatus(status, isContinuous, finish)

                    // lss songs are driven through the MIDI play/stop path, just like both MIDI
                    // kinds.
                    SelectSongKind.userMIDI, SelectSongKind.presetMIDI, SelectSongKind.lss ->
                        _self.controlMidiPlayStop(status, isContinuous, finish)

                    // With no song or a PDF, any request, even play, becomes the full stop
                    // sequence in handleMidiPlayEnd.
                    SelectSongKind.none, SelectSongKind.pdf ->
                        _self.stopRecording(finish)
                }
            }
        }
    }

    /** 楽曲EOF遷移時の処理 */
    override fun onAudioPlaybackEnded() {
        val selector = SongRecController.instance
        val audioPlay = selector.audioSongController!!
        // clearSelection forwards to syncPlayStatus, so the statuses are reconciled before the
        // audio player is checked.
        clearSelection()
        // End handling applies only once audio is no longer playing. Otherwise the statuses are
        // simply synced again.
        if (!audioPlay.isSongPlaying()) {
            val playbackController = SongRecController.instance.continuousPlaybackController!!
            val playtime: Int = audioPlay.playPosition
            // Only continuous playback with a pending rebuild is affected. A play position of
            // exactly 501 advances to the next song, and any other position just drops the pending
            // rebuild.
            if (playbackController.isContinuous && playbackController.isPendingRebuild) {
                // EOFまで再生した場合
                if (playtime == 501) {
                    playbackController.playNextSong()
                } else {
                    // 再生対象の再構成予約を解除
                    playbackController.isPendingRebuild = false
                }
            }
            // syncPlayStatus runs on both branches, so each call syncs twice in total, counting
            // the clearSelection above.
            syncPlayStatus()
            return
        }
        syncPlayStatus()
    }

    /** MIDI再生ステータス変化を受信 */
    override fun receiveMidiPlayStatusChange(startUpdateInfo: Boolean) {
        val selector = SongRecController.instance
        val playMidi = selector.midiSongControlSelector!!
        val playAudio = selector.audioSongController!!

        clearSelection()

        // Only a MIDI play status needs extra work; any other MIDI status just resyncs.
        if (playMidi.playStatus == SongPlayStatus.play) {
            // With startUpdateInfo set, the audio player is left as it is and only the status is
            // synced.
            if (startUpdateInfo) {
                syncPlayStatus()
                return
            }
            // Otherwise audio is stopped first and its stop error is ignored. After that, a
            // missing song or one that SongUtility.canUseSongControl rejects also goes through the
            // full stop sequence before syncing.
            playAudio.stopSong { _: KotlinErrorType? ->
                val songInfo = SongRecController.instance.songControlSelector!!.currentSong
                if (songInfo == null || !SongUtility.canUseSongControl(songInfo)) {
                    handleMidiPlayEnd { syncPlayStatus() }
                } else {
                    syncPlayStatus()
                }
            }
        } else {
            syncPlayStatus()
        }
    }

    /** 楽曲停止状態前提で選択楽曲の切り替えを実行する */
    override fun selectSongWhenAudioStopped(songInfo: SongDataInfo?) {
        val audioPlayer = SongRecController.instance.audioSongController!!
        // The switch waits for the audio stop callback, ignores the stop error, and is skipped if
        // the selector was collected in the meantime.
        if (audioPlayer.isSongPlaying()) {
            val weakSelf = WeakReference(this)
            audioPlayer.stopSong { _: KotlinErrorType? -> weakSelf.get()?.let { _self -> _self.onSongInfoUpdated(songInfo) } }
        } else {
            // When audio is idle, the selection update is requested immediately, without stopping
            // anything.
            onSongInfoUpdated(songInfo)
        }
    }

    /** 楽曲データのSongRec側（録音/コントローラー）における値を記録 */
    private fun updateSongSetup(songInfo: SongDataInfo?) {
        // The song is always recorded through setPreviousSong, even when the analysis is left as
        // it is.
        setPreviousSong(songInfo)
        // Analysis is cleared only when cachedFlag is not true, so false or null both qualify, and
        // the id differs from the analyzed song's id. Two null ids count as equal, so clearing
        // with no song while nothing is analyzed does nothing.
        if (true != CommonUtility.cachedFlag && songInfo?.id != SongSetupWrapper.shared.currentSong?.id) {
            // 楽曲解析をクリア
            SongSetupWrapper.shared.analyze(null)
        }
    }

    /**
     * Steps run in order: stop style, rhythm and metronome, then select the song by id, then send
     * a MIDI stop. Errors from selection or from the MIDI stop go through handleSongError before
     * reaching the callback. An error from the first step is passed to the callback directly.
     */
    fun selectBralaNo(songInfo: SongDataInfo, callback: ((KotlinErrorType?) -> Unit)?) {
        val weakSelf = WeakReference(this)
        SongUtility.stopStyleRhythmMetronomePlaying {
            weakSelf.get()?.let { _self ->
                if (it != null) {
                    callback?.invoke(it)
                } else {
                    val id = songInfo.id
                    instance.selectSong(
                        id,
                        false,
                    ) { songSelectError: KotlinErrorType? ->
                        if (songSelectError == null) {
                            // The callback receives null only when all three steps succeed.
                            _self.midiControllerRef.get()!!.sendStop { sendStopError: KotlinErrorType? ->
                                if (sendStopError != null) {
                                    _self.handleSongError(sendStopError) { callback?.invoke(sendStopError) }
                                } else {
                                    callback?.invoke(null)
                                }
                            }
                        } else {
                            _self.handleSongError(songSelectError) { callback?.invoke(songSelectError) }
                        }
                    }
                }
            }
        }
    }

    /** 再生終了時の処理 */
    fun handleMidiPlayEnd(completion: ((KotlinErrorType?) -> Unit)?) {
        // Four steps run strictly in order, each only after the previous one succeeded: the MIDI
        // controller's setStyle, stopping style, rhythm and metronome, stopping audio recording,
        // then stopping the audio song. The first error goes to completion and the later steps are
        // skipped.
        val weakSelf = WeakReference(this)
        val midiSongControlSelector = midiControllerRef.get()!!
        midiSongControlSelector.setStyle(DependencySetup.shared.highLevelPCRSender, DefaultStorageWriter(), parameterStorage) { pauseError: KotlinErrorType? ->
            if (pauseError == null) {
                SongUtility.stopStyleRhythmMetronomePlaying { backingError: KotlinErrorType? ->
                    weakSelf.get()?.let { _self: SongControlSelectorInternal ->
                        if (backingError == null) {
                            _self.audioControllerRef.get()!!.stopRecording { recordingError: KotlinErrorType? ->
                                if (recordingError == null) {
                                    _self.audioControllerRef.get()!!.stopSong { stopError: KotlinErrorType? ->
                                        if (stopError == null) {
                                            // Only a fully successful stop cancels the pending
                                            // rebuild of continuous playback.
                                            SongRecController.instance.continuousPlaybackController!!.isPendingRebuild = false
                                            completion?.invoke(null)
                                        } else {
                                            completion?.invoke(stopError)
                                        }
                                    }
                                } else {
                                    completion?.invoke(recordingError)
                                }
                            }
                        } else {
                            completion?.invoke(backingError)
                        }
                    }
                }
            } else {
                completion?.invoke(pauseError)
            }
        }
    }

    /** オーディオによる楽曲再生制御（継続再生の指定つき） */
    fun controlAudioPlayStop(status: SongPlayStatus, isContinuous: Boolean, callback: ((KotlinErrorType?) -> Unit)?) =
        controlAudioPlayStop(status, callback)

    /** オーディオによる楽曲再生制御 */
    fun controlAudioPlayStop(status: SongPlayStatus, callback: ((KotlinErrorType?) -> Unit)?) {
        // The continuous flag is dropped by the overload above, so audio play and stop behave the
        // same either way. This always runs on the UI thread and stops style, rhythm and metronome
        // before touching the audio player.
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { _self: SongControlSelectorInternal ->
                val finish = callback
                SongUtility.stopStyleRhythmMetronomePlaying { error: KotlinErrorType? ->
                    if (error == null) {
                        // Results go through finishPlayStopControl with isPlayControl true for
                        // play and false for stop. On success the pending rebuild is therefore set
                        // for play and cleared for stop.
                        when (status) {
                            SongPlayStatus.play ->
                                _self.audioControllerRef.get()!!.playSong { playError: KotlinErrorType? ->
                                    _self.finishPlayStopControl(true, playError, finish)
                                }

                            SongPlayStatus.stop ->
                                _self.audioControllerRef.get()!!.stopSong { stopError: KotlinErrorType? ->
                                    _self.finishPlayStopControl(false, stopError, finish)
                                }
                        }
                    } else {
                        // If stopping the accompaniment fails, the audio player is not touched.
                        // The error is reported as a failed stop, which leaves the pending-rebuild
                        // flag unchanged.
                        _self.finishPlayStopControl(false, error, finish)
                    }
                }
            }
        }
    }

    /** MIDIによる楽曲再生制御 */
    fun controlMidiPlayStop(status: SongPlayStatus, resume: Boolean, callback: ((KotlinErrorType?) -> Unit)?) {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { _self: SongControlSelectorInternal ->
                val finish = callback
                when (status) {
                    // Play starts MIDI playback with the shared high-level sender, a fresh
                    // DefaultStorageWriter and the shared parameter storage.
                    SongPlayStatus.play ->
                        _self.midiControllerRef.get()!!.startPlayback(
                            DependencySetup.shared.highLevelPCRSender,
                            DefaultStorageWriter(),
                            parameterStorage,
                        ) { playError: KotlinErrorType? ->
                            _self.finishPlayStopControl(true, playError, finish)
                        }

                    SongPlayStatus.stop ->
                        if (resume) {
                            _self.midiControllerRef.get()!!.setStyle(DependencySetup.shared.highLevelPCRSender, DefaultStorageWriter(), parameterStorage) { stopError: KotlinErrorType? ->
                                _self.finishPlayStopControl(false, stopError, finish)
                            }
                        } else {
                            _self.midiControllerRef.get()!!.resumePlayback { resumeError: KotlinErrorType? ->
                                _self.finishPlayStopControl(false, resumeError, finish)
                            }
                        }
                }
            }
        }
    }

    /** MIDI/Audioの再生状態を合わせる */
    fun syncPlayStatus() {
        val midi = midiControllerRef.get()!!
        MediaSessionCompat.R5(midi, null, null, 3, null)
        val audio = audioControllerRef.get()!!
        // The audio controller's playing flag is set from its audio manager before isSongPlaying
        // is read below.
        audio.updateSongPlaying(audio.audioManager.isPlaying())
        val midiPlaying = SongPlayStatus.play == midiControllerRef.get()!!.playStatus
        val audioPlaying = audioControllerRef.get()!!.isSongPlaying()
        // Either source playing yields play. For example, MIDI stopped with audio playing gives
        // play, and both stopped gives stop.
        updatePlayStatus(
            if (midiPlaying || audioPlaying) {
                SongPlayStatus.play
            } else {
                SongPlayStatus.stop
            },
        )
        // The change hook runs after every sync, whether or not the combined status actually
        // changed.
        currentSelectSongPlayStatusChanged()
    }

    /** 選択曲の再生ステータス変更を通知する */
    fun currentSelectSongPlayStatusChanged()

    /** 選択楽曲を変更し外部へ通知する */
    fun changeSongSelection(songInfo: SongDataInfo?, reset: Boolean, completion: (() -> Unit)?) {
        val weakSelf = WeakReference(this)
        // All work, including delegate notification, happens on the UI thread, and none of it
        // happens if the selector has been collected first.
        CommonUtility.runOnUiThread {
            weakSelf.get()?.let { _self: SongControlSelectorInternal ->
                fun notifyWithChanged() {
                    _self.setSelectedSong(songInfo)
                    if (reset) {
                        _self.delegates.forEach { it.get()?.onSongReset() }
                    } else {
                        if (songInfo == null) {
                            _self.delegates.forEach { it.get()?.onSongCancelled() }
                        }
                    }
                    completion?.invoke()
                }
                // A non-null song is applied at once. A null song first clears the current
                // selection, but only when a selected song path is stored.
                songInfo?.let {
                    notifyWithChanged()
                } ?: run {
                    val filePath = SongUtility.getSelectedSongPath(parameterStorage)
                    if (filePath.isNullOrEmpty()) {
                        notifyWithChanged()
                    } else {
                        // A clearing error is shown, but notification and completion still follow.
                        SongUtility.clearCurrentSelectSong { error: KotlinErrorType? ->
                            error?.let { ErrorAlertManager.sharedInstance.showErrorIfPresent(error) }
                            notifyWithChanged()
                        }
                    }
                }
            }
        }
    }

    /** 再生制御処理後の処理 */
    fun finishPlayStopControl(isPlayControl: Boolean, error: KotlinErrorType?, completion: ((KotlinErrorType?) -> Unit)?) {
        // Only a successful control changes the flag: a successful play sets the pending rebuild
        // and a successful stop clears it. Errors leave the flag as it was, and completion always
        // receives the error.
        if (error == null) {
            // 再構成予約状態を更新
            SongRecController.instance.continuousPlaybackController!!.isPendingRebuild = isPlayControl
        }
        completion?.invoke(error)
    }

    /** 楽曲ファイルの存在を確認する */
    fun SongControlSelectorInternal.checkSongFileExists(songInfo: SongDataInfo?, completion: ((Boolean, KotlinErrorType?) -> Unit)?) {
        val manager = MediaFileManager.sharedInstance

        // No song counts as available, with no error.
        if (songInfo == null) {
            completion?.invoke(true, null)
            return
        }

        // A file that MediaFileManager already reports as available needs no transfer.
        if (manager.isSongFileAvailable(songInfo)) {
            completion?.invoke(true, null)
            return
        }

        when (songInfo.songType) {
            // 利用可能な時点で抜けるので実質プリセットMIDIのみここに
            SongType2.presetMIDI -> {
                val weakSelf = WeakReference(this)
                // Transfer preparation runs first. A preparation error is shown and reported
                // together with success true.
                SongUtility.prepareForFileTransfer {
                    it?.let { error ->
                        ErrorAlertManager.sharedInstance.showErrorIfPresent(error)
                        completion?.invoke(true, error)
                    } ?: run {
                        // For an instrument type contained in
                        // MediaSessionCompat.e1(InstrumentType.Companion), no import is attempted
                        // and success is reported with no error.
                        if (MediaSessionCompat.e1(InstrumentType.Companion).contains(dbManagerProvider.getCurrentInstType())) {
                            completion?.invoke(true, null)
                        } else {
                            // The import result is handled on the UI thread and dropped if the
                            // selector has been collected by then.
                            manager.importPresetSong(songInfo) { isAvailable: Boolean, code ->
                                CommonUtility.runOnUiThread {
                                    weakSelf.get()?.let { _self: SongControlSelectorInternal ->
                                        val USB_RUNNING_ERROR = KotlinErrorType.FILE_TRANSFER_TO_APP_ERROR_TYPE_EXCLUSIVE_CONTROL_RUNTIME
                                        // A failed import turns its code into an error via
                                        // fromValue. Success is false only for the
                                        // exclusive-control runtime error, which is also the one
                                        // error not shown as an alert. For example, any other
                                        // import error gives success true together with that error
                                        // and an alert.
                                        val error = if (!isAvailable) {
                                            KotlinErrorType.fromValue(code)
                                        } else {
                                            null
                                        }
                                        val succeed = (error != USB_RUNNING_ERROR)
                                        completion?.invoke(succeed, error)
                                        // The import's availability flag is passed as
                                        // updateSongFileState's silent argument, after completion
                                        // has already run.
                                        _self.updateSongFileState(isAvailable)

                                        error?.takeIf { it != USB_RUNNING_ERROR }?.let { err ->
                                            ErrorAlertManager.sharedInstance.showErrorIfPresent(err)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // Any other type without an available file reports success true but with an
                // invalid-value error, so callers must check the error as well as the flag.
                completion?.invoke(true, KotlinErrorType.ERROR_TYPE_INVALID_VALUE_ERROR)
            }
        }
    }

    /** 接続状態が更新された */
    fun onConnectionStateChanged(to: InstrumentConnectionState) {
        // While recording, a connection change leaves the selection untouched.
        val selector = SongRecController.instance.recordingControlSelector!!
        if (!selector.isRecording()) {
            // On disconnection, unloadSong realigns the selection with the device-side song,
            // without a callback.
            if (!to.isConnected()) {
                unloadSong(null)
            }
        }
    }
}

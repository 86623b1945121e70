/*
 * Keeps the app's song play status and song control status in step with the instrument, for models
 * with extended song control. The constructor subscribes to stop-factor notifications, to incoming
 * SONG_SELECT, SONG_SELECT_INDEX and SONG_CONTROL_EX parameter changes, and to file-listener
 * events. Each of these handlers reaches the controller through a weak reference, so it does
 * nothing once the controller has been collected. Several command methods lock the shared
 * InteractionLockManager and send one SONG_CONTROL_EX value through the given PCRSendable. In the
 * callback they may update a status, then unlock and pass the error on. playStatus and
 * controlStatus are shared by all these paths, and updatePlayStatus and setControlStatus act only
 * when the new status differs from the current one.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import app.common.util.view.ViewUtils
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.StorageWriting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiverProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.InstrumentIsControllableByUser
import jp.co.dalratix.smartpianistcore.spec.SongControlExValue
import jp.co.dalratix.smartpianistcore.spec.StopFactorSongPlayValue
import jp.co.dalratix.smartpianistcore.spec.StopFactorSongRecValue

/**
 * Midi曲動作制御対応機種向けのコントローラを制御するコントローラ
 */
class MidiSongControllerEx : MidiSongControlSelectorInternal {
    val lifeDetector = LifeDetector("MidiSongControllerEx")

    override var playStatus = SongPlayStatus.stop
    override var controlStatus = SongControlStatus.stop

    /**
     * Delegates are held weakly; the recording-stopped loop below skips any entry whose referent
     * has already been collected.
     */
    override var delegates: List<WeakReference<MidiSongControllerDelegate>> = mutableListOf()

    /**
     * Alias used through the interface: reads and writes go straight to playStatus, so both names
     * always hold the same value.
     */
    override var songPlayStatus: SongPlayStatus
        get() = playStatus
        set(value) { playStatus = value }

    /**
     * Alias for controlStatus, kept identical in the same way as songPlayStatus.
     */
    override var songControlStatus: SongControlStatus
        get() = controlStatus
        set(value) { controlStatus = value }

    init {
        MediaSessionCompat.S5(this, null, null, 3, null)
        MediaSessionCompat.R5(this, null, null, 3, null)

        // 再生・録音状態変更通知登録

        val weakSelf = WeakReference(this)
        // Observer for the updateModelByDevice notification. It returns quietly when userInfo has
        // no paramID or data, or when paramID is not an Int.
        NotificationCenter.shared.addObserverFor(
            this, { userInfo ->
                val self = weakSelf.get() ?: return@addObserverFor

                val paramId: Int = userInfo["paramID"] as? Int ?: return@addObserverFor
                val data = userInfo["data"] ?: return@addObserverFor

                // 再生停止要因変更
                if (paramId == Pid.STOP_FACTOR_SONG_PLAY.id) {
                    // A non-Int payload is reported through MediaSessionCompat.D0, and
                    // NullPointerException is then thrown out of the observer.
                    if (data !is Int) {
                        MediaSessionCompat.D0(null, null, 0, 7)
                        throw NullPointerException()
                    }
                    // The Int is used directly as an enum ordinal, so a value outside the range of
                    // StopFactorSongPlayValue throws ArrayIndexOutOfBoundsException.
                    val playStopFactorValue = StopFactorSongPlayValue.values()[data]
                    MediaSessionCompat.s3(self, playStopFactorValue)
                }
                // 録音停止要因変更
                else if (paramId == Pid.STOP_FACTOR_SONG_REC.id) {
                    if (data !is Int) {
                        MediaSessionCompat.D0(null, null, 0, 7)
                        throw NullPointerException()
                    }
                    // The same ordinal lookup as for the play stop factor, here into
                    // StopFactorSongRecValue.
                    val recStopFactorValue = StopFactorSongRecValue.values()[data]
                    // Delegates are told only for these five stop factors, and any other recording
                    // stop factor is ignored here. Each live delegate receives the result of
                    // MediaSessionCompat.I0 for the factor.
                    if (recStopFactorValue in listOf(
                            StopFactorSongRecValue.Non,
                            StopFactorSongRecValue.SongRecStop,
                            StopFactorSongRecValue.MemoryFull,
                            StopFactorSongRecValue.SaveError,
                            StopFactorSongRecValue.SongDelete
                        )
                    ) {
                        self.delegates.forEach {
                            val iDelegate = it.get() ?: return@forEach
                            iDelegate.onRecordingStopped(MediaSessionCompat.I0(recStopFactorValue))
                        }
                    }
                }
            }, "updateModelByDevice"
        )

        // Handles a SONG_SELECT change whose payload must be a String. The payload is passed to
        // getSongPath, and the resulting file, if any, is opened through
        // instance.executeSongSelectProcess.
        ParameterChangeReceiverProvider.instance.receiver.registerHandler(Pid.SONG_SELECT) pcr@{ _, data ->
            val self = weakSelf.get() ?: return@pcr
            if (data !is String) {
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }

            // The handler stops here unless the spec of the current app state says the instrument
            // is controllable by the user, so nothing is opened otherwise.
            val appState = ViewUtils.currentAppState(DependencySetup.Companion)

            // 楽器単独操作できるか
            if (appState.spec.controllableByUser != InstrumentIsControllableByUser.yes) {
                return@pcr
            }

            // プリセットデータ(realm)のデータ操作管理を行うインターフェースクラス
            // プリセットトーンID or プリセットソングIDに対応したソングファイル名を参照する為に利用
            val presetDataManager = PresetDataManagerProvider.createPresetDataManager()
            // Nothing is opened when getSongPath returns null. After a failed open the callback
            // returns early, so MediaSessionCompat.t3 runs only for a song that was loaded.
            presetDataManager.getSongPath(data)?.let { songFileName ->
                instance.executeSongSelectProcess(songFileName, false, true) openSong@{ result, error ->
                    if (!result) {
                        return@openSong
                    }

                    // 曲読み込み後の設定値反映処理
                    MediaSessionCompat.t3(self, songFileName)
                }
            }
        }

        // Follows the same flow as SONG_SELECT, but the payload must be an Int. It is turned into
        // its decimal string before the path lookup, so 12 becomes "12".
        ParameterChangeReceiverProvider.instance.receiver.registerHandler(Pid.SONG_SELECT_INDEX) pcr@{ _, data ->
            val self = weakSelf.get() ?: return@pcr
            if (data !is Int) {
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }

            val appState = ViewUtils.currentAppState(DependencySetup.Companion)

            // 楽器単独操作できるか
            if (appState.spec.controllableByUser != InstrumentIsControllableByUser.yes) {
                return@pcr
            }

            // プリセットデータ(realm)のデータ操作管理を行うインターフェースクラス
            // プリセットトーンID or プリセットソングIDに対応したソングファイル名を参照する為に利用
            val presetDataManager = PresetDataManagerProvider.createPresetDataManager()
            presetDataManager.getSongPath(data.toString())?.let { songFileName ->
                instance.executeSongSelectProcess(songFileName, false, true) openSong@{ result, error ->
                    if (!result) {
                        return@openSong
                    }

                    // 曲読み込み後の設定値反映処理
                    MediaSessionCompat.t3(self, songFileName)
                }
            }
        }

        // Applies a SONG_CONTROL_EX change coming from the instrument. The new value and the
        // stored value are both mapped to SongControlExValue by ordinal, and an unchanged value is
        // dropped before anything is written.
        ParameterChangeReceiverProvider.instance.receiver.registerHandler(Pid.SONG_CONTROL_EX) pcr@{ _, data ->
            val self = weakSelf.get() ?: return@pcr
            if (data !is Int) {
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }

            val songControlValue = SongControlExValue.values()[data]
            // A null stored value is reported through D0 and throws NullPointerException. A
            // non-Int value would instead fail the cast on the next line with ClassCastException.
            val storedValue = MediaSessionCompat.L5(parameterStorage, Pid.SONG_CONTROL_EX, null, null, 6, null)
                ?: run {
                    MediaSessionCompat.D0(null, null, 0, 7)
                    throw NullPointerException()
                }
            val currentValue = SongControlExValue.values()[storedValue as Int]
            // 要因が重複する場合は無効
            if (songControlValue == currentValue) {
                // Returning here skips both the storage update and the status updates, so a
                // repeated value has no effect.
                return@pcr
            }

            // パラメータ保存
            parameterStorage.updateValue(Pid.SONG_CONTROL_EX, songControlValue.value)

            // 再生・一時停止・停止の場合、MidiSongPlayStatus通知
            if (songControlValue in listOf(
                    SongControlExValue.Stop,
                    SongControlExValue.Play,
                    SongControlExValue.Pause
                )
            ) {
                // Reached only for Stop, Play and Pause. Whatever the value, setControlStatus runs
                // next, and both calls pass isFromParameter false.
                self.updatePlayStatus(false, SongPlayStatus.fromValue(songControlValue))
            }
            // MidiSongControlStatus通知
            self.setControlStatus(false, SongControlStatus.fromValue(songControlValue))
        }

        // FileListenersへの登録
        MediaFileManager.fileListeners.addHandler(this) subscribe@{ songIDs ->
            val self = weakSelf.get() ?: return@subscribe
            // Only the first ID of the event is opened, and an empty list is ignored.
            val songFileID = songIDs.firstOrNull() ?: return@subscribe
            instance.executeSongSelectProcess(songFileID, false, true) openSong@{ result, _ ->
                if (!result) {
                    return@openSong
                }
                // 曲読み込み後の設定値反映処理
                MediaSessionCompat.t3(self, songFileID)
            }
        }
    }

    /**
     * Forwards to MediaSessionCompat.V only when status differs from playStatus, so passing the
     * current status again has no effect here.
     */
    fun updatePlayStatus( isFromParameter: Boolean, status: SongPlayStatus) {
        if (status != playStatus) {
            MediaSessionCompat.V(this, isFromParameter, status)
        }
    }

    /**
     * Only removes this controller's NotificationCenter observers; it sends no parameter and does
     * not touch the interaction lock.
     */
    override fun stopPlayback() {
        NotificationCenter.shared.removeObserver(this)
    }

    /**
     * Locks interaction and sends SONG_CONTROL_EX with the value 1. In the callback, the play
     * status moves to play when MediaSessionCompat.H2 returns true for the error.
     */
    override fun startPlayback( pcrSender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        val lockManager = InteractionLockManager.shared
        lockManager.lock()

        val pid = Pid.SONG_CONTROL_EX
        val value = 1
        val weakSelf = WeakReference(this)
        pcrSender.sendAndStoreWithError(pid, value, writer, storage) { error->
            val self = weakSelf.get() ?: return@sendAndStoreWithError
            if (MediaSessionCompat.H2(error)) {
                self.updatePlayStatus( true, SongPlayStatus.play)
            }
            lockManager.unlock()
            function?.invoke(error)
        }
    }

    /**
     * Follows the same shape as startPlayback with the value 4. When H2 returns true for the
     * error, the control status becomes recording.
     */
    override fun pausePlayback( pcrSender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        val lockManager = InteractionLockManager.shared
        lockManager.lock()

        val pid = Pid.SONG_CONTROL_EX
        val value = 4
        val weakSelf = WeakReference(this)
        pcrSender.sendAndStoreWithError(pid, value, writer, storage) { error->
            val self = weakSelf.get() ?: return@sendAndStoreWithError
            if (MediaSessionCompat.H2(error)) {
                self.setControlStatus( true, SongControlStatus.recording)
            }
            lockManager.unlock()
            function?.invoke(error)
        }
    }

    /**
     * Follows the same shape with the value 0. When H2 returns true for the error, the play status
     * becomes stop.
     */
    override fun resumePlayback( pcrSender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        val lockManager = InteractionLockManager.shared
        lockManager.lock()

        val pid = Pid.SONG_CONTROL_EX
        val value = 0
        val weakSelf = WeakReference(this)
        pcrSender.sendAndStoreWithError(pid, value, writer, storage) { error->
            val self = weakSelf.get() ?: return@sendAndStoreWithError
            if (MediaSessionCompat.H2(error)) {
                self.updatePlayStatus( true, SongPlayStatus.stop)
            }
            lockManager.unlock()
            function?.invoke(error)
        }
    }

    /**
     * Passes this controller and all arguments on to MediaSessionCompat.h3 without taking the lock
     * here.
     */
    override fun nextSong(sendable: PCRSendable, writing: StorageWriting, storeable: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        MediaSessionCompat.h3(this, sendable, writing, storeable, function)
    }

    /**
     * Follows the same shape with the value 6. When H2 returns true for the error, the control
     * status becomes standby.
     */
    override fun previousSong( pcrSender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        val lockManager = InteractionLockManager.shared
        lockManager.lock()

        val pid = Pid.SONG_CONTROL_EX
        val value = 6
        val weakSelf = WeakReference(this)
        pcrSender.sendAndStoreWithError(pid, value, writer, storage) { error ->
            val self = weakSelf.get() ?: return@sendAndStoreWithError
            if (MediaSessionCompat.H2(error)) {
                self.setControlStatus( true, SongControlStatus.standby)
            }
            lockManager.unlock()
            function?.invoke(error)
        }
    }

    /**
     * Chooses between a local-only update, a send, or a call to resumePlayback, based on the
     * stored SONG_CONTROL_EX value and on model support.
     */
    override fun setStyle( pcrSender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        val lockManager = InteractionLockManager.shared
        lockManager.lock()

        val pid = Pid.SONG_CONTROL_EX
        // The stored value is used as an ordinal into SongControlStatus, not SongControlExValue. A
        // missing or non-Int value goes through D0 and throws NullPointerException.
        val songStatus = SongControlStatus.values()[MediaSessionCompat.L5(storage, pid, null, null, 6, null) as? Int
            ?: run {
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }]

        // 停止状態の場合は状態のみ変更
        if (songStatus == SongControlStatus.stop) {
            // When the stored status is stop, only the local play status changes, and the callback
            // receives a null error without any send.
            updatePlayStatus(true, SongPlayStatus.stop)
            lockManager.unlock()
            function?.invoke(null)
            return
        }

        // Midi曲動作機種の場合
        if (SongUtility.supportsSongControl()) {
            // 曲一時停止コマンド送信
            val value = 2
            // The value 2 is sent only on models for which SongUtility.supportsSongControl() is
            // true. On success the play status becomes stop, as in resumePlayback.
            val weakSelf = WeakReference(this)
            pcrSender.sendAndStoreWithError(pid, value, writer, storage) { error->
                val self = weakSelf.get() ?: return@sendAndStoreWithError
                if (MediaSessionCompat.H2(error)) {
                    self.updatePlayStatus( true, SongPlayStatus.stop)
                }
                lockManager.unlock()
                function?.invoke(error)
            }
        }
        // Midi曲動作制御非対応機種の場合
        else {
            // このタイミングで二重ロックの可能性あり
            lockManager.unlock()
            // The lock is released just before this call because resumePlayback takes it again
            // itself. The caller's function receives resumePlayback's error unchanged.
            resumePlayback( pcrSender, writer, storage) {
                function?.invoke(it)
            }
        }
    }

    /**
     * Forwards to MediaSessionCompat.U only when status differs from controlStatus, the same guard
     * that updatePlayStatus uses for playStatus.
     */
    override fun setControlStatus( isFromParameter: Boolean, status: SongControlStatus) {
        if (status != controlStatus) {
            MediaSessionCompat.U(this, isFromParameter, status)
        }
    }

    /**
     * Reads the stored SONG_CONTROL_EX value for instType. If it is null, not an Int, or outside
     * the range of SongControlExValue, this returns without changing anything. Otherwise the
     * control status is set with isFromParameter true.
     */
    override fun initialize( storage: ParameterValueStoreable, instType: InstrumentType) {
        val playControlStatus = SongControlExValue.values()
            .getOrNull(MediaSessionCompat.L5(storage, Pid.SONG_CONTROL_EX, null, instType, 2, null) as? Int ?: return) ?: return
        setControlStatus( true, SongControlStatus.fromValue(playControlStatus))
    }

    /**
     * Sends the same value 0 as resumePlayback. When H2 returns true for the error, it sets the
     * control status to stop instead of the play status.
     */
    override fun selectAudio( pcrSender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        val lockManager = InteractionLockManager.shared
        lockManager.lock()

        val pid = Pid.SONG_CONTROL_EX
        val value = 0
        val weakSelf = WeakReference(this)
        pcrSender.sendAndStoreWithError(pid, value, writer, storage) { error ->
            val self = weakSelf.get() ?: return@sendAndStoreWithError
            if (MediaSessionCompat.H2(error)) {
                self.setControlStatus( true, SongControlStatus.stop)
            }
            lockManager.unlock()
            function?.invoke(error)
        }
    }

    /**
     * Passes this controller, the song info and the callback on to MediaSessionCompat.j3.
     */
    override fun selectSong(info: SongDataInfo, function: ((KotlinErrorType?) -> Unit)?) {
        MediaSessionCompat.j3(this, info, function)
    }

    /**
     * Follows the same shape with the value 3. When H2 returns true for the error, the control
     * status becomes standby.
     */
    override fun recoverSelection( pcrSender: PCRSendable, writer: StorageWriting, storage: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        val lockManager = InteractionLockManager.shared
        lockManager.lock()

        val pid = Pid.SONG_CONTROL_EX
        val value = 3
        val weakSelf = WeakReference(this)
        pcrSender.sendAndStoreWithError(pid, value, writer, storage) { error ->
            val self = weakSelf.get() ?: return@sendAndStoreWithError
            if (MediaSessionCompat.H2(error)) {
                self.setControlStatus( true, SongControlStatus.standby)
            }
            lockManager.unlock()
            function?.invoke(error)
        }
    }

    /**
     * A null or non-Int stored value returns quietly. Because values() is indexed directly, an
     * out-of-range Int throws ArrayIndexOutOfBoundsException rather than being skipped as in
     * initialize.
     */
    override fun reset( storage: ParameterValueStoreable, instType: InstrumentType) {
        val songControlExValueList = SongControlExValue.values()
        val songControlValue = songControlExValueList[MediaSessionCompat.L5(storage, Pid.SONG_CONTROL_EX, null, instType, 2, null) as? Int ?: return]
        if (songControlValue in listOf(
                SongControlExValue.Stop,
                SongControlExValue.Play,
                SongControlExValue.Pause
            )) {
            // Only Stop, Play and Pause update the play status here; any other stored value leaves
            // both statuses as they are.
            updatePlayStatus( true, SongPlayStatus.fromValue(songControlValue))
        }
    }

    /**
     * The callback always receives a null error at once, and pcrSender is not used.
     */
    override fun sendStop(pcrSender: PCRSendable, function: ((KotlinErrorType?) -> Unit)?) {
        // 何もしない
        function?.invoke(null)
    }

    /**
     * Passes this controller and the arguments on to MediaSessionCompat.f3.
     */
    override fun selectBacking(sendable: PCRSendable, writing: StorageWriting, storeable: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        MediaSessionCompat.f3(this, sendable, writing, storeable, function)
    }

    /**
     * Passes this controller and the arguments on to MediaSessionCompat.d3.
     */
    override fun changeSongPosition(sendable: PCRSendable, writing: StorageWriting, storeable: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        MediaSessionCompat.d3(this, sendable, writing, storeable, function)
    }

    override fun addDelegate(delegate: MidiSongControllerDelegate) {
        MediaSessionCompat.C(this, delegate)
    }

    /**
     * Passes this controller and the arguments on to MediaSessionCompat.l3.
     */
    override fun setRepeatMode(sendable: PCRSendable, writing: StorageWriting, storeable: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        MediaSessionCompat.l3(this, sendable, writing, storeable, function)
    }

    /**
     * Passes this controller and the arguments on to MediaSessionCompat.a3.
     */
    override fun setMeasure(sendable: PCRSendable, writing: StorageWriting, storeable: ParameterValueStoreable, function: ((KotlinErrorType?) -> Unit)?) {
        MediaSessionCompat.a3(this, sendable, writing, storeable, function)
    }
}

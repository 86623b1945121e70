/*
 * Tracks audio song playback and recording. It sends start, stop and prepare requests to the audio
 * manager wrapper, receives results through per-call callbacks and NotificationCenter broadcasts,
 * and forwards changes to weakly held delegates. The playing and recording flags live in the app
 * state store, and updateSongPlaying and updateRecording change them through use cases. While a
 * change is pending, those methods set isSongChanging or isRecordingChanging. Each request locks
 * user interaction before the native call, and its result callback unlocks it. Play position,
 * record position and a delay offset are kept here, and the offset is subtracted from reported
 * play positions.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.os.Bundle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongFileFormat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.isSuccess
import java.lang.ref.WeakReference

class AudioSongController {
    /**
     * Delegates are held weakly so this controller does not keep them alive; cleared entries are
     * skipped when notifying and pruned in addDelegate.
     */
    var delegates: MutableList<WeakReference<AudioSongControllerDelegate>> = mutableListOf()

    internal var isSongChanging: Boolean = false
    internal var isRecordingChanging: Boolean = false

    private val lifeDetector = LifeDetector(TAG)
    val audioManager = AudioManagerWrapper
    private val parameterStore: ParameterValueStoreable = parameterStorage

    val compositeDisposable = CompositeDisposable()

    var playPosition: Int = INVALID_POSITION
    private var recordPosition: Int = INVALID_POSITION

    /**
     * Sum of the play delays reported since the last stop notification; it is subtracted from each
     * reported play position and reset to 0 when playback stops.
     */
    var positionOffset: Int = 0

    /**
     * 初期化
     */
    init {
        playPosition = INVALID_POSITION
        recordPosition = INVALID_POSITION

        // Aligns the store's playing and recording flags with the audio manager's actual state at
        // construction; each update does nothing when the store already agrees.
        this.updateSongPlaying(audioManager.isPlaying())
        this.updateRecording(AudioManagerWrapper.shared.isRecordingJNI())

        // The observer closures capture only this weak reference, so they do nothing once the
        // controller has been collected.
        val weakRef = WeakReference(this)

        //
        // AudioManager関連
        //
        NotificationCenter.shared.addObserverFor(this, { params: Bundle ->
            val viewController = weakRef.get()
            if (viewController != null) {
                val result = params.get("result") as? Int
                if (result != null) {
                    val errCode = KotlinErrorType.fromValue(result)
                    // A NOT_ACCEPTED result means the request was refused, so the state is left
                    // unchanged; other non-success results are also ignored by this handler.
                    if (errCode != KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_NOT_ACCEPTED) {
                        // 再生開始に成功した場合.
                        if (errCode.isSuccess()) {
                            viewController.updateSongPlaying(true)
                        }
                    }
                }
            }
        }, "AudioManager_StartPlayingNotification")

        NotificationCenter.shared.addObserverFor(this, { params: Bundle ->
            val viewController = weakRef.get()
            if (viewController != null) {
                // Locks on the controller so the offset reset and position write cannot interleave
                // with the delay and position handlers, which lock the same object.
                synchronized(viewController) {
                    viewController.positionOffset = 0
                    val result = params.get("result") as? Int
                    if (result != null) {
                        if (KotlinErrorType.fromValue(result) !=
                            KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_NOT_ACCEPTED) {
                            // When the result is not NOT_ACCEPTED, the same integer that is
                            // checked as an error code is stored as the stopped play position.
                            viewController.playPosition = result
                            viewController.updateSongPlaying(false)
                        }
                    }
                }
            }
        }, "AudioManager_StopPlayingNotification")

        NotificationCenter.shared.addObserverFor(this, { params: Bundle ->
            val viewController = weakRef.get()
            if (viewController != null) {
                synchronized(viewController) {
                    val result = params.get("result") as? Int
                    if (result != null) {
                        // 遅延分のオフセットを差し引いた再生位置を通知する.
                        val resultAdjust = result - viewController.positionOffset
                        // For example, delay notifications of 30 and 20 give an offset of 50, so a
                        // reported position of 1000 reaches every live delegate's onErrorOccurred
                        // as 950.
                        for (delegateWeakRef in viewController.delegates) {
                            val delegate = delegateWeakRef.get() ?: continue
                            delegate.onErrorOccurred(resultAdjust)
                        }
                    }
                }
            }
        }, "AudioManager_UpdatePlaySongPositionNotification")

        NotificationCenter.shared.addObserverFor(this, { params: Bundle ->
            val viewController = weakRef.get()
            if (viewController != null) {
                synchronized(viewController) {
                    val delayMillis: Int? = params.get("result") as? Int
                    if (delayMillis != null) {
                        // Delays add up instead of replacing each other, so several delay
                        // notifications during one playback accumulate until the stop handler
                        // resets the offset.
                        viewController.positionOffset += delayMillis
                    }
                }
            }
        }, "AudioManager_PlayDelayNotification")

        NotificationCenter.shared.addObserverFor(this, { params: Bundle ->
            val viewController = weakRef.get()
            if (viewController != null) {
                val result = params.get("result") as? Int
                if (result != null) {
                    if (KotlinErrorType.fromValue(result) !=
                        KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_NOT_ACCEPTED) {
                        // As with playback, the result is stored as the record position when it is
                        // not NOT_ACCEPTED, and then the store's recording flag is cleared.
                        viewController.recordPosition = result

                        viewController.updateRecording(false)
                    }
                }
            }
        }, "AudioManager_StopRecordingNotification")

        NotificationCenter.shared.addObserverFor(this, { params: Bundle ->
            val viewController = weakRef.get()
            if (viewController != null) {
                val result = params.get("result") as? Int
                if (result != null) {
                    for (delegateWeakRef in viewController.delegates) {
                        val delegate = delegateWeakRef.get() ?: continue
                        // Each live delegate receives the reported recording time together with an
                        // empty array.
                        delegate.onPartsUpdated(emptyArray(), result)
                    }
                }
            }
        }, "AudioManager_UpdateRecSongTimeNotification")

        //
        // MediaFileManager
        //
        // MediaFileManagerから通知される先頭(index=0)の楽曲を選択する
        //
        MediaFileManager.fileListeners.addHandler(emptyArray<Void>(), this,
            { songIDs: List<String?> ->
                val weak = weakRef.get()
                if (weak != null) {
                    // Only the first ID in the reported list is selected; an empty list or a null
                    // first entry does nothing.
                    songIDs.firstOrNull()?.let { id ->
                        instance.executeSongSelectProcess(id, true) closure@{ isSuccess, song ->
                            if (!isSuccess) {
                                return@closure
                            }

                            song?.let { _songDataInfo ->
                                if (_songDataInfo.songType.isUserSong()) {
                                    // User songs are copied to the temporary audio path that
                                    // loadSongFile later reads; if the copy fails, the delegates
                                    // are not notified.
                                    val form =
                                        MediaFileManager.sharedInstance.copyAudioFileToTemp(_songDataInfo)
                                    if (!form) {
                                        return@closure
                                    }
                                }
                            }

                            // Delegates are notified even when song is null, as long as the
                            // selection process reported success.
                            for (delegateWeakRef in weak.delegates) {
                                val delegate = delegateWeakRef.get() ?: continue
                                delegate.onSongChanged(song)
                            }
                        }
                    }
                }
            })
    }

    fun finalize() {
    }

    internal fun addDelegate(delegate: AudioSongControllerDelegate) {
        // The new entry is appended first and cleared references are then dropped by rebuilding
        // the list; the new delegate survives the filter because the parameter still references
        // it.
        delegates.add(WeakReference(delegate))
        delegates = delegates.filter { it.get() != null }.toMutableList()
    }

    fun startRecording(callback: ((errCode: KotlinErrorType?) -> Unit)?) {
        // Already recording with no state change pending: success is reported at once without
        // calling the native layer.
        if (isRecording() && (isRecordingChanging.not())) {
            callback?.invoke(null)
            return
        }

        val _callback = { errCode: KotlinErrorType? -> callback?.invoke(errCode) }
        // The stored recording format is used as an index into SongFileFormat.values(); a value
        // outside that range throws before the interaction lock is taken.
        val hasFlg = parameterStore.getConvertedValue(Pid.AUDIO_REC_FORMAT) as Int

        InteractionLockManager.shared.lock()

        val weakRef = WeakReference(this)
        audioManager.apply {
            // The stop hook is cleared and the start hook is set before startRecordingJNI, so the
            // native start result reaches this request's callback.
            stopRecordingNotifyFunc = null
            startRecordingNotifyFunc = notify@{ errCodeNum: Number ->
                val errNo = errCodeNum.toInt()
                val weakRef = weakRef.get() ?: return@notify
                // Releases the lock taken before the native call, then passes null on success or
                // the error code to the caller.
                InteractionLockManager.shared.unlock()
                val errCode = KotlinErrorType.fromValue(errNo)
                if (errCode.isSuccess()) {
                    // 録音開始に成功した場合は更新フラグをONにしておく.
                    weakRef.updateRecording(true)

                    _callback.invoke(null)
                } else {
                    _callback.invoke(errCode)
                }
            }
            // The selected format's ordinal is what the native layer receives.
            AudioManagerWrapper.shared.startRecordingJNI(SongFileFormat.values()[hasFlg].ordinal)
        }
    }

    fun stopRecording(callback: ((errCode: KotlinErrorType?) -> Unit)?) {
        // Not recording, or recording while a state change is still pending: success is reported
        // at once.
        if (isRecording().not() || (isRecordingChanging && isRecording())) {
            callback?.invoke(null)
            return
        }

        val _callback = { errCode: KotlinErrorType? -> callback?.invoke(errCode) }

        InteractionLockManager.shared.lock()

        val weakRef = WeakReference<AudioSongController?>(this)
        this.audioManager.apply {
            stopRecordingNotifyFunc = notify@{ errCodeNum: Number ->
                val errorCodeInt = errCodeNum.toInt()
                val weakRef = weakRef.get() ?: return@notify
                InteractionLockManager.shared.unlock()

                // The native result is stored as the record position before it is checked as an
                // error code.
                weakRef.recordPosition = errorCodeInt

                val errCode = KotlinErrorType.fromValue(errorCodeInt)
                if (errCode.isSuccess()) {
                    weakRef.updateRecording(false)

                    _callback.invoke(null)
                } else {
                    _callback.invoke(errCode)
                }
            }
            AudioManagerWrapper.shared.stopRecordingJNI()
        }
    }

    fun playSong(callback: ((errCode: KotlinErrorType?) -> Unit)?) {
        // A play request goes ahead when nothing is playing, or when the song is playing but a
        // state change is still pending.
        if (isSongPlaying() && isSongChanging.not()) {
            callback?.invoke(null)
            return
        }

        val _callback = { errCode: KotlinErrorType? -> callback?.invoke(errCode) }

        InteractionLockManager.shared.lock()

        val weakRef = WeakReference(this)
        // The native callback releases the interaction lock, sets the store's playing flag on
        // success, and passes null or the error to the caller.
        this.audioManager.startPlaying({ errCodeNum: Number ->
            val errNo = errCodeNum.toInt()
            // 再生に関わる処理中にRecorderが解放される可能性がある.
            val weakRef = weakRef.get() ?: return@startPlaying
            InteractionLockManager.shared.unlock()
            val errCode = KotlinErrorType.fromValue(errNo)
            if (errCode.isSuccess()) {
                // 再生開始に成功した場合は更新フラグをONにしておく.
                weakRef.updateSongPlaying(true)

                _callback.invoke(null)
            } else {
                _callback.invoke(errCode)
            }
        })
    }

    fun selectSong(songDataInfo: SongDataInfo, callback: ((errCode: KotlinErrorType?) -> Unit)?) {
        // Prepares the temporary audio file with metronome auto mode off.
        this.loadSongFile(false, callback)
    }

    fun stopSong(callback: ((errCode: KotlinErrorType?) -> Unit)?) {
        if (isSongPlaying().not() || (isSongChanging && isSongPlaying())) {
            callback?.invoke(null)
            return
        }

        // NOT_ACCEPTED is reported to the caller as success, so a refused stop does not surface as
        // an error; any other error is passed through.
        val _callback = { errCode: KotlinErrorType? ->
            if (errCode == null) {
                callback?.invoke(null)
            } else if (errCode == KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_NOT_ACCEPTED) {
                // nullを渡して処理は終了.
                callback?.invoke(null)
            } else {
                // 再生中にエラーがおきた場合.
                callback?.invoke(errCode)
            }
        }

        InteractionLockManager.shared.lock()

        val weakRef = WeakReference(this)
        audioManager.stopPlaying({ errCodeNum: Number ->
            val errNo = errCodeNum.toInt()

            val weakRef = weakRef.get() ?: return@stopPlaying
            InteractionLockManager.shared.unlock()

            // As with the stop notification, the native result also serves as the stopped play
            // position.
            weakRef.playPosition = errNo

            val errCode = KotlinErrorType.fromValue(errNo)
            if (errCode.isSuccess()) {
                // 停止に成功しているので, 更新フラグをONにしておく.
                weakRef.updateSongPlaying(false)

                _callback.invoke(null)
            } else {
                _callback.invoke(errCode)
            }
        })
    }

    internal fun updateSongPlaying(isPlaying: Boolean) {
        // Only a real change starts the use case, so repeated calls with the same value do not
        // notify the delegates again.
        if (isSongPlaying() != isPlaying) {
            // Stays true until the use case emits; playSong and stopSong read it to let a request
            // through while a change is pending.
            isSongChanging = true

            val weakRef = WeakReference(this)

            val disposable = DependencySetup.shared.changeAudioSongPlayingUC
                .changeAudioSongPlaying(isPlaying).subscribe {
                    weakRef.get()?.let { controller ->
                        controller.isSongChanging = false
                        // The delegates hear of the play status change (SongRecController: the song controller syncs its
                        // status, and at the song's end goes on to the next song in continuous playback).
                        controller.delegates.forEach { it.get()?.onPlaybackStopped() }
                    }
                }

            // The subscription is collected in compositeDisposable so it can be disposed together
            // with the others.
            disposable.addTo(compositeDisposable)
        }
    }

    internal fun updateRecording(isRecording: Boolean) {
        // Follows the same pattern as updateSongPlaying, using isRecordingChanging as the pending
        // flag.
        if (isRecording() != isRecording) {
            isRecordingChanging = true

            val weakRef = WeakReference(this)

            val disposable = DependencySetup.shared.changeAudioSongRecordingUC
                .changeAudioSongRecording(isRecording).subscribe {
                    weakRef.get()?.let { controller ->
                        controller.isRecordingChanging = false
                        // The delegates hear of the recording status change (SongRecController: the recording window's).
                        controller.delegates.forEach { it.get()?.onSongLoadFinished() }
                    }
                }

            disposable.addTo(compositeDisposable)
        }
    }

    /** Moves the audio song to the position (in the audio engine's time). */
    fun seek(position: Int) {
        audioManager.setPlayPosition(position)
    }

    internal fun isSongPlaying(): Boolean {
        // The playing flag is read from the app state store rather than kept here, so it reflects
        // what the change use cases have written.
        return DependencySetup.shared.appStateStore.current.song.isAudioPlaying
    }

    internal fun isRecording(): Boolean {
        return DependencySetup.shared.appStateStore.current.song.isAudioRecording
    }

    internal fun loadSongFile(isMetronomeAutoMode: Boolean,
                              callback: ((errCode: KotlinErrorType?) -> Unit)?) {
        val tempFilePath = MediaFileManager.sharedInstance.getTempAudioPath()
        // An empty or nonexistent temporary path fails at once with FAILED_READ_FILE, before any
        // lock is taken or progress indicator is shown.
        if (tempFilePath.isEmpty() || (!FileManager.instance.exists2(tempFilePath))) {
            callback?.invoke(KotlinErrorType.AUDIO_PLAY_AND_REC_ERROR_TYPE_FAILED_READ_FILE)
            return
        }

        InteractionLockManager.shared.lock()

        // Play status is reset before preparing, and the progress indicator shown next is
        // dismissed by the prepare callback.
        audioManager.initPlayStatus()

        ProgressManager.shared.show()

        // 一時領域にあるファイルの再生準備を行う.
        this.audioManager.prepareForPlaying(tempFilePath, { errCodeNum: Number ->
            this.audioManager.setEnableGuideLampAndMidiEventAccess(isMetronomeAutoMode)
            // The guide lamp and MIDI event access setting is applied whatever the result; a
            // success code is turned into null for the caller.
            var err: KotlinErrorType? = KotlinErrorType.fromValue(errCodeNum.toInt())
            if (err.isSuccess()) {
                err = null
            }
            // The interaction lock is released before the delayed progress dismissal and before
            // the caller's callback runs.
            InteractionLockManager.shared.unlock()
            ProgressManager.shared.dismissDelay(0.5)
            callback?.invoke(err)
        })
    }

    companion object {
        private const val TAG = "AudioSongController"
        private const val INVALID_POSITION = 500
    }
}

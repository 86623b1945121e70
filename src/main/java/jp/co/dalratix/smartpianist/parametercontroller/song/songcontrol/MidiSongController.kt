/*
 * Keeps the app's song playback and song control state in step with the instrument, and sends song
 * control requests to it. At construction it subscribes to device notifications, to three
 * parameter-change handlers, and to media file list changes, and each closure holds the controller
 * only weakly. Incoming values reach songPlayStatus and songControlStatus through updatePlayStatus
 * and setControlStatus, which both ignore unchanged values. Outgoing requests go either through a
 * PCRSendable callback or through the Completable built by changeSongControl, whose subscriptions
 * are collected in disposables. stopPlayback disposes those subscriptions and removes the
 * notification and file-list registrations, so it belongs at the end of the controller's use.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat

import app.common.util.view.ViewUtils

import midisong.handlers.StopSongResultHandler
import midisong.handlers.ConnectionAvailabilityMapper
import midisong.handlers.RecordSongResultHandler
import midisong.handlers.RecStandbyErrorHandler
import midisong.handlers.StopSongErrorHandler
import midisong.handlers.RecStandbyResultHandler
import midisong.handlers.SongControlCompletionAction
import midisong.handlers.RecordSongErrorHandler
import midisong.handlers.TimerCompletionMapper
import midisong.handlers.SongControlRetryHandler

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRSendable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.StorageWriting
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.ParameterChangeReceiverProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.PresetDataManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.InstrumentIsControllableByUser
import jp.co.dalratix.smartpianistcore.spec.SongControlValue
import jp.co.dalratix.smartpianistcore.spec.StopFactorSongPlayValue
import jp.co.dalratix.smartpianistcore.spec.StopFactorSongRecValue

class MidiSongController : MidiSongControlSelectorInternal {
    /**
     * Read-only view of songPlayStatus, which the interface also exposes as a var; the two always
     * return the same value.
     */
    override val playStatus: SongPlayStatus
        get() {
            return songPlayStatus
        }
    /**
     * Read-only view of songControlStatus, in the same way as playStatus above.
     */
    override val controlStatus: SongControlStatus
        get() {
            return songControlStatus
        }

    val lifeDetector = LifeDetector("MidiSongController")

    /**
     * Delegates are held weakly, so readers must resolve each reference with get() and drop
     * cleared ones, as the stop-factor handler does with mapNotNull.
     */
    override var delegates: List<WeakReference<MidiSongControllerDelegate>> = arrayListOf()
    /**
     * Both statuses start at stop until initialize, reset, an incoming parameter or a completed
     * request changes them.
     */
    override var songPlayStatus: SongPlayStatus = SongPlayStatus.stop
    override var songControlStatus: SongControlStatus = SongControlStatus.stop

    /**
     * Holds the subscriptions made by pausePlayback, selectAudio and recoverSelection; once
     * stopPlayback has disposed it, RxJava disposes any later subscription the moment it is added.
     */
    val disposables = CompositeDisposable()

    init {
        MediaSessionCompat.S5(this, null, null, 3, null)
        MediaSessionCompat.R5(this, null, null, 3, null)
        // Every closure registered below captures only this weak reference, so after the
        // controller has been collected the handlers return without doing anything.
        val weakSelf = WeakReference(this)
        // A notification is ignored unless userInfo carries an Int under paramID and a non-null
        // data entry; paramID values other than the two below are ignored too.
        NotificationCenter.shared.addObserverFor(this, { userInfo ->
            weakSelf.get()?.let { self ->
                val paramID = userInfo["paramID"] as? Int ?: return@let
                val data = userInfo["data"] ?: return@let
                when (paramID) {
                    // Pid.STOP_FACTOR_SONG_PLAY
                    57 -> {
                        // data is used as an ordinal of StopFactorSongPlayValue; non-Int data
                        // throws NullPointerException after the D0 call, and an out-of-range Int
                        // throws ArrayIndexOutOfBoundsException.
                        val stopFactor =
                            StopFactorSongPlayValue.values()[(data as? Int ?: run {
                                MediaSessionCompat.D0(null, null, 0, 7)
                                throw NullPointerException()
                            })]
                        MediaSessionCompat.s3(self, stopFactor)
                    }
                    // Pid.STOP_FACTOR_SONG_REC
                    58 -> {
                        // Decoded by ordinal in the same way as the play stop factor, with the
                        // same exceptions on bad data.
                        val stopFactor =
                            StopFactorSongRecValue.values()[(data as? Int ?: run {
                                MediaSessionCompat.D0(null, null, 0, 7)
                                throw NullPointerException()
                            })]
                        // Only these three stop factors notify delegates; for example, MemoryFull
                        // makes each live delegate receive onRecordingStopped, while any other
                        // factor does nothing.
                        if (listOf(
                                StopFactorSongRecValue.Non,
                                StopFactorSongRecValue.SongRecStop,
                                StopFactorSongRecValue.MemoryFull
                            ).contains(stopFactor)
                        ) {
                            self.delegates.mapNotNull {
                                it.get()
                            }.forEach {
                                it.onRecordingStopped(MediaSessionCompat.I0(stopFactor))
                            }
                        }
                    }
                }
            }
        }, "updateModelByDevice")

        // Registers three handlers on the shared receiver; each one returns early once weakSelf
        // has been cleared.
        ParameterChangeReceiverProvider.instance.receiver.let {
            it.registerHandler(Pid.SONG_SELECT, { _, value ->
                weakSelf.get()?.let { self ->
                    val idStr = value as? String ?: run {
                        MediaSessionCompat.D0(null, null, 0, 7)
                        throw NullPointerException()
                    }

                    val spec =
                        ViewUtils.currentAppState(DependencySetup.Companion).spec

                    // A selection made on the instrument is followed only while the current spec
                    // says the instrument is controllable by the user; otherwise it is dropped.
                    if (spec.instrumentIsControllableByUser != InstrumentIsControllableByUser.yes) {
                        return@let
                    }

                    // An ID that getSongPath cannot resolve ends the handler without selecting
                    // anything.
                    val song =
                        PresetDataManagerProvider.createPresetDataManager()
                            .getSongPath(idStr)
                            ?: return@let

                    // The select process is run with false, and t3 is called with the resolved
                    // path only when the callback reports success.
                    instance.executeSongSelectProcess(song, false) selectSong@{ success: Boolean, _: SongDataInfo? ->
                        if (!success) {
                            return@selectSong
                        }
                        MediaSessionCompat.t3(self, song)
                    }
                }
            })
            it.registerHandler(Pid.SONG_SELECT_INDEX, { _, value ->
                weakSelf.get()?.let { self ->
                    val index = value as? Int ?: run {
                        MediaSessionCompat.D0(null, null, 0, 7)
                        throw NullPointerException()
                    }

                    val spec =
                        ViewUtils.currentAppState(DependencySetup.Companion).spec

                    if (spec.instrumentIsControllableByUser != InstrumentIsControllableByUser.yes) {
                        return@let
                    }

                    val song =
                        PresetDataManagerProvider.createPresetDataManager()
                            .getSongPath(index.toString())
                            ?: return@let

                    instance.executeSongSelectProcess(song, false) selectSong@{ success: Boolean, _: SongDataInfo? ->
                        if (!success) {
                            return@selectSong
                        }
                        MediaSessionCompat.t3(self, song)
                    }
                }
            })
            // 再生制御
            it.registerHandler(Pid.SONG_CONTROL, { _, value ->
                weakSelf.get()?.let { self ->

                    val appState = ViewUtils.currentAppState(DependencySetup.Companion)
                    // Song control values are ignored while no connection is reported.
                    if (!appState.connectionState.isConnected) {
                        return@let
                    }

                    //再生制御
                    val control: SongControlValue =
                        SongControlValue.values()[(value as? Int ?: run {
                            MediaSessionCompat.D0(null, null, 0, 7)
                            throw NullPointerException()
                        })]

                    //現在設定されている値を読み出す
                    val current =
                        MediaSessionCompat.L5(parameterStorage, Pid.SONG_CONTROL, null, null, 6, null)
                            ?: run {
                                MediaSessionCompat.D0(null, null, 0, 7)
                                throw NullPointerException()
                            }

                    //値が異なれば、保存する
                    if (control != SongControlValue.values()[current as Int]) {
                        // control.value is stored before the statuses are updated, so observers
                        // that read the storage during notification already see the new value.
                        parameterStorage.updateValue(Pid.SONG_CONTROL, control.value)

                        //再生状態の通知
                        if (listOf(
                                SongControlValue.Stop,
                                SongControlValue.Play,
                                SongControlValue.Pause
                            ).contains(control)
                        ) {
                            // Only Stop, Play and Pause map to a play status, while every changed
                            // value updates the control status below; both calls pass false as
                            // byInstrument.
                            self.updatePlayStatus(false, SongPlayStatus.from(control))
                        }
                        //制御状態の通知
                        self.setControlStatus(false, SongControlStatus.from(control))
                    }
                }
            })
        }

        /**
         * @module: MediaFileManager
         * @category: observer
         */
        MediaFileManager.fileListeners
            .addHandler(emptyArray<Void>(), this, { songIDs: List<String> ->
                weakSelf.get()?.let { self ->
                    val songID = songIDs.firstOrNull() ?: return@let
                    // Only the first ID in the reported list is selected, and an empty list
                    // returns before this point; on success the ID is passed to t3.
                    instance.executeSongSelectProcess(songID, false) selectSong@{ success: Boolean, _: SongDataInfo? ->
                        if (!success) {
                            return@selectSong
                        }
                        MediaSessionCompat.t3(self, songID)
                    }
                }
            })
    }

    /**
     * Disposes pending song control subscriptions, then removes this controller from
     * NotificationCenter and from the MediaFileManager file listeners.
     */
    override fun stopPlayback() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        NotificationCenter.shared.removeObserver(this)
        MediaFileManager.fileListeners.removeHandler(this)
    }

    /**
     * Reads SONG_CONTROL for instType; a non-Int or out-of-range value is skipped through
     * getOrNull rather than throwing, and a valid one sets the control status with byInstrument
     * true.
     */
    override fun initialize(storage: ParameterValueStoreable, instType: InstrumentType) {
        (MediaSessionCompat.L5(storage, Pid.SONG_CONTROL, null, instType, 2, null) as? Int)?.let {
            SongControlValue.values().getOrNull(it)
        }?.let {
            //制御状態の通知
            setControlStatus(true, SongControlStatus.from(it))
        }
    }

    /**
     * Uses the same read as initialize, but updates only the play status, and only for Stop, Play
     * or Pause; any other stored value leaves the play status as it is.
     */
    override fun reset(storage: ParameterValueStoreable, instType: InstrumentType) {
        //再生制御
        (MediaSessionCompat.L5(storage, Pid.SONG_CONTROL, null, instType, 2, null) as? Int)?.let {
            SongControlValue.values().getOrNull(it)
        }?.takeIf {
            listOf(SongControlValue.Stop, SongControlValue.Play, SongControlValue.Pause).contains(
                it
            )
        }?.let {
            updatePlayStatus(true, SongPlayStatus.from(it))
        }
    }

    /**
     * Locks interaction, then sends and stores SONG_CONTROL with 1; the callback sets the play
     * status to play only when H2 returns true for the result, unlocks, and forwards the result to
     * function.
     */
    override fun startPlayback(
        pcrSender: PCRSendable,
        writer: StorageWriting,
        storage: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        InteractionLockManager.shared.lock()
        val weakSelf = WeakReference(this)
        pcrSender.sendAndStoreWithError(
            Pid.SONG_CONTROL,
            1,
            writer,
            storage
        ) {
            weakSelf.get()?.let { self ->
                if (MediaSessionCompat.H2(it)) {
                    self.updatePlayStatus(true, SongPlayStatus.play)
                }
                InteractionLockManager.shared.unlock()

                function?.invoke(it)
            }
        }
    }

    /**
     * Locks interaction and subscribes to changeSongControl with Rec; the result and error
     * handlers receive storage, weakSelf and function, so this method itself does not unlock.
     */
    override fun pausePlayback(
        pcrSender: PCRSendable,
        writer: StorageWriting,
        storage: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        InteractionLockManager.shared.lock()
        val weakSelf = WeakReference(this)
        val disposable = changeSongControl(SongControlValue.Rec)
            .subscribe(
                RecordSongResultHandler(storage, weakSelf, function),
                RecordSongErrorHandler(function)
            )
        // Adding the subscription to disposables lets stopPlayback cancel it while the request or
        // its retries are still pending.
        ViewUtils.addTo(disposable, "\$this\$addTo", disposables, "compositeDisposable", disposable)
    }

    /**
     * Follows the same flow as startPlayback but sends 0, and when H2 returns true for the result
     * it records SongPlayStatus.stop.
     */
    override fun resumePlayback(
        pcrSender: PCRSendable,
        writer: StorageWriting,
        storage: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        InteractionLockManager.shared.lock()
        val weakSelf = WeakReference(this)
        pcrSender.sendAndStoreWithError(
            Pid.SONG_CONTROL,
            0,
            writer,
            storage
        ) {
            weakSelf.get()?.let { self ->
                if (MediaSessionCompat.H2(it)) {
                    self.updatePlayStatus(true, SongPlayStatus.stop)
                }
                InteractionLockManager.shared.unlock()

                function?.invoke(it)
            }
        }
    }

    override fun nextSong(
        sendable: PCRSendable,
        writing: StorageWriting,
        storeable: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        // Passes this controller and all arguments unchanged to a static helper; this method takes
        // no interaction lock itself.
        MediaSessionCompat.h3(this, sendable, writing, storeable, function)
    }

    override fun previousSong(
        pcrSender: PCRSendable,
        writer: StorageWriting,
        storage: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        // Completes at once with a null error, and sends and changes nothing.
        function?.invoke(null)
    }

    override fun setRepeatMode(
        sendable: PCRSendable,
        writing: StorageWriting,
        storeable: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        MediaSessionCompat.f3(this, sendable, writing, storeable, function)
    }

    override fun setMeasure(
        sendable: PCRSendable,
        writing: StorageWriting,
        storeable: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        MediaSessionCompat.d3(this, sendable, writing, storeable, function)
    }

    override fun changeSongPosition(
        sendable: PCRSendable,
        writing: StorageWriting,
        storeable: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        MediaSessionCompat.l3(this, sendable, writing, storeable, function)
    }

    override fun selectSong(
        info: SongDataInfo,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        MediaSessionCompat.j3(this, info, function)
    }

    override fun selectAudio(
        pcrSender: PCRSendable,
        writer: StorageWriting,
        storage: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        // Uses the same locked Rx flow as pausePlayback, but with Stop and the StopSong handlers.
        InteractionLockManager.shared.lock()
        val weakSelf = WeakReference(this)
        val disposable = changeSongControl(SongControlValue.Stop)
            .subscribe(
                StopSongResultHandler(storage, weakSelf, function),
                StopSongErrorHandler(function)
            )
        ViewUtils.addTo(disposable, "\$this\$addTo", disposables, "compositeDisposable", disposable)
    }

    override fun selectBacking(
        sendable: PCRSendable,
        writing: StorageWriting,
        storeable: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        MediaSessionCompat.a3(this, sendable, writing, storeable, function)
    }

    override fun recoverSelection(
        pcrSender: PCRSendable,
        writer: StorageWriting,
        storage: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        // Uses the same locked Rx flow as pausePlayback, but with RecStandby and the RecStandby
        // handlers.
        InteractionLockManager.shared.lock()
        val weakSelf = WeakReference(this)
        val disposable = changeSongControl(SongControlValue.RecStandby)
            .subscribe(
                RecStandbyResultHandler(storage, weakSelf, function),
                RecStandbyErrorHandler(function)
            )
        ViewUtils.addTo(disposable, "\$this\$addTo", disposables, "compositeDisposable", disposable)
    }

    /**
     * Sends NEW_SONG_SELECT with a null value; the callback unlocks whatever the outcome and
     * forwards only it.error, holding no reference to the controller.
     */
    override fun sendStop(pcrSender: PCRSendable, function: ((KotlinErrorType?) -> Unit)?) {
        InteractionLockManager.shared.lock()
        pcrSender.sendWithResult(
            Pid.NEW_SONG_SELECT,
            null
        ) {
            InteractionLockManager.shared.unlock()
            function?.invoke(it.error)
        }
    }

    override fun setStyle(
        pcrSender: PCRSendable,
        writer: StorageWriting,
        storage: ParameterValueStoreable,
        function: ((KotlinErrorType?) -> Unit)?
    ) {
        InteractionLockManager.shared.lock()

        // The stored SONG_CONTROL value is used directly as an ordinal of SongControlStatus; a
        // missing or non-Int value throws NullPointerException.
        val current: Int = MediaSessionCompat.L5(storage, Pid.SONG_CONTROL, null, null, 6, null) as? Int
            ?: run {
                MediaSessionCompat.D0(null, null, 0, 7)
                throw NullPointerException()
            }

        // When the control is already stopped, nothing is sent: the play status becomes stop, the
        // lock is released and function receives null.
        if (SongControlStatus.values()[current] == SongControlStatus.stop) {
            updatePlayStatus(true, SongPlayStatus.stop)
            InteractionLockManager.shared.unlock()

            function?.invoke(null)
            return
        }

        // If supportsSongControl is true, value 2 is sent and a result that passes H2 sets the
        // play status to stop; otherwise the work is handed to resumePlayback.
        val canSeek = SongUtility.supportsSongControl()
        if (canSeek) {
            val weakSelf = WeakReference(this)
            pcrSender.sendAndStoreWithError(
                Pid.SONG_CONTROL,
                2,
                writer,
                storage
            ) {
                weakSelf.get()?.let { self ->
                    if (MediaSessionCompat.H2(it)) {
                        self.updatePlayStatus(true, SongPlayStatus.stop)
                    }
                    InteractionLockManager.shared.unlock()

                    function?.invoke(it)
                }
            }
        } else {
            // Unlocks before calling resumePlayback because that method takes the lock again and
            // releases it in its own callback.
            InteractionLockManager.shared.unlock()

            resumePlayback(pcrSender, writer, storage) {
                function?.invoke(it)
            }
        }
    }

    /**
     * Returns early when the status is unchanged, so repeated reports of the same status never
     * reach V; byInstrument is passed through unchanged.
     */
    fun updatePlayStatus(byInstrument: Boolean, playStatus: SongPlayStatus) {
        if (playStatus == songPlayStatus) {
            return
        }
        MediaSessionCompat.V(this, byInstrument, playStatus)
    }

    /**
     * Returns early when the status is unchanged, in the same way as updatePlayStatus, before
     * handing off to U.
     */
    override fun setControlStatus(byInstrument: Boolean, controlStatus: SongControlStatus) {
        if (controlStatus == songControlStatus) {
            return
        }
        MediaSessionCompat.U(this, byInstrument, controlStatus)
    }

    override fun addDelegate(delegate: MidiSongControllerDelegate) {
        MediaSessionCompat.C(this, delegate)
    }

    /**
     * Builds a cold Completable, so nothing is sent until a caller subscribes; each subscription
     * sends value to the instrument, retries through SongControlRetryHandler, then resumes through
     * SongControlCompletionAction.
     */
    fun changeSongControl(value: SongControlValue): Completable {
        val instrument = DependencySetup.shared.instrument
        val appStateStore = DependencySetup.shared.appStateStore

        // A 3-second delay on the io scheduler, created for each call; like any Single.timer it
        // starts counting only when the retry handler subscribes to it.
        val timer = Single.timer(3L, TimeUnit.SECONDS, Schedulers.io()).map(TimerCompletionMapper.INSTANCE)
        // Reads the app state once for each subscription through take(1); singleOrError fails with
        // NoSuchElementException if the store completes without emitting.
        val connection =
            appStateStore.observe().take(1L).singleOrError().map(ConnectionAvailabilityMapper.INSTANCE)

        // Retry while the connection state allows it, then handle the final error
        return instrument.setMIDISongPlayControl(value)
            .retryWhen(
                SongControlRetryHandler(
                    this,
                    connection,
                    timer
                )
            ).onErrorResumeNext(
                SongControlCompletionAction(
                    connection,
                    instrument,
                    value
                )
            )
    }

    fun finalize() {}
}

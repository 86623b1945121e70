/*
 * Keeps the A-B repeat state (normal, A fixed or looping) for the current song and tells
 * registered delegates whenever it is set. For preset MIDI, user MIDI and lss songs, the points
 * live in pointList as an A pair and a B pair of two values each. They are loaded from and sent to
 * ABREPEAT_SETUP as [flag, A0, A1, B0, B1]. For audio songs, the state is read from the stored
 * AUDIO_ABREPEAT_A/B values, where a negative value means unset. Observers set up in init
 * recompute the state when the device updates parameter 56 or when the AudioManager play status
 * changes. Calls that reach the instrument are asynchronous and report back through callbacks that
 * receive an error or null.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.IntArrayParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmControllerProvider
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.chordviewcontroller.objective_c.PlaybackLoopState
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * A&Bリピートの状態(未設定 or A点固定 or ループ)を管理するコントローラ
 */
class ABRepeatController(
    /** 曲コントロールのコントローラ */
    private var songControlRef: WeakReference<SongControlSelector>,
    /** MIDI曲の再生位置変更用のコントローラ */
    private var midiPositionRef: WeakReference<MidiSongPositionController>
) {
    /** クラスの寿命確認用オブジェクト */
    private val lifeDetector: LifeDetector = LifeDetector("ABRepeatController")

    /** 現在選択中の曲詳細情報を管理するコントローラ */
    val songSetup: SongSetupWrapper = SongSetupWrapper.shared
    
    /** A&Bリピートに設定される点（A,B）の末尾インデックス */
    val endIndex: Int = 1
    /** A&Bリピートに設定される値の末尾インデックス */
    val endOffset : Int = 1

    /** A&Bリピートの状態を受け取るデリゲートのリスト */
    private var delegates = mutableListOf<WeakReference<ABRepeatControllerDelegate>>()

    /**
     * A&Bリピートの状態(未設定 or A点固定 or ループ)
     * 状態が変化する時はdelegateで通知する
     */
    var loopState: PlaybackLoopState = PlaybackLoopState.normal
        /**
         * Only setLoopState writes this, so every change reaches the delegates.
         */
        private set

    /**
     * A&Bリピートに設定される各点の値を格納しているリスト
     * [[A点の値], [B点の値]]となっている
     */
    var pointList: MutableList<MutableList<Int>> = mutableListOf(
        mutableListOf(0, 0),
        mutableListOf(0, 0))

    /**
     * Points start at zero and are then filled from ABREPEAT_SETUP only when isAbRepeatSetup is
     * true. The observers capture a weak self, so they do not keep the controller alive.
     */
    init {
        resetPointList()
        loadPointsFromStorage()
        val self = WeakReference(this)
        // 機器からパラメータが更新された時の通知を受け取るオブザーバーを登録
        NotificationCenter.shared.addObserverFor(this, { notification ->
            val arg = self.get() ?: return@addObserverFor
            // Notifications without an Int paramID are ignored.
            val paramID = notification.get("paramID") as? Int ?: return@addObserverFor
            status@when (paramID) {
                // ABREPEAT_SETUPのパラメータID
                56 -> {
                    // The SongControlSelector must still be referenced here; the !! throws if it
                    // has been collected.
                    when (arg.songControlRef.get()!!.songKind) {
                        SelectSongKind.presetMIDI, SelectSongKind.userMIDI, SelectSongKind.lss -> {
                            // Points are reloaded first because loopStateFromPoints reads
                            // pointList.
                            arg.loadPointsFromStorage()
                            arg.updateLoopStateFromStorage()
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }, "updateModelByDevice")
        // AudioManagerの再生状態が変化した時の通知を受け取るオブザーバーを登録
        NotificationCenter.shared.addObserverFor(this, { ab ->
            val ab2 = self.get() ?: return@addObserverFor
            // Only audio songs react; MIDI points are left untouched by play-status changes.
            when (ab2.songControlRef.get()!!.songKind) {
                SelectSongKind.audio -> {
                    ab2.updateLoopStateFromStorage()
                }
                else -> {}
            }
        }, "AudioManager_UpdatePlayStatusNotification")
    }

    /**
     * A&Bリピートの状態を受け取るデリゲートを登録
     * - Parameter delegate: 登録する対象のデリゲート
     */
    fun addDelegate(delegate: ABRepeatControllerDelegate) {
        // Entries are appended without a duplicate check, so a delegate added twice is notified
        // twice. Cleared weak references are pruned on each add.
        delegates.add(WeakReference(delegate))
        // 無効なweakのみ除去
        delegates = delegates.filter { it.get() != null }.toMutableList()
    }

    /**
     * 各種状態を元に、現在のA&Bリピートの状態を算出して取得
     * - Returns: A&Bリピートの状態(未設定 or A点固定 or ループ)
     */
    private fun currentLoopState(): PlaybackLoopState {
        // The source of the state depends on the song kind: pointList for MIDI kinds, stored
        // parameter values for audio.
        return when (songControlRef.get()!!.songKind) {
            SelectSongKind.presetMIDI, SelectSongKind.userMIDI, SelectSongKind.lss -> {
                loopStateFromPoints()
            }
            SelectSongKind.audio -> {
                // A点とB点の値を取得
                val pointA = parameterStorage.getConvertedValue(Pid.AUDIO_ABREPEAT_A) as Int
                val pointB = parameterStorage.getConvertedValue(Pid.AUDIO_ABREPEAT_B) as Int
                // A点＆B点が未設定の時は,通常状態とみなす
                if (pointA < 0 && pointB < 0) {
                    PlaybackLoopState.normal
                // A点のみ設定済みの時は,A点固定とみなす
                } else if (pointA >= 0 && pointB < 0) {
                    PlaybackLoopState.startPositionFixed
                // それ以外の時は,ループとみなす
                } else {
                    PlaybackLoopState.looping
                }
            }
            else -> {
                // Any other song kind is always normal.
                PlaybackLoopState.normal
            }
        }
    }

    /**
     * 各点の値を元に、A&Bリピートの状態を算出して取得
     * - Returns: A&Bリピートの状態(未設定 or A点固定 or ループ)
     */
    private fun loopStateFromPoints(): PlaybackLoopState {
        // A&Bリピートの状態(未設定 or A点固定 or ループ)
        var loopState: PlaybackLoopState = PlaybackLoopState.normal
        if (pointList.isEmpty()) {
            return loopState
        }
        // 点ABの各値を取得
        val pointAFirst = pointList[0][0]
        // endOffset and endIndex are both 1, so this reads pointList[0][1], pointList[1][0] and
        // pointList[1][1].
        val pointASecond = pointList[0][endOffset]
        val pointBFirst = pointList[endIndex][0]
        val pointBSecond = pointList[endIndex][endOffset]
        // 全ての値が0の時は通常状態のままにする
        if (pointAFirst == 0 && pointASecond == 0 && pointBFirst == 0 && pointBSecond == 0) {
            return loopState
        }
        // 点Aの値のみが設定済みの時はA点固定状態にする
        if (pointAFirst > 0 && pointASecond > 0 && pointBFirst == 0 && pointBSecond == 0) {
            loopState = PlaybackLoopState.startPositionFixed
        // それ以外の時はループ状態にする
        } else {
            loopState = PlaybackLoopState.looping
        }
        return loopState
    }

    /**
     * ABREPEAT_SETUPが有効かどうかを取得する
     */
    fun isAbRepeatSetup(): Boolean {
        // Every MIDI path in this class checks this first; when it returns false, points are
        // neither loaded, sent nor notified.
        return MediaSessionCompat.K2(Pid.ABREPEAT_SETUP, null, 2)
    }

    /**
     * 保持しているA&Bリピートの値が初期値の場合、A&Bリピートの点の状況を更新する
     */
    fun syncWithStorage() {
        // Points are refreshed only when both stored audio values equal their defaults, and, with
        // setup enabled, the setup flag at element 0 is also 0. Otherwise the held points are
        // kept. The database manager must already exist.
        val dbManager = dbManagerProvider.databaseManager!!

        val pointAStorage  = parameterStorage
            .getConvertedValue(Pid.AUDIO_ABREPEAT_A) as Int
        val pointAParamInfo = dbManager
            .getParamInfo(Pid.AUDIO_ABREPEAT_A) as IntegerParamInfo

        val pointBStorage   = parameterStorage
            .getConvertedValue(Pid.AUDIO_ABREPEAT_B) as Int
        val pointBParamInfo = dbManager
            .getParamInfo(Pid.AUDIO_ABREPEAT_B) as IntegerParamInfo

        if (isAbRepeatSetup()) {
            val abrepeatSetupStorage = parameterStorage
                .getConvertedValue(Pid.ABREPEAT_SETUP) as List<Int>
            if (pointAStorage == pointAParamInfo.defaultValue && pointBStorage == pointBParamInfo.defaultValue && abrepeatSetupStorage[0] == 0) {
                refreshPoints()
            }
        } else {
            if (pointAStorage == pointAParamInfo.defaultValue && pointBStorage == pointBParamInfo.defaultValue) {
                refreshPoints()
            }
        }
    }

    /**
     * A&Bリピートの状態を受け取るデリゲートを登録解除
     * - Parameter delegate: 登録解除する対象のデリゲート
     */
    fun removeDelegate(delegate: ABRepeatControllerDelegate) {
        // Matching uses equals, and cleared references are dropped as well, because null never
        // equals the delegate.
        delegates = delegates.filter { weakDelegate ->
            weakDelegate.get() != delegate
        }.toMutableList()
    }

    /**
     * The observers are unregistered when the controller is collected.
     */
    protected fun finalize() {
        NotificationCenter.shared.removeObserver(this)
    }

    /** A&Bリピートの各点の値を初期化する */
    private fun resetPointList() {
        // The old list is emptied before being replaced, so anyone still holding it, such as a
        // caller of abRepeatPositions, sees it empty.
        pointList.clear()
        pointList = mutableListOf(
            mutableListOf(0, 0),
            mutableListOf(0, 0))
    }

    /** A&Bリピートに関わるコントロールをリセットする
     * - Parameter completion: 完了時に指定されたクロージャを呼び出す
     */
    fun resetABRepeatParameter(completion: ((KotlinErrorType?) -> Unit)?) {
        // 現在のパラメータの保持を解除する
        clearStoredParameters()

        // Stored audio values are cleared first in every case. With setup enabled, the default is
        // sent; points reset and the state is notified only on success, and completion gets the
        // error either way. Without setup, completion runs at once with null.
        if (isAbRepeatSetup()) {
            setABRepeatPointForMidiSong(true, callback = { error: KotlinErrorType? ->
                if (error == null) {
                    refreshPoints()
                }
                completion?.invoke(error)
            })
        } else {
            completion?.invoke(null)
        }
    }

    /** 現在保持しているA&Bリピートに関わるコントロールの値をクリアする */
    private fun clearStoredParameters() {
        // -1 is negative, so currentLoopState reads both points as unset.
        parameterStorage.updateValueWithoutNotice(Pid.AUDIO_ABREPEAT_A, -1)
        parameterStorage.updateValueWithoutNotice(Pid.AUDIO_ABREPEAT_B, -1)
        updatePlayStatusABRepeat()
    }

    /** A&Bリピートの点をリセットし、曲の種別に応じてA&Bリピートの状態を更新する */
    private fun refreshPoints() {
        resetPointList()

        // For MIDI kinds, the now-zero points give normal. For audio, the state is not set here;
        // it follows through the play-status observer.
        val selectedSongKind = songControlRef.get()!!.songKind
        when (selectedSongKind) {
            SelectSongKind.presetMIDI, SelectSongKind.userMIDI, SelectSongKind.lss -> {
                notifyLoopStateFromPoints()
            }
            SelectSongKind.audio -> {
                // AudioManagerに通知処理を指定する
                updatePlayStatusABRepeat()
            }
            else -> {}
        }
    }

    // MIDI曲のA&Bリピート位置設定時の完了処理
    private class SetActionABRepeatPositionForMidiSong1(
        private val rhythmController: RhythmController,
        private val repeatController: ABRepeatController) : (KotlinErrorType?) -> Unit {
        /**
         * Chains three steps. An incoming error stops the chain; otherwise the rhythm's sync start
         * is stopped, and then the points are sent. A failure at any step resets the points,
         * recomputes the state (normal) and shows an alert. applyPointA passes null, so the first
         * branch is skipped.
         */
        override fun invoke(error: KotlinErrorType?) {
            if (error != null) {
                repeatController.resetPointList()
                repeatController.notifyLoopStateFromPoints()
                ErrorAlertManager.sharedInstance.showErrorAlert(error)
                return
            }

            rhythmController.stopRhythmSyncStartWhenSyncStartOn {
                if (it != null) {
                    repeatController.resetPointList()
                    repeatController.notifyLoopStateFromPoints()
                    ErrorAlertManager.sharedInstance.showErrorAlert(it)
                    return@stopRhythmSyncStartWhenSyncStartOn
                }

                repeatController.setABRepeatPointForMidiSong(false, callback = {
                    if (it == null) {
                        repeatController.notifyLoopStateFromPoints()
                    } else {
                        repeatController.resetPointList()
                        repeatController.notifyLoopStateFromPoints()
                        ErrorAlertManager.sharedInstance.showErrorAlert(it)
                    }
                })
            }
        }
    }

    private class SetActionABRepeatPositionForMidiSong2(
        private val repeatController: ABRepeatController) : (KotlinErrorType?) -> Unit {
        /**
         * Completion for a point send: success notifies the state from the points. Failure first
         * resets the points, so the state falls to normal, and then shows an alert.
         */
        override fun invoke(error: KotlinErrorType?) {
            if (error == null) {
                repeatController.notifyLoopStateFromPoints()
            } else {
                repeatController.resetPointList()
                repeatController.notifyLoopStateFromPoints()
                ErrorAlertManager.sharedInstance.showErrorAlert(error)
            }
        }
    }

    /**
     * A&Bリポートの点AおよびBの位置設定
     * - Parameter setZero: trueの場合はABREPEAT_SETUPの初期値を送信する
     * - Parameter callback: 終了時の処理
     */
    private fun setABRepeatPointForMidiSong(setZero: Boolean, callback: (KotlinErrorType?) -> Unit) {
        // ABRepeatSetup
        val setup = Pid.ABREPEAT_SETUP

        // With setZero, the payload is a copy of the ABREPEAT_SETUP default. Otherwise it is [1,
        // A0, A1, B0, B1]; for example, A=(3,2) and B=(5,1) sends [1,3,2,5,1]. The leading 1 is
        // the flag that loadPointsFromStorage checks. Without setup, the callback runs
        // synchronously with null.
        if (isAbRepeatSetup()) {
            val params: List<Int> = if (setZero) {
                val msSetupParamInfo = dbManagerProvider.databaseManager!!
                    .getParamInfo(Pid.ABREPEAT_SETUP) as IntArrayParamInfo
                msSetupParamInfo.defaultValue.toMutableList()
            } else {
                listOf(1, pointList[0][0], pointList[0][endOffset], pointList[endIndex][0], pointList[endIndex][endOffset]).toMutableList()
            }
            DependencySetup.shared.highLevelPCRSender.sendAndStoreWithError(setup, params, DefaultStorageWriter(), parameterStorage) { error ->
                callback(error)
            }
        } else {
            callback(null)
        }
    }

    /**
     * A&Bリピートの実行状態を更新する
     * - Parameter state: セットする実行状態
     */
    private fun setLoopState(state: PlaybackLoopState) {
        loopState = state

        // Delegates are told even when the state is unchanged, and collected delegates are
        // skipped.
        delegates.forEach { weakValue ->
            val delegate = weakValue.get() ?: return@forEach
            delegate.onLoopStateChanged()
        }
    }

    /**
     * 現在のA&Bリピートの状態を算出して更新する
     */
    fun updateLoopStateFromStorage() {
        setLoopState(currentLoopState())
    }

    /**
     * A&Bリピートの点の値から状態を算出して更新する
     */
    private fun notifyLoopStateFromPoints() {
        // Without setup, loopState keeps its previous value.
        if (isAbRepeatSetup()) {
            setLoopState(loopStateFromPoints())
        }
    }

    /**
     * A&Bリポートの点AおよびBの位置読み込み
     */
    fun loadPointsFromStorage() {
        if (isAbRepeatSetup()) {
            // Expects at least five elements: a flag, then A0, A1, B0 and B1. A flag of 0 means no
            // points are set.
            val setted = parameterStorage
                .getConvertedValue(Pid.ABREPEAT_SETUP) as List<Int>
            if (setted[0] == 0) {
                resetPointList()
            }else{
                // Values are written into the existing inner lists, not into new ones.
                pointList[0][0] = setted[1]
                pointList[0][endOffset] = setted[2]
                pointList[endIndex][0] = setted[3]
                pointList[endIndex][endOffset] = setted[4]
            }
        }
    }
    /**
     * AudioManagerにA&Bリピートの再生状態の更新を指示する
     */
    private fun updatePlayStatusABRepeat() = AudioManagerWrapper.shared.updatePlayStatusABRepeatOnlyJNI()

    /** The A and B points, each a [measure, beat] pair. */
    val abRepeatPositions: List<List<Int>>
        get() = pointList

    /** Takes the A and B points from the stored values (as the play control opens). */
    fun setup() = syncWithStorage()

    /** The MIDI song position controller the A and B points are read from. */
    val positionController: WeakReference<MidiSongPositionController>
        get() = midiPositionRef

    /**
     * Applies the points the play control has set: audio points go to the AudioManager, MIDI
     * points with both A and B set go to the instrument; the loop state follows.
     */
    fun updateState() {
        // The SongControlSelector must still be referenced.
        when (songControlRef.get()!!.songKind) {
            // Audio points are pushed to the AudioManager, then the state is recomputed from
            // storage.
            SelectSongKind.audio -> {
                updatePlayStatusABRepeat()
                updateLoopStateFromStorage()
            }
            SelectSongKind.presetMIDI, SelectSongKind.userMIDI, SelectSongKind.lss -> {
                // Only a full loop is sent to the instrument; for example, A=(3,2) with B=(0,0)
                // just notifies startPositionFixed.
                if (loopStateFromPoints() == PlaybackLoopState.looping) {
                    setABRepeatPointForMidiSong(false, SetActionABRepeatPositionForMidiSong2(this))
                } else {
                    notifyLoopStateFromPoints()
                }
            }
            else -> {}
        }
    }

    /** Clears the audio song's A and B points. */
    fun clearAudioABRepeat() {
        // Both stored values become -1, so an audio song reads as normal.
        clearStoredParameters()
        updateLoopStateFromStorage()
    }

    /** Sends point A (B unset) to the instrument, stopping the rhythm's sync start first. */
    fun applyPointA() = SetActionABRepeatPositionForMidiSong1(RhythmControllerProvider.controller, this).invoke(null)

    /** Clears point B; point A stays. */
    fun resetPoints() {
        // Only the B pair is replaced, so with A=(3,2) the points now give startPositionFixed.
        // Delegates are not notified here.
        pointList[endIndex] = mutableListOf(0, 0)
    }

    /**
     * Ends the MIDI song's A-B repeat on the instrument (setZero: sends ABREPEAT_SETUP's default);
     * on success the points are cleared.
     */
    fun cancelMidiABRepeat(setZero: Boolean, completion: (KotlinErrorType?) -> Unit) {
        // On success, the points are reset, but delegates are not notified. On failure, an alert
        // is shown here, and the same error still goes to completion.
        setABRepeatPointForMidiSong(setZero) { error ->
            if (error == null) {
                resetPointList()
            } else {
                ErrorAlertManager.sharedInstance.showErrorAlert(error)
            }
            completion(error)
        }
    }
}

/*
 * Keeps listeners in step with the song playback position, which is held as a [measure, beat] list
 * under Pid.SONG_POSITION in parameterStorage. The init block registers two NotificationCenter
 * observers, one filtered to that parameter's ordinal and one unfiltered. Both call
 * notifyPlayPositionChanged, which rereads storage and passes measure and beat to each weakly held
 * delegate. setSongPlayPosition writes a new position through the high-level sender while
 * interaction is locked, and getSongTimes asks the device for the top, end and current positions
 * and answers on the UI thread. Observers are removed in finalize, which can run only because the
 * observers hold the controller weakly.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import android.os.Bundle
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.LifeDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianistcore.isSuccess

class MidiSongPositionController {
    val lifeDetector = LifeDetector("MidiSongPositionController")
    /////////////////////////////////////////////////////////////////////
    // プロパティ
    /////////////////////////////////////////////////////////////////////
    var delegates: MutableList<WeakReference<MidiSongPositionControllerDelegate>> = mutableListOf()
    /////////////////////////////////////////////////////////////////////
    // 通知
    /////////////////////////////////////////////////////////////////////
    init {
        // オブザーバが自身を保持し続けないよう弱参照で受け取る
        val weakSelf = WeakReference(this)
        // Fires for every device-driven model update; the payload is read by key, and only updates
        // whose paramID equals the position Pid's ordinal go on.
        NotificationCenter.shared.addObserverFor(
            this, observe@{ b ->
                val self = weakSelf.get() ?: return@observe
                // A missing paramID, or one that is not an Int, drops the update quietly.
                val paramID = b["paramID"] as? Int ?: return@observe
                if (paramID == Pid.SONG_POSITION.ordinal) self.notifyPlayPositionChanged()
            }, "updateModelByDevice"
        )
        // This notification has no filter, so each one triggers a delegate update.
        NotificationCenter.shared.addObserverFor(
            this, { weakSelf.get()?.notifyPlayPositionChanged() }, "midiChangedPlayPosition"
        )
    }
    /////////////////////////////////////////////////////////////////////
    // ゲッター
    /////////////////////////////////////////////////////////////////////
    /**
     * 曲の位置を取得
     */
    fun getSongPositions(): List<Int> {
        // The elements are not checked by this cast; callers read index 0 as the measure and index
        // 1 as the beat, so the stored list must hold at least two entries.
        return parameterStorage.get(Pid.SONG_POSITION) as List<Int>
    }
    fun getSongTimes(completion: (Int?, Int?, Int?) -> Unit) {
        val pids = listOf(Pid.SONG_INFO_TOP_POSITION, Pid.SONG_INFO_END_POSITION, Pid.SONG_POSITION)
        // Results are switched to the UI thread. Any error, or any of the three values not of its
        // type, gives three nulls.
        defaultWaiter.sendPRAndWaitPC(pids) { error, paramDict ->
            CommonUtility.runOnUiThread {
                if (error != null) {
                    completion(null, null, null)
                } else {
                    val topPosition = paramDict[Pid.SONG_INFO_TOP_POSITION] as? Int
                    val endPosition = paramDict[Pid.SONG_INFO_END_POSITION] as? Int
                    // Element types are erased at runtime, so this cast confirms only that the
                    // value is a List; only its first element is passed on.
                    val position = paramDict[Pid.SONG_POSITION] as? List<Int>
                    if (topPosition != null && endPosition != null && position != null) {
                        // The top and end measures as they are (single numbers, as the song screen reads them), the position's measure.
                        completion(topPosition, endPosition, position[0])
                    } else {
                        completion(null, null, null)
                    }
                }
            }
        }
    }
    /////////////////////////////////////////////////////////////////////
    // イベント
    /////////////////////////////////////////////////////////////////////
    /**
     * 再生位置更新通知
     */
    fun notifyPlayPositionChanged() {
        // Reads the position from storage rather than from the notification, so delegates see the
        // last stored value; for a stored [12, 3] each delegate gets onSongPositionChanged(12, 3).
        val position = getSongPositions()
        // The clock count is cleared on every change before delegates hear of it, even when no
        // delegate is registered.
        TimingClockController.clearClockCount()
        // Delegates that have already been collected give null and are skipped; they are not
        // removed from the list here.
        delegates.forEach {
            it.get()?.onSongPositionChanged(position[0], position[1])
        }
    }
    /////////////////////////////////////////////////////////////////////
    // セッター
    /////////////////////////////////////////////////////////////////////
    /**
     * 曲の再生位置設定
     */
    fun setSongPlayPosition(measure: Int, beat: Int, callback: ((Boolean, Any?, KotlinErrorType?) -> Unit)?) {
        val newPosition = listOf(measure, beat)
        val sender = DependencySetup.shared.highLevelPCRSender
        // The lock is taken before sending and released first thing in the completion, whether the
        // send succeeded or not, so each lock pairs with one unlock.
        InteractionLockManager.shared.lock()
        sender.sendAndStoreWithError(Pid.SONG_POSITION, newPosition, DefaultStorageWriter(), parameterStorage) {
            InteractionLockManager.shared.unlock()
            if (it.isSuccess()) {
                // Both outcomes hand back the requested [measure, beat]; on failure the third
                // argument carries the error instead of null.
                callback?.invoke(true, newPosition, null)
            } else {
                callback?.invoke(false, newPosition, it)
            }
        }
    }
    /////////////////////////////////////////////////////////////////////
    // オブザーバ登録/削除
    /////////////////////////////////////////////////////////////////////
    protected fun finalize() {
        // Runs only when the garbage collector finalizes this object, so observer removal has no
        // fixed time.
        NotificationCenter.shared.removeObserver(this)
    }

    /** The current position, [measure, beat]. */
    fun currentPosition(): List<Int> = getSongPositions()

    /** Moves the song to [measure, beat] (see setSongPlayPosition). */
    fun movePosition(measure: Int, beat: Int, callback: ((Boolean, Any?, KotlinErrorType?) -> Unit)?) =
        setSongPlayPosition(measure, beat, callback)

    /** Reads the song's top, end and current measures (see getSongTimes). */
    fun requestPosition(completion: (Int?, Int?, Int?) -> Unit) = getSongTimes(completion)
}

/*
 * Bridges song part on/off state between the screen and the instrument. On construction it
 * subscribes to device model updates on the main looper. When the updated parameter is one of the
 * three track on/off Pids, it calls every handler in songPartHandlers with the matching part.
 * setSongPart sends and stores a new state, and getSongParts requests the current states.
 * PartsTask is how listeners join and leave that same handler container.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultInstance
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName

class SongPartController {
    // パートチェック状態の変更を通知する

    val songPartHandlers : HandlerContainer<(SongPart) -> Unit> = HandlerContainer()

    private var observer: Any? = null

    init {
        // The weak reference keeps the observer closure from holding the controller alive, which
        // finalize needs in order to run. Once the controller is collected, notifications are
        // ignored.
        val weakSelf = WeakReference(this)
        // オブザーバ登録
        observer = NotificationCenter.shared.addObserver(NotificationName.updateModelByDevice, Handler(Looper.getMainLooper())) { notification: Bundle ->
            val self = weakSelf.get() ?: return@addObserver
            val part: SongPart? =
                when (Pid.values()[notification["paramID"] as? Int? ?: return@addObserver]) {
                    Pid.TRACK_ON_OFF_TR1 -> SongPart.right
                    Pid.TRACK_ON_OFF_TR2 -> SongPart.left
                    Pid.TRACK_ON_OFF_EXTRA -> SongPart.backing
                    else -> null
                }
            part?.run{
                self.songPartHandlers.allHandlers().forEach { it(this) }
            }
        }
    }

    /**
     * The registration made in init is removed only here, so the controller stays subscribed until
     * it is garbage collected.
     */
    protected fun finalize() {
        // オブザーバの登録削除
        NotificationCenter.shared.removeObserver(observer!!)
    }

    /** Switches the song's track on or off on the instrument and stores it. */
    fun setSongPart(part: SongPart, isOn: Boolean, completion: (KotlinErrorType?) -> Unit) {
        DependencySetup.shared.highLevelPCRSender.sendAndStoreWithError(part.pid, isOn, DefaultStorageWriter(), parameterStorage, completion)
    }

    /** Asks the instrument for the tracks' on/off states; the completion runs once they have come. */
    fun getSongParts(parts: List<SongPart>, completion: () -> Unit) {
        // The sender's two callback arguments are dropped, so completion only signals that the
        // request finished and carries no states.
        defaultInstance.sendPRAndWaitPC(parts.map { it.pid }) { _, _ -> completion() }
    }

    /** The part check listeners, as the part screen registers with them. */
    val partsTask = PartsTask(songPartHandlers)

    /**
     * Wraps the same container as songPartHandlers, so handlers added through execute receive the
     * observer's calls. The owner passed in is what removeListener removes by.
     */
    class PartsTask(private val handlers: HandlerContainer<(SongPart) -> Unit>) {
        fun execute(owner: Any, completion: (SongPart) -> Unit) = handlers.addHandler(owner, completion)

        fun removeListener(owner: Any) = handlers.removeHandler(owner)
    }
}

package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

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
        // Held weakly so the observer closure does not keep the controller alive; otherwise
        // finalize would never run and the observer would never be removed.
        val weakSelf = WeakReference(this)
        // オブザーバ登録
        observer = NotificationCenter.shared.addObserver(NotificationName.updateModelByDevice, Handler(Looper.getMainLooper())) { notification: Bundle ->
            val self = weakSelf.get() ?: return@addObserver
            // paramID is used as an ordinal into Pid.values(). A missing or non-Int value drops
            // the notification.
            val part: SongPart? =
                when (Pid.values()[notification["paramID"] as? Int? ?: return@addObserver]) {
                    Pid.TRACK_ON_OFF_TR1 -> SongPart.right
                    Pid.TRACK_ON_OFF_TR2 -> SongPart.left
                    Pid.TRACK_ON_OFF_EXTRA -> SongPart.backing
                    else -> null
                }
            // Parameters other than the three track on/off Pids give null, and no handler is
            // called.
            part?.run{
                self.songPartHandlers.allHandlers().forEach { it(this) }
            }
        }
    }

    protected fun finalize() {
        // オブザーバの登録削除
        NotificationCenter.shared.removeObserver(observer!!)
    }
}

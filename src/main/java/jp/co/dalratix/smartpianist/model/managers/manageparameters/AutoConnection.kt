/*
 * Wraps a lower-level AutoConnectionProtocol and forwards setAutoConnection to it, but drops
 * requests to enable while suppressed is true. A single shared instance is exposed through the
 * companion object.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.AutoConnectionProtocol
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.__LowLevelAutoConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

/**
 * 自動接続の設定を低レベル実装へ委譲する. suppressedがtrueの間は有効化を無視する.
 */
class AutoConnection(private val lowLevelAutoConnection: AutoConnectionProtocol
                     = __LowLevelAutoConnection()) : AutoConnectionProtocol, GCAvoider {
    var suppressed = false

    override fun setAutoConnection(autoConnection: Boolean) {
        // With suppressed true, setAutoConnection(true) returns early, while
        // setAutoConnection(false) still reaches the low-level implementation.
        if (suppressed && autoConnection) {
            return
        }
        lowLevelAutoConnection.setAutoConnection(autoConnection)
    }

    init {
        MediaSessionCompat.I(this)
    }
    companion object {
        val shared = AutoConnection()
    }
}

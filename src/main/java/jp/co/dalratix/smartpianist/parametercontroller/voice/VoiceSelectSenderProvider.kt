/*
 * Holds one shared VoiceSelectSender, built on first access to sendable and discarded whenever the
 * database changes, so the next access builds a fresh one. The handler reaches the provider
 * through a WeakReference so it does not keep the provider alive.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider

class VoiceSelectSenderProvider {
    var sender: VoiceSelectSender? = null
    val lock = Any()
    val sendable: VoiceSelectSendable
        get() {
            if (sender == null) {
                sender = VoiceSelectSender()
            }
            return sender!!
        }

    init {
        // DB が切り替わったら保持している送信クラスを破棄する
        val wr = WeakReference(this)
        dbManagerProvider.handlers.addHandler(weakOwner = lock) {
            wr.get()?.sender = null
        }
    }

    companion object {
        val instance = VoiceSelectSenderProvider()
    }
}

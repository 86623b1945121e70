package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.SmartPianistApplication

/**
 * The receiver behind one NotificationCenter observer: a block per notification name, registered
 * with the app's LocalBroadcastManager. The owner, when there is one, is held weakly; once it is
 * gone the notifications are dropped.
 */
class BR(private val owner: WeakReference<Any>?) : BroadcastReceiver() {
    val handlers: MutableMap<String, (Bundle) -> Unit> = mutableMapOf()

    /** The names the receiver is registered for: a name removed (removeNamedObserver) and taken again stays registered once. */
    private val registered: MutableSet<String> = mutableSetOf()

    fun add(block: (Bundle) -> Unit, name: String) {
        // A second block for a name runs after the first (one observer may take a name twice); the receiver takes each name once.
        val previous = synchronized(handlers) {
            handlers[name].also { first -> handlers[name] = if (first == null) block else { bundle -> first(bundle); block(bundle) } }
        }
        if (previous == null && synchronized(registered) { registered.add(name) }) {
            SmartPianistApplication.getLocalBroadcastManager().registerReceiver(this, IntentFilter(name))
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        if (owner != null && owner.get() == null) return
        val block = synchronized(handlers) { handlers[intent.action] } ?: return
        block(intent.extras ?: Bundle())
    }

    fun unregister() {
        synchronized(registered) { registered.clear() }
        SmartPianistApplication.getLocalBroadcastManager().unregisterReceiver(this)
    }
}

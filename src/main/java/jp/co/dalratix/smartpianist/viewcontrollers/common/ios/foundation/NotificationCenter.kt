/*
 * Registers callbacks under named notifications and delivers them synchronously through the app's
 * local broadcast manager. Each registration lives in observerMap, keyed by a fresh token or by
 * the observer object. The map is only changed while holding its lock, and removeObserver or
 * removeNamedObserver take entries back out.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

class NotificationCenter : GCAvoider {
    companion object {
        val shared = NotificationCenter()
    }

    init {
        MediaSessionCompat.I(this)
    }

    /**
     * Keys are held weakly, so an entry can vanish once the caller drops its token or observer.
     * WeakHashMap isn't thread-safe, which is why every use here locks it.
     */
    val observerMap = WeakHashMap<Any, BR>()

    fun addObserver(name: String, handler: Handler?, block: (Bundle) -> Unit): Any {
        val token = Any()
        val br = BR(null)
        br.add({
            if (handler == null) {
                block.invoke(it)
                return@add
            }

            val l = handler.looper
            // Running inline here matters: posting and then waiting on this same looper's thread
            // would never let the post run.
            if (l.isCurrentThread) {
                block.invoke(it)
                return@add
            }

            // Run the block on the handler's thread and wait until it has finished
            val s = Semaphore(0)
            handler.post {
                block.invoke(it)
                s.release()
            }
            s.acquire()
        }, name)
        synchronized(observerMap) {
            observerMap[token] = br
        }
        // Pass this token to removeObserver; nothing else keys this registration.
        return token
    }

    /** addObserverFor in the argument order some callers use. */
    fun addObserver(observer: Any, selector: (Bundle) -> Unit, name: String) = addObserverFor(observer, selector, name)

    fun addObserverFor(observer: Any, selector: (Bundle) -> Unit, name: String) {
        synchronized(observerMap) {
            // A second call for the same observer adds to its existing entry rather than replacing
            // it.
            if (observerMap.containsKey(observer)) {
                observerMap[observer]?.add({ selector(it) }, name)
            } else {
                val br = BR(WeakReference(observer))
                br.add({ selector(it) }, name)
                observerMap.put(observer, br)
            }
        }
    }

    // Delivers the intent to the matching local receivers before returning
    fun sendIntent(intent: Intent) {
        SmartPianistApplication.getLocalBroadcastManager().sendBroadcastSync(intent)
    }

    /**
     * Posts a notification that carries no user info.
     */
    fun post(name: String) {
        sendIntent(Intent(name))
    }

    fun removeObserver(observer: Any) {
        synchronized(observerMap) {
            val br = observerMap.remove(observer)
            br?.unregister()
        }
    }

    fun removeNamedObserver(observer: Any, name: String) {
        synchronized(observerMap) {
            if (!observerMap.containsKey(observer)) return

            // Not null: containsKey passed under the same lock, and the caller's reference keeps
            // the weak key alive.
            val br = observerMap[observer]!!
            synchronized(br.handlers) {
                br.handlers.remove(name)
            }
            if (br.handlers.isEmpty()) {
                br.unregister()
            }
            if (br.handlers.isEmpty()) {
                observerMap.remove(observer)
            }
        }
    }
}

/*
 * Relays the app-wide MIDI connection-change notification to every registered handler and exposes
 * the current connection state. The constructor subscribes to NotificationCenter under the name
 * "MidiIOManager_ConnectChangeNotification", passing a main-looper Handler, and keeps the returned
 * token. finalize uses that token to unsubscribe once the object is collected. Handlers receive no
 * arguments; the new state is read from isConnected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.os.Handler
import android.os.Looper

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class FirmUpdateConnection : FirmUpdateConnectionProtocol {
    private var observerToken: Any? = null
    override val handlers: HandlerContainer<() -> Unit> = HandlerContainer()

    /**
     * The value is read from the app state store on every access rather than cached, so it
     * reflects the latest state even between notifications.
     */
    override val isConnected: Boolean
        get() {
            return DependencySetup.shared.appStateStore.current.connectionState.isConnected
        }

    constructor() {
        // The closure holds only a weak reference, so the registration does not keep this object
        // reachable. Once the object is collected, notifications are ignored and finalize can
        // remove the observer.
        val weakSelf = WeakReference(this)

        // Registers handler of overall connection state to reccive 'midiIOManager_ConnectChangeNoticaion'.
        observerToken = NotificationCenter.shared.addObserver(
                "MidiIOManager_ConnectChangeNotification", Handler(Looper.getMainLooper()), {
            weakSelf.get()?.let { self ->
                for (handler in self.handlers.allHandlers()) {
                    handler()
                }
            }
        })

    }

    protected fun finalize() {
        // Unregisters the connection state handler.
        observerToken?.let {
            NotificationCenter.shared.removeObserver(it)
        }
    }
}

/*
 * A one-argument connection-state callback that ignores the state it is passed and reads
 * DisconnectErrorManager's connection again. It shows an alert with the restart message and an OK
 * button only when four things hold: the owner reference still resolves, the state is
 * notConnected, an activity is active, and alertEnabled is true.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import kotlin.jvm.internal.Lambda

class DisconnectErrorManagerInitSetup1(
        val ownerRef: WeakReference<DisconnectErrorManager?>
) : Lambda<Unit>(1), Function1<InstrumentConnectionState, Unit> {
    override fun invoke(state: InstrumentConnectionState) {
        if (ownerRef.get() != null &&
                DisconnectErrorManager.instrumentConnection.getConnectionState() === InstrumentConnectionState.notConnected
        ) {
            if (ActivityStore.isActive && DisconnectErrorManager.alertEnabled) {
                AlertWindowPresenter.showAlert(title = null, msg = Localize.getMessage(R.string.do_you_restart_app),
                        okButtonString = Localize.getString(R.string.OK))
            }
        }
    }
}

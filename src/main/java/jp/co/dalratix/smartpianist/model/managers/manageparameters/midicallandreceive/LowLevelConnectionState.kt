/*
 * Reports a connection whenever the app state store's current raw connection type is anything but
 * none, read fresh on every access.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.ConnectionType

class LowLevelConnectionState : LowLevelConnectionStateProtocol {
    override val isConnected: Boolean
        get() = DependencySetup.shared.appStateStore.currentState().connectionState.rawConnectionType != ConnectionType.none
}

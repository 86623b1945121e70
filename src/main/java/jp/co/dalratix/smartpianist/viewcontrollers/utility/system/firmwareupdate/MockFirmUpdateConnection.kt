/*
 * Implements FirmUpdateConnectionProtocol with fixed answers: isConnected is always true, since
 * nothing changes connected, and handlers returns the same HandlerContainer each time.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer

internal class MockFirmUpdateConnection : FirmUpdateConnectionProtocol {
    private var connected = true

    override val isConnected: Boolean get() {
        return connected
    }

    override val handlers: HandlerContainer<() -> Unit> get() {
        return handlerContainer
    }

    private val handlerContainer = HandlerContainer<() -> Unit>()
}

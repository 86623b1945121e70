package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer

/**
 * Test double. It always reports connected, and nothing in this class fires the handlers.
 */
internal class MockFirmUpdateConnection : FirmUpdateConnectionProtocol {
    private var connected = true

    fun isConnected(): Boolean {
        return connected
    }

    fun getHandlers(): HandlerContainer<() -> Unit> {
        return handlers
    }

    private val handlers = HandlerContainer<() -> Unit>()
}

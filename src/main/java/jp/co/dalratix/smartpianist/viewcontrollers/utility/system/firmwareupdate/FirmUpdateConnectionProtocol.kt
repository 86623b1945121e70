/*
 * Describes a connection source: a live isConnected flag and a container of argument-less handlers
 * to call when the connection changes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer

 interface FirmUpdateConnectionProtocol {
     val isConnected: Boolean
     val handlers: HandlerContainer<() -> Unit>
}

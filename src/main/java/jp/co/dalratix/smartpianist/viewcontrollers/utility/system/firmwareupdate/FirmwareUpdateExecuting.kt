/*
 * Contract for starting a firmware update from a file path, reporting progress through closure.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState

interface FirmwareUpdateExecuting {
    fun executeFirmwareUpdate(firmPath: String, closure: (Float, SendParamState, Any?) -> Unit)
}

/*
 * Completes any firmware update at once, calling the closure a single time with progress 1, state
 * done and no error, whatever firmPath is given.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class MockFirmwareUpdateExecuter : FirmwareUpdateExecuting {
    override fun executeFirmwareUpdate(firmPath: String, closure: (progress: Float, state: SendParamState, errorType: Any?) -> Unit) {
        closure(1F, SendParamState.done, KotlinErrorType.FIRMWARE_UPDATE_ERROR_TYPE_NONE)
    }
}

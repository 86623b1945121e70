/*
 * Outcome of comparing instrument firmware with available versions; isUpdateRequired is true only
 * for the three needs cases, and false for failures and empty information.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

enum class FirmwareUpdateJudgeResult {
    alreadyLatest,
    currentVersionInfoNotFound,
    needsFullUpdate,
    needsMiniUpdate,
    needsContentsUpdate,
    failedToGetInformationFromInstrument,
    firmInfoIsEmpty;

    fun isUpdateRequired(): Boolean {
        return when (this) {
            needsFullUpdate, needsMiniUpdate, needsContentsUpdate -> true
            else -> false
        }
    }
}

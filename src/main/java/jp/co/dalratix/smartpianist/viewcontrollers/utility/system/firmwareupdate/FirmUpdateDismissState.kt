package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

/**
 * Why the firmware update screen was dismissed.
 */
enum class FirmUpdateDismissState {
    onCloseButtonTapped,
    onError,
    onStartFirmUpdate,
    onFinished,
}

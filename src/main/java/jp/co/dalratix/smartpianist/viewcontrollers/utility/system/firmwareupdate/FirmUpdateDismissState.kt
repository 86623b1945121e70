package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

/**
 * Why the firmware update screen was dismissed.
 */
enum class FirmUpdateDismissState {
    onCloseButtonTapped,
    onError,
    onStartFirmUpdate,
    onFinished,
    /** The change log was closed without going on. */
    onCanceled,
    /** The change log was accepted: the update screen follows. */
    onUserAccept,
    /** The update was handed on to the instrument's USB side. */
    onForwardedToUsb,
    /** The confirmation was cancelled. */
    onCancel,
    /** The confirmation was accepted: the next step follows. */
    onNext,
}

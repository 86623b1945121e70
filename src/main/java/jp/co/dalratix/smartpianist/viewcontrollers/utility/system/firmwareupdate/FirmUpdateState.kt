package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

/**
 * Where the firmware update flow of FirmUpdateController stands.
 */
enum class FirmUpdateState {
    /** No update asked for. */
    none,
    /** The user accepted the change log; the update screen comes next. */
    waiting,
    /** The update package is being downloaded and sent to the instrument. */
    updating,
}

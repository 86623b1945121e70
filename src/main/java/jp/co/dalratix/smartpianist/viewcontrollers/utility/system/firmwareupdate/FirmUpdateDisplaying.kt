/*
 * Lists which firmware update screen is on display, or none.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

enum class FirmUpdateDisplaying {
    dispNone,
    dispFirmChangeLog,
    dispFirmEULA,
    dispFirmUpdateConfirm,
    dispFirmUpdate,
}

/*
 * Lists the kinds of button actions a wizard flow step can offer.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

/**
 * フロー種別
 */
enum class FlowButtonType {
    next,
    end,
    goToWiFiSetting,
    returnToStart,
    openBLEMIDISetting
}

/*
 * Lists the view variants a wizard flow page can take.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.connection

/**
 * フローのView種別
 */
enum class FlowViewType {
    normal,
    selectNetwork,
    checkLocation,
    permissionLocation,
    connectInst
}

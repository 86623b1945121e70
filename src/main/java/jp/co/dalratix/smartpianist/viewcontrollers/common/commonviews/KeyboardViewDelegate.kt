/*
 * Receives KeyboardView's offset key selections and double-tap reset requests.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

interface KeyboardViewDelegate {
    fun onSelectedKeyIndexChanged(index: Int)
    fun onResetRequested()
}

/*
 * Receives one band view's events: rounded gain and Q changes, frequency-label taps and whole-view
 * taps.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

interface MasterEQBandViewDelegate {
    fun onGainChanged(index: MasterEqBand, value: Int)
    fun onBandSelected(index: MasterEqBand)
    fun onBandViewTapped(view: MasterEQBandView)
    fun onQChanged(index: MasterEqBand, value: Int)
}

/*
 * Receives the band edits, selections and end of editing that KJEQController derives from
 * gestures.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

interface KJEQControllerDelegate {
    fun onEditingFinished()
    fun onBandGainChanged(gain: Double, bandIndex: Int)
    fun onBandSelected(bandIndex: Int)
    fun onBandFreqGainChanged(freq: KJFreq, gain: KJGain, bandIndex: Int)
}

/*
 * Lets the owner react each time a channel toggle changes its state.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

interface MidiEditChSelectFragmentDelegate {
    fun onPartSelectionChanged(fragment: MidiEditChSelectFragment)
}

/*
 * Declares one callback, onConfirm, which has no arguments.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

interface MidiEditConfirmDelegate {
    fun onConfirm()
}

/*
 * An observer implements onDisplayUpdate to be told when the recording display updates.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

interface RecordingDisplayWindowControllerDelegate {

    fun onDisplayUpdate()
}

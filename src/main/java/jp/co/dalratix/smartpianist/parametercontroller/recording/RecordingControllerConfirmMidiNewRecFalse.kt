/*
 * Turns a no-argument call into the optional callback receiving false.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

class RecordingControllerConfirmMidiNewRecFalse(val callback: ((Boolean) -> Unit)?): Function0<Unit> {
    override fun invoke() {
        callback?.invoke(false)
    }
}

/*
 * Turns a no-argument call into the optional callback receiving true.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

class RecordingControllerConfirmMidiNewRecTrue(val callback: ((Boolean) -> Unit)?): Function0<Unit> {
    override fun invoke() {
        callback?.invoke(true)
    }
}

package jp.co.dalratix.smartpianist.parametercontroller.recording

// confirmMidiNewRec: invokes the callback with true
class ConfirmMidiNewRecTrueCallback(
    private val callback: ((Boolean) -> Unit)?,
) : (() -> Unit) {

    override fun invoke() {
        // A null callback makes this a no-op; otherwise it always reports true.
        callback?.invoke(true)
    }
}

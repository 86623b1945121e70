package jp.co.dalratix.smartpianist.parametercontroller.piano

/**
 * These callbacks take no arguments, so implementers must re-read the state they need.
 */
interface PianoControllerDelegate {
    fun onModeChanged()

    fun onStateChanged()

    fun onKeyChanged()

    fun onReset()
}

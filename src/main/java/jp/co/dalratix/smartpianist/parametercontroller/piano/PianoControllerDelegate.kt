package jp.co.dalratix.smartpianist.parametercontroller.piano

/**
 * These callbacks take no arguments, so implementers must re-read the state they need.
 */
interface PianoControllerDelegate {
    fun onModeChanged() {}

    fun onStateChanged() {}

    fun onKeyChanged() {}

    fun onReset() {}

    /** The piano room's voice changed. */
    fun onVoiceChanged() {}

    /** The piano room's reverb changed. */
    fun onReverbChanged() {}

    /** A piano voice's own settings (its lid position) changed. */
    fun onPianoVoiceInfoChanged() {}

    /** The VRM switch changed. */
    fun onVrmOnOffChanged() {}
}

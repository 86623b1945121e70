/*
 * Callable that reruns the level view's range setup, which also redraws segments.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

class RangeCallback(private val view: MicInputLevelView) : () -> Unit {
    override fun invoke() {
        MicInputLevelView.setupView(view, false)
    }
}

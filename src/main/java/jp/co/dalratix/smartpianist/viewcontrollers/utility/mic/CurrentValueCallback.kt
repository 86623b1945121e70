/*
 * Callable that recomputes and redraws the given level view's segments when invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

class CurrentValueCallback(private val view: MicInputLevelView, private val animated: Boolean) : () -> Unit {
    override fun invoke() {
        view.updateSegments()
    }
}

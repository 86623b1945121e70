/*
 * Applies a set of part colors to a MixerPartView as a callable action. It sets the root
 * background and the toggle button's on, off and border colors; setPartColor posts it to the UI
 * thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.mixer

class SetPartColorAction(
    private val view: MixerPartView,
    private val backgroundColor: Int,
    private val onColor: Int,
    private val offColor: Int,
    private val borderColor: Int,
) : () -> Unit {
    override fun invoke() {
        view.binding.partRootLayout.setBackgroundColor(backgroundColor)
        view.binding.lcrToggleButton.partOnColor = onColor
        view.binding.lcrToggleButton.partOffColor = offColor
        view.binding.lcrToggleButton.borderColor = borderColor
    }
}

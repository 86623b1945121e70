package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

/**
 * Shows a control's state on its image view: the highlight image while highlighted (the selected
 * one where it has no highlight image, as the style's start/stop button gives its stop icon), the
 * disabled image (or the normal one, faded) while disabled, else the normal image. A state without
 * an image keeps the normal one.
 */
class UIControlUpdater(private val control: UIControl) : Runnable {
    override fun run() {
        val normal = control.imageFor(UIControlState.normal)
        val image = when {
            !control.enabled -> control.imageFor(UIControlState.disabled) ?: normal
            control.highlighted -> control.imageFor(UIControlState.highlight) ?: control.imageFor(UIControlState.selected) ?: normal
            else -> normal
        }
        image?.let { control.imageView.setImageDrawable(it) }
        control.imageView.alpha = if (!control.enabled && control.imageFor(UIControlState.disabled) == null) 0.5f else 1.0f
    }
}

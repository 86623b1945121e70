package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain

import java.lang.ref.WeakReference

// Plays the style of the referenced fragment, if that fragment is still alive.
class TapTempoRetryAction(private val reference: WeakReference<StyleMainTempoFragment>) : () -> Unit {
    /**
     * Does nothing once the fragment is collected; otherwise plays without restarting transport.
     */
    override fun invoke() {
        val fragment = reference.get()
        if (fragment != null) {
            fragment.styleController.playAsync(intro = false, completion = TapTempoRetryErrorHandler)
        }
    }
}

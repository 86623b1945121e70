/*
 * Callback through which MixerLabelView reports a tap on its button, passing the clicked view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.mixer

import android.view.View

interface MixerLabelViewDelegate {
    fun onButtonClicked(view: View)
}

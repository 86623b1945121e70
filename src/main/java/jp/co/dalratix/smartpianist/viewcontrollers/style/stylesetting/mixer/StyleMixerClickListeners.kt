package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.mixer

import android.view.View

/** The navigation bar's exit text closes the style mixer. */
class OverlayTextClickListener(private val fragment: StyleMixerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissFragment(true, null)
    }
}

/** The navigation bar's back arrow (phones) closes the style mixer. */
class ImageClickListener(private val fragment: StyleMixerFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissFragment(true, null)
    }
}

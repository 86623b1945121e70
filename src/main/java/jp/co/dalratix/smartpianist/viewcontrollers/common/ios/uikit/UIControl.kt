/*
 * Drives an ImageView as a state-based control. It keeps one UIControlInfo per UIControlState, in
 * enum order, each holding an optional image. It also tracks enabled and highlighted flags and
 * blinks the view through a BlinkAnimator bound to it. setEnabled and setHighlighted store the
 * flag and post a UIControlUpdater to the main looper, so the refresh runs after the current
 * main-thread work. When the image view detaches, blinking stops and the detach listener removes
 * itself.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.BlinkAnimator

class UIControl(ui: ImageView) {
    val imageView: ImageView
    @JvmField var highlighted = false
    val blinkAnimator = BlinkAnimator()
    /**
     * values() yields each state once, so imageFor finds one entry per state and returns null only
     * for a state with no image set.
     */
    val stateInfos = mutableListOf<UIControlInfo>().apply {
        for (state in UIControlState.values()) {
            add(UIControlInfo(state))
        }
    }

    @JvmField var enabled = true
    val minimumAlpha = 0.1f

    fun imageFor(state: UIControlState): Drawable? {
        for (info in stateInfos) {
            if (info.state == state) {
                return info.image
            }
        }

        return null
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // The view's own enabled state changes at once; the posted updater runs later.
        imageView.setEnabled(enabled)
        Handler(Looper.getMainLooper()).post(UIControlUpdater(this))
    }

    fun setImage(image: Drawable, state: UIControlState) {
        stateInfos.forEach {
            if (it.state == state) {
                it.image = image
            }
        }
    }

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
        Handler(Looper.getMainLooper()).post(UIControlUpdater(this))
    }

    fun startBlinking() {
        // Passes 1.0 as the upper level when enabled and 0.5 when disabled, with minimumAlpha 0.1
        // and 500; stopBlinking passes the same values.
        blinkAnimator.setBlinking(true, when(enabled){true->1.0f else->0.5f}, minimumAlpha, 500)
    }

    fun stopBlinking() {
        blinkAnimator.setBlinking(false, when(enabled){true->1.0f else->0.5f}, minimumAlpha, 500)
    }

    init {
        imageView = ui
        blinkAnimator.view = imageView
        imageView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {}
            override fun onViewDetachedFromWindow(v: View?) {
                blinkAnimator.stopBlinking()
                imageView.removeOnAttachStateChangeListener(this)
            }
        })
    }
}

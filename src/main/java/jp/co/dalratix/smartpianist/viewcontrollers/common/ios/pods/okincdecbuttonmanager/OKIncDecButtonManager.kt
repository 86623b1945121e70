/*
 * Tracks the enabled and highlighted state of a decrement and an increment image button, tints
 * them to match, and attaches a touch listener to each. Per-type maps hold highlight, long-press
 * and timer state. stopPress cancels a pending timer, turns off an active repeat through
 * longPressHandler and clears the highlight, and clearing the highlight reports to onStateChanged.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager

import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import android.widget.ImageView
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

class OKIncDecButtonManager(
    val decButton: ImageView,
    val incButton: ImageView,
    val longPressHandler: IncDecLongPressHandling
) {
    var onIncPressed: (() -> Unit)? = null
    var onDecPressed: (() -> Unit)? = null
    var onReleased: (() -> Unit)? = null
    var onStateChanged: ((OKIncDecButtonManager) -> Unit)? = null
    var offColor = AppColor.buttonNormal
    var disabledColor = UIColor.gray
    var onColor = MediaSessionCompat.a6(UIColor, 7750687, 1.0f)
    var releaseCallbacks: MutableMap<IncOrDec, () -> Unit> = mutableMapOf()
    var timers: MutableMap<IncOrDec, Handler?> = mutableMapOf()
    var longPressActive: MutableMap<IncOrDec, Boolean> = mutableMapOf(
        IncOrDec.dec to false,
        IncOrDec.inc to false
    )
    /**
     * Seeded with both types so the !! lookups below never see null.
     */
    var highlighted: MutableMap<IncOrDec, Boolean> = mutableMapOf(
        IncOrDec.dec to false,
        IncOrDec.inc to false
    )
    @JvmField
    var incEnabled = true
    @JvmField
    var decEnabled = true
    /**
     * Lets typeFor map a touched view back to its type.
     */
    val buttonViews: Map<IncOrDec, ImageView> = mapOf(
        IncOrDec.dec to decButton,
        IncOrDec.inc to incButton
    )
    val pressThreshold = 0.5
    init {
        // Initial tint: a disabled button gets disabledColor; an enabled one gets onColor when
        // highlighted and offColor when not.
        CommonUtility.runOnUiThread {
            if (incEnabled) {
                incButton.setColorFilter(
                    if (highlighted[IncOrDec.inc]!!) onColor else offColor
                )
            } else {
                incButton.setColorFilter(disabledColor)
            }
            if (decEnabled) {
                decButton.setColorFilter(
                    if (highlighted[IncOrDec.dec]!!) onColor else offColor
                )
            } else {
                decButton.setColorFilter(disabledColor)
            }
        }
        for (buttonView in buttonViews.values) {
            buttonView.setOnTouchListener(IncDecButtonTouchListener(this))
        }
    }
    fun stopPress(type: IncOrDec) {
        val timer = timers[type]
        // Removes all posted work from the pending timer and drops it from the map.
        if (timer != null) {
            timer.removeCallbacksAndMessages(null)
            timers[type] = null
        }
        // Only an active long press is switched off, and the stored release callback for this type
        // is passed to the handler.
        if (longPressActive[type] == true) {
            longPressActive[type] = false
            longPressHandler.setRepeating(type, false, releaseCallbacks[type])
        }
        setHighlighted(type, false)
    }
    fun typeFor(button: View): IncOrDec {
        // Compares by identity, so any view that is not the inc button, including an unrelated
        // one, is treated as dec.
        return if (buttonViews[IncOrDec.inc]!! === button) {
            IncOrDec.inc
        } else {
            IncOrDec.dec
        }
    }
    fun setDecEnabled(enabled: Boolean) {
        // Does nothing when the value is unchanged; re-enabling restores the tint that matches the
        // highlight.
        if (decEnabled != enabled) {
            decEnabled = enabled
            if (decEnabled) {
                decButton.setColorFilter(
                    if (highlighted[IncOrDec.dec]!!) onColor else offColor
                )
            } else {
                decButton.setColorFilter(disabledColor)
            }
        }
    }
    fun setIncEnabled(enabled: Boolean) {
        // Works like setDecEnabled, but for the inc button.
        if (incEnabled != enabled) {
            incEnabled = enabled
            if (incEnabled) {
                incButton.setColorFilter(
                    if (highlighted[IncOrDec.inc]!!) onColor else offColor
                )
            } else {
                incButton.setColorFilter(disabledColor)
            }
        }
    }
    fun setHighlighted(type: IncOrDec, bHighlighted: Boolean) {
        // Stores the value even when it is unchanged, but calls onStateChanged only on a real
        // change; the tint is not updated here.
        val changed = (highlighted[type] != bHighlighted)
        highlighted[type] = bHighlighted
        if (changed) {
            onStateChanged?.invoke(this)
        }
    }

}

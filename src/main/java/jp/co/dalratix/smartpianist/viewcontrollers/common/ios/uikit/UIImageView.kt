/*
 * Joins the PressReactable press protocol with itself as the reacting view. setPressed2 sets its
 * pressed state and a colour filter derived from UIColor.black, using 0.75 when pressed and 0.0
 * when released. isPressed2 returns the flag stored by setCancelReaction. Clicks are attached to
 * the view itself, and touches go through a TouchActionListener built from a map of handlers.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.PressReactable
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TouchActionListener

open class UIImageView(context: Context, attrs: AttributeSet) : androidx.appcompat.widget.AppCompatImageView(context, attrs), PressReactable {
    private var cancelReaction = false

    override fun isPressed2(): Boolean {
        return cancelReaction
    }

    override fun setPressed2(p: Boolean) {
        getPressReactableView().setPressed(p)
        setColorFilter(MediaSessionCompat.a6(UIColor, UIColor.black, when(p){true->0.75f else->0.0f}))
    }

    override fun setCancelReaction(p: Boolean) {
        cancelReaction = p
    }

    open fun setListenersOnClick(function: ((view: View) -> Unit)) {
        MediaSessionCompat.w4(this, function)
    }

    open fun setTouchActionHandler(map: Map<Int, (view: View, event: MotionEvent) -> Boolean>) {
        // Replaces any earlier touch listener on this view with one built from map.
        getPressReactableView().setOnTouchListener((TouchActionListener(this, map)))
    }

    override fun getPressReactableView(): View {
        return this
    }
}

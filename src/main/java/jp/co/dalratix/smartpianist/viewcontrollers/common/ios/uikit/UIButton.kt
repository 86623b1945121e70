/*
 * An AppCompatButton that takes the PressReactable role and uses itself as the reacting view.
 * setPressed2 sets this view's pressed state. The touch handlers, keyed by action, run through a
 * TouchActionListener on the same view. The click listener is passed to a helper call.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.PressReactable
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.TouchActionListener

/**
 * Androidのandroidx.appcompat.widget.AppCompatButtonクラスをiOSのUIButtonのように利用するためのカスタムクラス
 */

open class UIButton : AppCompatButton, PressReactable {

    /**
     * There is only an AttributeSet constructor, so code can create this button only with
     * attributes, such as those that layout inflation supplies.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returns the flag set by setCancelReaction, not the visual pressed state.
     */
    override fun isPressed2():Boolean {
        return cancelReaction
    }

    override fun setPressed2(p:Boolean) {
        getPressReactableView().run{this.isPressed = p}
    }

    private var cancelReaction = false
    override fun setCancelReaction(p:Boolean) {
        cancelReaction = p
    }

    open fun setListenersOnClick(listener: (v: View) -> Unit) {
        MediaSessionCompat.w4(this, listener)
    }

    open fun setTouchActionHandler(handlers: Map<Int, (v: View, e: MotionEvent) -> Boolean>) {
        getPressReactableView().setOnTouchListener(TouchActionListener(this, handlers))
    }

    override fun getPressReactableView(): View {
        return this
    }
}

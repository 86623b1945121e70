/*
 * A button for a recording part channel, whose highlight setter changes both its pressed state and
 * its text color.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

open class RecordingPartChButton(context: Context, attrs: AttributeSet) : UIButton(context, attrs) {

    fun setHighlighted(pressed: Boolean) {
        // isPressed sets the view's pressed state, which any state-dependent drawable on the
        // button follows.
        isPressed = pressed
        // White text, dimmed while pressed
        setTextColor(MediaSessionCompat.a6(UIColor, UIColor.white, if (pressed) 0.25f else 1.0f))
    }
}

package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import android.widget.ImageView

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.IncDecButtonManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIGestureRecognizer

class FFAndRewButtonManager(incBtn: ImageView, decBtn: ImageView) : IncDecButtonManager(incBtn, decBtn) {

    /**
     * Both directions get a cancelled state, so whichever button is repeating stops, then the
     * pressed flag is cleared.
     */
    override fun cancelRepeats() {
        handleIncrementState(UIGestureRecognizer.State.cancelled)
        handleDecrementState(UIGestureRecognizer.State.cancelled)
        isPressed = false
    }
}

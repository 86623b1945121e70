package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * A view's frame in its parent, as UIKit's frame: setting it places the view there (in a
 * FrameLayout, through its layout params).
 */
var View.rect: Rect
    get() = Rect(left, top, right, bottom)
    set(value) {
        layoutParams = FrameLayout.LayoutParams(value.width(), value.height()).apply {
            leftMargin = value.left
            topMargin = value.top
        }
        layout(value.left, value.top, value.right, value.bottom)
    }

// Segmented controls are RadioGroups whose RadioButtons are the segments.

private val RadioGroup.segments: List<RadioButton>
    get() = (0 until childCount).mapNotNull { getChildAt(it) as? RadioButton }

/** The index of the checked segment, or -1; setting it checks that segment. */
var RadioGroup.checkedIndex: Int
    get() = segments.indexOfFirst { it.isChecked }
    set(value) {
        segments.getOrNull(value)?.isChecked = true
    }

/** Checks the first segment when none is checked. */
fun RadioGroup.ensureChecked() {
    if (checkedIndex < 0) {
        checkedIndex = 0
    }
}

package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI

import kotlin.math.roundToInt

open class UITextField(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    var delegate: UITextFieldDelegate? = null

    init {
        // Autofill skips this field and all of its descendants.
        importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        // The delegate decides, as UIKit's does: on taking the focus whether editing may begin (a
        // refusal gives the focus up again), on losing it that editing ends, and on the keyboard's
        // done key what return does.
        setOnFocusChangeListener { _, hasFocus ->
            val delegate = delegate ?: return@setOnFocusChangeListener
            if (!hasFocus) delegate.shouldEndEditing(this)
            else if (!delegate.shouldBeginEditing(this)) resignFirstResponder()
        }
        setOnEditorActionListener { v, actionId, event ->
            CommonUI.isImeDoneAction(v, actionId, event) && delegate?.shouldReturn(this) == true
        }
    }

    /** Ends the editing: the field gives up the focus and the keyboard is put away. */
    fun resignFirstResponder() {
        clearFocus()
        CommonUI.hideSoftInput(context, this)
    }

    @Suppress("MemberVisibilityCanPrivate")
    var rightViewMode = ViewMode.whileEditing

    var rightView: View?
        get() {
            // rightView is the last child of a parent LinearLayout that holds more than this
            // field; any other parent gives null.
            val parent = parent as? LinearLayout ?: return null

            return when {
                parent.childCount <= 1 -> null
                else -> parent.getChildAt(parent.childCount - 1)
            }
        }
        set(view) {
            val parent = parent as? LinearLayout
            if (view == null) {
                // The getter gives the last child, which is this field itself when nothing follows it.
                rightView?.takeIf { it !== this }?.let { parent?.removeView(it) }
                return
            }
            (view.parent as? android.view.ViewGroup)?.removeView(view)

            // Appends the view to the parent LinearLayout, 44 wide and full height with 5 top and
            // bottom; each set adds another child.
            parent?.addView(
                view,
                LinearLayout.LayoutParams(
                    CommonUI.dpToPx(context, 44f).roundToInt(), MATCH_PARENT
                ).apply {
                    marginStart = CommonUI.dpToPx(context, 0f).roundToInt()
                    marginEnd = CommonUI.dpToPx(context, 0f).roundToInt()
                    topMargin = CommonUI.dpToPx(context, 5f).roundToInt()
                    bottomMargin = CommonUI.dpToPx(context, 5f).roundToInt()
                }
            )
        }
}

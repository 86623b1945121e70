/*
 * A FrameLayout that inflates an edit field and a clear button, and reports three events to a
 * single listener: focus gain, the IME done action and clear taps. Both constructors run
 * inflateLayout, which adds the inflated view and binds it. Every other method reaches the views
 * through mBinding, so those methods only work after construction. The listener is dropped on
 * detach, so it has to be set again if the view is reattached.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.databinding.ViewAllClearableEditTextBinding

class AllClearableEditText : FrameLayout {
	interface AllClearableEditTextListener {
		/**
		 * All Clear Button Push
		 */
		fun onAllClearClicked(
				view: AllClearableEditText,
				clearButton: ImageView)

		/**
		 * Navigation button pressed
		 */
		fun onEditorDone(view: AllClearableEditText)

		/**
		 * Gained Focus
		 */
		fun onFocusGained(view: AllClearableEditText)
	}

	constructor(context: Context) : super(context) {
		inflateLayout(context, R.layout.view_all_clearable_edit_text, this, false)
	}


	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		inflateLayout(context, R.layout.view_all_clearable_edit_text, this, false)
	}

	var mBinding: ViewAllClearableEditTextBinding? = null

	var mLayout: View? = null
	private var inputMethodManager: InputMethodManager? = null

	override fun onDetachedFromWindow() {
		listener = null
		super.onDetachedFromWindow()
	}

	private var listener: AllClearableEditTextListener? = null
	val text: String
		get() = mBinding!!.titleEditText.getText().toString()

	val titleEditText: EditText
		get() = mBinding!!.titleEditText

	fun setText(newText: String) {
		mBinding!!.titleEditText.setText(newText)
		// Puts the cursor after the new text instead of at the start.
		mBinding!!.titleEditText.setSelection(newText.length)
	}

	fun setFocusOnTitleEditText(toOn: Boolean) {
		if (toOn) {
			MediaSessionCompat.u4(mBinding!!.titleEditText)
		} else {
			MediaSessionCompat.Z3(mBinding!!.titleEditText)
		}
	}

	fun setInputType(inputType: Int) {
		mBinding!!.titleEditText.setInputType(inputType)
	}

	fun setListener(iListener: AllClearableEditTextListener) {
		listener = iListener
	}

	fun setTextBackground(@DrawableRes drawableResID: Int) {
		mBinding!!.containerLayout.setBackground(ContextCompat.getDrawable(context, drawableResID))
	}

	fun setTextColor(@ColorRes colorResID: Int) {
		mBinding!!.titleEditText.setTextColor(ContextCompat.getColor(context, colorResID))
	}

	fun inflateLayout(
			context: Context, layoutResID: Int, parent: ViewGroup,
			attachToParent: Boolean
	) {
		// Inflating without attaching makes the call return the layout root, which addView then
		// adds and bind receives.
		val view = LayoutInflater.from(context).inflate(layoutResID, parent, attachToParent) ?: return
		mLayout = view
		addView(view)

		inputMethodManager = SmartPianistApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

		mBinding = ViewAllClearableEditTextBinding.bind(mLayout!!)
		mBinding!!.titleEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
		mBinding!!.titleEditText.setOnFocusChangeListener { focusedView, hasFocus ->
			if (hasFocus) {
				listener?.onFocusGained(this)
			} else {
				(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
						.hideSoftInputFromWindow(focusedView.windowToken, 0)
			}
		}
		mBinding!!.titleEditText.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				listener?.onEditorDone(this)
			}
			// Returning false leaves the action unconsumed, so the editor's default handling still
			// runs.
			false
		}
		mBinding!!.allClearButton.setListenersOnClick { _ ->
			with(mBinding!!) {
				// A field that can take focus but does not have it is focused first, with the
				// cursor at the start, so the user can type straight after clearing.
				if (titleEditText.hasFocusable() && !titleEditText.hasFocus()) {
					titleEditText.setSelection(0)
					titleEditText.requestFocus()
				}
				titleEditText.setText("")
				// The listener is notified only after the text is already empty.
				listener?.onAllClearClicked(this@AllClearableEditText, allClearButton)
			}
		}
	}

	companion object {
		/**
		 * JvmField exposes the constant to Java as a static field instead of through a getter.
		 */
		@JvmField
		val DEFAULT_STYLE = 0
	}
}

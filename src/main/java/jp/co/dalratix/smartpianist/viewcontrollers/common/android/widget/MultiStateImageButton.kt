/*
 * Image button whose state is one of the MultiState values, kept in a MonitoringVariableState
 * holder. The buttonState setter passes the prior value to onValueChanged after each write. When
 * the stored value is NUM, the setter follows with a second bracketed write of eStateOff.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.graphics.Canvas

import androidx.appcompat.widget.AppCompatImageButton

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.MonitoringVariableState

class MultiStateImageButton protected constructor(context: Context): AppCompatImageButton(context, null) {

	internal var mButtonState: MonitoringVariableState<MultiState> =
		object : MonitoringVariableState<MultiState>(null) {
			override fun onValueChanged(oldValue: MultiState) {
				if (value != oldValue) {
					throw NullPointerException()
				}
			}
		}

	enum class MultiState{
		eStateOff,
		eStateOn1,
		eStateOn2,

		/**
		 * Its ordinal, 3, equals the number of states declared before it.
		 */
		NUM;

		companion object {
			/**
			 * Returns the declaration position: eStateOff 0, eStateOn1 1, eStateOn2 2, NUM 3.
			 */
			public fun ordinalOf(state: MultiState): Int {
				return state.ordinal
			}
		}
	}

	protected override fun onDraw(canvas: Canvas) {
		MultiState.ordinalOf(mButtonState.value)
		throw NullPointerException()
	}

	/**
	 * Every write to mButtonState.value is bracketed by onValueChanging and by onValueChanged with the
	 * previous value.
	 */
	var buttonState: MultiState
		get()
		{
			return mButtonState.value
		}
		set(newValue)
		{
			val oldValue = mButtonState.value
			mButtonState.onWillChange()
			mButtonState.value = newValue
			mButtonState.onValueChanged(oldValue)

			// NUM is not a real state; it falls back to eStateOff
			val currentValue = mButtonState.value
			if (currentValue != MultiState.NUM) {
				MultiState.ordinalOf(currentValue)
				throw NullPointerException()
			}
			mButtonState.onWillChange()
			mButtonState.value = MultiState.eStateOff
			mButtonState.onValueChanged(currentValue)
		}
}

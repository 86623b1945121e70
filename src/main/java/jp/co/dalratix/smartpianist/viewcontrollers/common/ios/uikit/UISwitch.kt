/*
 * SwitchCompat subclass that remembers its change listener, so setOn can change the state without
 * notifying it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.appcompat.widget.SwitchCompat

class UISwitch(context: Context, attrs: AttributeSet)
    : SwitchCompat(context, attrs){

    // オリジナル
    private var checkedListener: CompoundButton.OnCheckedChangeListener? = null

    fun setOn(value: Boolean) {
        // 一時的にリスナを無効化
        super.setOnCheckedChangeListener(null)
        // With the listener detached, this change notifies nobody; the remembered listener is then
        // put back.
        setChecked(value)
        // 次回の保証
        super.setOnCheckedChangeListener(checkedListener)
    }
    /** The state; set from code, it doesn't notify the listener (setOn). */
    var isOn: Boolean
        get() = isChecked
        /**
         * The JVM setter of isOn would be named setOn and clash with the method above, so it is
         * renamed.
         */
        @JvmName("setOnSilently") set(value) = setOn(value)

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // Remembers each listener passed in, null included, so setOn restores the latest one.
        checkedListener = listener
        super.setOnCheckedChangeListener(listener)
    }
}

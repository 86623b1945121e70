/*
 * Cancel handler for the name-edit alert: if a callback is set, it turns title focus off and
 * reports false with the text as currently entered; with no callback it does nothing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AllClearableEditText

/** Told whether the name was confirmed, with the text entered. */
typealias CHECK_CALLBACK = (Boolean, String?) -> Unit

internal class NameEditAlertNegative(private val callback: CHECK_CALLBACK?,
                                     private val text   : AllClearableEditText) : () -> Unit {
    override fun invoke() {
        callback?.let {
            text.setFocusOnTitleEditText( false )
            callback.invoke( false, text.text )
        }
    }
}

/*
 * Confirm handler for the name-edit alert: if a callback is set, it turns title focus off and
 * reports true with a null text, so the entered text is not passed.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AllClearableEditText

internal class NameEditAlertPositive(private val callback: CHECK_CALLBACK?,
                                     private val text   : AllClearableEditText ) : () -> Unit {
    override fun invoke() {
        callback?.let {
            text.setFocusOnTitleEditText( false )
            callback.invoke( true, null )
        }
    }
}

/*
 * Runs when the name-edit dialog appears: it makes the edit text focusable by key and touch, gives
 * it focus, then turns on its title focus state.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.content.DialogInterface
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.AllClearableEditText

internal class NameEditAlertShow( private val text: AllClearableEditText) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        text.isFocusable = true
        text.isFocusableInTouchMode = true
        text.requestFocus()
        text.setFocusOnTitleEditText( true )
    }
}

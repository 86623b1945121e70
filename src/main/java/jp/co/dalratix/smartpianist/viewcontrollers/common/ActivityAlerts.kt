package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter

/** Shows the message in an alert with an OK button (for an activity other than CommonActivity, which has its own). */
fun AppCompatActivity.showAlert(message: String, okCallback: (() -> Unit)? = null) =
    AlertWindowPresenter.showAlert(null, message, okCallback = okCallback)

/** Gives the view the focus and brings up the soft keyboard for it. */
fun View.showSoftKeyboard() {
    requestFocus()
    CommonUI.showIMM(context)
}

/** Shows the message under the title in an alert with an OK button. */
fun AppCompatActivity.showMessageAlert(title: String?, message: String?) =
    AlertWindowPresenter.showAlert(title, message)

/**
 * Asks for a name in an alert with a text field that holds defaultName (placeholder as its hint):
 * OK hands over (false, the text typed), Cancel (true, null).
 */
fun AppCompatActivity.showInputAlertForName(title: String?, defaultName: String?, placeholder: String?,
                                            completion: (isCancelled: Boolean, text: String?) -> Unit) {
    val field = android.widget.EditText(this)
    field.setSingleLine()
    field.setText(defaultName)
    field.hint = placeholder
    AlertWindowPresenter.showAlert(title, null, true,
        okCallback = { completion(false, field.text.toString()) },
        cancelCallback = { completion(true, null) },
        extraView = field)
}

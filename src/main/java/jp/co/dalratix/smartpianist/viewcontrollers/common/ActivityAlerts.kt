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

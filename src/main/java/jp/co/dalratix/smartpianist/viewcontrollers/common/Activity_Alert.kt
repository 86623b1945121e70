package jp.co.dalratix.smartpianist.viewcontrollers.common

import androidx.appcompat.app.AppCompatActivity

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter

/** A question with OK and Cancel over the activity: OK runs success, Cancel runs dismiss. */
fun AppCompatActivity.commonShowDialog(message: String, success: (() -> Unit)? = null, dismiss: (() -> Unit)? = null) {
    AlertWindowPresenter.showAlert(null, message, true, okCallback = success, cancelCallback = dismiss)
}

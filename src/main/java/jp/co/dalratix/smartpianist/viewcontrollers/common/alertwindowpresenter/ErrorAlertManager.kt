/*
 * Shows localized error alerts through AlertWindowPresenter, with at most one alert open for each
 * error value. An error already in pendingErrors is not shown again. It leaves the list when its
 * OK is pressed, when clearState runs, or when AlertWindowPresenter closes all windows. Requests
 * made while no activity is active are queued and retried in full later.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.DialogFragmentSuspensionProcessor
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SuspensionProcessor
import jp.co.dalratix.smartpianistcore.KotlinErrorType

object ErrorAlertManager : DialogFragmentSuspensionProcessor(), GCAvoider {
    init {
        MediaSessionCompat.I(this)
        registerReceiver()
    }

    val sharedInstance = this
    private var pendingErrors = mutableListOf<KotlinErrorType>()

    /**
     * Closing all alert windows runs this handler, which empties pendingErrors without calling any
     * waiting callback.
     */
    override fun registerReceiver() {
        super.registerReceiver()

        val weakSelf = WeakReference(this)
        AlertWindowPresenter.callbacks.addHandler(this) {
            weakSelf.get()?.let {
                pendingErrors?.clear()
            }
        }
    }

    override fun clearState() {
        super.clearState()
        pendingErrors.clear()
    }

    /**
     * callback gets true after OK is pressed, and false at once if an equal error is already
     * pending. An error with no message id returns without an alert or a callback.
     */
    fun showErrorAlert(error: KotlinErrorType, callback: ((Boolean) -> Unit)? = null) {
        val weakSelf = WeakReference(this)
        CommonUtility.runOnUiThread {
            if (!ActivityStore.isActive) {
                processes.offer(object : SuspensionProcessor.SuspensionProcess() {
                    override fun run() {
                        showErrorAlert(error, callback)
                    }
                })
                return@runOnUiThread
            }

            // This check uses equals, so distinct error objects that compare equal share one
            // alert.
            var needsShowAlert = error !in pendingErrors

            if (needsShowAlert) {
                var messageId = error.errorMessageId()
                if (messageId == null) {
                    val missingKeyDescription = "エラーメッセージ用LSKeyが定義されていないエラーがあります。[$error]"
                    return@runOnUiThread
                }

                // The error is added before the alert is requested, so a repeat call made before
                // the alert appears is already deduplicated.
                pendingErrors.add(error)

                val title = Localize.getString(R.string.definition_error)
                var s = Localize.getMessage(messageId)

                // Only the generic status message shows the code; for example, code 42 appends
                // (42) to the text.
                if (messageId == R.string.status_error) {
                    s += "(${error.code})"
                }

                AlertWindowPresenter.showAlert(
                    title = title,
                    msg = s,
                    cancelable = false,
                    okCallback = {
                        weakSelf.get()?.let {
                            // Removal is by identity and matches the instance added above, and the
                            // list is replaced rather than edited in place.
                            pendingErrors = pendingErrors.filter{it !== error}.toMutableList()
                            callback?.invoke(true)
                        }
                    }
                )
            } else {
                callback?.invoke(false)
            }
        }
    }

    /** True while no error alert waits for the user to close it. */
    fun hasNoDialogs(): Boolean = pendingErrors.isEmpty()
    /** Drops the errors waiting to be shown. */
    fun dismiss() = clearState()

    fun showErrorIfPresent(error: KotlinErrorType?) {
        if (error != null) {
            showErrorAlert(error)
        }
    }

}

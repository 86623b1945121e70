/*
 * Takes the byte size of the pending update files and, on the main thread, turns the activity's
 * shared dialog into a download prompt that shows that size in megabytes. A null size skips the
 * prompt and opens the main activity instead.
 */
package jp.co.dalratix.smartpianist.updater

import android.content.DialogInterface
import app.update.ui.dialog.actions.ConfirmDownloadClickListener
import app.update.ui.dialog.actions.DismissClickListener
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class CheckUpdateFilesSizeCallback(private val activity: UpdateActivity) : (Long?) -> Unit {

    override fun invoke(size: Long?) {
        size?.let {
            // Bytes become megabytes by two float divisions by 1024, so 3,670,016 bytes gives 3.5,
            // which is formatted as "3.5".
            val mb = it / 1024f / 1024f
            val update = "%.1f".format(mb)
            // Dialog changes are posted to the main thread so that this callback can be invoked
            // from a worker thread.
            CommonUtility.runOnMainThread {
                activity.getDialog().apply {
                    setCancelable(false)
                    setMessage(String.format(Localize.getString(2131820950) + '\n' +
                            Localize.getString(2131820951), "${update}MB"))
                    setButton(DialogInterface.BUTTON_POSITIVE, Localize.getMessage(2131821579),
                            ConfirmDownloadClickListener(activity, update))
                    setButton(DialogInterface.BUTTON_NEGATIVE, Localize.getMessage(2131821076),
                            DismissClickListener(activity))

                    activity.getDialog().show()
                }
            }
        }
        // With no size, no prompt appears and control passes straight to the main activity.
        if (size == null) {
            activity.startMainActivity()
        }
    }
}

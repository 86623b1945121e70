package app.update.ui.dialog.actions

import android.content.DialogInterface
import jp.co.dalratix.smartpianist.updater.UpdateActivity

/** The download dialog's Cancel: no update, on to MainActivity. */
class DismissClickListener(private val activity: UpdateActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.startMainActivity()
    }
}

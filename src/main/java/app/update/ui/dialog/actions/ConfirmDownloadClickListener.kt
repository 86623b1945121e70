package app.update.ui.dialog.actions

import android.content.DialogInterface
import jp.co.dalratix.smartpianist.updater.UpdateActivity

/** The download dialog's OK: the models (of the size shown, in MB) are downloaded. */
class ConfirmDownloadClickListener(
    private val activity: UpdateActivity,
    val update: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        UpdateActivity.updater.downloadModelFiles()
    }
}

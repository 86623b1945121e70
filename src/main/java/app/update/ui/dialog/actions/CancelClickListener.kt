package app.update.ui.dialog.actions

import android.content.DialogInterface
import jp.co.dalratix.smartpianist.updater.DnnModelUpdater
import jp.co.dalratix.smartpianist.updater.UpdateActivity

/** The failure dialog's Cancel: the models in use are kept, on to MainActivity. */
class CancelClickListener(private val activity: UpdateActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        UpdateActivity.updater.state = DnnModelUpdater.UpdateState.Before
        activity.startMainActivity()
    }
}

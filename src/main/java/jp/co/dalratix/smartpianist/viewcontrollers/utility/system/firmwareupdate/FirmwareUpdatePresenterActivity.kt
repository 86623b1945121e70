/*
 * Hosts the shared presenter's fragment while the firmware update window is shown, and clears the
 * shared fragment references when finishing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.os.Bundle


import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity

class FirmwareUpdatePresenterActivity : CommonActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firmware_update_presenter)

        // presenterFragment must be set on the shared presenter before this activity starts, or
        // the !! throws.
        getSupportFragmentManager().beginTransaction().apply {
            replace(
                R.id.wrapper,
                FirmwareUpdateWindowPresenter.shared.presenterFragment!!
            )
            commit()
        }
    }

    override fun finish() {
        super.finish()
        val window = FirmwareUpdateWindowPresenter.shared
        window.presenterFragment = null
        window.windowFragment = null
    }
}

package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.os.Bundle

import androidx.fragment.app.BackStackRecord

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonActivity

class FirmwareUpdatePresenterActivity : CommonActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firmware_update_presenter)

        // presenterFragment on the shared presenter must be set before this activity is created,
        // or this throws.
        BackStackRecord(m()).apply {
            l(
                R.id.wrapper,
                FirmwareUpdateWindowPresenter.shared.presenterFragment!!
            )
            f()
        }
    }

    /**
     * Clears both shared fragments so the shared presenter holds none once this activity has
     * finished.
     */
    override fun finish() {
        super.finish()
        val window = FirmwareUpdateWindowPresenter.shared
        window.presenterFragment = null
        window.windowFragment = null
    }
}

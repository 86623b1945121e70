/*
 * Handles selection of an orientation cell: it stores the choice on the fragment, then shows a
 * localized alert. That alert is given OrientationSettingsSave as its callback, which saves the
 * choice and restarts the application.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.UtilitySystemFragment.DeviceOrientation

class OrientationSelectAction(
    private val fragmentRef: WeakReference<UtilitySystemFragment>,
    private val fragment: UtilitySystemFragment,
    private val orientation: DeviceOrientation
): () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.run {
            // The value is set before the alert, so OrientationSelectedProvider and
            // OrientationSettingsSave both read the new choice.
            fragment.deviceOrientation = orientation
            AlertWindowPresenter.showAlert(Localize.getMessage(2131821228),
                Localize.getMessage(2131820719), true,
                Localize.getMessage(2131821579),
                Localize.getMessage(2131821076), OrientationSettingsSave(fragment))
        }
    }
}

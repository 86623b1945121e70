/*
 * Saves the fragment's current orientation as an integer under the "Orientation" preference key,
 * then restarts the application.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.UtilitySystemFragment.DeviceOrientation

class OrientationSettingsSave(private val fragment: UtilitySystemFragment): () -> Unit {
    override fun invoke() {
        // The mapping is normal to 0 and reverse to 1. The when has no else branch, so every
        // DeviceOrientation constant must appear here for it to compile.
        val value = when(fragment.deviceOrientation) {
            DeviceOrientation.normal -> 0
            DeviceOrientation.reverse -> 1
        }
        val sp = SmartPianistSharedPreferences.sharedPreferences
        val editor = sp.edit()
        editor.putInt("Orientation", value)
        editor.apply()
        CommonUtility.restartApplication()
    }
}

/*
 * Marks an orientation cell as selected when its value equals the fragment's current
 * deviceOrientation, which OrientationSelectAction sets.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.UtilitySystemFragment.DeviceOrientation

class OrientationSelectedProvider(private val orientation: DeviceOrientation, private val fragment: UtilitySystemFragment): () -> Boolean {
    override fun invoke(): Boolean = orientation == fragment.deviceOrientation
}

/*
 * Supplies the label of the fragment's current deviceOrientation, read on each invoke so later
 * changes are reflected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

class UtilitySystemFragmentMakeOrientationCellConfigOpenListCell2(
    private val fragment: UtilitySystemFragment
) : Function0<String?> {
    override fun invoke(): String? {
        return fragment.deviceOrientation.getLabel()
    }
}

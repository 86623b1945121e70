/*
 * Supplies the display label of one DeviceOrientation for its cell.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

class OrientationLabelProvider(private val orientation: UtilitySystemFragment.DeviceOrientation): () -> Any?
{
    override fun invoke(): Any = orientation.getLabel()
}

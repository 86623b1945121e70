/*
 * Reacts to a parameter change notification for a weakly held data source, so a discarded screen
 * is not kept alive and is simply skipped. It acts only when the bundle's "paramID" is an Int
 * equal to the source's count. It then asks the source to redraw each option row.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.parameterselect

import android.os.Bundle
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

class RegisterForNotificationCallback(
    private val sourceRef: WeakReference<NumericParameterDataSource>
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        val source = sourceRef.get() ?: return
        val paramId = bundle.get("paramID") as? Int ?: return
        if (source.count != paramId) return

        // Refresh the row of every value when this parameter changed
        source.values.forEach { value ->
            val index = source.values.indexOfFirst { it == value }
            source.didSelectRow(IndexPath(index, 0))
        }
    }
}

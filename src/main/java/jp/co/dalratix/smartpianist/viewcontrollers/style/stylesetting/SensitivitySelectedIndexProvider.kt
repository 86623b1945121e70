/*
 * Finds the selected sensitivity segment by reading the stored section-change sensitivity value
 * from the controller's parameterStorage through MediaSessionCompat.L5 and converting it with
 * fromValue. It returns the first list index equal to that result, or -1 if none matches.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.AutoSectionChangeSensitivity
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController

class SensitivitySelectedIndexProvider(
    private val sensitivities: List<AutoSectionChangeSensitivity>,
    private val controller: StyleController
) : () -> Int {
    override fun invoke(): Int {
        return sensitivities.indexOfFirst { sensitivity ->
            val currentValue = MediaSessionCompat.L5(controller.parameterStorage, Pid.SEC_CHANGE_SENSITIVITY, null, null, 6, null) as Int
            sensitivity == AutoSectionChangeSensitivity.fromValue(currentValue)
        }
    }
}

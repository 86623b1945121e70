/*
 * Produces the value shown for the mic setting entry by passing the controller's current preset to
 * MediaSessionCompat.s1 on each invocation.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController

class MicSettingOpenListValue(private val controller: MicController) : () -> Any {
    override fun invoke() : Any {
        return MediaSessionCompat.s1(controller.getCurrentMicPreset())
    }
}

/*
 * Returns the string that MediaSessionCompat.s1 produces from the mic controller's current vocal
 * harmony, read fresh on each call.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.parametercontroller.utility.MicController

class VocalHarmonyCurrentNameGetter(val micController: MicController) : () -> String {

    override fun invoke(): String {
        return MediaSessionCompat.s1(micController.getCurrentVocalHarmony())
    }
}

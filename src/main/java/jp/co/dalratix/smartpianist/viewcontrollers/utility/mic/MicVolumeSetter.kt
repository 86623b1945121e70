/*
 * Writes a given mic volume through the shared mixer controller; on error, MicVolumeChangeHandler
 * refreshes the fragment's cells and raises an alert.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import jp.co.dalratix.smartpianist.parametercontroller.mixer.MixerController
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class MicVolumeSetter(val fragment: UtilityMicFragment) : (Int) -> Unit {

    override fun invoke(value: Int) {
        MixerController.shared.setVolume(Part.mic, value, MicVolumeChangeHandler(fragment))
    }
}

/*
 * Answers a single parameter's initial value by asking a voice-set source for one keyboard part's
 * parameter map and picking that Pid from it. The default source is a VoiceSetParameter built for
 * the current instrument type.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartUtility
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

class VoiceInitialValueGetter(
    val voiceSet: VoiceSetParameterProcotol = VoiceSetParameter(dbManagerProvider.getCurrentInstType()),
) : VoiceInitialValueGettable {

    fun getInitialValue(pID: Pid): Int? {
        val keyboardMain = Part.keyboardMain
        // The Pid's ordinal is mapped to a part. A Pid with no part is answered only for
        // REVERB_TYPE, which is read from the keyboardMain voice set.
        return when (val part = PartUtility.pidToPart(pID.ordinal)) {
            null -> {
                if (pID == Pid.REVERB_TYPE) {
                    voiceSet.getParameters(keyboardMain).let {
                        if (it.keys.contains(Pid.REVERB_TYPE)) {
                            it[Pid.REVERB_TYPE]
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            }

            in listOf(keyboardMain, Part.keyboardLayer, Part.keyboardLeft) -> {
                // Only the main, layer and left keyboard parts are looked up. Any other part, or a
                // Pid missing from the map, yields null.
                voiceSet.getParameters(part).let {
                    if (it.keys.contains(pID)) {
                        it[pID]
                    } else {
                        null
                    }
                }
            }

            else -> {
                null
            }
        }
    }
}

/*
 * Chooses one voice-set parameter provider at construction, using the instrument spec from the
 * shared app state store and the parameter info center for instType. Every getParameters call is
 * then forwarded to that provider, and isNotCsp reports which kind was chosen.
 */
package jp.co.dalratix.smartpianist.model.managers.managepresetdata

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.instrumentdata.ParameterInfoCenterProvider
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.Part
import jp.co.dalratix.smartpianistcore.spec.HasNoVoiceSetVoiceAbility
import jp.co.dalratix.smartpianistcore.spec.NeedsSpecialReverbValueConversionAbility
import jp.co.dalratix.smartpianistcore.spec.VoiceSetIdentificationRuleAbility

class VoiceSetParameter(
    instType: InstrumentType,
) : VoiceSetParameterProcotol {
    /**
     * Assigned once in init and never replaced, so getParameters and isNotCsp always reflect the
     * same choice.
     */
    private val parameterProviding: VoiceSetParameterProviding

    init {
        val parameterInfo = ParameterInfoCenterProvider.getParameterInfoCenter(instType)
        val appState = DependencySetup.shared.appStateStore.state
        val instrument = appState.spec
        // Precedence: single-voice identification selects CSP. Otherwise, reverb conversion max127
        // selects P125 and max40 selects ReverbDepthMax40. With no conversion, a spec without
        // voice-set voices selects SilentHH; otherwise ydp_105, p_145 or p_143 select YDP105, and
        // any other instrument falls back to CLP. For example, p_145 with no conversion and with
        // voice-set voices gets YDP105.
        parameterProviding =
            if (instrument.voiceSetIdentificationRuleAbility == VoiceSetIdentificationRuleAbility.bySingleVoice) {
                CSPVoiceSetParameter(paramInfoCenter = parameterInfo)
            } else {
                when (instrument.needsSpecialReverbValueConversionAbility) {
                    NeedsSpecialReverbValueConversionAbility.max127 -> P125VoiceSetParameter(
                        paramInfoCenter = parameterInfo
                    )

                    NeedsSpecialReverbValueConversionAbility.max40 -> ReverbDepthMax40VoiceSetParameter(
                        paramInfoCenter = parameterInfo
                    )

                    NeedsSpecialReverbValueConversionAbility.no -> {
                        if (instrument.hasNoVoiceSetVoiceAbility == HasNoVoiceSetVoiceAbility.yes) {
                            SilentHHVoiceSetParameter(paramInfoCenter = parameterInfo)
                        } else {
                            if (instType == InstrumentType.ydp_105 ||
                                instType == InstrumentType.p_145 ||
                                instType == InstrumentType.p_143
                            ) {
                                YDP105VoiceSetParameter(paramInfoCenter = parameterInfo)
                            } else {
                                CLPVoiceSetParameter(paramInfoCenter = parameterInfo)
                            }
                        }
                    }
                }
            }
    }

    override fun getParameters(part: Part): Map<Pid, Int> {
        if (part !in listOf(Part.keyboardMain, Part.keyboardLayer, Part.keyboardLeft)) {
            MediaSessionCompat.D0()
        }
        // Every part, keyboard or not, is still passed on to the chosen provider.
        return parameterProviding.getParameters(part)
    }

    /**
     * True for every provider except CSPVoiceSetParameter or a subclass of it.
     */
    override val isNotCsp: Boolean
        get() = parameterProviding !is CSPVoiceSetParameter
}

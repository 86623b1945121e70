/*
 * Defines the rows and section headers of the master and scale tuning menu, with their localized
 * text ids. Each row gives exactly one id: plain rows through uiTextId, explanation rows through
 * messageId, and the other property is null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedMsgProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

enum class UtilityMasterTuneMenu: LocalizedUIProtocol, LocalizedMsgProtocol {
    masterTune,
    masterTuneExplanation,
    scaleTune,
    baseNote,
    scaleTuneExplanation
    ;

    /**
     * Explanation rows fall to else and return null here; their text comes from messageId.
     */
    override val uiTextId: Int? get() = when (this) {
        masterTune -> R.string.System_SoundTuning_sub_MasterTune
        scaleTune -> R.string.System_SoundTuning_sub_ScaleTune
        baseNote -> R.string.System_SoundTuning_sub_BaseNote
        else -> null
    }
    override val messageId: Int? get() = when (this) {
        masterTuneExplanation -> R.string.SC_Mes_MasterTune_txtSetVal
        scaleTuneExplanation -> R.string.SC_Mes_ScaleTune_txtSetVal
        else -> null
    }
    /**
     * Section headers: the masterTune section has no title, while scaleTune uses a literal
     * resource id rather than an R.string constant.
     */
    enum class UtilityMasterTuneSectionMenu: LocalizedUIProtocol {
        masterTune, scaleTune
        ;
        override val uiTextId: Int? get() = when (this) {
            masterTune -> null
            scaleTune -> 2131821663
        }

        companion object
    }
}

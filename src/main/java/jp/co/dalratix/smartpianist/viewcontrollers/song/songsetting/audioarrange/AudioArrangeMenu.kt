/*
 * Lists the audio-arrange menu items, each paired with a Msg entry, and maps them to string
 * resources.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedMsgProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol

enum class AudioArrangeMenu : LocalizedUIProtocol, LocalizedMsgProtocol {
    backingPattern,
    backingPatternMsg,
    backingType,
    backingTypeMsg,
    melodyCancel,
    melodyCancelMsg,
    backingStyle,
    backingStyleMsg;

    /**
     * Only the four title entries have a label. The Msg entries return null here and carry their
     * text in messageId, so each entry yields exactly one of the two ids.
     */
    override val uiTextId: Int? get() = when (this) {
        backingPattern -> R.string.Z_GBL_25
        backingType -> R.string.R_REC_15
        melodyCancel -> R.string.R_REC_31
        backingStyle -> R.string.Z_GBL_89
        else -> null
    }

    override val messageId get() = when (this) {
        backingPatternMsg -> R.string.H_REC_39
        backingTypeMsg -> R.string.H_REC_38
        melodyCancelMsg -> R.string.H_REC_40
        backingStyleMsg -> R.string.H_REC_41
        else -> null
    }
}

/*
 * Lists the sections of the audio arrangement settings page and decides which of them a device
 * spec shows; each entry gives an optional localized title resource id through
 * LocalizedUIProtocol.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioarrange

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.StyleSelectAbility

enum class AudioArrangeSection : LocalizedUIProtocol {
    backing,
    melodyCancel,
    backingStyle;

    /**
     * melodyCancel has no title id, so callers must not force-unwrap it for that section; the
     * fragment unwraps it only for backing and backingStyle.
     */
    override val uiTextId: Int?
        get() = when (this) {
            backing -> R.string.style_type_title_backing
            melodyCancel -> null
            backingStyle -> R.string.audio_arrange_title_associated_style
        }

    companion object {
        /**
         * 必要なセクションを返す.
         */
        fun sectionsFor(spec: AbilitySpec): List<AudioArrangeSection> =
            when (spec.styleSelectAbility) {
                // Both yes and connectionRequired give all three sections in the order backing,
                // melodyCancel, backingStyle; any other ability gives melodyCancel alone, so the
                // list is never empty.
                StyleSelectAbility.yes,
                StyleSelectAbility.connectionRequired ->
                    listOf(backing, melodyCancel, backingStyle)
                else ->
                    listOf(melodyCancel)
            }
    }
}

/*
 * Defines the main screens that a menu can offer and picks the ones an AbilitySpec allows.
 * availableMenus tests each screen ability in the fixed order piano, voice, style, song, so its
 * result keeps that order and never repeats an entry. hasStyleMenu takes the spec from the shared
 * app state store and checks that list for style.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu

import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.PianoScreenAbility
import jp.co.dalratix.smartpianistcore.spec.SongScreenAbility
import jp.co.dalratix.smartpianistcore.spec.StyleScreenAbility
import jp.co.dalratix.smartpianistcore.spec.VoiceScreenAbility

enum class HumbergerMenu : LocalizedUIProtocol {
    piano,
    voice,
    style,
    song,
    ;

    override val uiTextId: Int? get() {
        return when (this) {
            piano -> 2131821612
            voice -> 2131821900
            style -> 2131821836
            song -> 2131821707
        }
    }

    companion object {
        /**
         * Returns a new list on each call. For example, a spec with only piano and song set to yes
         * gives [piano, song], and a spec with none set gives an empty list.
         */
        fun availableMenus(spec: AbilitySpec): List<HumbergerMenu> {
            val list: MutableList<HumbergerMenu> = mutableListOf()
            if (spec.pianoScreenAbility == PianoScreenAbility.yes) {
                list.add(piano)
            }
            if (spec.voiceScreenAbility == VoiceScreenAbility.yes) {
                list.add(voice)
            }
            if (spec.styleScreenAbility == StyleScreenAbility.yes) {
                list.add(style)
            }
            if (spec.songScreenAbility == SongScreenAbility.yes) {
                list.add(song)
            }
            return list
        }

        fun hasStyleMenu(): Boolean {
            // The cast throws if the store's current state is not an AppState.
            val spec = (DependencySetup.shared.appStateStore.current as AppState).spec
            return availableMenus(spec).contains(style)
        }
    }
}

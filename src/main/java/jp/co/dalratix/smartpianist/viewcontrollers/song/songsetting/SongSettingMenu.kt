/*
 * Lists the song settings menu entries, each with a string resource for its label, and picks which
 * entries apply to the loaded song. availableMenus branches on whether the song kind is MIDI. It
 * then adds entries in a fixed order, according to the AbilitySpec flags and the current
 * instrument type from dbManagerProvider. When no song is selected, it returns an empty list.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.viewcontrollers.common.LocalizedUIProtocol
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.AudioSongScoreAbility
import jp.co.dalratix.smartpianistcore.spec.GuideLamp1StageAbility
import jp.co.dalratix.smartpianistcore.spec.GuideLamp4StageAbility
import jp.co.dalratix.smartpianistcore.spec.MIDISongQuickStartAbility
import jp.co.dalratix.smartpianistcore.spec.SongMixerAbility
import jp.co.dalratix.smartpianistcore.spec.StyleMixerAbility

enum class SongSettingMenu : LocalizedUIProtocol {
    audioArrange,
    playback,
    score,
    chord,
    lyric,
    songMixer,
    styleMixer,
    midiEdit,
    audioEdit;

    /**
     * Never null despite the nullable type. Two pairs share a resource: both mixers show one
     * label, and both edit entries show another.
     */
    override val uiTextId: Int? get() {
        return when (this) {
            audioArrange -> R.string.sc3034
            playback -> R.string.sc4076
            score -> R.string.sc4228
            chord -> R.string.sc1072
            lyric -> R.string.sc3893
            songMixer, styleMixer -> R.string.sc3637
            midiEdit, audioEdit -> R.string.sc4354
        }
    }

    companion object {
        fun availableMenus(
            spec: AbilitySpec,
            songKind: SelectSongKind
        ): List<SongSettingMenu> {
            return when (songKind) {
                SelectSongKind.none -> emptyList()
                else -> {
                    // For MIDI songs, playback needs quick start, score needs a non-standalone
                    // instrument, chord and lyric are always added, songMixer needs the ability,
                    // and midiEdit is checked last. For example, quick start yes, mixer no and an
                    // unrestricted non-standalone instrument give playback, score, chord, lyric,
                    // midiEdit.
                    if (songKind.isMidi) {
                        val list = mutableListOf<SongSettingMenu>()
                        if (spec.mIDISongQuickStartAbility == MIDISongQuickStartAbility.yes) {
                            list.add(playback)
                        }
                        if (dbManagerProvider.getCurrentInstType() != InstrumentType.standalone) {
                            list.add(score)
                        }
                        list.addAll(listOf(chord, lyric))
                        if (spec.songMixerAbility == SongMixerAbility.yes) {
                            list.add(songMixer)
                        }
                        // midiEdit is offered only when the instrument is neither standalone nor
                        // in audioRecordingRestrictedTypes.
                        if (dbManagerProvider.getCurrentInstType() != InstrumentType.standalone && !InstrumentType.audioRecordingRestrictedTypes.contains(dbManagerProvider.getCurrentInstType())) {
                            list.add(midiEdit)
                        }
                        list
                    } else {
                        // Audio songs always start with audioArrange and never get lyric or
                        // midiEdit.
                        val list = mutableListOf<SongSettingMenu>(audioArrange)
                        // Either guide lamp ability is enough for playback.
                        if (spec.guideLamp1StageAbility == GuideLamp1StageAbility.yes || spec.guideLamp4StageAbility == GuideLamp4StageAbility.yes) {
                            list.add(playback)
                        }
                        if (spec.audioSongScoreAbility == AudioSongScoreAbility.yes) {
                            list.add(score)
                        }
                        list.add(chord)
                        // A restricted style mixer ability still shows the entry.
                        if (spec.styleMixerAbility == StyleMixerAbility.yes || spec.styleMixerAbility == StyleMixerAbility.restricted) {
                            list.add(styleMixer)
                        }
                        // For example, a standalone instrument with score ability, no guide lamps
                        // and a restricted style mixer gives audioArrange, score, chord,
                        // styleMixer.
                        if (dbManagerProvider.getCurrentInstType() != InstrumentType.standalone) {
                            list.add(audioEdit)
                        }
                        list
                    }
                }
            }
        }
    }
}

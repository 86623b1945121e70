/*
 * Rewrites a channel-to-part assignment map in one of two ways, chosen by the current session mode
 * and app mode. The two public entry points differ only in where the map comes from, and both go
 * through filterParts. The input map is copied and not modified, and a read-only copy is returned.
 */
package app.recording

import app.initial.MusicComponentApi
import app.di.InjectorHolder
import app.model3.AppMode
import app.song.SessionMode
import app.state.AppState
import app.state.KeyboardPart
import app.state.SelectionTarget
import app.state.hasStepInSegment
import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * MIDI チャンネルごとのパートアサインについて、スタイルパートの選択状態を調整するフィルター。
 *
 * **[partsForState]**: 状態に保持されているアサインを元にする。
 *
 * **[partsForRecording]**: [MusicComponentApi.getPartMap2] のアサインを元にする。
 *
 * - SessionMode.Idle かつ AppMode.StyleMain のとき:
 *   Ch09〜Ch16 を StyleRhythm1〜StylePhrase2 の選択状態にする
 * - それ以外: 対応するスタイルパートが選択されているチャンネルを非選択にする
 */
class ChannelPartFilter(
    private val initialValue: MusicComponentApi = InjectorHolder.injector.musicComponentService(),
) : PartsProvider {

    override fun partsForState(state: AppState): Map<MIDIChannel, SelectionTarget> {
        return filterParts(state, state.recording.MIDIchannelPartMap())
    }

    override fun partsForRecording(state: AppState): Map<MIDIChannel, SelectionTarget> {
        return filterParts(state, initialValue.getPartMap2(state))
    }

    private fun filterParts(
        state: AppState,
        partMap: Map<MIDIChannel, SelectionTarget>,
    ): Map<MIDIChannel, SelectionTarget> {
        // Fixed pairing of the upper eight channels with their style parts; channels not listed
        // here are left unchanged by both branches.
        val styleChannelMapBeforeStylePart =
            mapOf(
                MIDIChannel.Ch09 to KeyboardPart.StyleRhythm1,
                MIDIChannel.Ch10 to KeyboardPart.StyleRhythm2,
                MIDIChannel.Ch11 to KeyboardPart.StyleBass,
                MIDIChannel.Ch12 to KeyboardPart.StyleChord1,
                MIDIChannel.Ch13 to KeyboardPart.StyleChord2,
                MIDIChannel.Ch14 to KeyboardPart.StylePad,
                MIDIChannel.Ch15 to KeyboardPart.StylePhrase1,
                MIDIChannel.Ch16 to KeyboardPart.StylePhrase2,
            )

        // Both conditions must hold: no song session running (Idle) and the current app mode
        // having a step in the StyleMain segment.
        val isStyleContext =
            (state.song.sessionMode == SessionMode.Idle) && hasStepInSegment(state.appMode.current(), AppMode.StyleMain)

        return if (isStyleContext) {
            // スタイルチャンネルをスタイルパートの選択状態にする
            partMap.toMutableMap().apply {
                // Iterates the original map while writing into the copy, so only channels already
                // present as keys are overwritten; a Ch09 that is missing from the input stays
                // missing.
                partMap.forEach { (channel, target) ->
                    val stylePart = styleChannelMapBeforeStylePart[channel]
                    if (stylePart != null) {
                        this[channel] = SelectionTarget.Selected(stylePart)
                    }
                }
            }.toMap()
        } else {
            // スタイルパートが選択されているスタイルチャンネルを非選択にする
            partMap.toMutableMap().apply {
                partMap.forEach { (channel, target) ->
                    val stylePartToMute = styleChannelMapBeforeStylePart[channel]
                    // Clears a channel only when it holds its own paired style part: Ch11 with
                    // Selected(StyleBass) becomes Unselected, while Ch11 with
                    // Selected(StyleChord1) is kept.
                    if (stylePartToMute != null && target == SelectionTarget.Selected(stylePartToMute)) {
                        this[channel] = SelectionTarget.Unselected
                    }
                }
            }.toMap()
        }
    }
}

/*
 * Builds the set of active guide parts by visiting each ChannelTarget value once and checking
 * whether any MIDI channel has it assigned as Selected; Layer and Left also need their on/off
 * state in AppState to be on, and all other values are skipped.
 */
package app.recording

import app.model2.SetValue
import app.state.AppState
import app.state.KeyboardPart2 as ChannelTarget
import app.state.SelectionTarget
import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * チャンネルごとのパートアサインと状態から、有効な [ChannelTarget] を集める TrackCollector 実装。
 */
class ActiveTrackCollector : TrackCollector {

    override fun collectActiveParts(
        state: AppState,
        channelAssignedPart: Map<MIDIChannel, SelectionTarget>,
    ): SetValue {
        // Starts empty, and because each enum value is visited only once, a part assigned to
        // several channels is still added just once.
        val activeParts = SetValue.create(LinkedHashSet<ChannelTarget>(), emptySet())
        for (guidePart in ChannelTarget.values()) {
            when (guidePart) {
                ChannelTarget.Main, ChannelTarget.Style ->
                    if (SelectionTarget.Selected(guidePart.toPanelTarget()) in channelAssignedPart.values) {
                        activeParts.add2(guidePart)
                    }
                ChannelTarget.Layer, ChannelTarget.Left ->
                    if (SelectionTarget.Selected(guidePart.toPanelTarget()) in channelAssignedPart.values &&
                        state.part.getOnOffOf(guidePart.toPanelTarget()).isOn()
                    ) {
                        activeParts.add2(guidePart)
                    }
                else -> {}
            }
        }
        return activeParts
    }
}

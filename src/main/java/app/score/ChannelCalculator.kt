/*
 * Derives a PAAAnalyzeChannel from app state and the right and left input channels.
 */
package app.score

import app.song.MidiInputChannel
import app.state.AppState

interface ChannelCalculator {
    fun calculateChannels(state: AppState, right: MidiInputChannel, left: MidiInputChannel ): PAAAnalyzeChannel
}

/*
 * Reports whether the instrument is doing anything a demo would interrupt. It checks song, audio,
 * style, rhythm and metronome state in turn and stops at the first hit.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongPlayRecStatus

class VariousPlayStatusForDemoImpl: VariousPlayStatusForDemo {
    override fun isBusy(state: AppState): Boolean {
        // These are the song statuses that count as idle; any other play or record status counts
        // as busy.
        val busyStatuses = listOf(
            SongPlayRecStatus.stop,
            SongPlayRecStatus.pause
        )
        if (!busyStatuses.contains(state.song.playRecStatus)) {
            return true
        }
        if (state.song.isAudioPlaying) {
            return true
        }
        if (state.song.isAudioRecording) {
            return true
        }
        if (state.style.isEnabled) {
            return true
        }
        if (state.rhythm.isPlaying) {
            return true
        }
        if (state.metronome.isOn) {
            return true
        }
        return false
    }
}

package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.RepeatFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

/**
 * Sends the audio EQ on/off state, only for the Song category and only when the spec flag is Yes.
 */
class SongEqSync(
    private val store: AppStore = injector.appStore(),
    private val instrument : MidiControlSurface = injector.midiControlSurface()
) : PedalOnSpeedHelper {

    override fun fetch(categories: Set<PartKind>): Completable
        = Completable.defer { buildSongEq(categories) }
            .enhanceCompletable("SyncSendAudioEQOnOffSS")

    private fun buildSongEq(categories: Set<PartKind>): Completable {
        if (PartKind.Song !in categories) return Completable.complete()
        val state = store.state()
        return when {
            state.spec.repeatFlag != RepeatFlag.Yes -> Completable.complete()
            else -> instrument.setAudioEqOnOff(!(state.song.selectedSong()?.isEditable() ?: false), false, false)
        }
    }
}

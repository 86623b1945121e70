package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.AccessLevel
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendGuideOnOff(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : GuideOnOffSyncPort {

    override fun syncGuideOnOff(categories: Set<PartKind>): Completable = Completable.defer { syncGuideOnOffIfEnabled(categories) }.enhanceCompletable("SyncSendGuideOnOffSS")

    /**
     * Sends the current guide on/off state only for Song syncs, and never when accessLevel is No.
     */
    private fun syncGuideOnOffIfEnabled(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Song)) {
            return Completable.complete()
        }

        // State is read once, so the access check and the sent value come from the same snapshot.
        val state = store.state
        if (state.spec.accessLevel == AccessLevel.No) {
            return Completable.complete()
        }

        return instrument.setMidiSongGuideOnOff(state.song.guideOnOff())
    }
}

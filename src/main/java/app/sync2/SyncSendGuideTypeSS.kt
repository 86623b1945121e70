/*
 * Sends the song's MIDI guide type to the instrument during a Song-category sync. The send is
 * skipped when the spec's access level is No, and any other access level lets it through.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.AccessLevel
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import app.settings7.KeyFollowMode

class SyncSendGuideTypeSS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface,
) : SyncSendGuideType {

    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer { buildGuideTypeSend(categories) }.enhanceCompletable("SyncSendGuideTypeSS")
    }

    private fun buildGuideTypeSend(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Song)) return Completable.complete()
        val appState = store.state
        if (appState.spec.accessLevel == AccessLevel.No) return Completable.complete()
        // The cast to KeyFollowMode throws ClassCastException for any other value type. Because
        // the cast runs inside defer, that failure reaches subscribers as an onError rather than
        // being thrown from sync.
        return instrument.setMidiSongGuideType(appState.song.midiSongGuideType.value as KeyFollowMode, false, false)
    }

}

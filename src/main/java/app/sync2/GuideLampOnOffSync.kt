/*
 * Sends the song's guide lamp on/off through setMidiSongGuideLampOnOff when Song is among the
 * requested categories and toggleSettingB1 is Yes; every other combination yields an already
 * completed action.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingB1
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.defer

class GuideLampOnOffSync(
    private val store: AppStore = InjectorHolder.injector.store,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument
) : ChangeSongListInSearchInputTextUC {
    /**
     * The state is read inside defer, so each subscription sends the guide lamp value current at
     * that moment.
     */
    override fun buildAction(categories: Set<PartKind>): Completable = defer {
        if (!categories.contains(PartKind.Song)) return@defer complete()
        val state = store.state
        if (state.spec.toggleSettingB1 != ToggleSettingB1.Yes) {
            complete()
        } else {
            instrument.setMidiSongGuideLampOnOff(state.song.guideLamp.value, false, false)
        }
    }.enhanceCompletable("SyncSendGuideLampOnOffSS")
}

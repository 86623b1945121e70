/*
 * During sync, sets the instrument's song repeat mode to Off whenever the spec supports repeat
 * mode. No store value is sent, so the result is the same whatever the app state.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.RepeatMode
import app.settings7.RepeatModeSupport
import app.store.AppStore
import io.reactivex.Completable

class SyncSendRepeatModeSS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface
) : Timer {

    override fun sync(): Completable {
        return Completable.defer { buildRepeatMode() }.enhanceCompletable("SyncSendRepeatModeSS")
    }

    private fun buildRepeatMode(): Completable {
        if (store.state.spec.repeatModeSupport != RepeatModeSupport.Yes) return Completable.complete()
        return instrument.setSongRepeatMode(RepeatMode.Off, false, false)
    }

}

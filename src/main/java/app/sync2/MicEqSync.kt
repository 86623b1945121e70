/*
 * Sends the vocal mic's three-band EQ settings (low, mid and high frequency and gain) from the
 * store to the instrument, but only when the requested categories include PartKind.Other. Because
 * the Completable is deferred, the spec and mic state are read at subscription time. buildMicEq
 * then gates each of the six values on its own spec flag.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.BadgeFlag
import app.settings7.ClipFlag
import app.settings7.HeaderFlag
import app.settings7.HyphenFlag
import app.settings7.SelectFlag
import app.settings7.ZoomFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class MicEqSync(
    val store: AppStore = InjectorHolder.injector.getAppStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.getMidiControlSurface(),
) : Point {

    override fun createSyncTask(categories: Set<PartKind>): Completable {
        return Completable.defer { buildMicEq(categories, this) }
            .enhanceCompletable("SyncSendMicEQSS")
    }

    private companion object {
        fun buildMicEq(set: Set<PartKind>, sync: MicEqSync): CompletableSource {
            // Any other category set yields a task that completes immediately, without reading the
            // mic state.
            if (!set.contains(PartKind.Other)) {
                return Completable.complete()
            }
            val spec = sync.store.state.spec
            val mic = sync.store.state.utility.mic
            // The six sends run one after another in this fixed order through concat. A flag other
            // than Yes leaves an already completed placeholder in its slot. An error from any send
            // ends the sequence before the later values go out.
            return listOf(
                if (spec.headerFlag == HeaderFlag.Yes) {
                    sync.instrument.sendMicEqLowFreq(mic.micEQLowFreqVocal, false, false)
                } else Completable.complete(),
                if (spec.hyphenFlag == HyphenFlag.Yes) {
                    sync.instrument.setMic3BandEqLowGain(mic.micEQLowGainVocal, false, false)
                } else Completable.complete(),
                if (spec.selectFlag == SelectFlag.Yes) {
                    sync.instrument.sendMicEqMidFreq(mic.micEQMidFreqVocal, false, false)
                } else Completable.complete(),
                if (spec.badgeFlag == BadgeFlag.Yes) {
                    sync.instrument.sendMicEqMidGain(mic.micEQMidGainVocal, false, false)
                } else Completable.complete(),
                if (spec.clipFlag == ClipFlag.Yes) {
                    sync.instrument.sendMicEqHighFreq(mic.micEQHighFreqVocal, false, false)
                } else Completable.complete(),
                if (spec.zoomFlag == ZoomFlag.Yes) {
                    sync.instrument.setMic3BandEqHighGain(mic.micEQHighGainVocal, false, false)
                } else Completable.complete()
            ).run { Completable.concat(this) }
        }
    }
}

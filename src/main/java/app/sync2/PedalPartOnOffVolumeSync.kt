package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.settings7.ToggleSettingH7
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.Completable.complete
import io.reactivex.Completable.defer

class PedalPartOnOffVolumeSync(
    private val store: AppStore = InjectorHolder.injector.store,
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument
) : PedalPartOnOffVolumeSyncPort {
    override fun buildAction(categories: Set<PartKind>): Completable = defer {
        if (!categories.contains(PartKind.Other)) return@defer complete()
        val state = store.state
        // Any toggleH7 value other than Yes sends nothing for all six channels.
        if (state.spec.toggleSettingH7 != ToggleSettingH7.Yes) {
            complete()
        } else {
            // Only the enabled flag of each mixer volume is sent, always under
            // ControlChange2.Volume.
            val volume = state.utility.mixer.volumes
            // The six sends for mic, song, style and the three keyboard parts run together; one
            // failure fails the whole action. A new mixer channel needs its own entry here.
            Completable.merge(listOf(
                instrument.setPedalPartOnOff(volume.mic.enabled, KeyboardPart.Mic, ControlChange2.Volume, false, false),
                instrument.setPedalPartOnOff(volume.song.enabled, KeyboardPart.SongOverall, ControlChange2.Volume, false, false),
                instrument.setPedalPartOnOff(volume.style.enabled, KeyboardPart.StyleOverall, ControlChange2.Volume, false, false),
                instrument.setPedalPartOnOff(
                    volume.keyboard.main.enabled,
                    KeyboardPart.KeyboardMain,
                    ControlChange2.Volume,
                    false,
                    false
                ),
                instrument.setPedalPartOnOff(
                    volume.keyboard.layer.enabled,
                    KeyboardPart.KeyboardLayer,
                    ControlChange2.Volume,
                    false,
                    false
                ),
                instrument.setPedalPartOnOff(
                    volume.keyboard.left.enabled,
                    KeyboardPart.KeyboardLeft,
                    ControlChange2.Volume,
                    false,
                    false
                ),
            ))
        }
    }.enhanceCompletable("SyncSendPedalPartOnOffVolumeSS")
}

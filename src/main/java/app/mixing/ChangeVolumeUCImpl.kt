/*
 * Changes the volume of one keyboard part on the connected instrument and in AppStore state. Each
 * public entry first checks through isSupported that the device spec offers the part, and fails
 * with CoreError.NoSpecAbility if it does not. setDefaultFromInstrument reads the volume back from
 * the instrument, or uses the state default when disconnected. changeVolume(ratio) and
 * setDefaultFromState work out a target and hand it to the private changeVolume, which wraps the
 * instrument call and the state getter and setter in an ActionChain. The instrument gets the part
 * after LayerMapper mapping, while the store keeps the unmapped part.
 */
package app.mixing

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.keyboard.LayerMapper
import app.rx.enhanceCompletable
import app.settings7.ConnectionRequiredModeParts
import app.settings7.ConnectionRequiredModeOverall
import app.settings7.LevelPreset
import app.settings7.LayerToggle
import app.settings7.MaxSixtyFourMode
import app.settings7.OmniToggle
import app.settings7.ToggleSettingMain
import app.settings7.ToggleSettingMic
import app.settings7.ToggleSettingChannel
import app.settings7.TriStateLeftOn
import app.source.SettingsUpdater
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import actions.ActionChain
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Single

class ChangeVolumeUCImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain(),
    private val partConsideringReversal: LayerMapper = InjectorHolder.injector.layerMapper(),
    private val localBackupStore: SettingsUpdater = InjectorHolder.injector.settingsUpdater()
) : ChangeVolumeUC {
    /**
     * The throw happens inside defer, so it reaches subscribers as an error of the returned
     * Completable and does not escape the call.
     */
    override fun setDefaultFromInstrument(part: KeyboardPart) = Completable.defer {
        if (!isSupported(part)) {
            throw CoreError.NoSpecAbility
        }

        val state = store.currentState()

        // With no connection there is no instrument to read, so the part is reset to its state
        // default instead.
        if (!state.connection.isConnected()) {
            return@defer setDefaultFromState(part)
        }

        // The volume is requested for the mapped part. For AuxIn it is first saved to the local
        // settings, then Single.just passes the same value on to the store update for the unmapped
        // part.
        instrument.getVolume(partConsideringReversal.mapPart(state, part)).flatMap {
            auxInDefaultVolume(part, it).andThen(Single.just(it))
        }.flatMapCompletable { volume ->
            dispatchUpdate(store) {
                it.part.setVolume(part, volume)
            }
        }
    }.enhanceCompletable("ChangeVolumeUC.setDefaultFromInstrument part $part")

    override fun changeVolume(ratio: Ratio, part: KeyboardPart, reflectInstrument: Boolean): Completable {
        return Completable.defer {
            if (!isSupported(part)) {
                throw CoreError.NoSpecAbility
            }

            // The target comes from the part's current stored volume: withRatio applies the ratio
            // and value() gives the Long that is sent on.
            val volume = store.currentState().part.volume(part).withRatio(ratio).value()

            changeVolume(volume, part, reflectInstrument)
        }.enhanceCompletable("ChangeVolumeUCImpl.changeVolume ratio $ratio, part $part, skip $reflectInstrument")
    }

    private fun changeVolume(volume: Long, part: KeyboardPart, reflectInstrument: Boolean): Completable {
        return Completable.defer {
            val converted = partConsideringReversal.mapPart(store.currentState(), part)

            // The caller's flag is passed as reflectSplit, while reflectInstrument is fixed to
            // true. The getter and setter let ActionChain read and write this part's volume in
            // state, and only AuxIn adds a setVolumeAux updater carrying the new volume.
            control.chainAction(
                instrument.setVolume(
                    volume,
                    converted,
                    reflectSplit = reflectInstrument,
                    reflectInstrument = true
                ),
                volume,
                { it.part.volume(part).value() },
                { s, v -> s.part.setVolume(part, v) },
                if (part == KeyboardPart.AuxIn) {
                    { state -> state.setVolumeAux(volume) }
                } else null
            )
        }
    }

    override fun setDefaultFromState(part: KeyboardPart) = Completable.defer {
        if (!isSupported(part)) {
            throw CoreError.NoSpecAbility
        }

        // Passes false, so the default value is sent with reflectSplit off.
        changeVolume(store.currentState().part.volume(part).defaultValue(), part, false)
    }.enhanceCompletable("ChangeVolumeUCImpl.setDefaultFromState part $part")

    private fun isSupported(part: KeyboardPart): Boolean {
        val state = store.currentState()

        // The when is an expression with no else, so it must cover every KeyboardPart, and a new
        // part will not compile until it gets a branch here. A part is supported when its spec
        // field is anything but No. All sixteen song channels share songChannel, and the eight
        // style parts share styleParts.
        return when (part) {
            KeyboardPart.KeyboardMain -> state.spec.keyboardMain != ToggleSettingMain.No
            KeyboardPart.KeyboardLayer -> state.spec.layerToggle != LayerToggle.No
            KeyboardPart.KeyboardLeft -> state.spec.triStateLeftOn != TriStateLeftOn.No
            KeyboardPart.SongOverall -> state.spec.maxSixtyFourMode != MaxSixtyFourMode.No
            KeyboardPart.SongCh01,
            KeyboardPart.SongCh02,
            KeyboardPart.SongCh03,
            KeyboardPart.SongCh04,
            KeyboardPart.SongCh05,
            KeyboardPart.SongCh06,
            KeyboardPart.SongCh07,
            KeyboardPart.SongCh08,
            KeyboardPart.SongCh09,
            KeyboardPart.SongCh10,
            KeyboardPart.SongCh11,
            KeyboardPart.SongCh12,
            KeyboardPart.SongCh13,
            KeyboardPart.SongCh14,
            KeyboardPart.SongCh15,
            KeyboardPart.SongCh16 -> state.spec.songChannel != ToggleSettingChannel.No
            KeyboardPart.StyleOverall -> state.spec.styleOverall != ConnectionRequiredModeOverall.No
            KeyboardPart.StyleRhythm1,
            KeyboardPart.StyleRhythm2,
            KeyboardPart.StyleBass,
            KeyboardPart.StyleChord1,
            KeyboardPart.StyleChord2,
            KeyboardPart.StylePad,
            KeyboardPart.StylePhrase1,
            KeyboardPart.StylePhrase2 -> state.spec.styleParts != ConnectionRequiredModeParts.No
            KeyboardPart.Mic -> state.spec.mic != ToggleSettingMic.No
            KeyboardPart.WirelessLANAudio -> state.spec.levelPreset != LevelPreset.No
            KeyboardPart.AuxIn -> state.spec.omniToggle != OmniToggle.No
        }
    }

    private fun auxInDefaultVolume(part: KeyboardPart, volume: Long): Completable {
        return Completable.defer {
            // Only AuxIn keeps a copy in the local settings through SettingsUpdater; any other
            // part completes at once.
            if (part == KeyboardPart.AuxIn) {
                localBackupStore.update {
                    it.setVolumeAux(volume)
                }
            } else Completable.complete()
        }
    }
}

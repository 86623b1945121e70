/*
 * Brings the instrument's song in line with the song selected in the app when a sync covers the
 * Song part kind. After checking feature flags, syncSongIfEnabled picks a path by song item type.
 * Preset MIDI songs are sent by song select, and PDF items export MIDI from their image URI. User
 * MIDI songs are prepared and then exported, and audio items export a .mid file from the resource
 * directory. Export and select paths end with disableToggle, while paths without a source may
 * reset the song instead.
 */
package app.sync2

import android.net.Uri
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.midi2.ToggleControl
import app.midi3.ExportMIDIIfPossibleSS
import app.midi3.UserMidiPreparer
import app.playback.SongSelectPort
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.settings7.DebugFlag
import app.settings7.DitherFlag
import app.settings7.PhaseFlag
import app.settings7.ToggleSettingG5
import app.song.PresetMIDISong
import app.song.SongItem
import app.song.UserMIDISong
import app.state.AppState
import app.state.PartKind
import app.store.AppStore
import app.util.appendPath2
import io.reactivex.Completable

class SyncSendSong(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val prepareUserMIDISMFSS: UserMidiPreparer = InjectorHolder.injector.userMidiPreparer(),
    private val exportMIDIIfPossibleSS: ExportMIDIIfPossibleSS = InjectorHolder.injector.exportMIDIIfPossibleSS(),
    private val sendSongSelectSS: SongSelectPort = InjectorHolder.injector.songSelectPort(),
    private val fetchAndUpdateMIDISongParametersSS: ToggleControl = InjectorHolder.injector.toggleControl(),
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    private val directoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectory(),
) : SongSyncPort {

    override fun syncSong(categories: Set<PartKind>): Completable = Completable.defer { syncSongIfEnabled(categories) }.enhanceCompletable("SyncSendSongSS")

    private fun syncSongIfEnabled(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Song)) {
            return Completable.complete()
        }

        val state = store.state
        // Either phaseFlag or debugFlag set to Yes enables the sync; for example, phaseFlag No
        // with debugFlag Yes still proceeds.
        val phaseEnabled = state.spec.phaseFlag == PhaseFlag.Yes || state.spec.debugFlag == DebugFlag.Yes
        if (!phaseEnabled) {
            return Completable.complete()
        }

        // With no selected song item the sync falls back to syncWithoutSource, which may reset the
        // instrument's song.
        val songItem = state.song.songItem() ?: return syncWithoutSource(state)

        // Used as an expression, this when must cover every SongItem type, so a new type needs its
        // own branch here. Only the preset MIDI branch skips the ditherFlag check.
        return when (songItem) {
            is SongItem.PresetMIDI -> sendSongSelect(songItem.song)
            is SongItem.PresetPDF, is SongItem.UserPDF -> syncSongFromSource(songItem)
            is SongItem.UserMIDI -> setupUserMIDISong(songItem.song)
            is SongItem.UserAudio, is SongItem.DeviceAudio, is SongItem.DemoAudio -> {
                // Audio items without style backing are handled the same as having no song at all.
                if (state.song.styleBackingIsAvailable) {
                    syncSongFromDefaultFile()
                } else {
                    syncWithoutSource(state)
                }
            }
        }
    }

    /**
     * Resets the song only when toggleSettingG5 is Yes; otherwise it completes without sending
     * anything.
     */
    private fun syncWithoutSource(state: AppState): Completable {
        if (state.spec.toggleSettingG5 != ToggleSettingG5.Yes) {
            return Completable.complete()
        }

        return instrument.resetSong(false)
    }

    private fun syncSongFromSource(target: SongItem): Completable {
        if (store.state.spec.ditherFlag != DitherFlag.Yes) {
            return Completable.complete()
        }

        // A PDF item without an image URI is treated as having no source, which may reset the song
        // rather than skip it.
        val uri = target.imageUri
        if (uri == null) {
            return syncWithoutSource(store.state)
        }

        return exportMIDIIfPossible(uri, target.isSyncable)
    }

    private fun sendSongSelect(song: PresetMIDISong): Completable {
        return sendSongSelectSS.sendSongSelect(song)
            .andThen(fetchAndUpdateMIDISongParametersSS.disableToggle())
    }

    private fun syncSongFromDefaultFile(): Completable {
        // The file lookup runs before the ditherFlag check, so a missing file completes quietly
        // whatever the flag says.
        val uri = findSongFile() ?: return Completable.complete()
        if (store.state.spec.ditherFlag != DitherFlag.Yes) {
            return Completable.complete()
        }

        return exportMIDIIfPossibleSS.export(uri, false)
            .andThen(fetchAndUpdateMIDISongParametersSS.disableToggle())
    }

    private fun setupUserMIDISong(userSong: UserMIDISong): Completable {
        if (store.state.spec.ditherFlag != DitherFlag.Yes) {
            return Completable.complete()
        }

        // Export starts only after prepare emits its result, and the URL to export comes from that
        // result.
        return prepareUserMIDISMFSS.prepare(userSong.id).flatMapCompletable { songAndURL ->
            exportMIDIIfPossible(songAndURL.url, userSong.isLocked)
        }
    }

    private fun exportMIDIIfPossible(uri: Uri, isSyncable: Boolean): Completable {
        return exportMIDIIfPossibleSS.export(uri, isSyncable)
            .andThen(fetchAndUpdateMIDISongParametersSS.disableToggle())
    }

    /**
     * Relies on a selected song item existing, which holds when reached from the audio branch. The
     * file name is the audio source's idString plus .mid; for example, idString abc gives abc.mid
     * in the resource directory.
     */
    private fun findSongFile(): Uri? {
        val songItem = store.state.song.songItem()!!
        val uri = directoryURL.uri().appendPath2(
            songItem.audioSource!!.idString + ".mid",
        )

        if (!fileSystem.exists(uri)) {
            return null
        }

        return uri
    }
}

/*
 * Prepares the instrument for a registration's song. A song with an imageUri is exported and set
 * up for analysis, while a song without one clears the song on the instrument instead. The setup
 * steps run strictly in sequence through concat: MIDI export, audio EQ change, an optional MIDI
 * parameter fetch, storing the URI for analysis, and then enabling analysis.
 */
package app.registration

import app.di.InjectorHolder
import app.midi2.InputControl
import app.midi2.ToggleControl
import app.midi3.ExportMIDIIfPossibleSS
import app.bralano.SetupPDFSMFForRegistSS
import app.rx.enhanceCompletable
import app.settings7.DitherFlag
import app.song.SongItem
import app.store.AppStore
import app.store.dispatchUpdate
import app.usecase3.Cancelable
import app.usecase3.CurrentSong
import io.reactivex.Completable

class SetupPDFSMFForRegistSSImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val exportMIDIIfPossibleSS: ExportMIDIIfPossibleSS = InjectorHolder.injector.exportMIDIIfPossibleSS(),
    private val changeAudioEQUC: CurrentSong = InjectorHolder.injector.changeAudioEQUseCase(),
    private val fetchAndUpdateMIDISongParametersSS: ToggleControl = InjectorHolder.injector.fetchAndUpdateMIDISongParametersSS(),
    private val analyzeSMFSS: InputControl = InjectorHolder.injector.analyzeSMFSS(),
    private val clearSongOnInstrumentSS: Cancelable = InjectorHolder.injector.clearSongOnInstrumentSS()
) : SetupPDFSMFForRegistSS {

    override fun execute(song: SongItem): Completable {
        return enhanceCompletable(
            Completable.defer { runSetupOrSkip(song) },
            "SetupPDFSMFForRegistSSImpl execute $song"
        )
    }

    /**
     * This runs at subscription inside defer, so the branch follows imageUri at that moment.
     */
    private fun runSetupOrSkip(song: SongItem) =
        if (song.imageUri != null) setupSongFiles(song) else clearSongOnInstrument()

    private fun setupMidiParamsIfNeeded(): Completable {
        return if (store.state.spec.ditherFlag == DitherFlag.Yes) {
            // Only devices whose dither flag is Yes fetch MIDI song parameters. On other devices
            // this step finishes at once.
            fetchAndUpdateMIDISongParametersSS.enableToggle()
        } else Completable.complete()
    }

    private fun clearSongOnInstrument() = Completable.concat(listOf(
        clearSongOnInstrumentSS.cancel()
    ))

    private fun setupSongFiles(song: SongItem) = Completable.concat(listOf(
        exportMIDIIfPossibleSS.export(song.imageUri!!, song.isSyncable),
        changeAudioEQUC.setCurrent(song),
        setupMidiParamsIfNeeded(),
        dispatchUpdate(store) {
            // The URI is stored before analyzeSMFSS.enable is subscribed, because concat waits for
            // this update to finish.
            it.song.smfURLForAnalysis = song.imageUri
        },
        analyzeSMFSS.enable(true)
    ))
}

/*
 * Produces a playable decrypted MIDI file for a preset song and returns its Uri. Each load first
 * clears the decrypted directory. It then either decrypts an existing encrypted cache copy, or
 * imports the song straight to the decrypted path. An import reports progress to the store and,
 * when the connection has encryption enabled, writes an encrypted cache copy.
 */
package app.playback

import android.net.Uri
import app.crypto2.FileSystem
import app.crypto2.parentDirectory
import app.di.InjectorHolder
import app.holder.fromTask
import app.holder.runAfter
import app.midi2.UriResolver
import app.model2.Progress
import app.model2.fromDouble
import app.resource.ResourceDirectory
import app.rx.enhanceSingle as enhance
import app.settings7.Language
import app.song.PresetMIDISong
import app.store.AppStore
import app.util.appendPath2 as appendPath
import com.dalratix.kotlinutilitylib.clamped
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.usecase.CryptedConstants
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class PresetMidiCacheLoader(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val presetMIDIPathProvider: PresetMidiPathProvider = SongTitleFormatter(),
    private val songFileImportSS: UriResolver = InjectorHolder.injector.songFileImportSS(),
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectoryURL(),
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
) : PresetMidiCacheSource {
    override fun loadPresetMidi(
        song: PresetMIDISong,
        instrumentLanguage: Language,
    ): Single<Uri> {
        // Both paths are built when loadPresetMidi is called, so the encrypted path uses the
        // instrument type in the store at that moment, not at subscription.
        val encryptedURL =
            encryptedUri(
                song = song,
                instrumentLanguage = instrumentLanguage,
            )
        val decryptedURL =
            decryptedUri(
                song = song,
                instrumentLanguage = instrumentLanguage,
            )
        // Concat keeps the order: the decrypted directory is emptied before the new file is
        // produced, and the Uri is emitted only after both complete; any error ends the Single
        // without a Uri.
        return Completable
            .concat(
                listOf(
                    removeDecryptedFile(),
                    deferImportOrDecrypt(
                        encryptedURL = encryptedURL,
                        decryptedURL = decryptedURL,
                    ),
                ),
            ).andThen(Single.just(decryptedURL))
            .enhance("GetPresetMIDICacheSSImpl $song")
    }

    /**
     * Deferring moves the existence check to subscription, after removeDecryptedFile has finished,
     * instead of running it while the chain is built.
     */
    private fun deferImportOrDecrypt(
        encryptedURL: Uri,
        decryptedURL: Uri,
    ): Completable =
        Completable.defer {
            importOrDecrypt(
                encryptedURL = encryptedURL,
                decryptedURL = decryptedURL,
            )
        }

    // Decrypts the cached file when it exists; otherwise imports the song and encrypts it when enabled.
    private fun importOrDecrypt(
        encryptedURL: Uri,
        decryptedURL: Uri,
    ): CompletableSource =
        if (fileSystem.exists(encryptedURL)) {
            fromTask {
                try {
                    fileSystem.decrypt(
                        input = encryptedURL,
                        output = decryptedURL,
                        key = CryptedConstants.getSongFileKey(),
                    )
                } catch (e: Throwable) {
                    // On a failed decryption both cache directories are deleted, with errors from
                    // those deletions ignored, so the decryption error below is the one reported.
                    try {
                        fileSystem.delete(resourceDirectoryURL.encryptedDirectory())
                    } catch (e: Throwable) {
                        // Do nothing
                    }
                    try {
                        fileSystem.delete(resourceDirectoryURL.decryptedDirectory())
                    } catch (e: Throwable) {
                        // Do nothing
                    }
                    throw CoreError.FailedToDecryptProtectedSMF
                }
            }
        } else {
            try {
                // Only the decrypted file's parent directory is created here; a failure is thrown
                // inside the defer supplier, so subscribers receive FileImportFailedToWriteFile as
                // an error.
                fileSystem.createDirectory(decryptedURL.parentDirectory())
            } catch (e: Throwable) {
                throw CoreError.FileImportFailedToWriteFile
            }
            val presetMidiImportSS = songFileImportSS.resolve(decryptedURL)
            presetMidiImportSS
                .doOnNext { progress ->
                    val value = progress.clamped(0.0..1.0)
                    store.dispatch {
                        it.song.setProgress(
                            when (value) {
                                1.0 -> Progress.NONE
                                else -> Progress.fromDouble(value)
                            },
                        )
                    }
                    print("import progress $progress")
                }.doOnComplete {
                    // Completion also sets progress back to NONE, covering imports whose last
                    // report was below 1.0.
                    resetPresetMidi()
                }.ignoreElements()
                .runAfter {
                    // The encryption flag is read from the store when this block runs; when it is
                    // off, no encrypted cache copy is written.
                    if (store
                            .state()
                            .connection
                            .isEncryptionEnabled()
                    ) {
                        try {
                            // Uses the same key as decryption, so a later load can decrypt this
                            // copy back to the decrypted path.
                            fileSystem.encrypt(
                                input = decryptedURL,
                                output = encryptedURL,
                                key = CryptedConstants.getSongFileKey(),
                            )
                        } catch (e: Throwable) {
                            throw CoreError.FailedToEncryptProtectedSMF
                        }
                    }
                }
        }

    private fun resetPresetMidi() {
        store.dispatch { it.song.setProgress(Progress.NONE) }
    }

    /**
     * Clears the whole decrypted directory rather than one file, so a previously loaded song's
     * decrypted copy does not stay behind.
     */
    private fun removeDecryptedFile(): Completable =
        fromTask {
            fileSystem.deleteDirectory(resourceDirectoryURL.decryptedDirectory())
        }

    private fun decryptedUri(
        song: PresetMIDISong,
        instrumentLanguage: Language,
    ): Uri =
        resourceDirectoryURL.decryptedDirectory().appendPath(
            presetMIDIPathProvider.formatTitle(song, instrumentLanguage),
        )

    /**
     * Encrypted copies are grouped by instrument display name, e.g. encrypted
     * directory/Standalone/title for a Standalone connection; decrypted files sit directly under
     * the decrypted directory with no such subfolder.
     */
    private fun encryptedUri(
        song: PresetMIDISong,
        instrumentLanguage: Language,
    ): Uri =
        resourceDirectoryURL
            .encryptedDirectory()
            .appendPath(MidiLabels.toDisplayName(store.state().connection.instrumentType()))
            .appendPath(presetMIDIPathProvider.formatTitle(song, instrumentLanguage))
}

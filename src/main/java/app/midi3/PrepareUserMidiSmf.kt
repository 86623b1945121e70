/*
 * Resolves a user MIDI song id to a readable file location. A missing record or a missing file
 * fails with NoSMFOrSongData. An unlocked song uses its own file, and a locked one is first
 * decrypted with the song-file key into the temporary directory. The checks run inside the
 * repository's Single map, so each thrown error surfaces as that Single's error.
 */
package app.midi3

import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.usecase.CryptedConstants
import app.di.InjectorHolder
import app.audio.UserMidiSongId
import app.crypto2.FileSystem
import app.permission.UserMidiRepo
import app.resource.ResourceDirectory
import app.rx.enhanceSingle
import app.util.appendPath2
import app.util.getDecodedPath
import io.reactivex.Single

class PrepareUserMidiSmf(
    private val userMIDIRepo: UserMidiRepo = InjectorHolder.injector.userMidiRepo(),
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectory()
) : UserMidiPreparer {
    override fun prepare(
        id: UserMidiSongId
    ): Single<UserMidiSongUrl> = prepareFunction(id).enhanceSingle("PrepareUserMIDISMFSS $id")

    private val prepareFunction: (UserMidiSongId) -> Single<UserMidiSongUrl> =
        { id ->
            userMIDIRepo.findSong(id).map { songOrNil ->
                if (!songOrNil.isPresent) {
                    throw CoreError.NoSMFOrSongData
                }
                val userMidiSong = songOrNil.get()
                // The existence check comes before the lock branch, so an absent file never
                // reaches decryption.
                if (!fileSystem.exists(userMidiSong.fileUri)) {
                    throw CoreError.NoSMFOrSongData
                }
                // Unlocked songs are returned in place without copying.
                if (!userMidiSong.isLocked) {
                    UserMidiSongUrl.create(userMidiSong, userMidiSong.fileUri)
                } else {
                    val temporaryDirectory = resourceDirectoryURL.tempUri()
                    // The decrypted copy keeps the original file's decoded path, appended under
                    // the temporary directory.
                    val prepareUriInTemporaryDirectory = temporaryDirectory.appendPath2(userMidiSong.fileUri.getDecodedPath())
                    // A failure in directory creation or in decryption is replaced by its own
                    // CoreError, and the original cause is dropped.
                    try {
                        fileSystem.createDirectory(temporaryDirectory)
                    } catch (cause: Throwable) {
                        throw CoreError.FailedToWrite
                    }
                    try {
                        fileSystem.decryptTo(
                            userMidiSong.fileUri,
                            prepareUriInTemporaryDirectory,
                            CryptedConstants.getSongFileKey()
                        )
                    } catch (cause : Throwable) {
                        throw CoreError.FailedToDecryptProtectedSMF
                    }
                    UserMidiSongUrl.create(userMidiSong, prepareUriInTemporaryDirectory)
                }
            }
        }
}

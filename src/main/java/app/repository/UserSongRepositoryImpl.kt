/*
 * Adapts a UserSongRepository to UserAudioRepo by turning stored CNPUserSongModel records into
 * UserAudioSong values. Reads are wrapped in deferred Singles and writes in deferred Completables,
 * so repository work runs only on subscription. Song URIs are built by appending a filename to the
 * user audio directory. Saving first normalizes the file name to NFC on disk, then deletes the
 * existing record by id and writes a new model in a Realm session.
 */
package app.repository

import android.net.Uri
import app.audio.UserAudioSongId
import app.holder.CompletableTasks
import app.holder.DeferredSingles
import app.model3.InstrumentType
import app.permission.UserAudioRepo
import app.resource.ResourceDirectory
import app.song.UserAudioSong
import app.util.Preconditions
import app.util.appendPath2
import app.util.getDecodedPath
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel
import io.realm.Realm
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import java.io.File
import java.text.Normalizer
import java.util.Date
import java.util.Optional

class UserSongRepositoryImpl(
    private val realmProvider: RealmProvider,
    private val resourceDirectoryURL: ResourceDirectory,
    private val repo: UserSongRepository,
) : UserAudioRepo {

    override fun getAllSongs(): Single<List<UserAudioSong>> {
        return DeferredSingles.deferSingle {
            // mapNotNull drops any record that modelToSong rejects, so the returned list can be
            // shorter than the stored set.
            repo.listUserSongs().mapNotNull {
                it.modelToSong()
            }
        }
    }

    override fun getFavoriteSongs(): Single<List<UserAudioSong>> {
        return DeferredSingles.deferSingle {
            repo.getUserSongs().mapNotNull {
                it.modelToSong()
            }
        }
    }

    override fun searchSongs(searchText: String): Single<List<UserAudioSong>> {
        return DeferredSingles.deferSingle {
            repo.findUserSongs(searchText).mapNotNull {
                it.modelToSong()
            }
        }
    }

    override fun findByFileName(filename: String): Single<Optional<UserAudioSong>> {
        return DeferredSingles.deferSingle {
            // The Optional is empty both when no record matches and when the matching record fails
            // conversion.
            repo.findUserSong(filename)?.let {
                Optional.ofNullable(it.modelToSong())
            } ?: Optional.empty()
        }
    }

    override fun hasSong(filename: String): Boolean {
        // Unlike the other lookups, this runs at once on the calling thread rather than on
        // subscription.
        return repo.findUserSong(filename) != null
    }

    override fun deleteSongByFileName(filename: String): Completable {
        // defer builds the repository Completable only at subscription, so each subscribe issues a
        // fresh repository call.
        return Completable.defer { deleteByFileName(filename) }
    }

    override fun renameSong(id: UserAudioSongId, title: String): Completable {
        return Completable.defer { renameById(id, title) }
    }

    override fun setFavorite(id: UserAudioSongId, isFavorite: Boolean): Completable {
        return Completable.defer { setFavoriteById(id, isFavorite) }
    }

    override fun deleteSong(id: UserAudioSongId): Completable {
        return Completable.defer { deleteById(id) }
    }

    override fun findById(id: UserAudioSongId): Single<Optional<UserAudioSong>> {
        return DeferredSingles.deferSingle {
            repo.getUserSong(id.idString)?.let {
                Optional.ofNullable(it.modelToSong())
            } ?: Optional.empty()
        }
    }

    override fun getSongUri(filename: String): Uri {
        return resourceDirectoryURL.userAudioDirectory.appendPath2(filename)
    }

    override fun saveSong(song: UserAudioSong): Completable {
        return Completable.defer {
            saveSongToRealm(song)
        }
    }

    private fun renameById(id: UserAudioSongId, title: String): CompletableSource {
        return repo.renameUserSong(id.idString, title)
    }

    private fun deleteById(id: UserAudioSongId): CompletableSource {
        return repo.deleteUserSong(id.idString)
    }

    private fun deleteByFileName(filename: String): CompletableSource {
        return repo.removeUserSong(filename)
    }

    private fun setFavoriteById(
        id: UserAudioSongId,
        isFavorite: Boolean
    ): CompletableSource = repo.updateUserSong(id.idString, isFavorite)

    private fun saveSongToRealm(song: UserAudioSong): CompletableSource {
        // ファイル名正規化を行う
        val filename = song.fileURL.normalizeUri().lastPathSegment!!

        // A record already stored under the same filename supplies its id and created date.
        val model = repo.findUserSong(filename) ?: CNPUserSongModel()
        Preconditions.require(model.id != null, "想定外@Repository")

        // Re-saving keeps the first created date; updatedDate is the import date for a new record
        // and the current time for an existing one.
        val createdDate = model.createdDate ?: song.importedDate
        val updatedDate = if (model.createdDate == null) {
            song.importedDate
        } else {
            Date()
        }

        val id = model.id ?: ""

        // Delete the existing record, then write the new one in a transaction
        return repo.deleteUserSong(id).andThen(
            CompletableTasks.fromTask {
                val saveModel = CNPUserSongModel()
                // The new record takes the song's own id, not the old record's, so re-saving can
                // change the id stored for a filename.
                saveModel.id = song.id.idString
                saveModel.fileName = filename
                saveModel.createdDate = createdDate
                saveModel.updatedDate = updatedDate
                saveModel.setFileType(FileType.Audio.code.toInt())
                saveModel.isFavorite = song.isFavorite
                saveModel.recInstType = song.recordingInstrumentType.value

                val realm = realmProvider.openSession()
                // use closes the session when the block ends, even if it throws.
                realm.use {
                    try {
                        it.addChangeListener { transaction ->
                            this.saveModel(it, saveModel, transaction)
                        }
                    } catch (e: Throwable) {
                        // Any failure while registering is reported as
                        // CoreError.FailedToWriteRealm, replacing the original cause.
                        throw CoreError.FailedToWriteRealm
                    }
                }
            })
    }

    private fun saveModel(realm: RealmStore, model: CNPUserSongModel, transaction: Realm) {
        realm.removeObject(model)
    }

    // Renames the file to its NFC-normalized name (via a temporary file) when it differs
    fun Uri.normalizeUri(): Uri {
        // Decoding first means percent-escaped characters are compared and normalized as real
        // characters.
        val path = this.getDecodedPath()
        // Example: a name with e followed by a combining accent becomes the single precomposed é
        // under NFC, so path differs and the rename starts.
        val newPath = Normalizer.normalize(path, Normalizer.Form.NFC)
        return if (path != newPath) {
            val tempFile = resourceDirectoryURL.userAudioDirectory.appendPath2("temp_file")
            val newFile = resourceDirectoryURL.userAudioDirectory.appendPath2(newPath)
            // The rename goes through temp_file in two steps; if the first step fails, the
            // original URI is returned and nothing on disk has moved.
            if (!File(this.path!!).renameTo(File(tempFile.path!!))) {
                return this
            }
            if (!File(tempFile.path!!).renameTo(File(newFile.path!!))) {
                // If the second step fails, the file is moved back to its original path and the
                // old URI is returned.
                File(tempFile.path!!).renameTo(File(this.path!!))
                return this
            }
            newFile
        } else {
            this
        }
    }

    fun CNPUserSongModel.modelToSong(): UserAudioSong? {
        // These checks run before the null fallbacks below, so those fallbacks apply only if
        // require does not stop on failure.
        Preconditions.require(this.id != null, "想定外@Repository")
        Preconditions.require(this.fileName != null, "想定外@Repository")
        Preconditions.require(this.updatedDate != null, "想定外@Repository")

        // An id that cannot be parsed hides that record from callers instead of failing the whole
        // list.
        val songId = UserAudioSongId.parseOrNull(this.id ?: "") ?: return null
        val filename = this.fileName
        if (filename.isNullOrEmpty()) return null

        return UserAudioSong(
            songId,
            getSongUri(filename),
            this.updatedDate ?: Date(),
            this.isFavorite,
            InstrumentType.fromValue(this.recInstType))
    }
}

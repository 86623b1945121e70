/*
 * Implements SongRepository on top of a UserSongRepository and a Realm session provider. Reads are
 * wrapped in deferred Singles and writes in Completable.defer, so no repository call runs until
 * subscription. Stored models become UserBralaNo values through modelToSong, which drops records
 * whose id or file name cannot be used and builds each PDF uri under userPdfDirectory. Saving
 * first NFC-normalizes the file name on disk, then deletes the record with the matching name
 * before writing a new model. The companion's helpers take the instance as an argument to reach
 * its private members.
 */
package app.repository

import android.net.Uri
import app.audio.UserBralaNoId
import app.holder.CompletableTasks
import app.holder.DeferredSingles
import app.permission.SongRepository
import app.resource.ResourceDirectory
import app.song.UserBralaNo
import app.util.Preconditions
import app.util.appendPath2 as appendPath
import app.util.getDecodedPath
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import java.io.File
import java.text.Normalizer
import java.util.Date
import java.util.Optional

class SongRepositoryImpl2(
    private val realmProvider: RealmProvider,
    private val resourceDirectoryURL: ResourceDirectory,
    private val repo: UserSongRepository,
) : SongRepository {
    /**
     * mapNotNull silently drops any model that modelToSong rejects, so the list can be shorter
     * than the stored records.
     */
    override fun listSongs(): Single<List<UserBralaNo>> = DeferredSingles.deferSingle { getRealmRepo(this).listUserSongs().mapNotNull { modelToSong3(this, it) } }

    override fun getSongs(): Single<List<UserBralaNo>> = DeferredSingles.deferSingle { getRealmRepo(this).getUserSongs().mapNotNull { modelToSong3(this, it) } }

    override fun searchSongs(searchText: String): Single<List<UserBralaNo>> = DeferredSingles.deferSingle { getRealmRepo(this).findUserSongs(searchText).mapNotNull { modelToSong3(this, it) } }

    /**
     * A record that exists but fails conversion gives an empty Optional through ofNullable, the
     * same result as no record.
     */
    override fun findSongByFilename(filename: String): Single<Optional<UserBralaNo>> = DeferredSingles.deferSingle {
        val model: CNPUserSongModel? = getRealmRepo(this).findUserSong(filename)
        if (model != null) {
            Optional.ofNullable(modelToSong3(this, model))
        } else {
            Optional.empty()
        }
    }

    /**
     * Unlike the other members this runs at once, not deferred. It checks only for a stored
     * record, not for the file on disk.
     */
    override fun hasSongFile(filename: String): Boolean = getRealmRepo(this).findUserSong(filename) != null

    override fun deleteSongByFilename(filename: String): Completable = Completable.defer { deleteByFilenameDeferred(this, filename) }

    override fun deleteSongById(id: UserBralaNoId): Completable = Completable.defer { deleteByIdDeferred(this, id) }

    override fun renameSong(id: UserBralaNoId, title: String): Completable = Completable.defer { renameDeferred(this, id, title) }

    override fun saveSong(song: UserBralaNo): Completable = Completable.defer { saveSongDeferred(this, song) }

    override fun findSongById(id: UserBralaNoId): Single<Optional<UserBralaNo>> = DeferredSingles.deferSingle {
        val model: CNPUserSongModel? = getRealmRepo(this).getUserSong(id.idString)
        if (model != null) {
            Optional.ofNullable(modelToSong3(this, model))
        } else {
            Optional.empty()
        }
    }

    /**
     * Builds the uri from the name alone and does not check that the file exists.
     */
    override fun getSongUri(filename: String): Uri = resourceDirectoryURL.userPdfDirectory.appendPath(filename)

    override fun setFavorite(id: UserBralaNoId, isFavorite: Boolean): Completable = Completable.defer { setFavoriteDeferred(this, id, isFavorite) }

    // 保存

    // Renames the file so that its name is in NFC form, going through a temporary file
    private fun normalizeUri(uri: Uri): Uri {
        val filename = uri.getDecodedPath()
        val normalized: String = Normalizer.normalize(filename, Normalizer.Form.NFC)
        // For example, a name holding a base letter followed by a combining accent differs from
        // its NFC form with the precomposed letter, so it is renamed. Already-NFC names skip all
        // disk work.
        return if (filename != normalized) {
            val tempFile = resourceDirectoryURL.tempRootDirectory.appendPath("temp_file")
            // When renamed, the result is in the song directory, where stored names are resolved.
            val normalizedDestination: Uri = resourceDirectoryURL.userPdfDirectory.appendPath(normalized)
            // If the first move fails, nothing has changed on disk, so the caller gets the
            // original uri back.
            if (!File(uri.path!!).renameTo(File(tempFile.path!!))) {
                return uri
            }
            // If the second move fails, the file is moved back from the temporary location so it
            // is not left there, and the original uri is returned.
            if (!File(tempFile.path!!).renameTo(File(normalizedDestination.path!!))) {
                File(tempFile.path!!).renameTo(File(uri.path!!))
                return uri
            }
            normalizedDestination
        } else {
            uri
        }
    }


    /**
     * Each call opens a new session. The caller must close it, as saveSongDeferred does with use.
     */
    private fun getRealm(): RealmInstance = realmProvider.openSession()

    // 変換

    private fun modelToSong(model: CNPUserSongModel): UserBralaNo?  {
        Preconditions.assertTrue(null != model.id, "想定外@Repository")
        Preconditions.assertTrue(null != model.fileName, "想定外@Repository")
        Preconditions.assertTrue(null != model.updatedDate, "想定外@Repository")
        // A missing id becomes "" here, and when parseOrNull rejects it the record is skipped
        // rather than failing the whole list.
        val songId: UserBralaNoId? = UserBralaNoId.parseOrNull(model.id ?: "")
        if(null == songId) { return null }
        return model.fileName.let{ fileName ->
            if(fileName.isNullOrEmpty()) {
                null
            } else {
                // A missing updatedDate falls back to the current time, so the import date then
                // shows the moment of reading.
                val updatedDate: Date? = model.updatedDate
                UserBralaNo(
                    songId = songId,
                    pdfUri = getSongUri(fileName),
                    // MARK - データ不整合は回復不能？
                    importedDate = updatedDate ?: Date(),
                    isFavorite = model.isFavorite,
                    null,
                    null,
                )
            }
        }
}

    private companion object {

        private fun getRealmFor(repo: SongRepositoryImpl2): RealmInstance = repo.getRealm()
        private fun getRealmRepo(repo: SongRepositoryImpl2): UserSongRepository = repo.repo
        private fun modelToSong3(repo: SongRepositoryImpl2, model: CNPUserSongModel): UserBralaNo? = repo.modelToSong(model)


        private fun saveSongDeferred(repo: SongRepositoryImpl2, song: UserBralaNo): CompletableSource {
            // The stored file name is taken after normalization, so lookups and getSongUri use the
            // NFC name.
            val fileName = repo.normalizeUri(song.pdfUri).getDecodedPath()
            // When no record has this name, a new model is used instead, so the dates below fall
            // back to the song's own importedDate.
            val existing = getRealmRepo(repo).findUserSong(fileName) ?: CNPUserSongModel()
            Preconditions.assertTrue(null != existing.id, "想定外@Repository")
            val createdDate = existing.createdDate ?: song.importedDate
            // Example: a record first saved on day 1 and saved again on day 5 keeps createdDate
            // day 1 and gets updatedDate set to now. A first save sets both to importedDate.
            val updatedDate = if (null == existing.createdDate) song.importedDate else Date()
            // The new model is built only after the old record's deletion completes. It takes the
            // song's id, not the deleted record's.
            return CompletableTasks.runAfter(getRealmRepo(repo).deleteUserSong(existing.id ?: "")) {
                val model = CNPUserSongModel()
                model.id = song.songId.idString
                model.fileName = fileName
                model.createdDate = createdDate
                model.updatedDate = updatedDate
                model.setFileType(FileType.PDF.code.toInt())
                model.isFavorite = song.isFavorite
                val realm = getRealmFor(repo)
                realm.use {
                    // Any failure inside the session is rethrown as CoreError.FailedToWriteRealm,
                    // and use closes the session either way.
                    try {
                        realm.addChangeListener {
                            realm.removeObject(model)
                        }
                    } catch (e: Throwable) {
                        throw CoreError.FailedToWriteRealm
                    }
                }
            }
        }

        /**
         * This and the helpers below pass the id string or file name straight to
         * UserSongRepository and return its Completable unchanged.
         */
        private fun deleteByIdDeferred(repo: SongRepositoryImpl2, id: UserBralaNoId): CompletableSource =
            getRealmRepo(repo).deleteUserSong(id.idString)


        private fun deleteByFilenameDeferred(repo: SongRepositoryImpl2, filename: String): CompletableSource =
            getRealmRepo(repo).removeUserSong(filename)


        private fun renameDeferred(repo: SongRepositoryImpl2, id: UserBralaNoId, title: String): CompletableSource =
            getRealmRepo(repo).renameUserSong(id.idString, title)


        private fun setFavoriteDeferred(repo: SongRepositoryImpl2, id: UserBralaNoId, isFavorite: Boolean): CompletableSource =
            getRealmRepo(repo).updateUserSong(id.idString, isFavorite)

    }
}

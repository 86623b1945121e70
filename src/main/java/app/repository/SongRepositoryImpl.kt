/*
 * Serves user MIDI songs to callers as RxJava Single and Completable results, delegating storage
 * to UserSongRepository and turning each stored CNPUserSongModel into a UserMIDISong. Writes are
 * wrapped in Completable.defer, so the repository call that builds each Completable runs only when
 * it is subscribed. Every converted song gets its file Uri from songUri, chosen by the record's
 * protect flag. Adding a song normalizes its file name to NFC, removes the record stored under any
 * existing id, and then writes a new model built from the song.
 */
package app.repository

import android.net.Uri
import app.audio.UserMidiSongId
import app.crypto2.parentDirectory
import app.holder.CompletableTasks
import app.holder.deferSingle
import app.permission.UserMidiRepo
import app.resource.ResourceDirectory
import app.song.UserMIDISong
import app.util.Preconditions
import app.util.appendPath2
import app.util.decodedPath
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

class SongRepositoryImpl(
    private val realmProvider : RealmProvider,
    private val resourceDirectoryURL : ResourceDirectory,
    private val repo: UserSongRepository,
) : UserMidiRepo {


    // Songリスト取得
    override fun loadAllSongs() = deferSingle {
        // mapNotNull silently drops records that modelToSong rejects, so the list can be shorter
        // than the stored record count.
        repo.listUserSongs().mapNotNull { modelToSong(it) }
    }

    // Songリスト取得
    override fun loadSongList() = deferSingle {
        repo.getUserSongs().mapNotNull { modelToSong(it) }
    }

    override fun searchSongs(searchText: String) = deferSingle{
        repo.findUserSongs(searchText).mapNotNull { modelToSong(it) }
    }

    override fun findSongByFileName(filename: String) = deferSingle{
        val m: CNPUserSongModel? = repo.findUserSong(filename)
        // An empty Optional means either that no record has this file name or that the record
        // could not be converted.
        m?.let { Optional.ofNullable(modelToSong(m)) } ?: Optional.empty()
    }

    override fun existsByFileName(filename: String): Boolean {

        // Unlike the other lookups, this queries the repository directly on the caller's thread
        // and is not deferred.
        val m: CNPUserSongModel? = repo.findUserSong(filename)
        return m != null
    }

    override fun removeSongByFileName(filename: String): Completable {
        return Completable.defer { this.deleteByFileName(filename) }
    }

    override fun setFavorite(id: UserMidiSongId, isFavorite:Boolean): Completable {
        return Completable.defer { this.setFavoriteCompletable(id,isFavorite) }
    }

    override fun findSong(id: UserMidiSongId) : Single<Optional<UserMIDISong>> =
        deferSingle {
            repo.getUserSong(id.idString)?.let{
                Optional.ofNullable(modelToSong(it))
            } ?:Optional.empty()
        }

    override fun saveSongByFileName(filename: String, locked:Boolean) = deferSingle{
        val m: CNPUserSongModel? = repo.saveUserSong(filename,locked)
        m?.let { Optional.ofNullable(modelToSong(m)) } ?: Optional.empty()
    }

    override fun renameSong(id: UserMidiSongId, title: String): Completable {
        return Completable.defer { this.renameSongCompletable(id,title) }
    }

    override fun removeSong(id: UserMidiSongId): Completable {
        return  Completable.defer { this.deleteSong(id) }
    }

    override fun addSong(song: UserMIDISong): Completable =
        Completable.defer { this.saveSong(song) }

    override fun songUri(filename: String, protect: Boolean): Uri {
        return if (protect) {
            // Protected songs resolve under the protected directory and all others under the user
            // MIDI directory, so the same file name maps to two different Uris.
            resourceDirectoryURL.protectedDirectory.appendPath2(filename)
        } else {
            resourceDirectoryURL.userMidiDirectory.appendPath2(filename)
        }
    }

    private fun deleteByFileName(filename : String): CompletableSource {
        return repo.removeUserSong(filename)
    }

    private fun setFavoriteCompletable(id: UserMidiSongId,isFavorite:Boolean): CompletableSource {

       return repo.updateUserSong(id.idString,isFavorite)
    }

    private fun renameSongCompletable(id: UserMidiSongId,name: String): CompletableSource {
        return repo.renameUserSong(id.idString,name)
    }


    private fun deleteSong(id: UserMidiSongId): CompletableSource {
        return repo.deleteUserSong(id.idString)
    }

    private fun saveSong(song: UserMIDISong): CompletableSource {
        // The file name comes from the normalized Uri, so the record matches the file's name after
        // NFC renaming. The !! throws if the Uri has no path segment.
        val filename = normalizeFileUri(song.fileURL).lastPathSegment!!
        val model = repo.findUserSong(filename).let {
            it ?: CNPUserSongModel()
        }
        Preconditions.require(model.id != null,"想定外@Repository")


        // A song added for the first time gets importedDate as both its created and updated date.
        // Re-adding keeps the original created date and stamps updated with the current time.
        val created = model.createdDate ?: song.importedDate
        val updated = if(model.createdDate == null) song.importedDate else Date()

        // The old record is deleted by the found model's id, with an empty string when it has
        // none. The new record takes its id from the song, so the replacement can carry a
        // different id.
        return repo.deleteUserSong(model.id ?:"").andThen(
            CompletableTasks.fromTask {
                val model = CNPUserSongModel().also {
                    it.id = song.id.idString
                    it.fileName = filename
                    it.createdDate = created
                    it.updatedDate = updated
                    // NFC keeps composed and decomposed forms of the same title as identical
                    // stored text.
                    it.title = Normalizer.normalize(song.title,Normalizer.Form.NFC)
                    // FileType.MIDI.code is the Long 0, converted to the Int the model expects.
                    it.setFileType(FileType.MIDI.code.toInt())
                    it.isProtect = song.isProtected
                    it.isFavorite = song.isFavorite
                }
                realmProvider.openSession().use { realm ->
                    try {
                        realm.addChangeListener { transactionRealm -> insertModel(realm, model, transactionRealm) }
                    } catch (ex: Throwable) {
                        // Any failure while working with the session is reported as
                        // CoreError.FailedToWriteRealm. The use block still closes the session.
                        throw CoreError.FailedToWriteRealm
                    }
                }
            }
        )
    }

    private fun insertModel(
        realm: RealmInstance,
        model: CNPUserSongModel,
        transactionRealm: Realm
    ) {
        realm.removeObject(model)
    }

    // ファイル名をNFCに正規化し、異なる場合は一時ファイル経由でリネームする
    fun normalizeFileUri(fileUri: Uri): Uri {


        // The path is decoded and compared in NFC form, so a name that is already NFC returns the
        // Uri unchanged without touching the file system.
        val path = fileUri.decodedPath
        val nfcName = Normalizer.normalize(path, Normalizer.Form.NFC)
        if (path != nfcName) {
            val parent = fileUri.parentDirectory()
            val tempUri = parent.appendPath2("temp_file")
            val normalizedUri = parent.appendPath2(nfcName)

            // The move goes through "temp_file" in the same parent directory. If this first rename
            // fails, nothing has moved and the original Uri is returned.
            if (!File(fileUri.path!!).renameTo(File(tempUri.path!!))) {
                return fileUri
            }
            // If the second rename fails, the temporary file is moved back to its original name
            // and the original Uri is returned, so callers only get the new Uri after both renames
            // succeed.
            if (!File(tempUri.path!!).renameTo(File(normalizedUri.path!!))) {
                File(tempUri.path!!).renameTo(File(fileUri.path!!))
                return fileUri
            }
            return normalizedUri
        }
        return fileUri
    }


    private fun modelToSong(m: CNPUserSongModel): UserMIDISong? {
        // These checks run before the null fallbacks below, which handle the same fields.
        Preconditions.require(m.id != null,"想定外@Repository")
        Preconditions.require(m.title != null,"想定外@Repository")
        Preconditions.require(m.fileName != null,"想定外@Repository")
        Preconditions.require(m.updatedDate != null,"想定外@Repository")

        // A stored id that UserMidiSongId cannot parse makes the record unconvertible, and callers
        // drop it.
        val songId = UserMidiSongId.parseOrNull(m.id ?:"") ?: return null
        val title =m.title?: ""
        val originalName = m.fileName?: return null
        // An empty file name cannot form a song Uri, so such records are rejected like unparseable
        // ones.
        if(originalName.isEmpty()) {
            return null
        }
        val fileUri = songUri(originalName,m.isProtect)
        // The updated date becomes the song's date. When it is missing, the current time is used.
        val date = m.updatedDate  ?: Date()
        return UserMIDISong(songId,title,fileUri,date,m.isProtect,m.isFavorite)
    }
}

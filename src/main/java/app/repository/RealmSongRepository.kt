/*
 * Keeps user song records in a Realm store and lists and searches them within a configured file
 * type. Every public method opens its own session through the provider and closes it with use
 * before returning. Reads copy matching records out with copyFromRealm, so callers get objects
 * detached from the closed session. Writes look up the managed record and register a change
 * listener whose callback applies the change through a private helper. The returned Completable
 * reports only whether that registration threw. File names are NFC-normalized before every name
 * comparison and on rename.
 */
package app.repository

import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicErrors
import com.dalratix.sp_front.repository.realm.datamodel.CNPUserSongModel
import io.realm.Case
import io.realm.Realm
import app.util.Preconditions
import io.reactivex.Completable
import java.nio.file.Paths
import java.text.Normalizer
import java.util.Date
import kotlin.io.path.extension

/**
 * songFileType.code filters the listing, search and favorite queries; lookups by id or by file
 * name ignore it.
 */
class RealmSongRepository(
    private val realmProvider: RealmProvider,
    private val songFileType: FileType
) : UserSongRepository {

    override fun listUserSongs(): List<CNPUserSongModel> {
        return realmProvider.openSession().use { realm: RealmChannel ->
            realm.query(CNPUserSongModel::class.java).equalTo(
                "fileType", songFileType.code
            ).findAll()?.let(realm::copyFromRealm) ?: emptyList()
        }
    }

    /**
     * NFC normalization lets a name typed in decomposed form, such as a kana followed by a
     * combining voiced mark, match a stored composed form.
     */
    override fun findUserSong(filename: String): CNPUserSongModel? {
        return realmProvider.openSession().use { realm: RealmChannel ->
            realm.query(CNPUserSongModel::class.java).equalTo(
                "fileName", Normalizer.normalize(filename, Normalizer.Form.NFC)
            ).findFirst()?.let(realm::copyFromRealm)
        }
    }

    override fun findUserSongs(searchText: String): List<CNPUserSongModel> {

        // A blank query returns no songs rather than every song.
        if (searchText.isBlank()) {
            return listOf()
        }
        // Splitting on a single space turns "a  b" into three tokens, including an empty middle
        // one, which the loop skips.
        val texts = searchText.split(" ").map {
            Normalizer.normalize(it, Normalizer.Form.NFC)
        }
        return realmProvider.openSession().use { realm: RealmChannel ->
            var result = realm
                .query(CNPUserSongModel::class.java)
                .equalTo("fileType", songFileType.code)
                .findAll()
            // Each token narrows the previous result, so tokens combine with AND while title and
            // file name combine with OR within one token. For "love song", a record survives only
            // if "love" and "song" each appear, ignoring case, in its title or its file name.
            for (t in texts) {
                if (t.isBlank()) {
                    continue
                }
                result = result.where()
                    .contains("title", t, Case.INSENSITIVE)
                    .or()
                    .contains("fileName", t, Case.INSENSITIVE)
                    .findAll()
            }
            // The results are copied before use closes the session they belong to.
            realm.copyFromRealm(result)
        }

    }

    private fun deleteRecordById(realm: RealmChannel, song: CNPUserSongModel, r: Realm) {
        realm.deleteObject(song)
    }

    /**
     * An unknown id completes without error, unlike rename and update, which report a logic error.
     */
    override fun deleteUserSong(realmID: String): Completable {
        return realmProvider.openSession().use { realm: RealmChannel ->
            val song =
                realm.query(CNPUserSongModel::class.java).equalTo("id", realmID).findFirst()
                    ?: return Completable.complete()
            // A throw during registration maps to FailedToWriteRealm; the deletion itself runs
            // only when the callback is invoked.
            try {
                realm.addChangeListener { r ->
                    deleteRecordById(realm, song, r)
                }
            } catch (e: Throwable) {
                return Completable.error(CoreError.FailedToWriteRealm)
            }
            Completable.complete()
        }
    }

    private fun applyRename(
        song: CNPUserSongModel,
        title: String,
        filename: String,
        r: Realm

    ) {
        // NFC（正規化）を適用
        song.title = Normalizer.normalize(title, Normalizer.Form.NFC)
        song.fileName = Normalizer.normalize(filename, Normalizer.Form.NFC)
        // Only the rename path sets updatedDate; the favorite and delete helpers leave it as it
        // was.
        song.updatedDate = Date()
    }

    override fun renameUserSong(realmID: String, title: String): Completable {
        return realmProvider.openSession().use { realm: RealmChannel ->
            val song = realm.query(CNPUserSongModel::class.java).equalTo("id", realmID).findFirst()
                ?: return Completable.error(
                    LogicErrors.createLogicError("指定された ID の song はありません")
                )

            // The stored name supplies the extension that the new name keeps.
            val oldFileName = song.fileName

            // A record without a file name trips the precondition and, if execution continues,
            // returns a logic error.
            if (oldFileName == null) {
                Preconditions.require(false, "想定外@Repository")
                return Completable.error(
                    LogicErrors.createLogicError("ファイル名が取得できません")
                )
            }

            // The title becomes the stem and the old extension is kept. An old name of "demo.mid"
            // with title "Intro" gives "Intro.mid". An old name without a dot has an empty
            // extension and gives "Intro.".
            val oldPath = Paths.get(oldFileName)
            // 新しいファイル名を作成する
            val fileName = "$title.${oldPath.extension}"

            try {
                realm.addChangeListener { r ->
                    applyRename(song, title, fileName, r)
                }
            } catch (e: Throwable) {
                return Completable.error(CoreError.FailedToWriteRealm)
            }

            Completable.complete()
        }
    }

    /**
     * Looks up by id only and ignores the file type, returning a detached copy or null.
     */
    override fun getUserSong(realmID: String): CNPUserSongModel? {
        return realmProvider.openSession().use { realm ->

            realm.query(
                CNPUserSongModel::class.java
            ).equalTo(
                "id", realmID
            ).findFirst()?.let {
                realm.copyFromRealm(it)
            }
        }
    }


    /**
     * Returns detached copies of the favorites of the configured file type, or an empty list.
     */
    override fun getUserSongs(): List<CNPUserSongModel> {
        return realmProvider.openSession().use { realm ->
            realm.query(
                CNPUserSongModel::class.java
            ).equalTo(
                "isFavorite", true
            ).equalTo("fileType", songFileType.code).findAll()?.let {
                realm.copyFromRealm(it)
            } ?: emptyList()
        }
    }

    private fun deleteRecordByFileName(realm: RealmChannel, song: CNPUserSongModel, r: Realm) {
        realm.deleteObject(song)
    }

    /**
     * Works like deleteUserSong but is keyed by the NFC-normalized file name; no match completes
     * without error.
     */
    override fun removeUserSong(filename: String): Completable {
        return realmProvider.openSession().use { realm: RealmChannel ->
            val song =
                realm.query(CNPUserSongModel::class.java).equalTo(
                    "fileName",
                    Normalizer.normalize(
                        filename,
                        Normalizer.Form.NFC
                    )
                )
                    .findFirst() ?: return Completable.complete()

            try {
                realm.addChangeListener { r ->
                    deleteRecordByFileName(realm, song, r)
                }
            } catch (e: Throwable) {
                return Completable.error(CoreError.FailedToWriteRealm)
            }

            Completable.complete()
        }
    }

    /**
     * Only reads: it returns a detached copy of the first record whose file name and isProtect
     * both match, or null, and writes nothing.
     */
    override fun saveUserSong(filename: String, isProtect: Boolean): CNPUserSongModel? {
        return realmProvider.openSession().use { realm: RealmChannel ->
            val song =
                realm.query(CNPUserSongModel::class.java).equalTo("isProtect", isProtect)
                    .equalTo("fileName", Normalizer.normalize(filename, Normalizer.Form.NFC))
                    .findFirst() ?: return@use null

            realm.copyFromRealm(song)
        }
    }

    private fun applyFavorite(
        song: CNPUserSongModel,
        favorite: Boolean,
        r: Realm
    ) {
        song.isFavorite = favorite
    }

    /**
     * An unknown id yields a logic error. Otherwise the favorite flag is set in the listener
     * callback, and the Completable completes once registration succeeds.
     */
    override fun updateUserSong(realmID: String, isFavorite: Boolean): Completable {
        return realmProvider.openSession().use { realm: RealmChannel ->
            val song =
                realm.query(CNPUserSongModel::class.java).equalTo("id", realmID).findFirst()
                    ?: return Completable.error(
                        LogicErrors.createLogicError("指定された ID の song はありません")
                    )
            try {
                realm.addChangeListener { r ->
                    applyFavorite(song, isFavorite, r)
                }
            } catch (e: Throwable) {
                return Completable.error(
                    CoreError.FailedToWriteRealm
                )
            }
            Completable.complete()
        }
    }
}

package jp.co.dalratix.smartpianist.model

import jp.co.dalratix.smartpianist.model.managers.manageparameters.isAvailable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import android.support.v4.media.session.MediaSessionCompat
import io.realm.Realm
import io.realm.RealmObject
import java.io.File
import java.util.Date

// Realm model utility

/**
 *  Utility
 */
object ModelUtil {
    /** The current model has the parameter. */
    fun existsPid(pid: Pid): Boolean = pid.isAvailable()

    /**
     * delete Realm object
     */
    fun deleteRealmObject(obj: RealmObject) {
        // use closes this Realm instance after the transaction, even when the transaction throws.
        Realm.getDefaultInstance().use {
            // Deletion must run inside a write transaction; executeTransaction cancels it if the
            // block throws.
            it.executeTransaction { obj.deleteFromRealm() }
        }
    }

    /**
     * copy or update Realm object
     */
    fun copyOrUpdateRealmObject(obj: RealmObject) {
        Realm.getDefaultInstance().use {
            // copyToRealmOrUpdate needs a primary key on the object's class; a matching row is
            // updated rather than duplicated.
            it.executeTransaction { realm -> realm.copyToRealmOrUpdate(obj) }
        }
    }

    /** get File last modified date
     * @param filePath file path
     */
    fun getFileLastModified(filePath: String): Date? {
        var date: Date? = null
        try {
            val file = File(filePath)
            // File.lastModified returns 0 for a missing file, so a bad path gives the epoch date,
            // not null.
            date = Date(file.lastModified())
        } catch (e: Exception) {
            MediaSessionCompat.e(arrayOf<Any>("Failed to get file attributes for local path: $filePath with error: $e"), null, 0, 6)
        }
        return date
    }

    /** Joins integer array to string
     * @param array  integer array
     */
    fun joinIntegers(array: List<Int>): String {
        return array.joinToString(",")
    }

    /** Splits joined string into integer array
     * @param s joined integer string
     * @return parsed integer array
     */
    fun parseIntegerList(s: String?): List<Int> {
        return s?.let {
            return if (it.isNotEmpty()) {
                // Blank or non-numeric entries are dropped, e.g. " 1, x,3" gives [1, 3].
                it.split(",").mapNotNull { str ->
                                           str.trim().toIntOrNull()
                }
            } else {
                listOf()
            }
        } ?: listOf()
    }
}

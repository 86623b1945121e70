/*
 * Wraps one Realm instance, opened from the given configuration when the store is built, behind
 * the RealmStore interface for queries, detached copies, writes and an encrypted file copy; the
 * instance stays open until close is called.
 */
package app.repository

import io.realm.ImportFlag
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmQuery
import java.io.File

class RealmStoreImpl (configuration: RealmConfiguration) : RealmStore {

    private val realm = Realm.getInstance(configuration)

    fun refresh() {
        realm.T()
    }
    override fun close() {
        realm.close()
    }

    override fun <T : RealmModel> query(type: Class<T>): RealmQuery<T> = realm.where(type)
    override fun addChangeListener(block: Realm.Transaction) {
        realm.u(block)
    }

    override fun copyToRealm(obj: RealmModel?): RealmModel? {
        return realm.copyFromRealm(obj, Int.MAX_VALUE)
    }

    /**
     * A depth of Int.MAX_VALUE detaches the whole object graph, so linked objects are copied too
     * and stay readable after close.
     */
    override fun <T : RealmModel> copyFromRealm(realmObjects: Iterable<T>): List<T> {
        return realm.copyFromRealm(realmObjects, Int.MAX_VALUE)
    }

    override fun <T : RealmObject> deleteObject(obj: T) {
        obj.deleteFromRealm()
    }

    override fun <T : RealmObject> insertOrUpdate(obj: T) {
        realm.p0(obj)
    }

    override fun <T: RealmObject> removeObject(obj: T) {
        realm.o0(obj)
    }

    override fun <T: RealmObject> saveObject(obj: T) {
        realm.d0(obj, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
    }

    /**
     * Realm requires a 64-byte key here and throws if the destination file already exists.
     */
    override fun writeFile(destination: File, key: ByteArray) {
        realm.writeEncryptedCopyTo(destination, key)
    }
}

/*
 * Syncs stored DemoObject records with an incoming DemoJsonList and returns the ids it acted on.
 * export opens one Realm session, runs one query and passes that same result to three steps in
 * order: insert, delete and update. Each step builds its id list at once but only registers its
 * writes as change-listener callbacks. The returned list joins the three id lists in that order.
 */
package com.dalratix.sp_front.repository

import com.dalratix.sp_front.core.state.demo.DemoRepoError
import app.repository.DemoExporter
import app.repository.DemoJson
import app.repository.DemoJsonList
import app.repository.RealmStore as RealmInstance
import app.repository.RealmProvider
import io.realm.Realm
import io.realm.RealmResults

import java.util.Date

class DemoRepositoryImpl(val realmProvider: RealmProvider): DemoExporter {

    @Throws(DemoRepoError.FailedWriteFile::class)
    override fun export(list: DemoJsonList, fromLocal: Boolean): List<String?> {
        // use closes the session on exit, including on failure. An exception from any of the three
        // steps becomes FailedWriteFile, but one from the query line above the try escapes
        // unchanged.
        return realmProvider.openSession().use { realm ->
            val all = realm.query(DemoObject::class.java).h("fromLocal", fromLocal).m()
            try {
                listOf(
                    insertMissing(realm, all, list, fromLocal),
                    deleteMissing(realm, all, list),
                    updateChanged(realm, all, list, fromLocal),
                ).asSequence().flatMap { it.asSequence() }.toList()
            } catch (e: Exception) {
                throw DemoRepoError.FailedWriteFile
            }
        }
    }

    /**
     * @return ids missing from DB and inserted to it
     */
    private fun insertMissing(
        realm: RealmInstance,
        all: RealmResults<DemoObject>,
        list: DemoJsonList,
        fromLocal: Boolean
    ): List<String?> {
        // An incoming entry counts as missing when no stored record has an equal id. A duplicated
        // id in the list yields two new objects and appears twice in the result.
        val missing = list.data.filter { f -> all.none { m -> m.getId() == f.id } }
        val ids = missing.map { it.id }
        missing.forEach {
            val new = DemoObject()
            new.copyFromDemoJson(it, DemoObject.SyncOperation.Add, fromLocal)
            realm.addChangeListener { transaction ->
                this.insertObject(realm, new, transaction)
            }
        }
        return ids
    }

    /**
     * @return deleted ids from DB which do not exist in the given list
     */
    private fun deleteMissing(
        realm: RealmInstance,
        all: RealmResults<DemoObject>,
        list: DemoJsonList
    ): List<String?> {
        val removeRealmData = all.where().t().p("id", list.data.map { it.id }.toTypedArray()).m()
        // mapNotNull drops records with a null id, so this list can be shorter than the set of
        // records handed to deleteObject.
        val ids = removeRealmData.mapNotNull { it.getId() }
        removeRealmData.forEach {
            realm.addChangeListener { transaction ->
                this.deleteObject(realm, it, transaction)
            }
        }
        return ids
    }

    private fun updateChanged(
        realm: RealmInstance,
        all: RealmResults<DemoObject>,
        list: DemoJsonList,
        fromLocal: Boolean
    ): List<String?> {
        //detect changed
        val pairs = all.mapNotNull { f ->
            val m = list.data.firstOrNull { m -> m.id == f.getId() }
            // Only the first incoming entry with a matching id counts, and only if strictly newer.
            // A stored updatedDate equal to the incoming date leaves the record, and its id, out
            // of the result.
            if (m != null && Date(m.date) > f.getUpdatedDate()) m to f else null
        }
        //write
        val ids = pairs.map { it.first.id }
        pairs.forEach {
            realm.addChangeListener { transaction ->
                this.updateObject(it, fromLocal, realm, transaction)
            }
        }

        return ids
    }

    private fun insertObject(realm: RealmInstance, new: DemoObject, transaction: Realm) {
        realm.removeObject(new)
    }

    private fun deleteObject(realm: RealmInstance, inlineValue: DemoObject, transaction: Realm) {
        realm.deleteObject(inlineValue)
    }

    private fun updateObject(
        it: Pair<DemoJson, DemoObject>,
        fromLocal: Boolean,
        realm: RealmInstance,
        transaction: Realm
    ) {
        it.second.copyFromDemoJson(it.first, DemoObject.SyncOperation.Update, fromLocal)
        realm.removeObject(it.second)
    }
}

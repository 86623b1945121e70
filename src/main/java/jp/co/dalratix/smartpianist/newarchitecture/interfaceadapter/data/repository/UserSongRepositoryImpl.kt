/*
 * Implements UserSongRepository on Realm, opening a realm for each call and closing it through
 * use.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import io.realm.RealmObject
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm.RealmProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm.RealmProviderImpl

/**
 * When no argument is given, the repository builds its own RealmProviderImpl.
 */
class UserSongRepositoryImpl(
    val realmProvider: RealmProvider = RealmProviderImpl(),
) : UserSongRepository {
    override fun getAll(): List<CNPUserSongModel> {
        return realmProvider.provideRealm().use { realm ->
            val userSongs = realm.where(CNPUserSongModel::class.java).findAll()
            // copyFromRealm returns unmanaged copies, so the list stays readable after use closes
            // the realm.
            realm.copyFromRealm(userSongs)
        }
    }

    override fun delete(primaryKey: String) {
        realmProvider.provideRealm().use { realm ->
            val userSong = realm.where(CNPUserSongModel::class.java)
                .equalTo("id", primaryKey)
                .findFirst() ?: return
            // Realm allows writes only inside a transaction; when no song has the id, the method
            // returned above without starting one.
            realm.executeTransaction {
                RealmObject.deleteFromRealm(userSong)
            }
        }
    }
}

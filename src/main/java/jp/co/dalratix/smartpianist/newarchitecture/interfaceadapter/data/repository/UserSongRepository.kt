/*
 * Declares reading all stored user songs and deleting one by primary key.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPUserSongModel

interface UserSongRepository {
    fun getAll(): List<CNPUserSongModel>
    fun delete(primaryKey: String)
}

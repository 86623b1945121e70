/*
 * Declares how a Realm configuration is made from a file path and an encryption flag.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import io.realm.RealmConfiguration

interface RealmConfigCreating {
    @Throws(ClassNotFoundException::class)
    fun createConfiguration(
        realmPath: String,
        encrypted: Boolean,
    ): RealmConfiguration
}

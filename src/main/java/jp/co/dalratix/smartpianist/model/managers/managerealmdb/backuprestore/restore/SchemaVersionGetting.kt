/*
 * Reads a Realm file's schema version by opening it as a DynamicRealm, which needs no model
 * classes, and closing it right away. The class and method are open so they can be overridden.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration

import java.io.File

import jp.co.dalratix.smartpianist.SmartPianistApplication

open class SchemaVersionGetting {

    open fun readSchemaVersion(url: String, key: ByteArray?): Long {

        Realm.init(SmartPianistApplication.getInstance().applicationContext)

        // Splits at the last slash: /a/b/default.realm gives the name default.realm and the folder
        // /a/b. A path without a slash makes substring(0, -1) throw.
        val i = url.lastIndexOf("/")
        val realmFileName = url.substring(i + 1)
        val folderName = url.substring(0, i)

        val builder = RealmConfiguration.Builder().name(realmFileName).directory(File(folderName))
        if (key != null) {
            builder.encryptionKey(key)
        }
        val config: RealmConfiguration = builder.build()

        val realm = DynamicRealm.getInstance(config)
        val version = realm.version
        realm.close()
        return version
    }
}

/*
 * Builds the Realm configuration for one database file. It sets the schema version, migration,
 * modules, file location, compaction rule and main-thread writes, and adds encryption only when
 * asked.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import io.realm.Realm
import io.realm.RealmConfiguration

import java.io.File

import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.SmartPianistApplication

class RealmConfigCreator : RealmConfigCreating {
    @Throws(ClassNotFoundException::class)
    override fun createConfiguration(
        realmPath: String,
        encrypted: Boolean,
    ): RealmConfiguration {
        // Realm.init must run before RealmConfiguration.Builder is created, or the builder throws.
        Realm.init(SmartPianistApplication.getInstance().applicationContext)
        val builder = RealmConfiguration.Builder()
        builder.schemaVersion(7)
        if (encrypted) {
            builder.encryptionKey(AppConstants.realmEncryptionKey)
        }
        builder.migration(RealmConfigMigration)

        // A missing default module becomes the ClassNotFoundException this method declares.
        val defaultModule = Realm.getDefaultModule() ?: throw ClassNotFoundException()
        builder.modules(defaultModule, CNPModelModule())
        // realmPath must contain a slash: "/a/b/x.realm" gives name "x.realm" and directory
        // "/a/b". With no slash, i is -1 and substring(0, -1) throws.
        val i = realmPath.lastIndexOf("/")
        val fileName = realmPath.substring(i + 1)
        val directory = realmPath.substring(0, i)
        builder.name(fileName).directory(File(directory))

        //Realmがコンパクトするかの判断をするBlock
        builder.compactOnLaunch(RealmConfigCompactOnLaunch)

        // Lets transactions run on the main thread, which Realm rejects by default.
        builder.allowWritesOnUiThread(true)

        return builder.build()
    }
}

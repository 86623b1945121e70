/*
 * Runs RealmEncryptor under Robolectric on a backup directory holding one Realm file, and checks
 * that the copy it hands over holds the backup's own rows. The app's default Realm and the backup
 * Realm each get one CNPVHarmonyModel row with id 1 but different names. Reading "Backup" from the
 * copy therefore shows its rows came from the backup file and not from the default configuration.
 * The fakes are a schema checker that reports -1 for every version, a file manager that lists only
 * backup.realm and records copy sources instead of copying, and a configuration factory that
 * always returns the backup's configuration.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore

import com.dalratix.sp_front.repository.realm.datamodel.CNPVHarmonyModel
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.RealmConfigCreating
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.SchemaVersionChecking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RealmEncryptorTest {
    /**
     * Opens the realm for config, writes or replaces the row with id 1 under the given name in one
     * transaction, and closes the realm through use.
     */
    private fun store(config: RealmConfiguration, name: String) = Realm.getInstance(config).use { realm ->
        realm.executeTransaction { it.copyToRealmOrUpdate(CNPVHarmonyModel(id = 1, order = 1, name = name)) }
    }

    @Test
    fun aPlainBackupRealmIsEncryptedFromItsOwnRows() {
        // Realm.init needs a Context before any configuration is built or opened.
        Realm.init(RuntimeEnvironment.getApplication())
        val appConfig = RealmConfiguration.Builder().name("encryptor-app.realm").build()
        // The default configuration points at a different file, whose row is named "App". If the
        // copy were filled from the default realm, the test would read "App" instead of "Backup".
        Realm.setDefaultConfiguration(appConfig)
        store(appConfig, "App")
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "encryptor-backup")
        val backupConfig = RealmConfiguration.Builder().directory(dir).name("backup.realm").build()
        store(backupConfig, "Backup")

        // The encrypted copy is what replaces the backup file; the test keeps the copy to read it.
        val copiedFrom = mutableListOf<String>()
        // listFiles2 names backup.realm for any path. copyFile only records its source, so the
        // test later opens that source file by name. renameFile throws, so any rename fails the
        // test.
        val files = object : FileManagerProtocol {
            override fun listFiles2(path: String) = listOf("backup.realm")
            override fun copyFile(from: String, to: String) { copiedFrom.add(from) }
            override fun isDirectory(path: String) = true
            override fun exists2(path: String) = File(path).exists()
            override fun createDirectory(path: String, bool: Boolean) = File(path).mkdirs()
            override fun renameFile(from: String, to: String) = throw UnsupportedOperationException()
            override fun readLines(path: String): List<String>? = null
            override fun getFile(path: String): File? = File(path)
            override fun exists(path: String) = File(path).exists()
            override fun listFiles(path: String) = listFiles2(path)
            override fun removeItem(path: String) = File(path).deleteRecursively()
        }
        val plain = object : SchemaVersionChecking {
            // Reports -1 for both versions, whatever key it is given.
            override fun getMaxSchemaVersion(dirPath: String, key: ByteArray?) = -1L
            override fun getSchemaVersion(realmPath: String, key: ByteArray?) = -1L
        }
        val configs = object : RealmConfigCreating {
            // Every path and encryption flag gets backupConfig, the configuration the backup row
            // was written with.
            override fun createConfiguration(realmPath: String, encrypted: Boolean) = backupConfig
        }

        // The encryptor gets the backup directory and the app's encryption key.
        RealmEncryptor(plain, files, RealmInstantiating(), configs).encrypt(dir.path, AppConstants.realmEncryptionKey)

        // single() fails unless exactly one file was handed to copyFile; that file is opened by
        // its name inside dir.
        val copy = RealmConfiguration.Builder().directory(dir).name(File(copiedFrom.single()).name).build()
        // The names of all CNPVHarmonyModel rows in the copy.
        val names = Realm.getInstance(copy).use { realm -> realm.where(CNPVHarmonyModel::class.java).findAll().map { it.name } }
        assertEquals(listOf("Backup"), names)
    }
}

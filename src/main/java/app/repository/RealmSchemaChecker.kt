/*
 * Checks whether the Realm files in a directory have schema versions the app can open. resolve
 * scans the files ending in ".realm", asks findHighestSchemaVersion for each one's stored version,
 * and keeps the largest. It emits true when that maximum is not above appSchemaVersion.
 * findHighestSchemaVersion learns a stored version by starting a migration whose callback records
 * oldVersion and then aborts.
 */
package app.repository

import android.net.Uri
import android.util.Base64
import app.crypto2.FileSystem
import app.firmware2.Resolver
import com.dalratix.sp_front.core.usecase.CryptedConstants
import com.dalratix.sp_front.repository.CNPModelModule
import com.dalratix.sp_front.repository.GlobalBackupModule
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import java.io.FileNotFoundException
import io.reactivex.Single

class RealmSchemaChecker internal constructor(
    private val fileSystem: FileSystem,
    private val appSchemaVersion: ULong
) : Resolver {

    override fun resolve(dir: Uri): Single<Boolean> {
        return try {
            // Starting at 0 means a directory with no Realm files gives true.
            var maxVersion: ULong = 0u
            val iterator: Iterator<Uri> = fileSystem.listFiles(dir).iterator()
            while (iterator.hasNext()) {
                val fileUri: Uri = iterator.next()
                if (fileUri.lastPathSegment!!.endsWith(REALM_FILE_EXTENSION)) {
                    val realmMaxVersion: ULong = findHighestSchemaVersion(fileUri)
                    if (realmMaxVersion > maxVersion) {
                        maxVersion = realmMaxVersion
                    }
                }
            }
            // For example, a stored maximum of 5 with appSchemaVersion 4 gives false.
            Single.just(maxVersion <= appSchemaVersion)
        } catch (t: Throwable) {
            // Any failure while listing or inspecting files is treated as incompatible.
            Single.just(false)
        }
    }

    fun findHighestSchemaVersion(uri: Uri): ULong {
        val path: String = uri.path!!
        val index: Int = path.lastIndexOf("/")
        val realmFileName: String = uri.path!!.substring(index + 1)
        val baseDirectory: String = uri.path!!.substring(0, index)
        // This starting value is returned unchanged when Realm never calls the migration, which
        // happens when the stored version already matches.
        var realmSchemaVersion: Long = appSchemaVersion.toLong()
        val config: RealmConfiguration = RealmConfiguration.Builder()
            .name(realmFileName)
            .directory(File(baseDirectory))
            .encryptionKey(Base64.decode(CryptedConstants.realmEncryptionKey(), Base64.DEFAULT))
            .schemaVersion(appSchemaVersion.toLong())
            .migration(
                // 保存されているスキーマバージョンを取得した時点で中断する
                dynamicRealm@{ dynamicRealm: DynamicRealm?, oldVersion: Long, newVersion: Long ->
                    realmSchemaVersion = oldVersion; throw AssertionError()
                }
            )
            .modules(
                when (realmFileName) {
                    // The backup file has its own module; every other Realm file is opened with
                    // CNPModelModule.
                    GLOBALBACKUP_REALM_FILE_NAME -> GlobalBackupModule()
                    else -> CNPModelModule()
                }
            )
            .build()
        try {
            // The AssertionError thrown from the migration callback is the expected way out once
            // oldVersion has been captured.
            Realm.migrateRealm(config)
        } catch (t: Throwable) {
            // Only AssertionError is swallowed; every other error is rethrown, and resolve turns
            // it into false.
            when (t) {
                is IllegalArgumentException,
                is FileNotFoundException -> {
                    throw t
                }

                is AssertionError -> {}
                else -> {
                    throw t
                }
            }
        }
        return realmSchemaVersion.toULong()
    }

    companion object {
        const val REALM_FILE_EXTENSION = ".realm"
        const val GLOBALBACKUP_REALM_FILE_NAME = "GlobalBackup.realm"
    }
}

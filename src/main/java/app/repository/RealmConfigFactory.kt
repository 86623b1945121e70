/*
 * Builds encrypted Realm configurations. openRealm targets a caller-given file and attaches a
 * chain of schema migrations, while openDefaultRealm targets the fixed GlobalBackup.realm file
 * under the library root and sets no migration. Both split the file path at its last '/' into a
 * file name and a directory, decode the same Base64 key, register one model module and let
 * RealmCompactPolicy decide on compaction at launch. The preferences, value list provider and
 * arrange pattern repo are held only to be passed to migration steps.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Base64
import app.repository.ArrangePatternRepo
import app.settings5.CnFieldBackfill
import app.settings5.ParamMigration
import app.settings5.RealmMigrationHelper
import app.settings5.RealmMigrations
import app.settings5.SettingsMigration
import app.settings5.SongDataMigration
import app.settings5.SongParamMigration
import app.settings5.ValueListProvider
import app.settings5.VoiceModelMigration
import app.settings5.VoiceParamMigration
import app.model3.InstrumentType
import app.settings7.AbilitySpec
import app.util.appendPath2
import com.dalratix.sp_front.core.usecase.CryptedConstants
import com.dalratix.sp_front.repository.CNPModelModule
import com.dalratix.sp_front.repository.GlobalBackupModule
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File

/**
 * 暗号化された Realm データベースの設定を生成するファクトリークラス。
 */
class RealmConfigFactory(
    private val context: Context,
    private val schemaVersion: Long,
    private val sharedPreferences: SharedPreferences,
    private val audioAnalysisDataFromJson: ValueListProvider,
    private val arrangePatternRepo: ArrangePatternRepo,
) : RealmConfigMaker {

    /**
     * 指定された Realm ファイル用の [RealmConfiguration] を生成して返す。
     * マイグレーションコールバック内では、旧スキーマバージョンに応じて各Migrationクラスを呼び出す。
     *
     * @param realmFileURL realm ファイルの URL
     */
    override fun openRealm(
        realmFileURL: Uri,
        spec: AbilitySpec,
        instType: InstrumentType,
    ): RealmConfiguration {
        // Realm must be initialised with the context before a RealmConfiguration.Builder is
        // created, so both methods call it first.
        Realm.init(context)
        val key = Base64.decode(CryptedConstants.realmEncryptionKey(), Base64.DEFAULT)
        val compactPolicy = RealmCompactPolicy()
        // The path must be non-null and contain a '/'. For "/a/b/song.realm" the index is 4,
        // giving the file name "song.realm" and the directory "/a/b". With no '/' the index is -1,
        // and substring(0, -1) throws.
        val index = realmFileURL.path!!.lastIndexOf("/")
        return RealmConfiguration.Builder()
            .k(
                realmFileURL.path!!.substring(index + 1)
            )
            .directory(File(realmFileURL.path!!.substring(0, index)))
            .encryptionKey(key)
            .l(schemaVersion)
            .migration { realm, oldVersion, newVersion ->
                // 旧スキーマバージョンより後の移行処理を順に適用する
                val migration = realm
                // The steps are cumulative and run in ascending order, so each one sees the schema
                // left by the one before. For example, a file at oldVersion 5 skips the first
                // three steps and runs the six steps from VoiceModelMigration to RealmMigrations.
                if (oldVersion < 3L) SettingsMigration().migrate(migration)
                if (oldVersion < 4L) SongParamMigration().migrate(migration)
                // This step and CnFieldBackfill receive the file's original oldVersion, not the
                // version reached by earlier steps.
                if (oldVersion < 5L) VoiceParamMigration().migrate(migration, oldVersion)
                if (oldVersion < 6L) VoiceModelMigration().migrate(migration)
                if (oldVersion < 7L) ParamMigration().migrate(migration)
                if (oldVersion < 8L) SongDataMigration(
                    audioAnalysisDataFromJson = audioAnalysisDataFromJson,
                    sharedPreferences = sharedPreferences,
                    arrangePatternRepo = arrangePatternRepo
                ).migrate(migration, spec, instType)
                if (oldVersion < 9L) CnFieldBackfill().runBackfill(migration, oldVersion)
                if (oldVersion < 10L) RealmMigrationHelper(arrangePatternRepo).migrate(migration, spec)
                if (oldVersion < 11L) RealmMigrations().migrate(migration, instType)
            }.modules(CNPModelModule())
            .compactOnLaunch(compactPolicy::shouldCompact)
            .b(true)
            .c()
    }

    /**
     * Unlike openRealm, this passes 0 where openRealm passes schemaVersion, sets no migration
     * block and registers GlobalBackupModule instead of CNPModelModule.
     */
    override fun openDefaultRealm(): RealmConfiguration {
        Realm.init(context)
        val key = Base64.decode(CryptedConstants.realmEncryptionKey(), Base64.DEFAULT)
        val compactPolicy = RealmCompactPolicy()
        val fileRootDir = AppStorageLocations(context)
        val fileUrl = fileRootDir.libraryRootDirectory.appendPath2("GlobalBackup.realm")
        val index = fileUrl.path!!.lastIndexOf("/")
        return RealmConfiguration.Builder()
            .k(
                fileUrl.path!!.substring(index + 1)
            )
            .directory(File(fileUrl.path!!.substring(0, index)))
            .encryptionKey(key)
            .l(0)
            .modules(GlobalBackupModule())
            .compactOnLaunch(compactPolicy::shouldCompact)
            .c()
    }
}

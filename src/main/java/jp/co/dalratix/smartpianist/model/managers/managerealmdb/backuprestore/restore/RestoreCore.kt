/*
 * Installs a downloaded backup. It creates the temporary directory, unarchives into it, encrypts
 * the extracted realm files and rejects backups with a newer schema. It then removes the current
 * files, deploys the restored ones and cleans up. Afterwards it reapplies the current inst type on
 * the UI thread and runs a sync, waiting on zero-permit semaphores for both. On failure the
 * cleaner runs and the error leaves as a RestoreError.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import java.util.concurrent.Semaphore
import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.model.global.configtables.RegistCategory
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.SyncManaging
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.SyncManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.sync.syncProgressHandler_NoText
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.DBChanging
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.RealmEncrypting
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.RealmEncryptor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class RestoreCore(
        private val fileManager: FileManagerProtocol = FileManager.instance,
        private val schemaChecker: SchemaVersionChecking = SchemaVersionChecker(),
        private val currentSchemaVersion: Long = 7L,
        private val restorePath: RestorePath = RestorePath(),
        private val cleaner: RestoreFileCleaning = RestoreFileCleaner(),
        private val unarchiver: BackupFileUnarchiving = BackupFileUnarchiver(),
        private val deployer: RestoreFileDeploying = RestoreFileDeployer(),
        private val remover: RestoreFileRemoving = RestoreFileRemover(),
        private val dbChanger: DBChanging = dbManagerProvider,
        private val syncManager: SyncManaging = SyncManagerProvider.instance.create(),
        private val encryptor: RealmEncrypting = RealmEncryptor()
) : RestoreCoreProtocol {

    override fun restore(progressHandler: (Double, RestoreState) -> Unit) {
        try {
            // Prepare temporary directory for unarchiving
            val tmpDir = restorePath.temporaryDirectory
            if (fileManager.exists(tmpDir)) {
                fileManager.isDirectory(tmpDir)
            }
            fileManager.createDirectory(tmpDir, true)

            unarchiver.unarchive { progress ->
                progressHandler(progress, RestoreState.unarchive)
            }

            // This uses the same key that the schema check below reads with, so it runs before
            // that check.
            encryptor.encrypt(restorePath.realmsDirectory, AppConstants.realmEncryptionKey)

            // Reject backups whose schema is newer than this app supports
            val realmPathsToUpgrade = restorePath.realmsDirectory
            val realmEncryptionKeyForUpgrade = AppConstants.realmEncryptionKey
            val maximumSchemaVersion = schemaChecker.getMaxSchemaVersion(
                    realmPathsToUpgrade,
                    realmEncryptionKeyForUpgrade
            )
            if (maximumSchemaVersion > currentSchemaVersion) {
                throw RestoreError.incompatibleSchemaVersion
            }

            // Switches the reported stage to replace at 0.0; no further progress is reported after
            // this point.
            progressHandler(0.0, RestoreState.replace)
            // Removal happens only after the schema check has passed, so an incompatible backup
            // leaves the current files in place.
            remover.remove()
            deployer.deploy()

            // Cleanup runs on success too; if a later step fails, the catch cleans again.
            cleaner.clean()

            val countDownLatch = Semaphore(0)
            // setInstType runs on the UI thread while this thread blocks on the semaphore, so the
            // sync starts only after it finishes.
            CommonUtility.runOnUiThread {
                dbChanger.setInstType(dbChanger.getCurrentInstType())
                countDownLatch.release()
            }
            countDownLatch.acquire()
            syncAfterRestore()

        } catch (e: RestoreError) {
            // RestoreError cases keep their identity after cleanup; any other exception becomes
            // RestoreError.unexpected.
            cleaner.clean()
            throw e
        } catch (e: Exception) {
            cleaner.clean()
            throw RestoreError.unexpected
        }

    }

    /**
     * Syncs four categories with syncProgressHandler_NoText and blocks until the completion
     * callback fires.
     */
    private fun syncAfterRestore() {
        val countDownLatch = Semaphore(0)

        syncManager.sync(
                listOf(
                        RegistCategory.voice,
                        RegistCategory.style,
                        RegistCategory.song,
                        RegistCategory.others
                ),
                syncProgressHandler_NoText
        ) {
            // 完了通知のみ使用
            // 全カテゴリの同期が終わるまで待機
            countDownLatch.release()
        }

        try {
            // If interrupted, the trace is printed and the method returns without waiting, so
            // restore still completes normally.
            countDownLatch.acquire()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

    }
}

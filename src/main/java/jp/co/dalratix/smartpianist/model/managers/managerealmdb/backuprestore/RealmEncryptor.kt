/*
 * Encrypts the unencrypted .realm files in a directory in place. encrypt lists the directory once.
 * For each .realm file it builds a configuration and probes the file with the app key through the
 * schema checker. Only when that probe does not succeed does it write an encrypted copy to a temp
 * file and copy that file to the original path. A failure at any stage is rethrown as a
 * RealmEncryptingError case, which stops work on the remaining files.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore

import android.support.v4.media.session.MediaSessionCompat

import io.realm.Realm

import java.io.File

import jp.co.dalratix.smartpianist.AppConstants
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.RealmConfigCreating
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.RealmConfigCreator
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.SchemaVersionChecker
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore.SchemaVersionChecking
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

/**
 * Realmの暗号化機能を実装
 */

/**
 ファイル一個一個にencrypt するかどうか判断しないといけない。

 # 既に暗号化されているファイルへの対応
 */
class RealmEncryptor(private val schemaChecker : SchemaVersionChecking = SchemaVersionChecker(),
                     private val fileManager : FileManagerProtocol=FileManager.instance,
                     private val realmInstantiator: RealmInstantiating = RealmInstantiating(),
                     private val configCreator: RealmConfigCreating=RealmConfigCreator()) : RealmEncrypting {

    override fun encrypt(dirPath: String, key: ByteArray) {

        // The listing is taken before any file is written, so temp copies created below are not
        // visited in this pass.
        val files= try {
            fileManager.listFiles2(dirPath)
        }
        catch(error:Throwable)
        {
            throw RealmEncryptingError.failedToFileSystemOperation
        }


        files.forEach { file ->

            if (FileManager.getExtension(file)=="realm")
            {
                val configuration = configCreator.createConfiguration(dirPath + "/" + file, false)

                // 暗号化には常にアプリの暗号鍵を使う
                val encryptionKey = AppConstants.realmEncryptionKey

                val dest = configuration.path

                val isEncrypted = try
                {
                    // A schema version other than -1, read with the app key, marks the file as
                    // already encrypted. Any exception from the check counts as not encrypted, so
                    // the file goes on to encryption.
                    schemaChecker.getSchemaVersion( configuration.path, encryptionKey) != -1L
                }
                catch(error:Exception)
                {
                    false
                }

                if(!isEncrypted) {

                    val realm = try
                    {
                        realmInstantiator.instantiate(configuration)
                    }
                    catch(error:Throwable)
                    {
                        throw RealmEncryptingError.failedToOpenExistingRealm
                    }


                    // Example: for a dest of /d/user.realm, the encrypted copy is written to
                    // /d/user.realm_encrypt_temp.realm.
                    var temp = dest + "_encrypt_temp.realm"

                    try
                    {
                        val defaultRealm = Realm.getInstance(configuration)
                        // use closes this instance even when writing the copy throws.
                        defaultRealm.use {
                            it.writeEncryptedCopyTo(File(temp), encryptionKey)
                        }
                    }
                    catch(error:Throwable)
                    {
                        throw RealmEncryptingError.failedToWriteWithEncryption
                    }

                    try
                    {
                        fileManager.isDirectory(dest)
                        fileManager.copyFile(temp,dest)
                    }
                    catch(error:Throwable)
                    {
                        throw  RealmEncryptingError.failedToFileSystemOperation
                    }
                }
            }

        }


        // Reached only when every file was handled without an error.
        MediaSessionCompat.r0(dirPath)
    }


}

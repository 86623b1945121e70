/*
 * Finds the highest schema version among the Realm files in a folder by reading each .realm file
 * through the injected SchemaVersionGetting and keeping the largest value. A failed single-file
 * read surfaces as RestoreError.unexpected and aborts the folder scan.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import jp.co.dalratix.smartpianist.model.global.extensions.hasSuffix
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.FileManagerProtocol
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class SchemaVersionChecker(
    private val fileManager: FileManagerProtocol = FileManager.instance,
    private val schemaVersionGetter: SchemaVersionGetting = SchemaVersionGetting(),
) : SchemaVersionChecking
{

    @Throws(RestoreError.unexpected::class)
    override fun getMaxSchemaVersion(dirPath: String, key: ByteArray?): Long
    {
        // Starting at 0 means a folder with no .realm files yields 0. For example, files at
        // versions 3, 7 and 5 give 7.
        var largestSchemaVersion: Long = 0
        val fileList: List<String> = fileManager.listFiles(dirPath)
        for (fileName in fileList) {
            // Side files such as default.realm.lock do not end in .realm and are skipped. The same
            // key is used for every file.
            if (fileName.hasSuffix(".realm")) {

                val realmPath = "${dirPath}/${fileName}"

                    val schemaVersionInThisFile = getSchemaVersion(realmPath, key)

                    if (schemaVersionInThisFile > largestSchemaVersion) {
                        largestSchemaVersion = schemaVersionInThisFile
                    }
            }
        }
        return largestSchemaVersion
    }

    @Throws(RestoreError.unexpected::class)
    override fun getSchemaVersion(realmPath: String, key: ByteArray?): Long
    {
        return try {
            schemaVersionGetter.readSchemaVersion(realmPath, key)
        }
        catch (e: Exception)
        {
            throw RestoreError.unexpected
        }
    }
}

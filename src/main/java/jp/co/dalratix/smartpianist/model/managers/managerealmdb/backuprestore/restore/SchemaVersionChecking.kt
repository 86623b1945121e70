/*
 * Contract for reading the schema version of one Realm file, or the highest in a folder, with an
 * optional encryption key.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

interface SchemaVersionChecking
{
    @Throws(RestoreError.unexpected::class)
    fun getMaxSchemaVersion(dirPath: String, key: ByteArray?): Long

    @Throws(RestoreError.unexpected::class)
    fun getSchemaVersion(realmPath: String, key: ByteArray?): Long
}

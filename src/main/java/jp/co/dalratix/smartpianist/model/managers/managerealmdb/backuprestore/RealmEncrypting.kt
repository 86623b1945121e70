/*
 * Declares the single operation that encrypts the Realm files in a directory with a key.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore

interface RealmEncrypting{

    fun encrypt(dirPath:String, realmEncryptionKey: ByteArray)
}

/*
 * Names the encryption stage that failed. The cases are singletons, so no cause is attached.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore

sealed class RealmEncryptingError : Exception() {
    object failedToFileSystemOperation : RealmEncryptingError()
    object failedToOpenExistingRealm : RealmEncryptingError()
    object failedToWriteWithEncryption : RealmEncryptingError()
}

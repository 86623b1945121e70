/*
 * Wraps a RealmConfiguration in an anonymous RealmProtocol subclass; nothing here opens the Realm.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore

import io.realm.RealmConfiguration

/**
 * RealmProtocolのインスタンス化
 */
open class RealmInstantiating {
    fun instantiate(config: RealmConfiguration): RealmProtocol {
        return object : RealmProtocol(config) {}
    }
}

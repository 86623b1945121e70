/*
 * Hands out the default Realm instance on each provideRealm call.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm

import io.realm.Realm

class RealmProviderImpl: RealmProvider {
    override fun provideRealm(): Realm {
        val realm = Realm.getDefaultInstance()
        return realm
    }
}

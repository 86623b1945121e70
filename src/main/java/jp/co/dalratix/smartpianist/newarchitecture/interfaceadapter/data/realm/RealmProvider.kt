/*
 * Abstracts how repositories obtain a Realm instance, so it can be injected.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm

import io.realm.Realm

interface RealmProvider {
    fun provideRealm(): Realm
}

/*
 * Implements PianoRepository with an empty body and companion object; the constructor takes a
 * RealmProvider defaulting to RealmProviderImpl.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.repository

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm.RealmProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.realm.RealmProviderImpl
import jp.co.dalratix.smartpianistcore.protocols.data.repository.piano.PianoRepository

class PianoRepositoryImpl(
    realmProvider: RealmProvider = RealmProviderImpl()
): PianoRepository {
    companion object
}

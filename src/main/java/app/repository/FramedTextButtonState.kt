/*
 * Keeps the RealmConfiguration passed to release and opens a new, refreshed RealmStoreImpl from it
 * on every openSession; calling openSession before release throws AssertionError.
 */
package app.repository

import io.realm.RealmConfiguration

class FramedTextButtonState: RealmProvider {

    private var configuration: RealmConfiguration? = null
    override fun release(config: RealmConfiguration) {
        configuration = config
    }

    override fun openSession(): RealmStore {
        return configuration?.let {
            RealmStoreImpl(it).apply { refresh() }
        } ?: throw AssertionError("Realmのセットアップ前です。")
    }
}

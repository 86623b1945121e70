/*
 * Sets the connection's instrument language in the store when subscribed. The spec's
 * language-fetch support decides whether the language comes from the instrument or from a fixed
 * fallback.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface as Instrument
import app.rx.enhanceCompletable
import app.settings7.Language
import app.settings7.LanguageFetchSupport
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class LanguageFetchSync(
    private val store: AppStore = injector.store,
    private val instrument: Instrument = injector.instrument,
) : LanguageFetchSyncSS {

    override fun createEffect(): Completable =
        Completable.defer {
            // Without language support on the instrument, fall back to English
            if (store.state.spec.languageFetchSupport != LanguageFetchSupport.Yes)
                store.dispatchUpdate {
                    it.connection.instrumentLanguage = Language.English
                }
            else
                instrument.observeLanguage().flatMapCompletable { language ->
                    store.dispatchUpdate {
                        it.connection.instrumentLanguage = language
                    }
                }
        }.enhanceCompletable("SyncFetchLanguageSS")
}

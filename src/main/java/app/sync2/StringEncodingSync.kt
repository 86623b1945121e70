/*
 * Tells the instrument which string encoding to use. The encoding is derived by a ResultFactory
 * from the current spec and the connected instrument's language.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import app.state.CharsetResolver
import app.state.ResultFactory
import app.store.AppStore
import io.reactivex.Completable

class StringEncodingSync(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private var instrumentStringEncoding: ResultFactory = CharsetResolver()
) : SyncStringEncoding {
    override fun sync(): Completable {
        return CompletableTasks.fromAction {
            instrument.setStringEncoding(
                instrumentStringEncoding.create(
                    store.state().spec,
                    store.state().connection.instrumentLanguage
                )
            )
        }.enhanceCompletable("SyncSetStringEncodingToInstrumentSS")
    }
}

package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import app.rx.function.i_2
import ze.b_2

class SyncFetchSpcModeVersion(
    private val store: AppStore = injector.appStore(),
    private val instrument: MidiControlSurface = injector.midiControlSurface(),
) : SpcModeVersionSync {
    /**
     * There is no category gate or spec check here. Every call fetches the version.
     */
    private fun fetchVersion() =
        instrument
            .fetchSpcModeVersion()
            .t(
                i_2 { spcModeVersion ->
                    store.dispatchUpdate {
                        // The fetched version replaces whatever is stored under connection.
                        it.connection.setSpcModeVersion(spcModeVersion)
                    }
                },
            )

    /**
     * The tag spells SPC in capitals, which differs from the class name.
     */
    override fun sync(): b_2 = b_2
        .m(::fetchVersion)
        .enhanceCompletable("SyncFetchSPCModeVersionSS")
}

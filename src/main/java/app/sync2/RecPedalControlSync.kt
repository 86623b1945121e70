package app.sync2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhance
import app.settings7.RecPedalControlSupport
import app.store.AppStore
import ze.b_2

class RecPedalControlSync(private val store: AppStore = injector.appStore(),
                          private val instrument: MidiControlSurface = injector.midiControlSurface()) : RecPedalControlSyncSource {
    override fun createActions(): b_2 =
            b_2.m { buildAction() }.enhance("SyncSendRecPedalControlSS")

    /**
     * Not filtered by part kind. The send depends only on the spec reporting
     * RecPedalControlSupport.Yes; any other value makes no instrument call.
     */
    private fun buildAction(): b_2 =
            if (store.currentState().spec.recPedalControlSupport == RecPedalControlSupport.Yes)
                instrument.sendRecPedalControl(false, false)
            else b_2.j()
}

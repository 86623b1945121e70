package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.LayerPartOffFlag
import app.settings7.LeftPartOffFlag
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import ze.b_2

class LayerAndLeftPartOffSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : LayerAndLeftPartOffSender {

    override fun syncMessages(categories: Set<PartKind>) =
            b_2.m {
                if (!categories.contains(PartKind.Voice)) b_2.j() else buildMessages()
            }.enhanceCompletable("SyncSendLayerAndLeftPartOffSS")

    /**
     * Asks the instrument whether the layer part is on, and switches it off only if it is. A part
     * already off gets no message.
     */
    private fun layerOff(): b_2 {
        return instrument.isPartOn(KeyboardPart.KeyboardLayer).t { yes ->
            if (yes) {
                instrument.sendPartOnOff(false, KeyboardPart.KeyboardLayer, false, false)
            } else {
                b_2.j()
            }
        }

    }

    private fun leftOff(): b_2 {
        return instrument.isPartOn(KeyboardPart.KeyboardLeft).t { yes ->
            if (yes) {
                instrument.sendPartOnOff(false, KeyboardPart.KeyboardLeft, false, false)
            } else {
                b_2.j()
            }
        }
    }

    /**
     * The left and layer flags are independent. Either part can be switched off while the other is
     * left alone.
     */
    private fun buildMessages(): b_2 {

        val leftPartOffSwitch = store.state().let { state ->

            state.spec.leftPartOff == LeftPartOffFlag.Yes
        }

        val layerOffSwitch = store.state().let { state ->

            state.spec.layerPartOff == LayerPartOffFlag.Yes
        }

        val updateLeftPart = if (!leftPartOffSwitch) {
            b_2.j()
        } else {
            leftOff()
        }

        val updateLayerPart = if (!layerOffSwitch) {
            b_2.j()
        } else {
            layerOff()
        }

        // The layer update is listed before the left one, even though the left one is built first.
        return b_2.k(listOf(updateLayerPart, updateLeftPart))
    }
}

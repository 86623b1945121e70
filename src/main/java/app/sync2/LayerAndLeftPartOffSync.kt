/*
 * Turns off the instrument's layer and left keyboard parts during a Voice sync, each only when its
 * spec flag is Yes. For each enabled part it first asks the instrument whether the part is
 * currently on and sends an off command only in that case. The two steps run in sequence, layer
 * before left.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.LayerPartOffFlag
import app.settings7.LeftPartOffFlag
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class LayerAndLeftPartOffSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : LayerAndLeftPartOffSender {

    override fun syncMessages(categories: Set<PartKind>) =
            Completable.defer {
                if (!categories.contains(PartKind.Voice)) Completable.complete() else buildMessages()
            }.enhanceCompletable("SyncSendLayerAndLeftPartOffSS")

    /**
     * Asks the instrument whether the layer part is on and sends the off command only if it is;
     * otherwise completes without a message.
     */
    private fun layerOff(): Completable {
        return instrument.partOnOff(KeyboardPart.KeyboardLayer).flatMapCompletable { yes ->
            if (yes) {
                instrument.setPartOnOff(false, KeyboardPart.KeyboardLayer, false, false)
            } else {
                Completable.complete()
            }
        }

    }

    private fun leftOff(): Completable {
        return instrument.partOnOff(KeyboardPart.KeyboardLeft).flatMapCompletable { yes ->
            if (yes) {
                instrument.setPartOnOff(false, KeyboardPart.KeyboardLeft, false, false)
            } else {
                Completable.complete()
            }
        }
    }

    private fun buildMessages(): Completable {

        val leftPartOffSwitch = store.state().let { state ->

            state.spec.leftPartOff == LeftPartOffFlag.Yes
        }

        val layerOffSwitch = store.state().let { state ->

            state.spec.layerPartOff == LayerPartOffFlag.Yes
        }

        val updateLeftPart = if (!leftPartOffSwitch) {
            Completable.complete()
        } else {
            leftOff()
        }

        val updateLayerPart = if (!layerOffSwitch) {
            Completable.complete()
        } else {
            layerOff()
        }

        // The steps are built left first but run layer first; concat subscribes each step after
        // the previous one completes, and an error in the layer step skips the left step.
        return Completable.concat(listOf(updateLayerPart, updateLeftPart))
    }
}

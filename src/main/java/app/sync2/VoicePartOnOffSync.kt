/*
 * Refreshes voice part state for the main, layer and left keyboard parts, each only if the spec
 * marks that part as supported. For each part it first clears the stored voice icon through a
 * store update, then asks the instrument for that part's voice number.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.KeyboardLayerVoicePartSupport
import app.settings7.KeyboardLeftVoicePartSupport
import app.settings7.KeyboardMainVoicePartSupport
import app.state.KeyboardPart as SPPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class VoicePartOnOffSync(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface()
) : ChordState {
    override fun sync(): Completable {
        return Completable.defer {
            val spec = store.state().spec

            // concat runs the parts in main, layer, left order, each finishing before the next
            // starts, and an error in one stops the rest.
            Completable.concat(listOf(
                    if (spec.keyboardMainSetting == KeyboardMainVoicePartSupport.Yes)
                        sendPart(SPPart.KeyboardMain)
                    else Completable.complete(),
                    if (spec.keyboardLayerSetting == KeyboardLayerVoicePartSupport.Yes)
                        sendPart(SPPart.KeyboardLayer)
                    else Completable.complete(),
                    if (spec.keyboardLeftSetting == KeyboardLeftVoicePartSupport.Yes)
                        sendPart(SPPart.KeyboardLeft)
                    else Completable.complete()
            ))
        }.enhanceCompletable("SyncFetchOrSendVoicePartOnOffSS")
    }

    /**
     * andThen makes the voice number request wait until the store update that clears the icon has
     * completed.
     */
    fun sendPart(part: SPPart): Completable =
        store.dispatchUpdate { it.part.putVoiceIcon(part, null) }
            .andThen(instrument.requestVoiceNumber(part))
}

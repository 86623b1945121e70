/*
 * Adjusts the harmony volume on the MIDI control surface through the ZoomControl entry points.
 * setZoom and resetZoom each read the current store state when subscribed and reject specs whose
 * sticker flag is No. Each then picks a target Long volume and hands it to sendVolume, which wraps
 * the device send and the state accessors in withBackup on the shared action chain.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.StickerFlag
import app.state.AppState
import app.store.AppStore
import io.reactivex.Completable

/**
 * ハーモニー音の音量を調整します。
 */
class HarmonyVolumeUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : HarmonyVolumeUseCaseApi, ZoomControl {

    override fun setZoom(value: Ratio,skip: Boolean): Completable =
        Completable.defer {
            val state = store.currentState()
            // This calls the private require below, not Kotlin's; inside defer, the
            // CoreError.NoSpecAbility it throws becomes the Completable's error instead of being
            // thrown at the caller.
            require(state)
            sendVolume(state.utility.harmonyVolume().withRatio(value).value(), skip)
        }.enhanceCompletable("ChangeMicHarmonyVolumeUC.change $value, skip $skip")

    override fun resetZoom(): Completable =
        Completable.defer {
            val state = store.currentState()
            require(state)
            sendVolume(state.utility.harmonyVolume().defaultValue(), false)
        }.enhanceCompletable("ChangeMicHarmonyVolumeUC.setDefaultHarmonyVolume")

    private fun sendVolume(volume: Long, skip: Boolean): Completable{
        return Completable.defer {
            // withBackup receives the send Completable, the target volume, a reader of the stored
            // harmony volume and a writer that stores a new one.
            withBackup(
                control,
                instrument.sendHarmonyVolume(number = volume,skip =  skip, volumeChangeWithMainVolume = true),
                volume,
                { it.utility.harmonyVolume.value },
                { state, setVolume -> state.utility.harmonyVolume.setValue(setVolume) })
        }
    }
    
    private fun require(state: AppState){
        if(state.spec.stickerFlag == StickerFlag.No) throw CoreError.NoSpecAbility
    }
}

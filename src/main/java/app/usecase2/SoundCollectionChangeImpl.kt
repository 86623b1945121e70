package app.usecase2

import actions.ActionChain
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.DefaultDoorState
import app.settings7.OpenState
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SoundCollectionChangeImpl(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val control: ActionChain = InjectorHolder.injector.actionChain()
) : SelectControl {

    // region Public API(interface)

    override fun select(value: OpenState): Completable =
        Completable.defer { applySoundCollection(value) }.enhanceCompletable("ChangeSoundCollectionEQUCImpl value $value")

    // endregion

    // region Private(internal)

    private fun applySoundCollection(value: OpenState): CompletableSource {
        // Checked before the instrument command is built. Because select wraps this in defer, the
        // NoSpecAbility thrown here arrives as onError.
        checkSoundCollectionAbility(store.state)
        // Besides the read/write accessors, the trailing lambda also applies the same value
        // through setSoundCollectionEQ.
        return control.chainAction(instrument.setSoundCollectionEQ(value, false, false), value, ReadSoundCollection, WriteSoundCollection) { it.setSoundCollectionEQ(value) }
    }

    /**
     * 仕様上サウンドコレクション機能がない場合は NoSpecAbility を投げる
     */
    private fun checkSoundCollectionAbility(state: AppState) {
        // Only DefaultDoorState.No rejects; any other value passes.
        if (state.spec.defaultDoorState == DefaultDoorState.No) throw CoreError.NoSpecAbility
    }

    /**
     * The accessor pair must target the same field that setSoundCollection changes.
     */
    private object ReadSoundCollection : (AppState) -> OpenState {
        override fun invoke(p1: AppState): OpenState =
            p1.utility.soundCollection.value
    }

    private object WriteSoundCollection : (AppState, OpenState) -> Unit {
        override fun invoke(p1: AppState, p2: OpenState) {
            p1.utility.soundCollection.value = p2
        }
    }

    // endregion
}

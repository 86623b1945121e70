/*
 * Switches the instrument's audio equalizer on or off through MidiControlSurface.setAudioEq,
 * reading AppStore state only when the returned Completable is subscribed, not when it is built.
 * setEnabled applies a requested value and fails when the spec lacks the repeat ability.
 * setCurrent derives the value from a song and quietly completes when the repeat flag is not Yes
 * or there is no connection.
 */
package app.usecase3

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.RepeatFlag
import app.song.SongItem
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Меняет состояние аудио-эквалайзера на инструменте.
 */
class ChangeAudioEqUseCase(
        private val store: AppStore = InjectorHolder.injector.store(),
        private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : ChangeAudioEQUseCase {
    override fun setEnabled(value: Boolean): Completable {
        fun execute(): CompletableSource {
            val state = store.state
            
            // The throw happens inside Completable.defer, so CoreError.NoSpecAbility reaches
            // subscribers as an error signal instead of escaping to the caller of setEnabled.
            checkSpecAbility(state)
            
            return instrument.setAudioEq(
                    value,
                    saveMidiNrpn = false,
                    saveDriver = false
            )
        }
        
        return Completable.defer { execute() }.enhanceCompletable("ChangeAudioEQUC value $value")
    }
    
    override fun setCurrent(song: SongItem): Completable {
        fun execute(): CompletableSource {
            if (store.state.spec.repeatFlag == RepeatFlag.Yes) {
                if (store.state.connection.isConnected()) {
                    // Editable songs turn the equalizer off and read-only songs turn it on:
                    // isEditable true gives false.
                    val enabled = !song.isEditable
                    
                    return instrument.setAudioEq(enabled, false, false)
                } else
                    return Completable.complete()
            } else
                return Completable.complete()
        }
        
        return Completable.defer { execute() }.enhanceCompletable("ChangeAudioEQUC changeIfNeeded $song")
    }
    
    private fun checkSpecAbility(state: AppState) {
        if (state.spec.repeatFlag == RepeatFlag.No)
            throw CoreError.NoSpecAbility
    }
}

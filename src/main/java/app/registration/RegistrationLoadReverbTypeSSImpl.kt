/*
 * Selects the reverb that matches a registration's id in the store, and does nothing on devices
 * without reverb-type support.
 */
package app.registration

import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ReverbTypeFlag
import app.state.Reverb
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class RegistrationLoadReverbTypeSSImpl(
    private val store: AppStore = InjectorHolder.injector.store()
) : LongHandler {

    /**
     * The work is deferred, so the spec and the preset list are read at subscription. The id is
     * also put into the description string passed to enhanceCompletable.
     */
    override fun handleLong(id: Long): Completable {
        return enhanceCompletable(
            Completable.defer { applyReverbType(id) },
            "RegistrationLoadReverbTypeSS.load id $id"
        )
    }

    private fun applyReverbType(id: Long): Completable {
        // 非対応端末では何もしない
        if (store.state.spec.reverbTypeFlag == ReverbTypeFlag.No) return Completable.complete()

        // A preset match by id is used first. If several presets share the id, the first one wins.
        val findItem = store.state.voice.reverb.presets.firstOrNull { it.id == id }

        return if (findItem == null) {
            // 一覧にないIDならIDからリバーブを作って設定する
            dispatchUpdate(store) {
                it.voice.reverb.select(Reverb.fromId(id))
            }
        } else {
            dispatchUpdate(store) {
                it.voice.reverb.select(findItem)
            }
        }
    }
}

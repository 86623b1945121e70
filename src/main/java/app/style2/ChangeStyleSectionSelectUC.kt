/*
 * Sends a style section select to the connected instrument after two checks made at subscription
 * time. The spec must allow a connection master mode, and an instrument must be connected. Because
 * the checks throw inside Completable.defer, a failure reaches the subscriber as an error instead
 * of being thrown from change().
 */
package app.style2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ConnectionMasterMode
import app.settings7.SongSection
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

class ChangeStyleSectionSelectUC(
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    private val store: AppStore = InjectorHolder.injector.appStore())
: SectionSelectUseCase {
  override fun change(value: SongSection, isDown: Boolean)
      = enhanceCompletable(
          Completable.defer { changeSectionSelect(this, isDown, value) },
    "ChangeStyleSectionSelectUC.change value $value, isDown: $isDown")

  private companion object {
    // Throws CoreError.NoSpecAbility when the master mode is No; otherwise it returns Unit and
    // only the throw matters.
    private fun checkSpecAbility(u: ChangeStyleSectionSelectUC, state: AppState) = if(state.spec.connectionMasterMode ==  ConnectionMasterMode.No) {
      throw CoreError.NoSpecAbility
    } else Unit

    private fun changeSectionSelect(u: ChangeStyleSectionSelectUC, isDown: Boolean, value: SongSection) : Completable {
      val state = u.store.currentState()
      checkSpecAbility(u, state)
      if(state.connection.connectedInstrument() == null)
        throw LogicError.LogicError("楽器接続中のはず")
      // isDown and value are forwarded unchanged, together with a fixed false.
      return u.instrument.setStyleSectionSelect(isDown, value, false)
    }
  }
}

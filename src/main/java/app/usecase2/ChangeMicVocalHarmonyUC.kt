/*
 * Flips the microphone vocal harmony flag. It reads the current value from AppStore and sends the
 * inverted value to the instrument through withBackup. Only after that completes does it run
 * applyVocalHarmony, which sends a "VocalHarmonyOn" analytics event when the flag was turned on.
 */
package app.usecase2

import app.usecase2.ToggleControlH as ToggleControl
import actions.ActionChain
import actions.withBackup
import app.backup.AnalyticsSender
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.SpacingFlag
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class ChangeMicVocalHarmonyUC(
	private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
	private val store: AppStore = InjectorHolder.injector.appStore(),
	private val control: ActionChain = InjectorHolder.injector.actionChain(),
	private val sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.analyticsSender(),
) : ToggleControl, ToggleControlR3 {

	override fun toggle(): Completable {
		return Completable.defer { toggleVocalHarmonyNow() }
			.enhanceCompletable("ChangeMicVocalHarmonyOnOffUC.toggle")
	}

	private fun toggleVocalHarmonyNow(): Completable {
		val state = store.state()

		// 機能のサポート確認
		checkVocalHarmonySupported(state)

		// Example: a stored false gives targetState true, so true is sent and the analytics event
		// follows; a stored true gives false and no event.
		val targetState = !state.utility.micVocalHarmonyOnOff.value

		return withBackup(control,
				instrument.sendVocalHarmony(targetState, false, false),
				targetState,
				{ it.utility.micVocalHarmonyOnOff.value },
				{ state, latest ->
					state.utility.micVocalHarmonyOnOff.value = latest
				}
			)
			.andThen(applyVocalHarmony(targetState))

	}

	/**
	 * Deferred so the analytics Completable is built only when andThen subscribes to it, after the
	 * send has completed.
	 */
	fun applyVocalHarmony(value: Boolean): Completable =
		Completable.defer { applyVocalHarmonyNow(value) }

	private fun applyVocalHarmonyNow(value: Boolean): Completable = when (value) {
		true -> sendAnalyticsSS.sendEvent("VocalHarmonyOn")
		false -> Completable.complete()
	}

	fun checkVocalHarmonySupported(state: AppState) {
		when (state.spec.spacingFlag) {
			// Only SpacingFlag.No blocks the feature; any other value passes.
			SpacingFlag.No -> throw CoreError.NoSpecAbility
			else -> Unit
		}
	}

}

/*
 * Toggles the Articulation2 pedal setting of one keyboard part. receive defers the work and checks
 * the part's pedal ability against the current spec. buildPartToggle then inverts the stored flag
 * for Main, Layer or Left and hands withBackup the instrument send plus that part's getter and
 * setter. Any other part ends in a logic error.
 */
package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ControlChange2
import app.state.KeyboardPart
import app.store.AppStore
import com.dalratix.sp_front.core.error.createLogicError
import io.reactivex.Completable

class ChangePedalPartArticulation2UC(
	private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
	private val store: AppStore = InjectorHolder.injector.appStore(),
	private val control: ActionChain = InjectorHolder.injector.actionChain(),
) : ReceiveControl {

	override fun receive(part: KeyboardPart) = Completable
		.defer { enablePartArticulation2Now(part) }
		.enhanceCompletable("ChangePedalPartOnOffArticulation2UC.toggle part $part")

	private fun enablePartArticulation2Now(part: KeyboardPart): Completable {
		// If this throws, the throw inside defer reaches the subscriber as an error and no toggle
		// is built.
		part.checkPedalAbility(store.state().spec, ControlChange2.Articulation2)
		return buildPartToggle(part)
	}

	/**
	 * Not deferred itself: the state snapshot and the inverted value are taken when this is
	 * called, not when the result is subscribed.
	 */
	fun buildPartToggle(part: KeyboardPart): Completable {
		val targetState = store.state()

		return when (part) {
			KeyboardPart.KeyboardMain -> {
				// Example: a main.value of true gives latest false, which is both sent to the
				// instrument and passed to withBackup as the new value.
				val latest = !targetState.utility.pedalState.getArticulation2().main.value

				withBackup(
					control,
					applyPartArticulation2(part, latest),
					latest,
					{ it.utility.pedalState.getArticulation2().main.value },
					{ state, newValue ->
						state.utility.pedalState.getArticulation2().main.value = newValue
					}
				)
			}

			KeyboardPart.KeyboardLayer -> {
				val latest = !targetState.utility.pedalState.getArticulation2().layer.value

				withBackup(
					control,
					applyPartArticulation2(part, latest),
					latest,
					{ it.utility.pedalState.getArticulation2().layer.value },
					{ state, newValue ->
						state.utility.pedalState.getArticulation2().layer.value = newValue
					}
				)
			}

			KeyboardPart.KeyboardLeft -> {
				val latest = !targetState.utility.pedalState.getArticulation2().left.value

				withBackup(
					control,
					applyPartArticulation2(part, latest),
					latest,
					{ it.utility.pedalState.getArticulation2().left.value },
					{ state, newValue ->
						state.utility.pedalState.getArticulation2().left.value = newValue
					}
				)
			}

			else -> {
				// 非対応パート
				Completable.error(createLogicError("非対応パートです"))
			}
		}
	}

	/**
	 * All three parts share this send, with ControlChange2.Articulation2 fixed and both trailing
	 * flags false.
	 */
	fun applyPartArticulation2(part: KeyboardPart, value: Boolean) =
		instrument.sendPartToggle(value, part, ControlChange2.Articulation2, false, false)

}

package app.usecase2

import actions.ActionChain
import actions.withBackup
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.entity.EqBand
import app.rx.enhanceCompletable
import app.settings7.AttackToggle
import app.settings7.DampToggle
import app.settings7.TonePreset
import app.store.AppStore
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

/**
 * Maps the interface methods to EQ changes: bindTo sets the master EQ type, ramp and seal set the
 * user high gain (Band5), fade and begin the mid gain (Band3), and setSeek and cancel the low gain
 * (Band1).
 */
class ChangeMasterEqTypeUC(
	private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
	private val store: AppStore = InjectorHolder.injector.appStore(),
	private val control: ActionChain = InjectorHolder.injector.actionChain()
) : FadeSeekControls {

	//region マスターEQタイプ変更

	override fun bindTo(value: TonePreset) =
		Completable
			.defer { changeTypeNow(value) }
			.enhanceCompletable("ChangeMasterEQTypeUC.changeType value $value")

	private fun changeTypeNow(value: TonePreset): Completable {
		// 機能のサポート確認
		if (store.state().spec.attackToggle == AttackToggle.No) throw CoreError.NoSpecAbility
		return withBackup(
			control,
			instrument.setMasterEqType(value, false, false),
			value,
			{ it.utility.masterEqType().get() },
			{ state, latest -> state.utility.masterEqType().set(latest) },
		)
	}

	//endregion

	//region ユーザー・ハイ・ゲイン変更
	override fun ramp(value: Long, skipWhileSending: Boolean) =
		Completable
			.defer { changeUserHighNow(value, skipWhileSending) }
			.enhanceCompletable(
				"ChangeMasterEQTypeUC.changeUserHigh value $value skipWhileSending $skipWhileSending"
			)

	private fun changeUserHighNow(value: Long, skipWhileSending: Boolean): Completable {
		checkUserEqSupported()
		// The getter and setter name the stored user high gain, so the value given here is the one
		// written back to the state.
		return withBackup(
			control,
			instrument.masterEQBand(value, EqBand.Band5, skipWhileSending, true),
			value,
			{ it.utility.userHigh().value() },
			{ state, latest -> state.utility.userHigh().setValue(latest) },
		)
	}

	// ユーザー・ハイ・ゲイン・デフォルト設定
	override fun seal() =
		Completable
			.defer { setDefaultUserHighNow() }
			.enhanceCompletable("ChangeMasterEQTypeUC.setDefaultUserHigh")

	// ユーザー・ハイ・ゲイン・デフォルト設定実処理
	private fun setDefaultUserHighNow(): Completable {
		// Checking here throws before the default value is read from the store, and ramp checks
		// again when it runs.
		checkUserEqSupported()
		// A reset uses the same send and store path as a user edit, with skipWhileSending fixed to
		// false.
		return ramp(store.state().utility.userHigh().defaultValue(), false)
	}

	//endregion

	//region ユーザー・ミッド・ゲイン変更

	override fun fade(value: Long, skipWhileSending: Boolean) =
		Completable
			.defer { changeUserMidNow(value, skipWhileSending) }
			.enhanceCompletable(
				"ChangeMasterEQTypeUC.changeUserMid value $value skipWhileSending $skipWhileSending"
			)

	private fun changeUserMidNow(value: Long, skipWhileSending: Boolean): Completable {
		checkUserEqSupported()
		return withBackup(
			control,
			instrument.masterEQBand(value, EqBand.Band3, skipWhileSending, true),
			value,
			{ it.utility.userMid().value() },
			{ state, latest -> state.utility.userMid().setValue(latest) },
		)
	}

	// ユーザー・ミッド・ゲイン・デフォルト設定
	override fun begin() = Completable
		.defer { setDefaultUserMidNow() }
		.enhanceCompletable("ChangeMasterEQTypeUC.setDefaultUserMid")

	// ユーザー・ミッド・ゲイン・デフォルト設定実処理
	private fun setDefaultUserMidNow(): Completable {
		checkUserEqSupported()
		// ゲインのデフォルト指定
		return fade(store.state().utility.userMid().defaultValue(), false)
	}

	//endregion

	//region ユーザー・ロー・ゲイン変更

	override fun setSeek(value: Long, skipWhileSending: Boolean) =
		Completable
			.defer { changeUserLowNow(value, skipWhileSending) }
			.enhanceCompletable(
				"ChangeMasterEQTypeUC.changeUserLow value $value skipWhileSending $skipWhileSending"
			)

	private fun changeUserLowNow(value: Long, skipWhileSending: Boolean): Completable {
		checkUserEqSupported()
		return withBackup(
			control,
			instrument.masterEQBand(value, EqBand.Band1, skipWhileSending, true),
			value,
			{ it.utility.userLow().value() },
			{ state, latest -> state.utility.userLow().setValue(latest) },
		)
	}

	// ユーザー・ロー・ゲイン・デフォルト設定
	override fun cancel() = Completable
		.defer { setDefaultUserLowNow() }
		.enhanceCompletable("ChangeMasterEQTypeUC.setDefaultUserLow")

	// ユーザー・ロー・ゲイン・デフォルト設定実処理
	private fun setDefaultUserLowNow(): Completable {
		checkUserEqSupported()
		// ゲインのデフォルト指定
		return setSeek(store.state().utility.userLow().defaultValue(), false)
	}

	//endregion


	fun checkUserEqSupported() {
		// Only DampToggle.No blocks the user EQ, and every other value is accepted.
		if (store.state().spec.dampToggle == DampToggle.No) throw CoreError.NoSpecAbility
	}

}

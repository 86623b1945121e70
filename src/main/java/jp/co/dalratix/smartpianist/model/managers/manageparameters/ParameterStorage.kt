/*
 * Holds instrument parameter values in the database reached through
 * parameterManager.databaseManager, except the two song control pids, which live in the app state
 * store. updateValue is the write path that notifies: it compares with the previous value and, on
 * a change, runs the handlers registered per pid through storeValueThen and sends an
 * updateModelByDevice intent. Type-aware reads and writes first check MediaSessionCompat.J2 with
 * the pid and instrument type, and reads may convert through a ModelValueConverter. The many alias
 * methods lead into these same paths.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.newarchitecture.di.DemoDependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.HandlerContainer
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationName
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongPlayRecStatus

class ParameterStorage : ParameterValueStoreable {
	/**
	 * One HandlerContainer per pid, created on the first registration; updateValue runs a pid's
	 * handlers only when its stored value changes.
	 */
	var handlers: MutableMap<Pid, HandlerContainer<() -> Unit>> = mutableMapOf()

	override fun storeValueThen(weakOwner: Any, pid: Pid, handler: () -> Unit) {
		storedPids.contains(pid)

		if (handlers[pid] == null) {
			handlers[pid] = HandlerContainer()
		}
		handlers[pid]?.addHandler(weakOwner, handler)
	}

	override fun setValue(pid: Pid, value: Any, type: InstrumentType) {
		// When J2 returns false for this pid and type, the value is dropped without an error.
		if (MediaSessionCompat.J2(pid, type)) this.setParameterValue(pid, value)
	}

	/** Writes the value under the name some callers use. */
	fun setParameterValue(pid: Pid, value: Any?) = updateValue(pid, value)

	override fun updateValue(pid: Pid, value: Any?) {
		// The song control pids bypass the database: the Int value indexes
		// SongPlayRecStatus.values(), the app state is updated and the demo auto start use case
		// runs, with no handlers fired; an index outside the enum makes status null and the !!
		// throws.
		if (pid == Pid.SONG_CONTROL || pid == Pid.SONG_CONTROL_EX) {
			val status = SongPlayRecStatus.values().getOrNull(value as Int)
			MediaSessionCompat.Q5(DependencySetup.shared.appStateStore) {
				it.value.song.updatePlayRecStatus(status!!)
			}
			DemoDependencySetup.shared.demoAutoStartTriggerUC.execute().subscribe()
			return
		}

		// Every other pid in storedPids fails here, before anything is read or written.
		if (pid in storedPids) throw AssertionError("Assertion failed")

		// Read before the write so the change check below compares the old and new values.
		val original = parameterStorage.getValue(pid)
		ParameterLogger.logValue("✏️Set-Storage✏️", pid, value)

		//Update DB value
		parameterManager.databaseManager!!.setParamValue(pid, value)

		// Writing the same value again, say 3 over 3, still updates the database but runs no
		// handlers and sends no intent.
		if (ValueChecker.isDifferentValue(original, value)) {
			handlers[pid]?.getAllHandlers()?.forEach {
				it.invoke()
			}

			MediaSessionCompat.f2(NotificationName.updateModelByDevice)
			val paramInfo = Intent("updateModelByDevice")
			paramInfo.putExtra("paramID", pid.paramId)
			MediaSessionCompat.E3(paramInfo, "data", value, pid.dataType)
			NotificationCenter.shared.sendIntent(paramInfo)
		}
	}

	override fun getValue(pid: Pid): Any? {
		if (pid == Pid.SONG_CONTROL || pid == Pid.SONG_CONTROL_EX) {
			return DependencySetup.shared.appStateStore.state.song.playRecStatus.rawValue
		}

		if (pid in storedPids) throw AssertionError("Assertion failed")

		return parameterManager.databaseManager!!.loadParamValue(pid)
	}

	/** The converted value for the connected model, as most callers read it. */
	fun getConvertedValue(pid: Pid): Any? = getConvertedValue(pid, ModelValueConverter(), dbManagerProvider.instrumentType)

	/** setValue for the connected model. */
	fun setValue(pid: Pid, value: Any) = setValue(pid, value, dbManagerProvider.instrumentType)

	/**
	 * A missing converter or instrument type falls back to a new ModelValueConverter and the
	 * connected model's type; the result is null when J2 returns false.
	 */
	override fun getConvertedValue(pid: Pid, converter: ModelValueConverting?, instType: InstrumentType?) =
			if (MediaSessionCompat.J2(pid, instType ?: dbManagerProvider.instrumentType)) (converter ?: ModelValueConverter()).parseValue(getValue(pid), pid) else null

	// The names callers use for reading and writing values.
	fun currentValue(pid: Pid): Any? = getValue(pid)
	/** The value as the callers read it: a list or per-key values as such, not in the model's text form. */
	operator fun get(pid: Pid): Any? = ModelValueConverter().parseValue(getValue(pid), pid)
	fun getParamValue(pid: Pid): Any? = getValue(pid)
	fun getParameterValue(pid: Pid): Any? = getValue(pid)
	fun getDatabaseParamValue(pid: Pid): Any? = getValue(pid)
	fun value(pid: Pid): Any? = getValue(pid)
	fun setWithDefaultType(pid: Pid, value: Any) = setValue(pid, value)
	operator fun set(pid: Pid, value: Any) = setWithDefaultType(pid, value)
	fun getValueForSend(pid: Pid): Any? = getDeviceValue(pid, ModelValueConverter(), dbManagerProvider.instrumentType)
	fun addHandler(owner: Any, pid: Pid, handler: () -> Unit) = storeValueThen(owner, pid, handler)
	fun addPcrResponseListener(owner: Any, pid: Pid, handler: () -> Unit) = storeValueThen(owner, pid, handler)

	/** Writes the value to the database without telling the handlers. */
	fun updateValueWithoutNotice(pid: Pid, value: Any) {
		// Skips both the storedPids check and the change comparison that updateValue makes.
		parameterManager.databaseManager!!.setParamValue(pid, value)
	}

	fun getDeviceValue(pid: Pid, converter: ModelValueConverting, type: InstrumentType) =
			if (MediaSessionCompat.J2(pid, type)) converter.toExternal(getValue(pid), pid) else null

	/**
	 * Only this owner's handlers are removed; the pid's container stays in the map.
	 */
	fun removeHandler(owner: Any, pid: Pid) {
		handlers[pid]?.removeHandler(owner)
	}
}

/**
 * Pids this storage refuses: reads and writes of them throw, except the two song control pids,
 * which go to the app state.
 */
val storedPids = listOf(
		Pid.SYSTEM_TEMPO, Pid.INSTRUMENT_LANGUAGE, Pid.STYLE_SELECT, Pid.STYLE_CONTROL,
		Pid.MIDI_SONG_GUIDE_LAMP_TIMING,
		Pid.MIDI_SONG_REC_PEDAL_CONTROL, Pid.METRO_CONTROL, Pid.RHYTHM_START_STOP,
		Pid.SONG_CONTROL, Pid.SONG_CONTROL_EX
)

/*
 * Resolves the starting value of each song-controlled parameter after a MIDI song has been
 * analysed, and records it. applyInitialValues pairs each Pid with its song-side identifier and
 * passes each pair to resolveParameterValue. resolveParameterValue prefers the value read from the
 * song over the parameter's database default. It writes system tempo to the app state store and
 * any other parameter to parameter storage, then returns the value so it can be saved as the
 * song's initial value. Every collaborator is a constructor parameter with a shared default, so
 * each can be replaced at construction.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.EnumParamInfo
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterValueStoreable
import jp.co.dalratix.smartpianist.model.managers.manageparameters.SongInitialValueManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.dbManagerProvider
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage as defaultParameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.fortransitionalperiod.setSystemTempoDEPRECATED
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreateManager
import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorSmfPrmCtrId
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnection
import jp.co.dalratix.smartpianist.viewcontrollers.common.InstrumentConnectionStateGetting
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class AfterMidiSongAnalyzeProcess(
    val midiSongParameterGetter: MIDISongParameterGetting = ScoreCreateManager.instance,
    val instrumentType: InstrumentType = dbManagerProvider.getCurrentInstType(),
    val songInitialValueManager: SongInitialValueManager = dbManagerProvider.databaseManager!!.songInitialValueManager,
    val parameterStorage: ParameterValueStoreable = defaultParameterStorage,
    val appStateStore: Store<AppState> = DependencySetup.shared.appStateStore,
    val instrumentConnection: InstrumentConnectionStateGetting = InstrumentConnection()
) {
    fun applyInitialValues(pids: List<Pid>, ids: List<ScoreCreatorSmfPrmCtrId>) {
        // zip stops at the shorter list, so extra entries in either list are ignored.
        for ((pid, id) in (pids zip ids)) {
            // A null result leaves no initial value recorded for that Pid.
            val parmValue = resolveParameterValue(pid, id) ?: continue
            songInitialValueManager.putInitialValue(pid, parmValue)
        }
    }

    fun resolveParameterValue(param: Pid, bySong: ScoreCreatorSmfPrmCtrId): Int? {
        // When MediaSessionCompat.J2 returns false for this Pid and instrument type, nothing is
        // read, stored or returned.
        if (!MediaSessionCompat.J2(param, instrumentType)) {
            return null
        }
        val paramInfo = dbManagerProvider.databaseManager!!.getParamInfo(param) as? EnumParamInfo
        // The song's own value wins, and the default is used only when the getter returns null;
        // for example, a song without that setting yields paramInfo.defaultValue.
        val paramvalue = if (paramInfo != null) {
            midiSongParameterGetter.getParameterValue(bySong) ?: paramInfo.defaultValue
        } else {
            // Param info that is not an EnumParamInfo must be an IntegerParamInfo here, or the
            // cast throws ClassCastException.
            val integerParamInfo = dbManagerProvider.databaseManager!!.getParamInfo(param) as IntegerParamInfo
            midiSongParameterGetter.getParameterValue(bySong) ?: integerParamInfo.defaultValue
        }
        // The value is still returned, so applyInitialValues records it as an initial value even
        // though live storage is skipped.
        if (CommonUtility.isParameterIncompatibleWithCurrentInstrument(param) && instrumentConnection.getConnectionState().isConnected()) {
            // ParameterValueStorageに存在させない
            return paramvalue
        }
        // System tempo is kept in the app state instead of in parameter storage.
        if (param == Pid.SYSTEM_TEMPO) {
            appStateStore.setSystemTempoDEPRECATED(paramvalue)
        } else {
            parameterStorage.updateValue(param, paramvalue)
        }
        return paramvalue
    }
}

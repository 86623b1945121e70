/*
 * Gathers helpers that read and write stored parameters by integer id and derive guide-lamp facts
 * from the app's ability spec. Each parameter helper converts the id with G5 and runs the same F2
 * check before it touches storage. The helpers differ in what a true check yields and in how the
 * stored value is cast.
 */
package jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.NumericParamInfo
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.scorecreator.chord.guidelamp.envcommon.LampType
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.spec.AbilitySpec
import jp.co.dalratix.smartpianistcore.spec.GuideLamp1StageAbility
import jp.co.dalratix.smartpianistcore.spec.GuideLamp4StageAbility

object ScoreCreatorParamMngLib {
    /**
     * The 1-stage ability is tested first, so a spec with both abilities counts 1 stage, and a
     * spec with neither counts 0.
     */
    fun getStageCount(spec: AbilitySpec): Int {
        return if (spec.guideLamp1StageAbility == GuideLamp1StageAbility.yes) {
            1
        } else if (spec.guideLamp4StageAbility == GuideLamp4StageAbility.yes) {
            4
        } else{
            0
        }
    }

    /**
     * Here the 4-stage ability is tested first, so a spec with both gives StreamLights, and a spec
     * with neither gives null.
     */
    fun getLampType(spec: AbilitySpec): LampType? {
        return if (spec.guideLamp4StageAbility == GuideLamp4StageAbility.yes) {
            LampType.StreamLights
        } else if (spec.guideLamp1StageAbility == GuideLamp1StageAbility.yes){
            LampType.GuideLamp
        } else{
            null
        }
    }

    fun getNumericParamInfo(p: Int): NumericParamInfo? {
        return when {
            // A true check gives null; otherwise the database value is returned only if it is a
            // NumericParamInfo.
            MediaSessionCompat.F2(MediaSessionCompat.G5(p), null, 2) -> null
            else -> ParameterManager.shared.getDatabaseParamValue(MediaSessionCompat.G5(p)) as? NumericParamInfo
        }
    }

    fun getBooleanParam(p: Int): Boolean? {
        return when{
            // The stored value is returned only when it is a Boolean; any other type gives null.
            MediaSessionCompat.F2(MediaSessionCompat.G5(p), null, 2) -> null
            else -> MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.G5(p), null, null, 6, null) as? Boolean
        }
    }

    fun getIntParam(p: Int): Int? {
        return when{
            MediaSessionCompat.F2(MediaSessionCompat.G5(p), null, 2) -> null
            else -> MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.G5(p), null, null, 6, null) as? Int
        }
    }

    /**
     * Read from the current app state on every access rather than kept.
     */
    val abilitySpec: AbilitySpec get() = DependencySetup.shared.appStateStore.current.spec

    fun getIntParamOrZero(p: Int): Int? {
        return when {
            // A true check gives 0 here instead of null, but a stored value that is not an Int
            // still gives null.
            MediaSessionCompat.F2(MediaSessionCompat.G5(p), null, 2) -> 0
            else -> MediaSessionCompat.L5(parameterStorage, MediaSessionCompat.G5(p), null, null, 6, null) as? Int
        }
    }

    fun setIntParam(val_:Int, p: Int) {
        // A true check makes the write do nothing, with no result reported.
        if(MediaSessionCompat.F2(MediaSessionCompat.G5(p), null, 2)) return
        parameterStorage.setWithDefaultType(MediaSessionCompat.G5(p), val_)
    }
}

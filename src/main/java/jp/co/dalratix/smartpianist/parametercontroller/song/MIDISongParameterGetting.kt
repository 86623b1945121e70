package jp.co.dalratix.smartpianist.parametercontroller.song

import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorSmfPrmCtrId

/**
 * Null means the song has no value, and callers then fall back to the parameter default.
 */
interface MIDISongParameterGetting {
    /**
     * @return Return the parameter value of song, or null.
     */
    fun getParameterValue(identifier: ScoreCreatorSmfPrmCtrId): Int?
}

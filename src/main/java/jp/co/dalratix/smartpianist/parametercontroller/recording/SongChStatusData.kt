package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.spec.RecPartCh1Value

/**
 * Song CHの状態データ.
 */
data class SongChStatusData(
    var voiceNum: Int,
    var isExistRecCh: Boolean,
    var recPart: RecPartCh1Value,
    var isSongPartOn: Boolean
)

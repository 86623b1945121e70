package jp.co.dalratix.smartpianist.parametercontroller.recording

/**
 * Style CHの状態データ.
 */
data class StyleChStatusData(
    var voiceNum: Int,
    var isStylePartOn: Boolean
)

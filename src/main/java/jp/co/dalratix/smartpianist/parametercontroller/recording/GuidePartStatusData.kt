/*
 * Pairs a mutable voice number with a guide part on/off flag.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

data class GuidePartStatusData(
    var voiceNum: Int,
    var isGuidePartOn: Boolean
)

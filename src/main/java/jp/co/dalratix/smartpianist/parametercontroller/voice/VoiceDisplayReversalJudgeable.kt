/*
 * Declares the display reversal contract: any of the three inputs may be passed in, and each one
 * left null is read from storage; resolvePart and the reversible list depend on that check.
 */
package jp.co.dalratix.smartpianist.parametercontroller.voice

import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

interface VoiceDisplayReversalJudgeable {
    fun isDisplayReversed(
        mainPartVoiceIndex: Int? = null,
        layerPartVoiceIndex: Int? = null,
        isLayerON: Boolean? = null
    ): Boolean

    /***
     * 反転判定により、必要且つ反転対象のpartをinputで受け取る
     * 例1) 受け取ったpartが反転対象でない場合、そのまま返す。例ふなLEFT
     * 例2) 該当条件で反転対象の場合、反対part
     */
    fun resolvePart(part: Part): Part
    fun getReversiblePartList(): List<Part>
}

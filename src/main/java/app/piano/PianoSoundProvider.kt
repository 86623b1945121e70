/*
 * Maps the spec's CFX/Bösendorfer mode to the key/value-list pairs QueryResolver answers with:
 * none for No, one pair for Cfx, two for CfxAndBosendorfer.
 */
package app.piano

import app.settings7.CfxBosendorferMode
import app.state.AppState

/**
 * 音色の取得ロジックを担当
 */
class PianoSoundProvider : QueryResolver {

    // region QueryResolver
    /** 応答の実装 */
    override fun findMatches(state: AppState): List<Pair<Long, List<Long>>> {

        // The when is exhaustive, so a new mode will not compile until it gets a branch here.
        return when (state.spec.cfxBosendorferMode) {
            CfxBosendorferMode.No -> emptyList()
            CfxBosendorferMode.Cfx -> listOf(
                0x0000L to listOf(7103488L),
            )
            // The second pair is added after the Cfx pair, not in its place.
            CfxBosendorferMode.CfxAndBosendorfer -> listOf(
                0x0000L to listOf(7103488L),
                0x0001L to listOf(7103744L),
            )
        }

    }
    // endregion

}

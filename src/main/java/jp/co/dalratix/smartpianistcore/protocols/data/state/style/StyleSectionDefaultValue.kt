/*
 * Bundles one style section's default part on/off, volume, pan and reverb depth, each map keyed by
 * part and empty by default.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.state.style

import jp.co.dalratix.smartpianistcore.protocols.data.state.Part

data class StyleSectionDefaultValue(
    val partOnDict: Map<Part, Boolean> = emptyMap(),
    val volumeDict: Map<Part, Int> = emptyMap(),
    val panDict: Map<Part, Int> = emptyMap(),
    val reverbDepthDict: Map<Part, Int> = emptyMap()
)

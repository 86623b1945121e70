/*
 * Holds one style section's default on/off, volume, pan and reverb depth per keyboard part, each
 * in its own map keyed by KeyboardPart and read through a single accessor.
 */
package app.style

import app.state.KeyboardPart

/**
 * スタイルのセクションごとの各パートの初期設定値
 *
 * @param partOnDict 各パートオン
 * @param volumeDict 各パート音量
 * @param panDict 各パートパン
 */
data class StyleSectionDefaults(
    var partOnDict: Map<KeyboardPart, Boolean>,
    var volumeDict: Map<KeyboardPart, Long>,
    var panDict: Map<KeyboardPart, Long>,
    var reverbDepthDict: Map<KeyboardPart, Long>,
) {
    /**
     * 各 Map を可変のコピーに置き換える
     */
    init {
        partOnDict = partOnDict.toMutableMap()
        volumeDict = volumeDict.toMutableMap()
        panDict = panDict.toMutableMap()
        reverbDepthDict = reverbDepthDict.toMutableMap()
    }

    /**
     * Every accessor uses !!, so any part queried must be a key in that map, or a
     * NullPointerException is thrown.
     */
    fun panOf(part: KeyboardPart): Long = panDict[part]!!
    fun isPartOn(part: KeyboardPart): Boolean = partOnDict[part]!!
    fun reverbDepthOf(part: KeyboardPart): Long = reverbDepthDict[part]!!
    fun volumeOf(part: KeyboardPart): Long = volumeDict[part]!!
}

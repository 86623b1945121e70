package app.codec

import app.settings5.coarseTable

/**
 * The code/level table that LevelLookup reads: the coarse calibration table's entries, each level
 * beside its code.
 */
internal object AbRepeatMode {
    class Range(val code: Long, val level: Double)

    fun ranges(): List<Range> = coarseTable.map { Range(it.oldValue.toLong(), it.core) }
}

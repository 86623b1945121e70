/*
 * Builds a predicate over a Realm file's total and used bytes that decides whether to compact it.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import kotlin.math.max

class RealmShouldCompactOnLaunchBlockProvider {
    fun getBlock(): (Long, Long) -> Boolean {
        // 100KB以上かつ使用率が50%未満の場合にコンパクトする
        val block = { totalBytes: Long, usedBytes: Long ->
            val usedPercentage = usedBytes * 100 / max(totalBytes, 1L)
            val KB = 1024
            100 * KB <= totalBytes && usedPercentage < 50
        }
        // Example: 204800 total and 92160 used gives 45%, so the predicate returns true.
        return block
    }
}

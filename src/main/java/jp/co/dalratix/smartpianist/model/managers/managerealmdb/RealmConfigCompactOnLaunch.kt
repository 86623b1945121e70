package jp.co.dalratix.smartpianist.model.managers.managerealmdb

import io.realm.CompactOnLaunchCallback

/**
 * Decides with [RealmShouldCompactOnLaunchBlockProvider]'s block whether a Realm file is compacted
 * when it is opened.
 */
object RealmConfigCompactOnLaunch : CompactOnLaunchCallback {
    override fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean =
        RealmShouldCompactOnLaunchBlockProvider().getBlock()(totalBytes, usedBytes)
}

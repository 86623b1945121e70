/*
 * Migration step for 2.4.0: it deletes the song caches directory, then recreates the media
 * directories.
 */
package jp.co.dalratix.smartpianist.appmigration

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager

class AppMigration_2_4_0: AppMigrationBase() {

    companion object {
        val shared = AppMigration_2_4_0()
        val version = AppVersion("2.4.0")
    }

    override fun getVersion(): AppVersion {
        return version
    }

    override fun migrate() {
        val mediaFileManager = MediaFileManager.sharedInstance
        val cachesDir = mediaFileManager.getSongCachesDir()
        // If removing the directory throws, the stack trace is printed and an exception leaves
        // migrate, so createDirectories is not reached.
        try {
            MediaFileManager.fileManager.removeItem(cachesDir)
        } catch (e: Throwable) {
            e.printStackTrace()
            MediaSessionCompat.D0(null, null, 0, 7)
            throw NullPointerException()
        }
        mediaFileManager.createDirectories()
        return
    }
}

/*
 * Reports free bytes in the app-specific external files directory. It returns 0 when storage is
 * unmounted or that directory is unavailable.
 */
package com.dalratix.sp_front

import android.os.Environment
import storage.StorageSpaceSource

class FreeSpaceProvider : StorageSpaceSource {
    /**
     * 外部ストレージ(メモリカード)の空き容量を取得する
     */
    override fun getExternalFreeSpace(): Long {
        // 外部ストレージ操作可能か?
        when (Environment.getExternalStorageState()) {
            // Read-only media still report their free space.
            Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY -> {
                return SmartPianistApplication.instance.applicationContext
                    .getExternalFilesDir(null)
                    ?.freeSpace
                    ?: 0
            }
        }

        return 0
    }

}

/*
 * Exposes parameter reads and writes as static methods for Java callers, addressing parameters by
 * their index among the Pid values. A read checks that the index exists and that the Pid's
 * declared value type matches, then fetches the value from StorageProvider.storage. Because the
 * return type is a plain Int, any failure gives a sentinel.
 */
package jp.co.dalratix.smartpianist.interfaceandroid.etc

import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.ValueType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.StorageProvider
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

class ParameterManagerAccessWrapper private constructor() : GCAvoider {
    companion object {
        val shared = ParameterManagerAccessWrapper()

        @JvmStatic
        fun getTemporaryFolderPath(): String? = FileLocation.getDirectoryPath(DirectoryType.caches)

        @JvmStatic
        fun setIntegerParameterVal(ParamID: Pid, param: Int) {
            // A new ParameterStorage is created for each call.
            ParameterStorage().updateValue(ParamID, param)
        }

        // Returns 1 or 0 for a Boolean parameter, -1 if it is unavailable.
        @JvmStatic
        fun getBoolParameterVal(paramIDIndex: Int): Int {
            // getOrNull turns a negative or out-of-range index into null instead of throwing, so
            // index -1 returns -1.
            val pid = Pid.values().getOrNull(paramIDIndex)
            if (pid == null || pid.valueType != ValueType.BOOL) {
                return -1
            }

            val storage = StorageProvider.storage.getValue(pid)
            // A stored value of another type, or null, also yields -1.
            val value = if (storage is Boolean) {
                storage
            } else {
                null
            } ?: return -1

            return if (value) {
                1
            } else {
                0
            }
        }

        // Returns the Int parameter value, Int.MIN_VALUE if it is unavailable.
        @JvmStatic
        fun getIntegerParameterVal(paramIDIndex: Int): Int {
            val pid = Pid.values().getOrNull(paramIDIndex)
            if (pid == null || pid.valueType != ValueType.INTEGER) {
                // Int.MIN_VALUE is the sentinel, so a stored Int.MIN_VALUE looks the same as a
                // failure.
                return Int.MIN_VALUE
            }

            val storage = StorageProvider.storage.getValue(pid)
            val value = if (storage is Int) {
                storage
            } else {
                null
            } ?: return Int.MIN_VALUE

            return value
        }
    }

    init {
        avoidGC()
    }

    // Native method
    external fun initSetupJNI()
}

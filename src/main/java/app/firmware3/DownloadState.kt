package app.firmware3

import com.dalratix.kotlinutilitylib.Ratio

sealed class DownloadState {
    data class Downloading(private var _value: Ratio): DownloadState() {
        // keeps its own copy of the given ratio
        init {
            _value = _value.copy()
        }

        /**
         * Read-only view; data-class equality and hashCode still use the private _value.
         */
        val value: Ratio
            get() = _value

        companion object DownloadingCompanion
    }

    /**
     * Idle and Completed carry no progress ratio.
     */
    object Idle: DownloadState()
    object Completed: DownloadState()

    data class Updating(private var _value: Ratio): DownloadState() {
        // keeps its own copy of the given ratio
        init {
            _value = _value.copy()
        }

        val value: Ratio
            get() = _value

        companion object UpdatingCompanion
    }
}

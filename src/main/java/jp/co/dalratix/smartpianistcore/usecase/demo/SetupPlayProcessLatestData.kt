/*
 * The readiness, sync and player flags taken when a play request arrives.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

internal data class SetupPlayProcessLatestData(
        val isReady: Boolean,
        val isSynced: Boolean,
        val isVideoPlaying: Boolean,
        val isAudioPlaying: Boolean
)

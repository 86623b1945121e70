/*
 * The flag snapshot that is joined to each demo selection before loading.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

internal data class SetupLoadProcessLatestData(
        val isSynced: Boolean,
        val isVideoPlaying: Boolean,
        val isAudioPlaying: Boolean
)

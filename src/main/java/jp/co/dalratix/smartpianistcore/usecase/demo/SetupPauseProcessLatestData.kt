/*
 * The player flags captured with each pause request, naming which players to pause.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

internal data class SetupPauseProcessLatestData(
        val isVideoPlaying: Boolean,
        val isAudioPlaying: Boolean
)

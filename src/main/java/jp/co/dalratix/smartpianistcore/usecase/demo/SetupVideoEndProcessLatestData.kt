/*
 * The player flags captured when the video reports its end.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

internal data class SetupVideoEndProcessLatestData(
        val isVideoPlaying: Boolean,
        val isAudioPlaying: Boolean
)

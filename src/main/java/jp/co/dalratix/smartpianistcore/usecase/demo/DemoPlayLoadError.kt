/*
 * Closed set of failures the demo player and loader can report. Each case is a singleton exception
 * mapped to a localized message for display. Every case except downloadFailed shares the generic
 * player-failure message.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

sealed class DemoPlayLoadError : Exception() {

    object playFailed : DemoPlayLoadError()
    object alreadyPlaying : DemoPlayLoadError()
    object pauseFailed : DemoPlayLoadError()
    object alreadyPaused : DemoPlayLoadError()
    object loadFailed : DemoPlayLoadError()
    object downloadFailed : DemoPlayLoadError()
    object setupSmfFailed : DemoPlayLoadError()

    /**
     * The when has no else branch, so adding a case to the sealed class forces a new branch here.
     */
    override fun getLocalizedMessage(): String =
            when (this) {
                playFailed -> Localize.getString(R.string.err_st_dialog_player_failed_str0)
                alreadyPlaying -> Localize.getString(R.string.err_st_dialog_player_failed_str0)
                pauseFailed -> Localize.getString(R.string.err_st_dialog_player_failed_str0)
                alreadyPaused -> Localize.getString(R.string.err_st_dialog_player_failed_str0)
                loadFailed -> Localize.getString(R.string.err_st_dialog_player_failed_str0)
                /**
                 * This is the only two-part message: the demo error text and the file-play failure
                 * text, joined by a newline.
                 */
                downloadFailed -> Localize.getString(R.string.err_st_dialog_demo_err_str0) + '\n' + Localize.getString(
                    R.string.err_st_dialog_play_demo_file_failed_str0
                )
                setupSmfFailed -> Localize.getString(R.string.err_st_dialog_player_failed_str0)
            }
}

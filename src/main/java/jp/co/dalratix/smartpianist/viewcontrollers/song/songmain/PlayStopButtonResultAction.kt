/*
 * Receives the outcome of a play/stop request. A true result re-initializes the fragment's
 * display, and any non-null error is shown as an alert. The two checks are independent, so a true
 * result that also carries an error does both.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.ErrorAlertManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 *  PlayStop結果アクション
 */
class PlayStopButtonResultAction(fragment: SongMainPlayControlFragment, fragment2: SongMainPlayControlFragment) : (Boolean, KotlinErrorType?) -> Unit {
    /**
     *  fragment1
     */
    private val fragment = fragment
    /**
     *  fragment2
     */
    private val fragment2 = fragment2

    /**
     * リザルトアクション
     */
    override fun invoke(booleanValue: Boolean, errorType: KotlinErrorType?) {

        if (booleanValue) {
            this.fragment.initializeDisplay()
        }
        errorType?.let { errorType ->
            ErrorAlertManager.sharedInstance.showErrorAlert(errorType)
        }
    }

}

/*
 * Keeps a singleton that implements GCAvoider and, in its initializer, passes itself to
 * MediaSessionCompat.I; it holds no other state.
 */
package jp.co.dalratix.smartpianist.scorecreator.smfparammanager

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider

object SmfParamManager : GCAvoider {

    init {
        // シングルトンなので、アプリケーションライフサイクルを抜けるまで手離さない
        MediaSessionCompat.I(this)
    }
}

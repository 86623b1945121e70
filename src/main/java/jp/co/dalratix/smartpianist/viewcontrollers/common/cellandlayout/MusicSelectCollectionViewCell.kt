/*
 * Collection view cell built on a given view; its willDisplay hook is empty, so displaying the
 * cell runs no extra work.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.cellandlayout

import android.view.View
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionViewCell

class MusicSelectCollectionViewCell protected constructor(view: View) : UICollectionViewCell(view) {
    override fun willDisplay() {
    }

    override fun didEndDisplaying() {
        throw NullPointerException()
    }
}

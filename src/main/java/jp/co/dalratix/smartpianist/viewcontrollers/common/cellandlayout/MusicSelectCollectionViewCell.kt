package jp.co.dalratix.smartpianist.viewcontrollers.common.cellandlayout

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionViewCell

/**
 * The constructor is protected, so only subclasses can create instances.
 */
class MusicSelectCollectionViewCell protected constructor() : UICollectionViewCell(null) {
    override fun willDisplay() {
    }

    override fun didEndDisplaying() {
        throw NullPointerException()
    }
}

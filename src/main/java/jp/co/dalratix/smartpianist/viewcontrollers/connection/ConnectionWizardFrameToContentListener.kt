package jp.co.dalratix.smartpianist.viewcontrollers.connection

import android.widget.ImageView

/**
 * コネクションウィザードフレーム用リスナークラス
 */
interface ConnectionWizardFrameToContentListener {
    /**
     * イメージを選択すると呼ばれる
     *
     * @param imageView [ImageView]
     */
    fun onImageSelected(imageView: ImageView)
}

package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.SmartPianistApplication

object Localize {

    /**
     * テキストを取得。
     */
    fun getString(resId: Int): String {
        return SmartPianistApplication.getInstance().getLangString(resId)
    }

    /**
     * テキストを取得。フォーマット引数を1つだけ入れます。
     * @param resId レイベルID
     * @param param フォーマットパラメータ1つ目
     */
    fun getStringWithOne(resId : Int, param : Int): String {

        return SmartPianistApplication.getInstance().getLangString(resId, SmartPianistApplication.getInstance().getLangString(param))

    }

    /**
     * テキストを取得。フォーマット引数を2つだけ入れます。
     * @param resId レイベルID
     * @param param1 フォーマットパラメータ1つ目
     * @param param2 フォーマットパラメータ2つ目
     */
    fun getStringWithTwo(resId : Int, param1 : Int, param2: Int): String {

        return SmartPianistApplication.getInstance().getLangString(resId, SmartPianistApplication.getInstance().getLangString(param1), SmartPianistApplication.getInstance().getLangString(param2))

    }

    /**
     * メッセージを取得します。
     * @param resId レイベルID
     */
    fun getMessage(resId : Int): String {
        return SmartPianistApplication.getInstance().getLangString(resId)
    }

    /**
     * ラベルを取得します。
     * @param resId レイベルID
     */
    fun getLabel(resId : Int): String {
        return SmartPianistApplication.getInstance().getLangString(resId)
    }

    /** The label of the resource id, read as Localize[resId]. */
    operator fun get(resId: Int): String = getString(resId)

}

/** The item's localized UI text, or null where it has none. */
fun LocalizedUIProtocol.toStringAsLocalizedUiProtocol(): String? = uiTextId?.let { Localize.getString(it) }

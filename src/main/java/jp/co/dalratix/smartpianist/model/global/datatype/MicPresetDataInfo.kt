package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseNameString

/**
 * @property id マイクプリセットID
 * @property name マイクプリセット名
 * @property name_jp マイクプリセット名(日本語)
 * @property descriptKey 詳細キー
 */
data class MicPresetDataInfo(var id: Int,
                             override var name: String,
                             var name_jp: String,
                             var descriptKey: String): EnglishAndJapaneseNameString {

    // 【START】 EnglishAndJapaneseNameString
    override val japaneseName: String
        get() = name_jp
    // 【END】 EnglishAndJapaneseNameString

}

package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishAndJapaneseNameString

/**
 * リバーブデータ情報
 *
 * @property id リバーブID
 * @property name リバーブ名
 * @property name_jp リバーブ名(日本語)
 * @property category カテゴリ
 * @property descriptKey 詳細キー
 * @property isSelectableInPianoRoom ピアノルームで選択可能か
 */
data class ReverbDataInfo(var id: Int,
                          override var name: String,
                          var name_jp: String,
                          var category: String,
                          var descriptKey: String,
                          var isSelectableInPianoRoom: Boolean): EnglishAndJapaneseNameString {

    // 【START】 EnglishAndJapaneseNameString
    override val japaneseName: String
        get() = name_jp

    // 【END】 EnglishAndJapaneseNameString

}

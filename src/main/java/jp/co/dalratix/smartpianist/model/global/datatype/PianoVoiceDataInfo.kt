package jp.co.dalratix.smartpianist.model.global.datatype

import jp.co.dalratix.smartpianist.viewcontrollers.common.EnglishJapaneseAndChineseTitleString

/**
 * @property id ピアノボイスID
 * @property title_jp ピアノボイス名(日本語)
 * @property title_en ピアノボイス名(英語)
 * @property title_ch ピアノボイス名(中国語)
 * @property isVRM VRMなのか
 * @property lidEnabled リッドが有効か
 * @property lidPosition リッドポジション
 * @property keyOffSamplingEnabled キーオフサンプリングが有効か
 * @property gemEnabled GEMが有効か
 * @property iconID アイコンID
 */
data class PianoVoiceDataInfo(var id: Int,
                              var title_jp: String,
                              var title_en: String,
                              var title_ch: String,
                              var isVRM: Boolean,
                              var lidEnabled: Boolean,
                              var lidPosition: Int,
                              var keyOffSamplingEnabled: Boolean,
                              var gemEnabled: Boolean,
                              var iconID: String): EnglishJapaneseAndChineseTitleString {

    // 【START】 EnglishJapaneseAndChineseTitleString
    override val englishTitle: String get() {
        return title_jp
    }

    override val japaneseTitle: String get() {
        return title_en
    }

    /**
     * A computed getter rather than a stored copy, so it always follows title_ch, which is a var
     * and can be reassigned.
     */
    override val chineseTitle: String get() {
        return title_ch
    }
    // 【END】EnglishJapaneseAndChineseTitleString

}

/*
 * Defines the CLP-685 voice and song category tables as untyped rows that consumers must read by
 * position. Each voice category row holds a Japanese label, two English labels and a VOC code, and
 * that code is the key into clp685PrimaryCategoryMap. Each song category row holds a localization
 * key, a SongType and a SOC code, and that code is the key into clp685SongCategoryMap. Every code
 * listed in either category list has an entry in its map. Subcategory rows end with a sub-code, or
 * "0" where no sub-code is given; song subcategory rows also carry their SongType and a trailing
 * integer 0. In the SOC0900 rows the third label holds Chinese text, while in every other row it
 * repeats the second label.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

/**
 * Top-level private values are visible only inside this file, so the same names can be declared in
 * the CLP-725 file without clashing. Preset songs fill the SOC0600, SOC0200 and SOC0300
 * categories.
 */
private val presetSongType = SongType.SongType_PresetSong
/**
 * Used only for SOC0900. That category shares the key "LSKey_UI_Lesson" with SOC0300, so the two
 * lesson entries differ only by this type and their code.
 */
private val bralaNoType = SongType.SongType_BralaNo
/**
 * Used for both SOC0800 (audio demo) and SOC0500 (user songs), so a row's SongType alone cannot
 * tell these two categories apart; only the SOC code separates them.
 */
private val userSongType = SongType.SongType_UserSong
/**
 * Used only for SOC0400, the audio library category, in both the category list and its subcategory
 * row.
 */
private val audioSongType = SongType.SongType_AudioSong

/**
 * List of voice categories supported by the CLP-685
 */
val clp685PrimaryCategories: List<List<Any>> = listOf(
    listOf("ピアノ", "Piano", "Piano", "VOC0100"),
    listOf("エレクトリック　ピアノ", "Electric Piano", "Electric Piano", "VOC0900"),
    listOf("オルガン", "Organ", "Organ", "VOC0200"),
    listOf("ストリングス", "Strings", "Strings", "VOC0400"),
    listOf("ベース", "Bass", "Bass", "VOC1000"),
    listOf("その他", "Others", "Others", "VOC0800"),
    listOf("XG", "XG", "XG", "VOC1100")
)

/**
 * Map of voice category codes to the voice subcategories supported by the CLP-685
 */
val clp685PrimaryCategoryMap: Map<String, List<Any>> = mapOf(
    "VOC0100" to listOf(
        listOf("ピアノ", "Piano", "Piano", "0"),
    ),
    "VOC0900" to listOf(
        listOf("エレクトリック　ピアノ", "E.Piano", "E.Piano", "0"),
    ),
    "VOC0200" to listOf(
        listOf("オルガン", "Organ", "Organ", "0"),
    ),
    "VOC0400" to listOf(
        listOf("ストリングス", "Strings", "Strings", "0"),
    ),
    "VOC1000" to listOf(
        listOf("ベース", "Bass", "Bass", "0")
    ),
    "VOC0800" to listOf(
        listOf("その他", "Others", "Others", "0")
    ),
    "VOC1100" to listOf(
        listOf("ピアノ", "Piano", "Piano", "VOSC0801"),
        listOf("打楽器", "Chromatic Percussion", "Chromatic Percussion", "VOSC0802"),
        listOf("オルガン", "Organ", "Organ", "VOSC0803"),
        listOf("ギター", "Guitar", "Guitar", "VOSC0804"),
        listOf("ベース", "Bass", "Bass", "VOSC0805"),
        listOf("弦楽器", "Strings", "Strings", "VOSC0806"),
        listOf("アンサンブル", "Ensemble", "Ensemble", "VOSC0807"),
        listOf("金管楽器", "Brass", "Brass", "VOSC0808"),
        listOf("リード楽器", "Reed", "Reed", "VOSC0809"),
        listOf("木管楽器", "Pipe", "Pipe", "VOSC0810"),
        listOf("シンセリード", "Synth Lead", "Synth Lead", "VOSC0811"),
        listOf("シンセパッド", "Synth Pad", "Synth Pad", "VOSC0812"),
        listOf("シンセエフェクト", "Synth Effect", "Synth Effect", "VOSC0813"),
        listOf("民族楽器", "Ethnic", "Ethnic", "VOSC0814"),
        listOf("パーカッション", "Percussive", "Percussive", "VOSC0815"),
        listOf("効果音", "Sound Effect", "Sound Effect", "VOSC0816"),
        listOf("SFX", "SFX", "SFX", "VOSC0817"),
        listOf("ドラム　キット", "DRUM KIT", "DRUM KIT", "VOSC0818"),
    )
)

/**
 * List of song categories supported by the CLP-685
 * Each category contains a name, a song type and a main category code defined in the instrument
 */
val clp685SongCategories: List<List<Any>> = listOf(
    listOf("LSKey_UI_Voice_Demo", presetSongType, "SOC0600"),
    listOf("LSKey_UI_50_Classics", presetSongType, "SOC0200"),
    listOf("LSKey_UI_Lesson", presetSongType, "SOC0300"),
    listOf("LSKey_UI_Lesson", bralaNoType, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", userSongType, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", audioSongType, "SOC0400"),
    listOf("LSKey_UI_UserSong", userSongType, "SOC0500")
)

/**
 * Map of song category codes to their song subcategories.
 */
val clp685SongCategoryMap: Map<String, List<Any>> = mapOf(
    "SOC0600" to listOf(
        listOf("ボイスデモ", "Voice Demo", "Voice Demo", presetSongType, "0", 0)
    ),
    "SOC0200" to listOf(
        listOf("アレンジ曲", "Arrangements", "Arrangements", presetSongType, "S007", 0),
        listOf("連弾曲", "Duets", "Duets", presetSongType, "S008", 0),
        listOf("原曲", "Original Compositions", "Original Compositions", presetSongType, "S009", 0)
    ),
    "SOC0300" to listOf(
        listOf("バイエルピアノ教則本", "Vorschule im Klavierspiel Op.101", "Vorschule im Klavierspiel Op.101", presetSongType, "S010", 0),
        listOf("ブルグミュラー25の練習曲", "25 Etudes faciles et progressives Op.100", "25 Etudes faciles et progressives Op.100", presetSongType, "S011", 0),
        listOf("チェルニー100番練習曲", "100 Übungsstücke Op.139", "100 Übungsstücke Op.139", presetSongType, "S012", 0),
        listOf("チェルニー30番練習曲", "30 Etudes de mécanisme Op.849", "30 Etudes de mécanisme Op.849", presetSongType, "S013", 0),
        listOf("ハノンピアノ教本", "The Virtuoso Pianist", "The Virtuoso Pianist", presetSongType, "S014", 0)
    ),
    "SOC0900" to listOf(
        listOf("バイエル", "Beyer", "拜厄", bralaNoType, "S016", 0),
        listOf("ブルグミュラー", "Burgmüller", "布尔格缪勒", bralaNoType, "S017", 0),
        listOf("チェルニー100", "Czerny 100", "车尔尼 100", bralaNoType, "S018", 0),
        listOf("チェルニー30", "Czerny 30", "车尔尼 30", bralaNoType, "S019", 0),
        listOf("ハノン", "Hanon", "哈农", bralaNoType, "S020", 0)
    ),
    "SOC0800" to listOf(
        listOf("オーディオデモ", "Audio Demo", "Audio Demo", userSongType, "0", 0)
    ),
    "SOC0400" to listOf(
        listOf("ミュージック", "Music", "Music", audioSongType, "0", 0)
    ),
    "SOC0500" to listOf(
        listOf("ユーザーソング", "User Songs", "User Songs", userSongType, "0", 0),
    )
)

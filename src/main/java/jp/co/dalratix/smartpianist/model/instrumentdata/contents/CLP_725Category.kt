package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

/**
 * Private to this file, so these names do not clash with the same aliases in CLP_685Category.kt,
 * even though both files share a package.
 */
private val presetSongType = SongType.SongType_PresetSong
/**
 * Here only SOC0900 carries the lesson name key, because this file lists no preset lesson
 * category.
 */
private val bralaNoType = SongType.SongType_BralaNo
/**
 * SOC0800 and SOC0500 share this type. Only their codes tell them apart.
 */
private val userSongType = SongType.SongType_UserSong
/**
 * Subcategory rows repeat the parent category's type at index 3, so change both together.
 */
private val audioSongType = SongType.SongType_AudioSong

/**
 * List of voices categories supported by the CLP-725
 */
val clp725PrimaryCategories: List<List<Any>> = listOf(
    listOf("すべてのボイス", "All Voices", "All Voices", "VOC0100")
)

/**
 * Map of voice category codes to the voice subcategories supported by the CLP-725
 */
val clp725PrimaryCategoryMap: Map<String, List<Any>> = mapOf(
    "VOC0100" to listOf(
        listOf("すべてのボイス", "All Voices", "All Voices", "0"),
    )
)

/**
 * List of song categories supported by the CLP-725. Each category contains a name, a song type and a main category code defined in the instrument
 */
val clp725SongCategories: List<List<Any>> = listOf(
    listOf("LSKey_UI_Voice_Demo", presetSongType, "SOC0600"),
    listOf("LSKey_UI_50_Classics", presetSongType, "SOC0200"),
    listOf("LSKey_UI_Lesson", bralaNoType, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", userSongType, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", audioSongType, "SOC0400"),
    listOf("LSKey_UI_UserSong", userSongType, "SOC0500")
)

/**
 * Map of song category codes to their song subcategories.
 */
val clp725SongCategoryMap: Map<String, List<Any>> = mapOf(
    "SOC0600" to listOf(
        listOf("ボイスデモ", "Voice Demo", "Voice Demo", presetSongType, "0", 0)
    ),
    "SOC0200" to listOf(
        listOf("アレンジ曲", "Arrangements", "Arrangements", presetSongType, "S007", 0),
        listOf("連弾曲", "Duets", "Duets", presetSongType, "S008", 0),
        listOf("原曲", "Original Compositions", "Original Compositions", presetSongType, "S009", 0)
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
        listOf("ユーザーソング", "User Songs", "User Songs", userSongType, "0", 0)
    )
)

/*
 * Holds the NU1X voice and song category tables, which Java reads through the NU1XCategoryKt class
 * named by JvmName, as in NU1XCategoryKt.getNu1xSongCategories(). A reader walks a category list
 * in its order and takes the id from each row's last field. It then looks that id up in the map of
 * the same kind to get the subcategory rows. All rows are List<Any>, so fields are read by
 * position and cast. The voice tables here add organ and layer ids that the N3X tables lack.
 */
@file:JvmName("NU1XCategoryKt")

package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

/**
 * Each row ends with the voice category id, which must also key nu1xPrimaryCategoryMap. Nothing
 * links the two tables, so an id added to one must be added to the other.
 */
val nu1xPrimaryCategories: List<List<Any>> = listOf(
    listOf("ピアノ", "Piano", "Piano", "VOC0100"),
    listOf("エレクトリック　ピアノ", "Electric Piano", "Electric Piano", "VOC0900"),
    listOf("鍵盤楽器", "Keyboard", "Keyboard", "VOC0800"),
    listOf("オルガン", "Organ", "Organ", "VOC0200"),
    listOf("レイヤー", "Layer", "Layer", "VOC1200")
)

/**
 * There is one row per id. Each row repeats the names of the matching nu1xPrimaryCategories row,
 * with "0" as its fourth field.
 */
val nu1xPrimaryCategoryMap: MutableMap<String, List<Any>> = mutableMapOf(
    "VOC0100" to listOf(listOf("ピアノ", "Piano", "Piano", "0")),

    "VOC0900" to listOf(listOf("エレクトリック　ピアノ", "Electric Piano", "Electric Piano", "0")),

    "VOC0800" to listOf(listOf("鍵盤楽器", "Keyboard", "Keyboard", "0")),

    "VOC0200" to listOf(listOf("オルガン", "Organ", "Organ", "0")),

    "VOC1200" to listOf(listOf("レイヤー", "Layer", "Layer", "0")),
)

/**
 * The layout matches the other song category lists: a string key, a SongType, and an id that keys
 * nu1xSongCategoryMap. The second row uses a different key from the N3X table but keeps the same
 * id, SOC0200.
 */
val nu1xSongCategories: List<List<Any>> = listOf(
    listOf(
        "LSKey_UI_Voice_Demo", SongType.SongType_PresetSong, "SOC0600"
    ), listOf(
        "LSKey_UI_50_Classics", SongType.SongType_PresetSong, "SOC0200"
    ), listOf(
        "LSKey_UI_Lesson", SongType.SongType_BralaNo, "SOC0900"
    ), listOf(
        "LSKey_UI_AudioDemo", SongType.SongType_UserSong, "SOC0800"
    ), listOf(
        "LSKey_UI_AudioLibrary", SongType.SongType_AudioSong, "SOC0400"
    ), listOf(
        "LSKey_UI_UserSong", SongType.SongType_UserSong, "SOC0500"
    )
)

/**
 * Each row has six fields: three names, the SongType of the matching nu1xSongCategories row, a
 * code string, and the integer 0. Unlike N3X, SOC0200 has three rows, coded S007 to S009. SOC0900
 * keeps the same five lesson rows, S016 to S020.
 */
val nu1xSongCategoryMap: MutableMap<String, List<Any>> = mutableMapOf(
    "SOC0600" to listOf(
        listOf("ボイスデモ", "Voice Demo", "Voice Demo", SongType.SongType_PresetSong, "0", 0)
    ),

    "SOC0200" to listOf(
        listOf("アレンジ曲", "Arrangements", "Arrangements", SongType.SongType_PresetSong, "S007", 0),
        listOf("連弾曲", "Duets", "Duets", SongType.SongType_PresetSong, "S008", 0),
        listOf("原曲", "Original Compositions", "Original Compositions", SongType.SongType_PresetSong, "S009", 0)
    ),

    "SOC0900" to listOf(
        listOf("バイエル", "Beyer", "拜厄", SongType.SongType_BralaNo, "S016", 0),
        listOf("ブルグミュラー", "Burgmüller", "布尔格缪勒", SongType.SongType_BralaNo, "S017", 0),
        listOf("チェルニー100", "Czerny 100", "车尔尼 100", SongType.SongType_BralaNo, "S018", 0),
        listOf("チェルニー30", "Czerny 30", "车尔尼 30", SongType.SongType_BralaNo, "S019", 0),
        listOf("ハノン", "Hanon", "哈农", SongType.SongType_BralaNo, "S020", 0)

    ),

    "SOC0800" to listOf(
        listOf("オーディオデモ", "Audio Demo", "Audio Demo", SongType.SongType_UserSong, "0", 0)
    ),

    "SOC0400" to listOf(
        listOf("ミュージック", "Music", "Music", SongType.SongType_AudioSong, "0", 0)
    ),

    "SOC0500" to listOf(
        listOf("ユーザーソング", "User Songs", "User Songs", SongType.SongType_UserSong, "0", 0)
    )
)

/*
 * Holds the N3X voice and song category tables as top-level values, and the JvmName fixes the Java
 * facade class, so Java reads them as N3XCategoryKt.getN3xSongCategoryMap(). Each list gives its
 * categories in order, with an id in the last field of each row. The map of the same kind turns
 * that id into its subcategory rows. Rows are untyped List<Any>, so readers pick fields by index
 * and cast them.
 */
@file:JvmName("N3XCategoryKt")

package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

/**
 * Rows are positional: two display names, a third name, then the voice category id. Each id must
 * also be a key of n3xPrimaryCategoryMap, because nothing here links the two tables.
 */
val n3xPrimaryCategories: List<List<Any>> = listOf(
    listOf("ピアノ", "Piano", "Piano", "VOC0100"),
    listOf("エレクトリック　ピアノ", "Electric Piano", "Electric Piano", "VOC0900"),
    listOf("ハープシコード", "Harpsichord", "Harpsichord", "VOC0800")
)

/**
 * Each value is a list of subcategory rows, here one per id, whose fourth field is "0". The map is
 * a shared mutable value, so any write to it is seen by every reader.
 */
val n3xPrimaryCategoryMap: MutableMap<String, List<Any>> = mutableMapOf(
    "VOC0100" to listOf(listOf("ピアノ", "Piano", "Piano", "0")),

    "VOC0900" to listOf(listOf("エレクトリック　ピアノ", "Electric Piano", "Electric Piano", "0")),

    "VOC0800" to listOf(listOf("ハープシコード", "Harpsichord", "Harpsichord", "0")),
)

/**
 * Each row holds a string key, a SongType and the song category id, which must also key
 * n3xSongCategoryMap.
 */
val n3xSongCategories: List<List<Any>> = listOf(
    listOf(
        "LSKey_UI_Voice_Demo", SongType.SongType_PresetSong, "SOC0600"
    ), listOf(
        "LSKey_UI_Preset_Song", SongType.SongType_PresetSong, "SOC0200"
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
 * Each row has three names, a SongType equal to the one in the id's n3xSongCategories row, a code
 * string ("0" or one such as "S016") and the integer 0. Only SOC0900 has more than one row: five,
 * coded S016 to S020.
 */
val n3xSongCategoryMap: MutableMap<String, List<Any>> = mutableMapOf(
    "SOC0600" to listOf(
        listOf("ボイスデモ", "Voice Demo", "Voice Demo", SongType.SongType_PresetSong, "0", 0)
    ),

    "SOC0200" to listOf(
        listOf("プリセットソング", "Preset Song", "Preset Song", SongType.SongType_PresetSong, "S015", 0)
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

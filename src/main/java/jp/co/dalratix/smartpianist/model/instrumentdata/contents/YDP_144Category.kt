/*
 * Defines the ydp144 song category tables as two read-only top-level values: an ordered list of
 * categories and a map from each category id to its rows. A caller walks the list and uses each
 * row's third element to look up that category's rows in the map. Every element is typed Any, so
 * fields are read by index and cast, and a row of the wrong shape fails only at run time.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

/**
 * Each row is [label key, SongType, category id], read by position since the element type is Any.
 * Each id must be a key of ydp144SongCategoryMap.
 */
val ydp144SongCategories:List<List<Any>> = listOf(
    listOf("LSKey_UI_Voice_Demo", SongType.SongType_PresetSong, "SOC0600"),
    listOf("LSKey_UI_50_Classics", SongType.SongType_PresetSong, "SOC0200"),
    listOf("LSKey_UI_Lesson", SongType.SongType_BralaNo, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", SongType.SongType_UserSong, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", SongType.SongType_AudioSong, "SOC0400"),
    listOf("LSKey_UI_UserSong", SongType.SongType_UserSong, "SOC0500"),
    )

/**
 * Each row is [Japanese name, English name, third name, SongType, id string, Int 0], and the third
 * name differs from the English one only in the SOC0900 rows. Each row's SongType equals the one
 * its category carries in ydp144SongCategories. The id is "0" except in SOC0200 (S007 to S009) and
 * SOC0900 (S016 to S020). mapOf keeps insertion order, so iterating the map follows the list's
 * order.
 */
val ydp144SongCategoryMap:Map<String, List<Any>> = mapOf(
    "SOC0600" to listOf(
        listOf("ボイスデモ", "Voice Demo", "Voice Demo", SongType.SongType_PresetSong, "0", 0),
    ),
    "SOC0200" to listOf(
        listOf("アレンジ曲", "Arrangements", "Arrangements", SongType.SongType_PresetSong, "S007", 0),
        listOf("連弾曲", "Duets", "Duets", SongType.SongType_PresetSong, "S008", 0),
        listOf("原曲", "Original Compositions", "Original Compositions", SongType.SongType_PresetSong, "S009", 0),
    ),
    "SOC0900" to listOf(
        listOf("バイエル", "Beyer", "拜厄", SongType.SongType_BralaNo, "S016", 0),
        listOf("ブルグミュラー", "Burgmüller", "布尔格缪勒", SongType.SongType_BralaNo, "S017", 0),
        listOf("チェルニー100", "Czerny 100", "车尔尼 100", SongType.SongType_BralaNo, "S018", 0),
        listOf("チェルニー30", "Czerny 30", "车尔尼 30", SongType.SongType_BralaNo, "S019", 0),
        listOf("ハノン", "Hanon", "哈农", SongType.SongType_BralaNo, "S020", 0),
    ),
    "SOC0800" to listOf(
        listOf("オーディオデモ", "Audio Demo", "Audio Demo", SongType.SongType_UserSong, "0", 0),
    ),
    "SOC0400" to listOf(
        listOf("ミュージック", "Music", "Music", SongType.SongType_AudioSong, "0", 0),
    ),
    "SOC0500" to listOf(
        listOf("ユーザーソング", "User Songs", "User Songs", SongType.SongType_UserSong, "0", 0),
    ),
)

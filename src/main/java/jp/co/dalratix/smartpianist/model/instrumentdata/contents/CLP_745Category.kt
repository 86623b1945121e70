/*
 * Holds song category tables in the same two-level layout as the 735 tables: clp745SongCategories
 * lists the top rows in order, and each row's id is the key into clp745SongCategoryMap for its
 * sub-rows. Both tables hold the same values as clp735SongCategories and clp735SongCategoryMap.
 * They are separate lists, though, so an edit to one set does not appear in the other.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType.SongType_AudioSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_BralaNo
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_PresetSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_UserSong

/**
 * Rows are [string key, SongType, id], read by position and cast. The key "LSKey_UI_Lesson"
 * appears twice, so only the id tells SOC0300 apart from SOC0900.
 */
val clp745SongCategories: List<List<Any>> = listOf(
    listOf("LSKey_UI_Voice_Demo", SongType_PresetSong, "SOC0600"),
    listOf("LSKey_UI_50_Classics", SongType_PresetSong, "SOC0200"),
    listOf("LSKey_UI_Lesson", SongType_PresetSong, "SOC0300"),
    listOf("LSKey_UI_Lesson", SongType_BralaNo, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", SongType_UserSong, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", SongType_AudioSong, "SOC0400"),
    listOf("LSKey_UI_UserSong", SongType_UserSong, "SOC0500")
)

/**
 * Each row is [name, name, name, SongType, id, Int], taken by position, and the Int is 0 in every
 * row. SOC0600, SOC0800, SOC0400 and SOC0500 each hold one row whose id is "0". The other
 * categories hold ids S007 to S014 and S016 to S020.
 */
val clp745SongCategoryMap = mapOf<String, List<Any>>(
    "SOC0600" to listOf(
        listOf("ボイスデモ", "Voice Demo", "Voice Demo",SongType_PresetSong, "0", 0),
    ),
    "SOC0200" to listOf(
        listOf("アレンジ曲", "Arrangements", "Arrangements",SongType_PresetSong, "S007", 0),
        listOf("連弾曲", "Duets", "Duets", SongType_PresetSong,"S008", 0),
        listOf("原曲", "Original Compositions", "Original Compositions", SongType_PresetSong,"S009", 0),
    ),
    "SOC0300" to listOf(
        listOf("バイエルピアノ教則本", "Vorschule im Klavierspiel Op.101", "Vorschule im Klavierspiel Op.101",
            SongType_PresetSong, "S010", 0),
        listOf("ブルグミュラー25の練習曲", "25 Etudes faciles et progressives Op.100",
            "25 Etudes faciles et progressives Op.100", SongType_PresetSong, "S011", 0),
        listOf("チェルニー100番練習曲", "100 Übungsstücke Op.139",
            "100 Übungsstücke Op.139", SongType_PresetSong, "S012", 0),
        listOf("チェルニー30番練習曲", "30 Etudes de mécanisme Op.849",
            "30 Etudes de mécanisme Op.849", SongType_PresetSong, "S013", 0),
        listOf("ハノンピアノ教本", "The Virtuoso Pianist", "The Virtuoso Pianist", SongType_PresetSong, "S014", 0),
    ),
    "SOC0900" to listOf(
        listOf("バイエル", "Beyer", "拜厄", SongType_BralaNo, "S016", 0),
        listOf("ブルグミュラー", "Burgmüller", "布尔格缪勒", SongType_BralaNo, "S017", 0),
        listOf("チェルニー100", "Czerny 100", "车尔尼 100", SongType_BralaNo, "S018", 0),
        listOf("チェルニー30", "Czerny 30", "车尔尼 30", SongType_BralaNo, "S019", 0),
        listOf("ハノン", "Hanon", "哈农", SongType_BralaNo, "S020", 0),
    ),
    "SOC0800" to listOf(
        listOf("オーディオデモ", "Audio Demo", "Audio Demo", SongType_UserSong,"0", 0)
    ),
    "SOC0400" to listOf(
        listOf("ミュージック", "Music", "Music", SongType_AudioSong, "0", 0)
    ),
    "SOC0500" to listOf(
        listOf("ユーザーソング", "User Songs", "User Songs", SongType_UserSong,"0", 0)
    )
)

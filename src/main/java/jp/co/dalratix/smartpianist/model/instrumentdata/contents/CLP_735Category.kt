/*
 * Holds fixed song and voice category tables as untyped lists, with no functions. Song data has
 * two levels: clp735SongCategories gives the ordered top rows, and each row's last field, an id
 * such as "SOC0300", is the key into clp735SongCategoryMap for that category's sub-rows. Voice
 * data follows the same pattern, with clp735PrimaryCategories and clp735PrimaryCategoryMap keyed
 * by "VOC" ids. Because mapOf keeps insertion order, each map iterates its keys in the same order
 * as its list.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType.SongType_AudioSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_BralaNo
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_PresetSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_UserSong

/**
 * Each row is [string key, SongType, id], read by position and cast. Two rows share
 * "LSKey_UI_Lesson" and differ only in SongType and id: SOC0300 has SongType_PresetSong and
 * SOC0900 has SongType_BralaNo. SongType_UserSong appears on both SOC0800 and SOC0500. So neither
 * the first field nor the SongType alone picks out a unique row; only the id does. Each row's
 * SongType equals the SongType of every sub-row stored under its id.
 */
val clp735SongCategories: List<List<Any>> = listOf(
    listOf("LSKey_UI_Voice_Demo", SongType_PresetSong, "SOC0600"),
    listOf("LSKey_UI_50_Classics", SongType_PresetSong, "SOC0200"),
    listOf("LSKey_UI_Lesson", SongType_PresetSong, "SOC0300"),
    listOf("LSKey_UI_Lesson", SongType_BralaNo, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", SongType_UserSong, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", SongType_AudioSong, "SOC0400"),
    listOf("LSKey_UI_UserSong", SongType_UserSong, "SOC0500")
)

/**
 * Each row is [name, name, name, SongType, id, Int]. Rows are typed Any, so readers must take
 * fields by position and cast them, and reordering a row breaks them. Keys must match the ids in
 * clp735SongCategories. The third name equals the second except in SOC0900.
 */
val clp735SongCategoryMap = mapOf<String, List<Any>>(
    "SOC0600" to listOf(
        listOf("ボイスデモ", "Voice Demo", "Voice Demo", SongType_PresetSong, "0", 0),
    ),
    "SOC0200" to listOf(
        listOf("アレンジ曲", "Arrangements", "Arrangements", SongType_PresetSong, "S007", 0),
        listOf("連弾曲", "Duets", "Duets", SongType_PresetSong, "S008", 0),
        listOf("原曲", "Original Compositions", "Original Compositions", SongType_PresetSong, "S009", 0),
    ),
    "SOC0300" to listOf(
        listOf(
            "バイエルピアノ教則本",
            "Vorschule im Klavierspiel Op.101",
            "Vorschule im Klavierspiel Op.101", SongType_PresetSong, "S010", 0
        ),
        listOf(
            "ブルグミュラー25の練習曲",
            "25 Etudes faciles et progressives Op.100",
            "25 Etudes faciles et progressives Op.100", SongType_PresetSong, "S011", 0
        ),
        listOf("チェルニー100番練習曲", "100 Übungsstücke Op.139", "100 Übungsstücke Op.139", SongType_PresetSong, "S012", 0),
        listOf("チェルニー30番練習曲", "30 Etudes de mécanisme Op.849", "30 Etudes de mécanisme Op.849", SongType_PresetSong, "S013", 0),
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
        listOf("オーディオデモ", "Audio Demo", "Audio Demo", SongType_UserSong, "0", 0)
    ),
    "SOC0400" to listOf(
        listOf("ミュージック", "Music", "Music", SongType_AudioSong, "0", 0)
    ),
    "SOC0500" to listOf(
        listOf("ユーザーソング", "User Songs", "User Songs", SongType_UserSong, "0", 0)
    )
)

/**
 * Each row is [name, name, name, id], with four fields and no SongType, unlike the song rows. The
 * ids are not in numeric order (VOC0100 is followed by VOC1800), so the order comes from the list
 * and not from the id values. In every row the third name equals the second.
 */
val clp735PrimaryCategories: List<List<Any>> = listOf(
    listOf("ピアノ", "Piano", "Piano", "VOC0100"),
    listOf("フォルテピアノ", "Fortepiano", "Fortepiano", "VOC1800"),
    listOf("エレクトリック　ピアノ", "Electric Piano", "Electric Piano", "VOC0900"),
    listOf("オルガン", "Organ", "Organ", "VOC0200"),
    listOf("ストリングス", "Strings", "Strings", "VOC0400"),
    listOf("ベース", "Bass", "Bass", "VOC1000"),
    listOf("その他", "Others", "Others", "VOC0800")

)

/**
 * Keys match the ids in clp735PrimaryCategories, and each category holds one row whose id is "0".
 */
val clp735PrimaryCategoryMap = mapOf<String, List<Any>>(
    "VOC0100" to listOf(
        listOf("ピアノ", "Piano", "Piano", "0"),
    ),
    "VOC1800" to listOf(
        listOf("フォルテピアノ", "Fortepiano", "Fortepiano", "0"),
    ),
    "VOC0900" to listOf(
        listOf("エレクトリック　ピアノ", "Electric Piano", "Electric Piano", "0")
    ),
    "VOC0200" to listOf(
        listOf("オルガン", "Organ", "Organ", "0")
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
)

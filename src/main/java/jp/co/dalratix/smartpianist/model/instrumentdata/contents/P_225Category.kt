/*
 * Defines the fixed category tables for P_225: a voice list and a song list, each paired with a
 * map keyed by the code in the list rows' last column. A list row gives a top-level entry and its
 * code, and looking that code up in the matching map yields the rows beneath it. Every code in
 * each list is a key in its map, and each map is built in its list's order, which mapOf keeps on
 * iteration.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

/**
 * Rows are Japanese label, English label, third label, code. VOC0800 here is
 * Clavichord/Vibraphone, whereas p223PrimaryCategories uses the same code for Others, so the label
 * behind a code depends on which table is read.
 */
val p225PrimaryCategories: List<List<Any>> = listOf(
    listOf("ピアノ", "Piano", "Piano", "VOC0100"),
    listOf("エレクトリック ピアノ", "Electric Piano", "Electric Piano", "VOC0900"),
    listOf("オルガン", "Organ", "Organ", "VOC0200"),
    listOf("クラビ/ビブラフォン", "Clavichord/Vibraphone", "Clavichord/Vibraphone", "VOC0800"),
    listOf("ストリングス", "Strings", "Strings", "VOC0400"),
    listOf("ベース", "Bass", "Bass", "VOC1000")
)

/**
 * Each code maps to a single row that repeats the list labels, with "0" where the list row holds
 * the code.
 */
val p225PrimaryCategoryMap: Map<String, List<Any>> =
    mapOf(
        "VOC0100" to listOf(listOf("ピアノ", "Piano", "Piano", "0")),
        "VOC0900" to listOf(listOf("エレクトリック ピアノ", "Electric Piano", "Electric Piano", "0")),
        "VOC0200" to listOf(listOf("オルガン", "Organ", "Organ", "0")),
        "VOC0800" to listOf(listOf("クラビ/ビブラフォン", "Clavichord/Vibraphone", "Clavichord/Vibraphone", "0")),
        "VOC0400" to listOf(listOf("ストリングス", "Strings", "Strings", "0")),
        "VOC1000" to listOf(listOf("ベース", "Bass", "Bass", "0"))
    )

/**
 * Rows are label key, SongType, code. Each row's SongType matches that of every map row under its
 * code; for example, LSKey_UI_AudioDemo (SOC0800) is typed SongType_UserSong on both sides.
 */
val p225SongCategories: List<List<Any>> = listOf(
    listOf("LSKey_UI_Voice_Demo", SongType.SongType_PresetSong, "SOC0600"),
    listOf("LSKey_UI_50_Classics", SongType.SongType_PresetSong, "SOC0200"),
    listOf("LSKey_UI_Lesson", SongType.SongType_BralaNo, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", SongType.SongType_UserSong, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", SongType.SongType_AudioSong, "SOC0400"),
    listOf("LSKey_UI_UserSong", SongType.SongType_UserSong, "SOC0500")
)

/**
 * Map rows are three labels, SongType, a code string and an Int 0. Single-row categories carry "0"
 * as the code, while SOC0200 (S007–S009) and SOC0900 (S016–S020) list several coded entries. In
 * SOC0900 the third label is Chinese text rather than a repeat of the English one.
 */
val p225SongCategoryMap: Map<String, List<Any>> =
    mapOf(
        "SOC0600" to listOf(
            listOf(
                "ボイスデモ",
                "Voice Demo",
                "Voice Demo",
                SongType.SongType_PresetSong,
                "0",
                0
            )
        ),
        "SOC0200" to listOf(
            listOf(
                "アレンジ曲",
                "Arrangements",
                "Arrangements",
                SongType.SongType_PresetSong,
                "S007",
                0
            ),
            listOf("連弾曲", "Duets", "Duets", SongType.SongType_PresetSong, "S008", 0),
            listOf(
                "原曲",
                "Original Compositions",
                "Original Compositions",
                SongType.SongType_PresetSong,
                "S009",
                0
            )
        ),

        "SOC0900" to listOf(
            listOf("バイエル", "Beyer", "拜厄", SongType.SongType_BralaNo, "S016", 0),
            listOf("ブルグミュラー", "Burgmüller", "布尔格缪勒", SongType.SongType_BralaNo, "S017", 0),
            listOf("チェルニー100", "Czerny 100", "车尔尼 100", SongType.SongType_BralaNo, "S018", 0),
            listOf("チェルニー30", "Czerny 30", "车尔尼 30", SongType.SongType_BralaNo, "S019", 0),
            listOf("ハノン", "Hanon", "哈农", SongType.SongType_BralaNo, "S020", 0)
        ),
        "SOC0800" to listOf(
            listOf(
                "オーディオデモ",
                "Audio Demo",
                "Audio Demo",
                SongType.SongType_UserSong,
                "0",
                0
            )
        ),
        "SOC0400" to listOf(
            listOf(
                "ミュージック",
                "Music",
                "Music",
                SongType.SongType_AudioSong,
                "0",
                0
            )
        ),
        "SOC0500" to listOf(
            listOf(
                "ユーザーソング",
                "User Songs",
                "User Songs",
                SongType.SongType_UserSong,
                "0",
                0
            )
        )
    )

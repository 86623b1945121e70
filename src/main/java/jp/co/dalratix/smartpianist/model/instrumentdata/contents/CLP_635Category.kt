package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

/**
 * Each row is Japanese name, English name, a third name and the category ID. The ID must be a key
 * of clp635PrimaryCategoryMap. Rows are List<Any>, so readers cast each field by position.
 */
val clp635PrimaryCategories: List<List<Any>> = listOf(
    listOf("ピアノ", "Piano", "Piano", "VOC0100"),
    listOf("エレクトリック　ピアノ", "Electric Piano", "Electric Piano", "VOC0900"),
    listOf("オルガン", "Organ", "Organ", "VOC0200"),
    listOf("ストリングス", "Strings", "Strings", "VOC0400"),
    listOf("ベース", "Bass", "Bass", "VOC1000"),
    listOf("その他", "Others", "Others", "VOC0800")
)

/**
 * Keyed by the IDs in clp635PrimaryCategories. Each category has exactly one row here, reusing its
 * three names, with "0" as the fourth field.
 */
val clp635PrimaryCategoryMap: Map<String, List<Any>> = mapOf(
    "VOC0100" to listOf(
        listOf("ピアノ", "Piano", "Piano", "0")
    ),
    "VOC0900" to listOf(
        listOf("エレクトリック　ピアノ", "Electric Piano", "Electric Piano", "0")
    ),
    "VOC0200" to listOf(
        listOf("オルガン", "Organ", "Organ", "0")
    ),
    "VOC0400" to listOf(
        listOf("ストリングス", "Strings", "Strings", "0")
    ),
    "VOC1000" to listOf(
        listOf("ベース", "Bass", "Bass", "0")
    ),
    "VOC0800" to listOf(
        listOf("その他", "Others", "Others", "0")
    )
)

/**
 * Rows are label key, SongType, category ID. The label key alone is not unique: LSKey_UI_Lesson
 * appears with both PresetSong and BralaNo, so lookups need the ID.
 */
val clp635SongCategories: List<List<Any>> = listOf(
    listOf("LSKey_UI_Voice_Demo", SongType.SongType_PresetSong, "SOC0600"),
    listOf("LSKey_UI_50_Classics", SongType.SongType_PresetSong, "SOC0200"),
    listOf("LSKey_UI_Lesson", SongType.SongType_PresetSong, "SOC0300"),
    listOf("LSKey_UI_Lesson", SongType.SongType_BralaNo, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", SongType.SongType_UserSong, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", SongType.SongType_AudioSong, "SOC0400"),
    listOf("LSKey_UI_UserSong", SongType.SongType_UserSong, "SOC0500")
)

/**
 * Each row is three names, SongType, a string code ("0" or S007 to S020) and an Int. A row's
 * SongType matches the source row for its key. The third name differs from the English only under
 * SOC0900.
 */
val clp635SongCategoryMap: Map<String, List<Any>> = mapOf(
    "SOC0600" to listOf(
        listOf("ボイスデモ", "Voice Demo", "Voice Demo", SongType.SongType_PresetSong, "0", 0)
    ),
    "SOC0200" to listOf(
        listOf("アレンジ曲", "Arrangements", "Arrangements", SongType.SongType_PresetSong, "S007", 0),
        listOf("連弾曲", "Duets", "Duets", SongType.SongType_PresetSong, "S008", 0),
        listOf("原曲", "Original Compositions", "Original Compositions", SongType.SongType_PresetSong, "S009", 0)
    ),
    "SOC0300" to listOf(
        listOf("バイエルピアノ教則本", "Vorschule im Klavierspiel Op.101", "Vorschule im Klavierspiel Op.101", SongType.SongType_PresetSong, "S010", 0),
        listOf("ブルグミュラー25の練習曲", "25 Etudes faciles et progressives Op.100", "25 Etudes faciles et progressives Op.100", SongType.SongType_PresetSong, "S011", 0),
        listOf("チェルニー100番練習曲", "100 Übungsstücke Op.139", "100 Übungsstücke Op.139", SongType.SongType_PresetSong, "S012", 0),
        listOf("チェルニー30番練習曲", "30 Etudes de mécanisme Op.849", "30 Etudes de mécanisme Op.849", SongType.SongType_PresetSong, "S013", 0),
        listOf("ハノンピアノ教本", "The Virtuoso Pianist", "The Virtuoso Pianist", SongType.SongType_PresetSong, "S014", 0)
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

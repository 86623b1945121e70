/*
 * Holds the p128 voice and song category tables, which Java reads through the P_128CategoryKt
 * class named by JvmName. The category lists fix order and carry an id in their last field. The
 * maps of the same kind turn each id into its subcategory rows, all untyped List<Any> read by
 * index. The voice names here lead with Chinese rather than Japanese, and the category set adds
 * ids VOC1600, VOC1700 and VOC1000.
 */
@file:JvmName("P_128CategoryKt")

package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

/**
 * There are six voice categories, and the first field holds a Chinese name where the other models'
 * tables hold Japanese. The last field is the id that must be looked up in p128PrimaryCategoryMap.
 */
val p128PrimaryCategories: List<List<Any>> = listOf(
    listOf("钢琴", "Piano", "Piano", "VOC0100"),
    listOf("电钢琴&风琴", "Electric Piano & Organ", "Electric Piano & Organ", "VOC0900"),
    listOf("其他", "Others", "Others", "VOC0800"),
    listOf("中国民族1", "China 1", "China 1", "VOC1600"),
    listOf("中国民族2", "China 2", "China 2", "VOC1700"),
    listOf("贝司", "Bass", "Bass", "VOC1000"),

    )

/**
 * The keys match the six ids in p128PrimaryCategories one to one.
 */
val p128PrimaryCategoryMap: MutableMap<String, List<Any>> = mutableMapOf(
    "VOC0100" to listOf(listOf("钢琴", "Piano", "Piano", "0")),

    "VOC0900" to listOf(listOf("电钢琴&风琴", "Electric Piano & Organ", "Electric Piano & Organ", "0")),

    "VOC0800" to listOf(listOf("其他", "Others", "Others", "0")),

    "VOC1600" to listOf(listOf("中国民族1", "China 1", "China 1", "0")),

    "VOC1700" to listOf(listOf("中国民族2", "China 2", "China 2", "0")),

    "VOC1000" to listOf(listOf("贝司", "Bass", "Bass", "0")),
)

/**
 * The rows are the same as in nu1xSongCategories: a string key, a SongType, and an id that must
 * key p128SongCategoryMap.
 */
val p128SongCategories: List<List<Any>> = listOf(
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
 * The ids, SongTypes and codes match nu1xSongCategoryMap. Outside SOC0900, though, each row
 * repeats the English name in all three name fields. The lesson rows keep a Japanese name first
 * and a Chinese one third. For example, the S017 row has Burgmüller in the second field and 布尔格缪勒
 * in the third.
 */
val p128SongCategoryMap: MutableMap<String, List<Any>> = mutableMapOf(
    "SOC0600" to listOf(
        listOf("Voice Demo", "Voice Demo", "Voice Demo", SongType.SongType_PresetSong, "0", 0)
    ),

    "SOC0200" to listOf(
        listOf("Arrangements", "Arrangements", "Arrangements", SongType.SongType_PresetSong, "S007", 0),
        listOf("Duets", "Duets", "Duets", SongType.SongType_PresetSong, "S008", 0),
        listOf("Original Compositions", "Original Compositions", "Original Compositions", SongType.SongType_PresetSong, "S009", 0)
    ),

    "SOC0900" to listOf(
        listOf("バイエル", "Beyer", "拜厄", SongType.SongType_BralaNo, "S016", 0),
        listOf("ブルグミュラー", "Burgmüller", "布尔格缪勒", SongType.SongType_BralaNo, "S017", 0),
        listOf("チェルニー100", "Czerny 100", "车尔尼 100", SongType.SongType_BralaNo, "S018", 0),
        listOf("チェルニー30", "Czerny 30", "车尔尼 30", SongType.SongType_BralaNo, "S019", 0),
        listOf("ハノン", "Hanon", "哈农", SongType.SongType_BralaNo, "S020", 0)

    ),

    "SOC0800" to listOf(
        listOf("Audio Demo", "Audio Demo", "Audio Demo", SongType.SongType_UserSong, "0", 0)
    ),

    "SOC0400" to listOf(
        listOf("Music", "Music", "Music", SongType.SongType_AudioSong, "0", 0)
    ),

    "SOC0500" to listOf(
        listOf("User Songs", "User Songs", "User Songs", SongType.SongType_UserSong, "0", 0)
    )
)

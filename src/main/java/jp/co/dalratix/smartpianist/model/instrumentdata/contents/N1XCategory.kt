package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType.SongType_AudioSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_BralaNo
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_PresetSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_UserSong

/**
 * Rows use the same four-field layout as categories: Japanese name, English name, translation,
 * then category code. Rows are List<Any>, so callers read fields by position and cast, and a
 * reordered field breaks them without a compile error. The single row means this list is never
 * empty.
 */
val n1xPrimaryCategories: List<List<Any>> =
    listOf(
        listOf("すべてのボイス", "All Voices", "All Voices", "VOC0100"),
    )

/**
 * Keys must match the code in the fourth field of each n1xPrimaryCategories row. A code with no entry
 * here gives null from the map lookup, not an empty list. Each value holds rows in the same
 * four-field layout. The only row's code field is "0", not a code in the style of the keys.
 */
val n1xPrimaryCategoryMap: Map<String, List<Any>> =
    mapOf(
        "VOC0100" to listOf(listOf("すべてのボイス", "All Voices", "All Voices", "0")),
    )

//[i18Key, SongType, source code]
val n1xSongCategories: List<List<Any>> =
    listOf(
        listOf("LSKey_UI_Voice_Demo", SongType_PresetSong, "SOC0600"),
        //      Preset Song
        listOf("LSKey_UI_Preset_Song", SongType_PresetSong, "SOC0200"),
        //  PDF - Lessons
        listOf("LSKey_UI_Lesson", SongType_BralaNo, "SOC0900"),
        //      UserSong (Audio Demo)
        listOf("LSKey_UI_AudioDemo", SongType_UserSong, "SOC0800"),
        //      Audio library
        listOf("LSKey_UI_AudioLibrary", SongType_AudioSong, "SOC0400"),
        //      UserSong
        listOf("LSKey_UI_UserSong", SongType_UserSong, "SOC0500"),
    )

//[Japanese name, English name, translation, SongType, RefSong, mode flag]
val n1xSongCategoryMap: Map<String, List<Any>> =
    mapOf(
        //      Voice Demo
        "SOC0600" to listOf(listOf("ボイスデモ", "Voice Demo", "Voice Demo", SongType_PresetSong, "0", 0)),
        //      Preset Song
        "SOC0200" to listOf(listOf("プリセットソング", "Preset Song", "Preset Song", SongType_PresetSong, "S015", 0)),
        //  Lessons
        "SOC0900" to
            listOf(
                //  SONG Categories
                listOf(
                    "バイエル",
                    "Beyer",
                    "拜厄",
                    SongType_BralaNo,
                    "S016",
                    0,
                ),
                listOf(
                    "ブルグミューラー",
                    "Burgmüller",
                    "布尔格缪勒",
                    SongType_BralaNo,
                    "S017",
                    0,
                ),
                listOf(
                    "チェルニー100",
                    "Czerny 100",
                    "车尔尼 100",
                    SongType_BralaNo,
                    "S018",
                    0,
                ),
                listOf(
                    "チェルニー30",
                    "Czerny 30",
                    "车尔尼 30",
                    SongType_BralaNo,
                    "S019",
                    0,
                ),
                listOf(
                    "ハノン",
                    "Hanon",
                    "哈农",
                    SongType_BralaNo,
                    "S020",
                    0,
                ),
            ),
        //      Audio Demo
        "SOC0800" to
            listOf(
                //  SONG Categories
                listOf(
                    "オーディオデモ",
                    "Audio Demo",
                    "Audio Demo",
                    SongType_UserSong,
                    "0",
                    0,
                ),
            ),
        //      Music
        "SOC0400" to
            listOf(
                //  SONG Categories
                listOf(
                    "ミュージック",
                    "Music",
                    "Music",
                    SongType_AudioSong,
                    "0",
                    0,
                ),
            ),
        //      UserSongs
        "SOC0500" to
            listOf(
                //  SONG Categories
                listOf(
                    "ユーザーソング",
                    "User Songs",
                    "User Songs",
                    SongType_UserSong,
                    "0",
                    0,
                ),
            ),
    )

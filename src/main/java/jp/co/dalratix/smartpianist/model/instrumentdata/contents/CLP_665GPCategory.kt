package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

// Each row: title key, song type, category code
val clp665GPSongCategories: List<List<Any>> = listOf(
    listOf("LSKey_UI_Voice_Demo", SongType.SongType_PresetSong, "SOC0600"),
    listOf("LSKey_UI_50_Classics", SongType.SongType_PresetSong, "SOC0200"),
    listOf("LSKey_UI_Lesson", SongType.SongType_PresetSong, "SOC0300"),
    listOf("LSKey_UI_Lesson", SongType.SongType_BralaNo, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", SongType.SongType_UserSong, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", SongType.SongType_AudioSong, "SOC0400"),
    listOf("LSKey_UI_UserSong", SongType.SongType_UserSong, "SOC0500")
)

// Category code to its entries: Japanese name, English name, Chinese name, song type, id, flag
val clp665GPSongCategoryMap: Map<String, List<Any>> = mapOf(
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
        listOf( "オーディオデモ", "Audio Demo", "Audio Demo", SongType.SongType_UserSong, "0", 0)
    ),
    "SOC0400" to listOf(
        listOf("ミュージック", "Music", "Music", SongType.SongType_AudioSong, "0", 0)
    ),
    "SOC0500" to listOf(
        listOf("ユーザーソング", "User Songs", "User Songs", SongType.SongType_UserSong, "0", 0)
    )
)

/*
 * Holds the voice and song category tables for ydp105, shaped like the sclp7450 ones. Each list
 * row ends in a key into its map, and each map value is a list of entry rows that are read by
 * position with casts.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType.SongType_AudioSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_BralaNo
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_PresetSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_UserSong

/**
 * This single row reuses the key "VOC0100" from voiceMap, but it resolves against ydp105PrimaryCategoryMap.
 */
val ydp105PrimaryCategories: List<List<Any>> = listOf(
  listOf("すべてのボイス", "All Voices", "All Voices", "VOC0100")
)
/**
 * Holds a single entry that maps VOC0100 to one row. Its names match the list row, and its last
 * column is the string "0".
 */
val ydp105PrimaryCategoryMap: Map<String, List<Any>> = mapOf(
  Pair("VOC0100",listOf(
    listOf("すべてのボイス", "All Voices", "All Voices", "0")
  ))
)
/**
 * Each key must exist in ydp105SongCategoryMap. Here SOC0200 holds one preset entry, not the three it
 * holds in sclp7450SongMap.
 */
val ydp105SongCategories: List<List<Any>> = listOf(
  listOf("LSKey_UI_Preset_Song", SongType_PresetSong, "SOC0200" ),
  listOf("LSKey_UI_Lesson", SongType_BralaNo, "SOC0900" ),
  listOf("LSKey_UI_AudioDemo", SongType_UserSong, "SOC0800" ),
  listOf("LSKey_UI_AudioLibrary", SongType_AudioSong, "SOC0400" ),
  listOf("LSKey_UI_UserSong", SongType_UserSong, "SOC0500")
)
/**
 * Unlike sclp7450SongCategoryMap, SOC0200 here holds one preset row with code "S015". That row has
 * the same English name in all three name columns, including the first, which other rows fill in
 * Japanese. The other four keys match standaloneSongCategoryMap row for row.
 */
val ydp105SongCategoryMap: Map<String, List<Any>> = mapOf(
  Pair("SOC0200",listOf(
    listOf("Preset Song", "Preset Song", "Preset Song", SongType_PresetSong, "S015", 0  )
  )),
  Pair("SOC0900",listOf(
    listOf("バイエル", "Beyer", "拜厄", SongType_BralaNo, "S016", 0  ),
    listOf("ブルグミュラー", "Burgmüller", "布尔格缪勒", SongType_BralaNo, "S017", 0  ),
    listOf("チェルニー100", "Czerny 100", "车尔尼 100", SongType_BralaNo, "S018", 0  ),
    listOf("チェルニー30", "Czerny 30", "车尔尼 30", SongType_BralaNo, "S019", 0  ),
    listOf("ハノン", "Hanon", "哈农", SongType_BralaNo, "S020", 0)
  )),
  Pair("SOC0800",listOf(
    listOf("オーディオデモ", "Audio Demo", "Audio Demo", SongType_UserSong, "0", 0  )
  )),
  Pair("SOC0400",listOf(
    listOf("ミュージック", "Music", "Music", SongType_AudioSong, "0", 0  )
  )),
  Pair("SOC0500",listOf(
    listOf("ユーザーソング", "User Songs", "User Songs", SongType_UserSong, "0", 0)
  ))
)

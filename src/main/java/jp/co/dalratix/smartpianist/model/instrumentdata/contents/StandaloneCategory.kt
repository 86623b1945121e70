/*
 * Defines a song category list and its entry map, with the same row shapes as the other song
 * tables but without voice category tables. The last column of each list row keys into the map,
 * and each map row's SongType matches the list row that points to it.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType.SongType_AudioSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_BralaNo
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_UserSong

/**
 * This table has the same row shape as the other song tables but no preset-song rows. Each key
 * must exist in standaloneSongCategoryMap.
 */
val standaloneSongCategories: List<List<Any>> = listOf(
  listOf("LSKey_UI_Lesson", SongType_BralaNo, "SOC0900" ),
  listOf("LSKey_UI_AudioDemo", SongType_UserSong, "SOC0800" ),
  listOf("LSKey_UI_AudioLibrary", SongType_AudioSong, "SOC0400" ),
  listOf("LSKey_UI_UserSong", SongType_UserSong, "SOC0500" )
)
/**
 * The four entries here repeat, row for row, the same keys in sclp7450SongCategoryMap and
 * ydp105SongCategoryMap. Nothing links the copies, so editing one table leaves the others
 * unchanged.
 */
val standaloneSongCategoryMap: Map<String, List<Any>> = mapOf(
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

/*
 * Holds the fixed voice and song category tables for sclp7450 as read-only top-level values. In
 * each list, the last column of a row is a key into the matching map, and that map gives the entry
 * rows for the category. Every row is a List<Any>, so readers pick columns by position and cast
 * them. Nothing checks a row's shape or length when the tables are built.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType.SongType_AudioSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_BralaNo
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_PresetSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_UserSong

/**
 * Each row holds three display names and then a key. The key must exist in sclp7450PrimaryCategoryMap, because
 * looking up a missing key gives null.
 */
val sclp7450PrimaryCategories: List<List<Any>> = listOf(
  listOf( "CFX&ベーゼンドルファー", "CFX&ベーゼンドルファー", "CFX&ベーゼンドルファー", "VOC0100"   ),
  listOf( "ピアノコレクション", "ピアノコレクション", "ピアノコレクション", "VOC1300"   ),
  listOf( "サウンドコレクション", "サウンドコレクション", "サウンドコレクション", "VOC1400")
)
/**
 * Each value is typed only as Any, so a reader must cast it to a list before indexing. Every row
 * here has the category's display name three times, with the string "0" last. mapOf keeps
 * insertion order. A repeated key would make the later Pair silently replace the earlier one.
 */
val sclp7450PrimaryCategoryMap: Map<String, List<Any>> = mapOf(
  Pair("VOC0100",listOf(
    listOf("CFX&ベーゼンドルファー", "CFX&ベーゼンドルファー", "CFX&ベーゼンドルファー", "0"  )
  ))
  ,Pair("VOC1300",listOf(
    listOf("ピアノコレクション", "ピアノコレクション", "ピアノコレクション", "0"  ))
  ),
Pair("VOC1400",listOf(
listOf("サウンドコレクション", "サウンドコレクション", "サウンドコレクション", "0"))
))
/**
 * Each row is a label key, a SongType and a category key into sclp7450SongCategoryMap. Two rows share
 * "LSKey_UI_Lesson", so only the category key tells them apart.
 */
val sclp7450SongCategories: List<List<Any>> = listOf(
  listOf("LSKey_UI_Voice_Demo", SongType_PresetSong, "SOC0600" ),
  listOf("LSKey_UI_50_Classics", SongType_PresetSong, "SOC0200" ),
  listOf("LSKey_UI_Masterpieces_Selection", SongType_PresetSong, "SOC0700" ),
  listOf("LSKey_UI_Lesson", SongType_PresetSong, "SOC0300" ),
  listOf("LSKey_UI_Lesson", SongType_BralaNo, "SOC0900" ),
  listOf("LSKey_UI_AudioDemo", SongType_UserSong, "SOC0800" ),
  listOf("LSKey_UI_AudioLibrary", SongType_AudioSong, "SOC0400" ),
  listOf("LSKey_UI_UserSong", SongType_UserSong, "SOC0500" )
)
/**
 * Each row has six columns: three names, a SongType, a code string and the Int 0. The fifth column
 * is a String, either an S-code such as "S007" or "0", while the sixth is an Int, so casting
 * either one to the other's type throws at runtime. Each row's SongType matches the SongType of
 * the sclp7450SongCategories row that points to its key; for example, all SOC0900 rows are
 * SongType_BralaNo, like the second Lesson row. Only the SOC0900 rows have a third name that
 * differs from the second.
 */
val sclp7450SongCategoryMap: Map<String, List<Any>> = mapOf(
  Pair("SOC0600",listOf(
    listOf("ボイスデモ", "Voice Demo", "Voice Demo", SongType_PresetSong, "0", 0  )
  )),
  Pair("SOC0200",listOf(
    listOf("アレンジ曲", "Arrangements", "Arrangements", SongType_PresetSong, "S007", 0  ),
    listOf("連弾曲", "Duets", "Duets", SongType_PresetSong, "S008", 0  ),
    listOf("原曲", "Original Compositions", "Original Compositions", SongType_PresetSong, "S009", 0)
  )),
  Pair("SOC0700",listOf(
    listOf("名曲セレクション", "名曲セレクション", "名曲セレクション", SongType_PresetSong, "0", 0  )
  )),
  Pair("SOC0300",listOf(
    listOf("バイエルピアノ教則本", "Vorschule im Klavierspiel Op.101", "Vorschule im Klavierspiel Op.101", SongType_PresetSong, "S010", 0  ),
    listOf("ブルグミュラー25の練習曲", "25 Etudes faciles et progressives Op.100", "25 Etudes faciles et progressives Op.100", SongType_PresetSong, "S011", 0  ),
    listOf("チェルニー100番練習曲", "100 Übungsstücke Op.139", "100 Übungsstücke Op.139", SongType_PresetSong, "S012", 0  ),
    listOf("チェルニー30番練習曲", "30 Etudes de mécanisme Op.849", "30 Etudes de mécanisme Op.849", SongType_PresetSong, "S013", 0  ),
    listOf("ハノンピアノ教本", "The Virtuoso Pianist", "The Virtuoso Pianist", SongType_PresetSong, "S014", 0)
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

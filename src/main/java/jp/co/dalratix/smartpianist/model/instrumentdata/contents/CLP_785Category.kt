/*
 * Holds the voice and song category tables for clp785, each built as a flat list of top-level rows
 * paired with a map from category id to sub-rows. For voices, a caller takes the id from the
 * fourth column of a clp785PrimaryCategories row and looks it up in clp785PrimaryCategoryMap. For
 * songs, the id sits in the third column of clp785SongCategories and keys clp785SongCategoryMap.
 * Rows are List<Any>, so every column is read by index and cast, and a reordered or missing column
 * shows up only at run time. The song tables carry the same rows as the clp775 ones.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

/**
 * Each row is [Japanese name, English name, third name, category id], and every id must be a key
 * in clp785PrimaryCategoryMap. The row order here differs from the numeric order of the ids.
 */
val clp785PrimaryCategories: List<List<Any>> = listOf(
    listOf("ピアノ", "Piano", "Piano", "VOC0100"),
    listOf("フォルテピアノ", "Fortepiano", "Fortepiano", "VOC1800"),
    listOf("エレクトリック ピアノ", "E.Piano", "E.Piano", "VOC0900"),
    listOf("オルガン", "Organ", "Organ", "VOC0200"),
    listOf("ストリングス", "Strings", "Strings", "VOC0400"),
    listOf("ベース", "Bass", "Bass", "VOC1000"),
    listOf("その他", "Others", "Others", "VOC0800"),
    listOf("XG", "XG", "XG", "VOC1100")
)


/**
 * Seven of the eight keys map to a single row that repeats the primary category's names, with "0"
 * as its fourth column. VOC1100 instead maps to eighteen rows with ids VOSC0801 through VOSC0818.
 * A lookup of VOC0100 therefore returns one row, while VOC1100 returns eighteen in the order
 * listed. Several VOC1100 rows reuse names that are also primary categories, such as Piano, Organ,
 * Bass and Strings, so a name alone does not identify a row; the VOSC id does. mapOf keeps
 * insertion order, which matches clp785PrimaryCategories.
 */
val clp785PrimaryCategoryMap: Map<String, List<Any>> = mapOf(
    "VOC0100" to listOf(
        listOf("ピアノ", "Piano", "Piano", "0"),
    ),
    "VOC1800" to listOf(
        listOf("フォルテピアノ", "Fortepiano", "Fortepiano", "0"),
    ),
    "VOC0900" to listOf(
        listOf("エレクトリック ピアノ", "E.Piano", "E.Piano", "0"),
    ),
    "VOC0200" to listOf(
        listOf("オルガン", "Organ", "Organ", "0"),
    ),
    "VOC0400" to listOf(
        listOf("ストリングス", "Strings", "Strings", "0"),
    ),
    "VOC1000" to listOf(
        listOf("ベース", "Bass", "Bass", "0"),
    ),
    "VOC0800" to listOf(
        listOf("その他", "Others", "Others", "0"),
    ),
    "VOC1100" to listOf(
        listOf("ピアノ", "Piano", "Piano", "VOSC0801"),
        listOf("打楽器", "Chromatic Percussion", "Chromatic Percussion", "VOSC0802"),
        listOf("オルガン", "Organ", "Organ", "VOSC0803"),
        listOf("ギター", "Guitar", "Guitar", "VOSC0804"),
        listOf("ベース", "Bass", "Bass", "VOSC0805"),
        listOf("弦楽器", "Strings", "Strings", "VOSC0806"),
        listOf("アンサンブル", "Ensemble", "Ensemble", "VOSC0807"),
        listOf("金管楽器", "Brass", "Brass", "VOSC0808"),
        listOf("リード楽器", "Reed", "Reed", "VOSC0809"),
        listOf("木管楽器", "Pipe", "Pipe", "VOSC0810"),
        listOf("シンセリード", "Synth Lead", "Synth Lead", "VOSC0811"),
        listOf("シンセパッド", "Synth Pad", "Synth Pad", "VOSC0812"),
        listOf("シンセエフェクト", "Synth Effect", "Synth Effect", "VOSC0813"),
        listOf("民族楽器", "Ethnic", "Ethnic", "VOSC0814"),
        listOf("パーカッション", "Percussive", "Percussive", "VOSC0815"),
        listOf("効果音", "Sound Effect", "Sound Effect", "VOSC0816"),
        listOf("SFX", "SFX", "SFX", "VOSC0817"),
        listOf("ドラム　キット", "DRUM KIT", "DRUM KIT", "VOSC0818")
    ),
)

/**
 * Rows are [label key, SongType, category id] in display order, the same rows as
 * clp775SongCategories. LSKey_UI_Lesson appears twice: once with SongType_PresetSong and SOC0300,
 * and once with SongType_BralaNo and SOC0900. Code that matches by label key therefore finds two
 * rows and must use the id or SongType to pick one. Likewise, SongType_UserSong appears under both
 * SOC0800 and SOC0500, so SongType alone does not pick out a single category.
 */
val clp785SongCategories: List<List<Any>> = listOf(
    listOf("LSKey_UI_Voice_Demo", SongType.SongType_PresetSong, "SOC0600"),
    listOf("LSKey_UI_50_Classics", SongType.SongType_PresetSong, "SOC0200"),
    listOf("LSKey_UI_Lesson", SongType.SongType_PresetSong, "SOC0300"),
    listOf("LSKey_UI_Lesson", SongType.SongType_BralaNo, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", SongType.SongType_UserSong, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", SongType.SongType_AudioSong, "SOC0400"),
    listOf("LSKey_UI_UserSong", SongType.SongType_UserSong, "SOC0500")
)


/**
 * This map matches clp775SongCategoryMap entry for entry and must keep the same six-column row
 * layout. Each category id in clp785SongCategories must be a key here, or that category has
 * no rows.
 */
val clp785SongCategoryMap: Map<String, List<Any>> = mapOf(
    "SOC0600" to listOf(
        listOf("ボイスデモ", "Voice Demo", "Voice Demo", SongType.SongType_PresetSong, "0", 0),
    ),
    "SOC0200" to listOf(
        listOf("アレンジ曲", "Arrangements", "Arrangements", SongType.SongType_PresetSong, "S007", 0),
        listOf("連弾曲", "Duets", "Duets", SongType.SongType_PresetSong, "S008", 0),
        listOf("原曲", "Original Compositions", "Original Compositions", SongType.SongType_PresetSong, "S009", 0),
    ),
    "SOC0300" to listOf(
        listOf("バイエルピアノ教則本", "Vorschule im Klavierspiel Op.101", "Vorschule im Klavierspiel Op.101", SongType.SongType_PresetSong, "S010", 0),
        listOf("ブルグミュラー25の練習曲", "25 Etudes faciles et progressives Op.100", "25 Etudes faciles et progressives Op.100", SongType.SongType_PresetSong, "S011", 0),
        listOf("チェルニー100番練習曲", "100 Übungsstücke Op.139", "100 Übungsstücke Op.139", SongType.SongType_PresetSong, "S012", 0),
        listOf("チェルニー30番練習曲", "30 Etudes de mécanisme Op.849", "30 Etudes de mécanisme Op.849", SongType.SongType_PresetSong, "S013", 0),
        listOf("ハノンピアノ教本", "The Virtuoso Pianist", "The Virtuoso Pianist", SongType.SongType_PresetSong, "S014", 0),
    ),
    "SOC0900" to listOf(
        listOf("バイエル", "Beyer", "拜厄", SongType.SongType_BralaNo, "S016", 0),
        listOf("ブルグミュラー", "Burgmüller", "布尔格缪勒", SongType.SongType_BralaNo, "S017", 0),
        listOf("チェルニー100", "Czerny 100", "车尔尼 100", SongType.SongType_BralaNo, "S018", 0),
        listOf("チェルニー30", "Czerny 30", "车尔尼 30", SongType.SongType_BralaNo, "S019", 0),
        listOf("ハノン", "Hanon", "哈农", SongType.SongType_BralaNo, "S020", 0),
    ),
    "SOC0800" to listOf(
        listOf("オーディオデモ", "Audio Demo", "Audio Demo", SongType.SongType_UserSong, "0", 0),
    ),
    "SOC0400" to listOf(
        listOf("ミュージック", "Music", "Music", SongType.SongType_AudioSong, "0", 0),
    ),
    "SOC0500" to listOf(
        listOf("ユーザーソング", "User Songs", "User Songs", SongType.SongType_UserSong, "0", 0),
    )
)

@file:JvmName("P_S500CategoryKt")

package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

// Each entry: Japanese name, English name, Chinese name, category id
@JvmField
val ps500VoiceCategories: List<List<Any>> = listOf(
    listOf("ピアノ", "Piano", "Piano", "VOC0100"),
    listOf("オルガン", "Organ", "Organ", "VOC0200"),
    listOf("ギター&ベース", "Guitar & Bass", "Guitar & Bass", "VOC0300"),
    listOf("ストリングス&ボーカル", "Strings & Vocal", "Strings & Vocal", "VOC0400"),
    listOf("ブラス&ウッドウィンド", "Brass & Woodwind", "Brass & Woodwind", "VOC0500"),
    listOf("パーカッション&ドラム", "Perc & Drums", "Perc & Drums", "VOC0600"),
    listOf("シンセサイザー", "Synth", "Synth", "VOC0700"),
)

/**
 * Keys must match the ids in ps500VoiceCategories, and each row has the same four-field layout. Values
 * are typed List<Any>, so each row has to be cast to a List before indexing. A sound id is the
 * category id with "VOSC" and the row's position in its last two digits, e.g. VOC0300 holds
 * VOSC0301 through VOSC0307. A key not in the map gives null from get, so callers must handle a
 * missing category.
 */
@JvmField
val ps500VoiceCategoryMap: Map<String, List<Any>> = mapOf(
    "VOC0100" to listOf(
        listOf("グランドピアノ", "Grand Piano", "Grand Piano", "VOSC0101"),
        listOf("アップライトピアノ", "Upright Piano", "Upright Piano", "VOSC0102"),
        listOf("ピアノレイヤー", "Piano Layer", "Piano Layer", "VOSC0103"),
        listOf("エレクトリックピアノ", "Electric Piano", "Electric Piano", "VOSC0104"),
        listOf("FMエレピ", "FM E.Piano", "FM E.Piano", "VOSC0105"),
        listOf("クラビ", "Clavi", "Clavi", "VOSC0106"),
        listOf("ハープシコード", "Harpsichord", "Harpsichord", "VOSC0107")
    ),
    "VOC0200" to listOf(
        listOf("トーンホイールオルガン", "Tonewheel Organ", "Tonewheel Organ", "VOSC0201"),
        listOf("トランジスタオルガン", "Transistor Organ", "Transistor Organ", "VOSC0202"),
        listOf("クラシックオルガン", "Classical Pipe", "Classical Pipe", "VOSC0203"),
        listOf("シアターオルガン", "Theatre Pipe", "Theatre Pipe", "VOSC0204"),
        listOf("オルガンフルート", "Organ Flutes", "Organ Flutes", "VOSC0205"),
        listOf("ハーモニカ", "Harmonica", "Harmonica", "VOSC0206"),
        listOf("アコーディオン", "Accordion", "Accordion", "VOSC0207")
    ),
    "VOC0300" to listOf(
        listOf("ナイロンギター", "Nylon Acoustic", "Nylon Acoustic", "VOSC0301"),
        listOf("スチールギター", "Steel Acoustic", "Steel Acoustic", "VOSC0302"),
        listOf("クリーンギター", "Clean Solid", "Clean Solid", "VOSC0303"),
        listOf("ディストーションギター", "Distortion Solid", "Distortion Solid", "VOSC0304"),
        listOf("ワールドギター", "World", "World", "VOSC0305"),
        listOf("ベース", "Bass", "Bass", "VOSC0306"),
        listOf("シンセベース", "Synth Bass", "Synth Bass", "VOSC0307")
    ),
    "VOC0400" to listOf(
        listOf("ストリングスソロ", "String Solo", "String Solo", "VOSC0401"),
        listOf("ストリングスアンサンブル", "String Ensemble", "String Ensemble", "VOSC0402"),
        listOf("オーケストラレイヤー", "Orchestral Layers", "Orchestral Layers", "VOSC0403"),
        listOf("コーラス", "Choir", "Choir", "VOSC0404")
    ),
    "VOC0500" to listOf(
        listOf("ブラスソロ", "Brass Solo", "Brass Solo", "VOSC0501"),
        listOf("ブラスアンサンブル", "Brass Ensemble", "Brass Ensemble", "VOSC0502"),
        listOf("サックスソロ", "Sax Solo", "Sax Solo", "VOSC0503"),
        listOf("サックスアンサンブル", "Sax Ensemble", "Sax Ensemble", "VOSC0504"),
        listOf("ウッドウィンドソロ", "Woodwind Solo", "Woodwind Solo", "VOSC0505"),
        listOf("ウッドウィンドアンサンブル", "Woodwind Ens", "Woodwind Ens", "VOSC0506"),
        listOf("ウッドウィンドワールド", "Woodwind World", "Woodwind World", "VOSC0507")
    ),
    "VOC0600" to listOf(
        listOf("クロマチック", "Chromatic Perc", "Chromatic Perc", "VOSC0601"),
        listOf("オーケストラ", "Orchestral Perc", "Orchestral Perc", "VOSC0602"),
        listOf("ドラムキット", "Drum Kits", "Drum Kits", "VOSC0603"),
        listOf("ワールドキット", "World Perc Kits", "World Perc Kits", "VOSC0604"),
        listOf("スペシャルエフェクト", "SFX", "SFX", "VOSC0605")
    ),
    "VOC0700" to listOf(
        listOf("シンセリード", "Synth Lead", "Synth Lead", "VOSC0701"),
        listOf("シンセパーカッション", "Synth Perc", "Synth Perc", "VOSC0702"),
        listOf("シンセストリングス", "Synth Strings", "Synth Strings", "VOSC0703"),
        listOf("シンセブラス", "Synth Brass", "Synth Brass", "VOSC0704"),
        listOf("シンセパッド", "Synth Pad", "Synth Pad", "VOSC0705"),
        listOf("シンセダンス", "Synth Dance", "Synth Dance", "VOSC0706"),
        listOf("シンセエフェクト", "Synth Effects", "Synth Effects", "VOSC0707")
    )
)

/**
 * Same layout as ps500VoiceCategories: Japanese, English and Chinese names, then the category id, which
 * is also the key into ps500StyleCategoryMap. The Japanese names use full-width ampersands
 * while the English ones use ASCII, so matching by name across languages will not work.
 */
@JvmField
val ps500StyleCategories: List<List<Any>> = listOf(
    listOf("ポップ ＆ ロック", "Pop & Rock", "Pop & Rock", "STC0100"),
    listOf("ソウル ＆ R&B", "Soul & R&B", "Soul & R&B", "STC0200"),
    listOf("ダンス", "Dance", "Dance", "STC0300"),
    listOf("カントリー ＆ ブルース", "Country & Blues", "Country & Blues", "STC0400"),
    listOf("スタンダード ＆ ジャズ", "Standards & Jazz", "Standards & Jazz", "STC0500"),
    listOf("エンターテイメント", "Entertainment", "Entertainment", "STC0600"),
    listOf("ラテン ＆ ワールド", "Latin & World", "Latin & World", "STC0700")
)

/**
 * Keys must match the ids in ps500StyleCategories, and rows use the same four-field layout as the other
 * name tables. STC0700 has eleven rows, so its last two digits run from 01 to 11 (STSC0701 to
 * STSC0711); any parsing of these ids must allow two-digit positions rather than assume single
 * digits. STC0200 has only two rows.
 */
@JvmField
val ps500StyleCategoryMap: Map<String, List<Any>> = mapOf(
    "STC0100" to listOf(
        listOf("ポップ", "Pop", "Pop", "STSC0101"),
        listOf("ロック", "Rock", "Rock", "STSC0102"),
        listOf("70s ポップ＆ロック", "70s Pop&Rock", "70s Pop&Rock", "STSC0103"),
        listOf("60s ポップ＆ロック", "60s Pop&Rock", "60s Pop&Rock", "STSC0104"),
        listOf("50s ロック＆ロール", "50s Rock&Roll", "50s Rock&Roll", "STSC0105"),
        listOf("ポップ＆ロック バラード", "Pop&Rock Ballad", "Pop&Rock Ballad", "STSC0106"),
        listOf("ワーシップ", "Worship", "Worship", "STSC0107")
    ),
    "STC0200" to listOf(
        listOf("ソウル", "Soul", "Soul", "STSC0201"),
        listOf("モダンR&B", "Modern R&B", "Modern R&B", "STSC0202")
    ),
    "STC0300" to listOf(
        listOf("ダンス", "Dance", "Dance", "STSC0301"),
        listOf("ディスコ", "Disco", "Disco", "STSC0302"),
        listOf("チルアウト", "Chill Out", "Chill Out", "STSC0303"),
        listOf("トランス", "Trance", "Trance", "STSC0304")
    ),
    "STC0400" to listOf(
        listOf("モダンカントリー", "Modern Country", "Modern Country", "STSC0401"),
        listOf("トラッドカントリー", "Trad Country", "Trad Country", "STSC0402"),
        listOf("カントリーバラード", "Country Ballad", "Country Ballad", "STSC0403"),
        listOf("ブルース", "Blues", "Blues", "STSC0404"),
        listOf("ゴスペル", "Gospel", "Gospel", "STSC0405")
    ),
    "STC0500" to listOf(
        listOf("ジャズコンボ", "Jazz Combo", "Jazz Combo", "STSC0501"),
        listOf("ビッグバンド", "Big Band", "Big Band", "STSC0502"),
        listOf("オーケストラスイング", "Orchestra Swing", "Orchestra Swing", "STSC0503"),
        listOf("ジャズワルツ", "Jazz Waltz", "Jazz Waltz", "STSC0504"),
        listOf("ディキシー&トラッド", "Dixie&Trad Jazz", "Dixie&Trad Jazz", "STSC0505"),
        listOf("フュージョン", "Fusion", "Fusion", "STSC0506")
    ),
    "STC0600" to listOf(
        listOf("ムービー＆ショー", "Movie&Show", "Movie&Show", "STSC0601"),
        listOf("イージーリスニング", "Easy Listening", "Easy Listening", "STSC0602"),
        listOf("ボールルーム", "Ballroom", "Ballroom", "STSC0603"),
        listOf("オルガン", "Organ", "Organ", "STSC0604"),
        listOf("ホリデー", "Holiday", "Holiday", "STSC0605"),
        listOf("シュラッガー", "Schlager", "Schlager", "STSC0606")
    ),
    "STC0700" to listOf(
        listOf("ブラジル", "Brazil", "Brazil", "STSC0701"),
        listOf("キューバ", "Cuba", "Cuba", "STSC0702"),
        listOf("メキシコ", "Mexico", "Mexico", "STSC0703"),
        listOf("カリビアン", "Caribbean", "Caribbean", "STSC0704"),
        listOf("ヨーロピアン", "European", "European", "STSC0705"),
        listOf("ラテンポップ", "Latin Pop", "Latin Pop", "STSC0706"),
        listOf("ケルティック", "Celtic", "Celtic", "STSC0707"),
        listOf("ワールド", "World", "World", "STSC0708"),
        listOf("クラシック", "Classic", "Classic", "STSC0709"),
        listOf("トラッドワルツ", "Trad Waltz", "Trad Waltz", "STSC0710"),
        listOf("マーチ＆ポルカ", "March&Polka", "March&Polka", "STSC0711")
    )
)

// Each entry: localization key, song type, category id
@JvmField
val ps500SongCategories: List<List<Any>> = listOf(
    listOf("LSKey_UI_50_Popular", SongType.SongType_PresetSong, "SOC0100"),
    listOf("LSKey_UI_50_Classics", SongType.SongType_PresetSong, "SOC0200"),
    listOf("LSKey_UI_Lesson", SongType.SongType_PresetSong, "SOC0300"),
    listOf("LSKey_UI_Lesson", SongType.SongType_BralaNo, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", SongType.SongType_UserSong, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", SongType.SongType_AudioSong, "SOC0400"),
    listOf("LSKey_UI_UserSong", SongType.SongType_UserSong, "SOC0500")
)

/**
 * Keys are the category ids from ps500SongCategories, and each row repeats its category's song type.
 * Each row holds the Japanese, English and Chinese names, the song type, a song id and an integer,
 * so readers must cast by position; reordering fields breaks every cast. Only SOC0900 has Chinese
 * names that differ from the English ones. The three single-row categories (SOC0800, SOC0400,
 * SOC0500) use "0" as the id instead of an "S0xx" value, so code that parses or looks up this id
 * has to handle "0". SOC0800 is typed SongType_UserSong, like SOC0500, so the song type alone does
 * not tell these two apart; use the category id. "LSKey_UI_Lesson" names both SOC0300 and SOC0900,
 * which differ only in song type and id. mapOf keeps insertion order, so iterating the map gives
 * the same order as ps500SongCategories.
 */
@JvmField
val ps500SongCategoryMap: Map<String, List<Any>> = mapOf(
    "SOC0100" to listOf(
        listOf("ポップ", "Pop", "Pop", SongType.SongType_PresetSong, "S001", 0),
        listOf("Jポップ", "J-Pop", "J-Pop", SongType.SongType_PresetSong, "S002", 1),
        listOf("スタンダード", "Standard", "Standard", SongType.SongType_PresetSong, "S003", 0),
        listOf("フォーク", "Folk", "Folk", SongType.SongType_PresetSong, "S004", 0),
        listOf("ホリデイ&イベント", "Holiday & Events", "Holiday & Events", SongType.SongType_PresetSong, "S005", 0),
        listOf("チルドレンズ ミュージック", "Children's Music", "Children's Music", SongType.SongType_PresetSong, "S006", 0)
    ),
    "SOC0200" to listOf(
        listOf("アレンジ曲", "Arrangements", "Arrangements", SongType.SongType_PresetSong, "S007", 0),
        listOf("連弾曲", "Duets", "Duets", SongType.SongType_PresetSong, "S008", 0),
        listOf("原曲", "Original Compositions", "Original Compositions", SongType.SongType_PresetSong, "S009", 0)
    ),
    "SOC0300" to listOf(
        listOf("バイエル", "Beyer", "Beyer", SongType.SongType_PresetSong, "S010", 0),
        listOf("ブルグミュラー", "Burgmüller", "Burgmüller", SongType.SongType_PresetSong, "S011", 0),
        listOf("チェルニー100", "Czerny 100", "Czerny 100", SongType.SongType_PresetSong, "S012", 0),
        listOf("チェルニー30", "Czerny 30", "Czerny 30", SongType.SongType_PresetSong, "S013", 0),
        listOf("ハノン", "Hanon", "Hanon", SongType.SongType_PresetSong, "S014", 0)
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

package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType

/**
 * Rows are a Japanese name, two further names and a style category code, all typed Any. Callers
 * must cast by index, so column order must not change. In cvp805SongCategoryMap, the third name
 * column carries Chinese text for SOC0900.
 */
val cvp805SecondaryCategories = listOf<List<Any>>(
    listOf("ポップ＆ロック", "Pop&Rock", "Pop&Rock", "STC0100"),
    listOf("カントリー＆ブルース", "Country&Blues", "Country&Blues", "STC0400"),
    listOf("スタンダード＆ジャズ", "Standards&Jazz", "Standards&Jazz", "STC0500"),
    listOf("エンターテインメント", "Entertainment", "Entertainment", "STC0600"),
    listOf("ラテン＆ワールド", "Latin&World", "Latin&World", "STC0700")
)

/**
 * Keyed by the codes in cvp805SecondaryCategories. STC0100 also holds STSC02xx and STSC03xx codes, listed
 * out of numeric order (0302 before 0301). Code prefixes therefore do not give the parent
 * category, and list order must be kept as written.
 */
val cvp805SecondaryCategoryMap = mapOf<String, List<Any>>(
    "STC0100" to listOf( // ＜ポップ＆ロック＞
        listOf("ポップ", "Pop", "Pop", "STSC0101"),
        listOf("ロック", "Rock", "Rock", "STSC0102"),
        listOf("70s ポップ＆ロック", "70s Pop&Rock", "70s Pop&Rock", "STSC0103"),
        listOf("60s ポップ＆ロック", "60s Pop&Rock", "60s Pop&Rock", "STSC0104"),
        listOf("50s ロック＆ロール", "50s Rock&Roll", "50s Rock&Roll", "STSC0105"),
        listOf("ポップ＆ロック バラード", "Pop&Rock Ballad", "Pop&Rock Ballad", "STSC0106"),
        listOf("ワーシップ", "Worship", "Worship", "STSC0107"),
        listOf("ソウル", "Soul", "Soul", "STSC0201"),
        listOf("ディスコ", "Disco", "Disco", "STSC0302"),
        listOf("ダンス", "Dance", "Dance", "STSC0301"),
        listOf("モダンR&B", "Modern R&B", "Modern R&B", "STSC0202"),
        listOf("チルアウト", "Chill Out", "Chill Out", "STSC0303"),
        listOf("トランス", "Trance", "Trance", "STSC0304")
    ),
    "STC0400" to listOf( // ＜カントリー＆ブルース＞
        listOf("モダンカントリー", "Modern Country", "Modern Country", "STSC0401"),
        listOf("トラッドカントリー", "Trad Country", "Trad Country", "STSC0402"),
        listOf("カントリーバラード", "Country Ballad", "Country Ballad", "STSC0403"),
        listOf("ブルース", "Blues", "Blues", "STSC0404"),
        listOf("ゴスペル", "Gospel", "Gospel", "STSC0405")
    ),
    "STC0500" to listOf( // ＜スタンダード＆ジャズ＞
        listOf("ジャズコンボ", "Jazz Combo", "Jazz Combo", "STSC0501"),
        listOf("ビッグバンド", "Big Band", "Big Band", "STSC0502"),
        listOf("オーケストラスイング", "Orchestra Swing", "Orchestra Swing", "STSC0503"),
        listOf("ジャズワルツ", "Jazz Waltz", "Jazz Waltz", "STSC0504"),
        listOf("デキシー&トラッド", "Dixie&Trad Jazz", "Dixie&Trad Jazz", "STSC0505"),
        listOf("フュージョン", "Fusion", "Fusion", "STSC0506")
    ),
    "STC0600" to listOf( // ＜エンターテインメント＞
        listOf("ムービー＆ショー", "Movie&Show", "Movie&Show", "STSC0601"),
        listOf("イージーリスニング", "Easy Listening", "Easy Listening", "STSC0602"),
        listOf("ボールルーム", "Ballroom", "Ballroom", "STSC0603"),
        listOf("オルガン", "Organ", "Organ", "STSC0604"),
        listOf("ホリデー", "Holiday", "Holiday", "STSC0605"),
        listOf("シュラッガー", "Schlager", "Schlager", "STSC0606")
    ),
    "STC0700" to listOf( // ＜ラテン＆ワールド＞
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

/**
 * Rows hold a localization key, a SongType and a category code. "LSKey_UI_Lesson" appears twice
 * with different SongTypes, so only the code identifies a row. Every code here is a key of
 * cvp805SongCategoryMap. Row order differs from code order, so it must be kept as written.
 */
val cvp805SongCategories = listOf<List<Any>>(
    listOf("LSKey_UI_50_Classics", SongType.SongType_PresetSong, "SOC0200"),
    listOf("LSKey_UI_Lesson", SongType.SongType_PresetSong, "SOC0300"),
    listOf("LSKey_UI_50_Popular", SongType.SongType_PresetSong, "SOC0100"),
    listOf("LSKey_UI_Lesson", SongType.SongType_BralaNo, "SOC0900"),
    listOf("LSKey_UI_AudioDemo", SongType.SongType_UserSong, "SOC0800"),
    listOf("LSKey_UI_AudioLibrary", SongType.SongType_AudioSong, "SOC0400"),
    listOf("LSKey_UI_UserSong", SongType.SongType_UserSong, "SOC0500")
)

/**
 * Each row holds three display names, a SongType, an identifier and an Int, read by position. The
 * SongType always equals the one its category has in cvp805SongCategories. The three single-row
 * categories all use the identifier "0", so that string is unique only together with the category
 * code. The last column is 1 only for J-Pop.
 */
val cvp805SongCategoryMap = mapOf<String, List<Any>>(
    "SOC0200" to listOf(
        listOf("アレンジ曲", "Arrangements", "Arrangements", SongType.SongType_PresetSong, "S007", 0),
        listOf("連弾曲", "Duets", "Duets", SongType.SongType_PresetSong, "S008", 0),
        listOf("原曲", "Original Compositions", "Original Compositions", SongType.SongType_PresetSong, "S009", 0)
    ),
    "SOC0300" to listOf( // レッスン
        listOf("バイエル", "Beyer", "Beyer", SongType.SongType_PresetSong, "S010", 0),
        listOf("ブルグミュラー", "Burgmüller", "Burgmüller", SongType.SongType_PresetSong, "S011", 0),
        listOf("チェルニー100", "Czerny 100", "Czerny 100", SongType.SongType_PresetSong, "S012", 0),
        listOf("チェルニー30", "Czerny 30", "Czerny 30", SongType.SongType_PresetSong, "S013", 0),
        listOf("ハノン", "Hanon", "Hanon", SongType.SongType_PresetSong, "S014", 0)
    ),
    "SOC0100" to listOf( // 定番50曲
        listOf("ポップ", "Pop", "Pop", SongType.SongType_PresetSong, "S001", 0),
        listOf("Jポップ", "J-Pop", "J-Pop", SongType.SongType_PresetSong, "S002", 1),
        listOf("スタンダード", "Standard", "Standard", SongType.SongType_PresetSong, "S003", 0),
        listOf("フォーク", "Folk", "Folk", SongType.SongType_PresetSong, "S004", 0),
        listOf("ホリデイ&イベント", "Holiday & Events", "Holiday & Events", SongType.SongType_PresetSong, "S005", 0),
        listOf("チルドレンズ ミュージック", "Children's Music", "Children's Music", SongType.SongType_PresetSong, "S006", 0)
    ),
    "SOC0900" to listOf( // PDFデータ
        listOf("バイエル", "Beyer", "拜厄", SongType.SongType_BralaNo, "S016", 0),
        listOf("ブルグミュラー", "Burgmüller", "布尔格缪勒", SongType.SongType_BralaNo, "S017", 0),
        listOf("チェルニー100", "Czerny 100", "车尔尼 100", SongType.SongType_BralaNo, "S018", 0),
        listOf("チェルニー30", "Czerny 30", "车尔尼 30", SongType.SongType_BralaNo, "S019", 0),
        listOf("ハノン", "Hanon", "哈农", SongType.SongType_BralaNo, "S020", 0)
    ),
    "SOC0800" to listOf( // オーディオデモ
        listOf(
            "オーディオデモ", "Audio Demo", "Audio Demo",
            SongType.SongType_UserSong, "0", 0
        )
    ),
    "SOC0400" to listOf( // オーディオライブラリ
        listOf(
            "ミュージック", "Music", "Music",
            SongType.SongType_AudioSong, "0", 0
        )
    ),
    "SOC0500" to listOf( // マイソング
        listOf(
            "ユーザーソング", "User Songs", "User Songs",
            SongType.SongType_UserSong, "0", 0
        )
    )
)

package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.model.global.SongType.SongType_AudioSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_BralaNo
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_PresetSong
import jp.co.dalratix.smartpianist.model.global.SongType.SongType_UserSong

// [Japanese name, English name, translation, category code]
val cvp809SecondaryCategories: List<List<Any>> =
    listOf(
        listOf("ポップ＆ロック", "Pop&Rock", "Pop&Rock", "STC0100"),
        listOf("カントリー＆ブルース", "Country&Blues", "Country&Blues", "STC0400"),
        listOf("スタンダード＆ジャズ", "Standards&Jazz", "Standards&Jazz", "STC0500"),
        listOf("エンターテインメント", "Entertainment", "Entertainment", "STC0600"),
        listOf("ラテン＆ワールド", "Latin&World", "Latin&World", "STC0700"),
    )

// Subcategories keyed by category code
val cvp809SecondaryCategoryMap: Map<String, List<Any>> =
    mapOf(
        Pair(
            "STC0100",
            listOf(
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
                listOf("トランス", "Trance", "Trance", "STSC0304"),
            ),
        ),
        Pair(
            "STC0400",
            listOf(
                listOf("モダンカントリー", "Modern Country", "Modern Country", "STSC0401"),
                listOf("トラッドカントリー", "Trad Country", "Trad Country", "STSC0402"),
                listOf("カントリーバラード", "Country Ballad", "Country Ballad", "STSC0403"),
                listOf("ブルース", "Blues", "Blues", "STSC0404"),
                listOf("ゴスペル", "Gospel", "Gospel", "STSC0405"),
            ),
        ),
        "STC0500" to
            listOf(
                listOf("ジャズコンボ", "Jazz Combo", "Jazz Combo", "STSC0501"),
                listOf("ビッグバンド", "Big Band", "Big Band", "STSC0502"),
                listOf("オーケストラスイング", "Orchestra Swing", "Orchestra Swing", "STSC0503"),
                listOf("ジャズワルツ", "Jazz Waltz", "Jazz Waltz", "STSC0504"),
                listOf("ディキシー&トラッド", "Dixie&Trad Jazz", "Dixie&Trad Jazz", "STSC0505"),
                listOf("フュージョン", "Fusion", "Fusion", "STSC0506"),
            ),
        "STC0600" to
            listOf(
                listOf("ムービー＆ショー", "Movie&Show", "Movie&Show", "STSC0601"),
                listOf("イージーリスニング", "Easy Listening", "Easy Listening", "STSC0602"),
                listOf("ボールルーム", "Ballroom", "Ballroom", "STSC0603"),
                listOf("オルガン", "Organ", "Organ", "STSC0604"),
                listOf("ホリデー", "Holiday", "Holiday", "STSC0605"),
                listOf("シュラッガー", "Schlager", "Schlager", "STSC0606"),
            ),
        "STC0700" to
            listOf(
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
                listOf("マーチ＆ポルカ", "March&Polka", "March&Polka", "STSC0711"),
            ),
    )

//[i18Key, SongType, source code]
val cvp809SongCategories: List<List<Any>> =
    listOf(
        //      Preset - Classic
        listOf("LSKey_UI_50_Classics", SongType_PresetSong, "SOC0200"),
        //  Preset- Lessons
        listOf("LSKey_UI_Lesson", SongType_PresetSong, "SOC0300"),
        //  Preset - Popular
        listOf("LSKey_UI_50_Popular", SongType_PresetSong, "SOC0100"),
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
val cvp809SongCategoryMap: Map<String, List<Any>> =
    mapOf(
        //      Preset - Classic
        "SOC0200" to
            listOf(
                //  SONG Categories
                listOf(
                    "アレンジ曲",
                    "Arrangements",
                    "Arrangements",
                    SongType_PresetSong,
                    "S007",
                    0,
                ),
                listOf(
                    "連弾曲",
                    "Duets",
                    "Duets",
                    SongType_PresetSong,
                    "S008",
                    0,
                ),
                listOf(
                    "原曲",
                    "Original Compositions",
                    "Original Compositions",
                    SongType_PresetSong,
                    "S009",
                    0,
                ),
            ),
        //  Preset- Lessons
        "SOC0300" to
            listOf(
                //  SONG Categories
                listOf(
                    "バイエル",
                    "Beyer",
                    "Beyer",
                    SongType_PresetSong,
                    "S010",
                    0,
                ),
                listOf(
                    "ブルグミューラー",
                    "Burgmüller",
                    "Burgmüller",
                    SongType_PresetSong,
                    "S011",
                    0,
                ),
                listOf(
                    "チェルニー100",
                    "Czerny 100",
                    "Czerny 100",
                    SongType_PresetSong,
                    "S012",
                    0,
                ),
                listOf(
                    "チェルニー30",
                    "Czerny 30",
                    "Czerny 30",
                    SongType_PresetSong,
                    "S013",
                    0,
                ),
                listOf(
                    "ハノン",
                    "Hanon",
                    "Hanon",
                    SongType_PresetSong,
                    "S014",
                    0,
                ),
            ),
        //  Preset - Popular
        "SOC0100" to
            listOf(
                //  SONG Categories
                listOf(
                    "ポップ",
                    "Pop",
                    "Pop",
                    SongType_PresetSong,
                    "S001",
                    0,
                ),
                listOf(
                    "Jポップ",
                    "J-Pop",
                    "J-Pop",
                    SongType_PresetSong,
                    "S002",
                    1,
                ),
                listOf(
                    "スタンダード",
                    "Standard",
                    "Standard",
                    SongType_PresetSong,
                    "S003",
                    0,
                ),
                listOf(
                    "フォーク",
                    "Folk",
                    "Folk",
                    SongType_PresetSong,
                    "S004",
                    0,
                ),
                listOf(
                    "ホリデイ&イベント",
                    "Holiday & Events",
                    "Holiday & Events",
                    SongType_PresetSong,
                    "S005",
                    0,
                ),
                listOf(
                    "チルドレンズ ミュージック",
                    "Children's Music",
                    "Children's Music",
                    SongType_PresetSong,
                    "S006",
                    0,
                ),
            ),
        //      Lessons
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

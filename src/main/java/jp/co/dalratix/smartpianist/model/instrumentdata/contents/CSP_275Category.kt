/*
 * Holds fixed category tables for the CSP_275 voice and style lists as nested lists of strings,
 * with no behaviour of their own. Each row has four strings: Japanese, English and Chinese display
 * names, then an id. Each top-level list gives the categories. The map paired with it is keyed by
 * those category ids and gives the subcategory rows. A lookup reads index 3 of a category row and
 * uses it as the map key. Kotlin's Map.get returns null, not an empty list, for a key with no
 * entry.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

// Each entry: Japanese name, English name, Chinese name, category id
val csp275VoiceCategories = listOf(
    listOf("ピアノ", "Piano", "钢琴", "VOC0100"),
    listOf("オルガン", "Organ", "风琴", "VOC0200"),
    listOf("ギター&ベース", "Guitar & Bass", "吉他&贝司", "VOC0300"),
    listOf("ストリングス&ボーカル", "Strings & Vocal", "弦乐&人声", "VOC0400"),
    listOf("ブラス&ウッドウィンド", "Brass & Woodwind", "铜管&木管", "VOC0500"),
    listOf("パーカッション&ドラム", "Perc & Drums", "打击乐器&鼓组", "VOC0600"),
    listOf("シンセサイザー", "Synth", "合成", "VOC0700")
)

/**
 * Keys are the id column of csp275VoiceCategories, one list per category, and every row has the same
 * four columns (Japanese, English, Chinese, id), so the id is always at index 3. List order is not
 * id order: VOC0600 puts VOSC0606 before VOSC0605, and VOC0400 has no VOSC0404. Code that relies
 * on position must not assume ids are sorted or gapless. Names repeat across tables, for example
 * "Gospel" here and in csp275SecondaryCategoryMap, so match on the id, never the name.
 */
val csp275VoiceCategoryMap = mapOf(
    "VOC0100" to listOf(
        listOf("グランドピアノ", "Grand Piano", "三角钢琴", "VOSC0101"),
        listOf("アップライトピアノ", "Upright Piano", "立式钢琴", "VOSC0102"),
        listOf("ピアノレイヤー", "Piano Layer", "钢琴叠加", "VOSC0103"),
        listOf("エレクトリックピアノ", "Electric Piano", "电钢琴", "VOSC0104"),
        listOf("FMエレピ", "FM E.Piano", "FM电钢琴", "VOSC0105"),
        listOf("クラビ", "Clavi", "Clavi", "VOSC0106"),
        listOf("ハープシコード", "Harpsichord", "羽管键琴", "VOSC0107")
    ),
    "VOC0200" to listOf(
        listOf("トーンホイールオルガン", "Tonewheel Organ", "拉杆风琴", "VOSC0201"),
        listOf("トランジスタオルガン", "Transistor Organ", "晶体管风琴", "VOSC0202"),
        listOf("クラシックオルガン", "Classical Pipe", "古典吹孔管乐器", "VOSC0203"),
        listOf("シアターオルガン", "Theatre Pipe", "剧院风琴", "VOSC0204"),
        listOf("オルガンフルート", "Organ Flutes", "管笛", "VOSC0205"),
        listOf("ハーモニカ", "Harmonica", "口琴", "VOSC0206"),
        listOf("アコーディオン", "Accordion", "手风琴", "VOSC0207")
    ),
    "VOC0300" to listOf(
        listOf("ナイロンギター", "Nylon Acoustic", "尼龙弦原声吉他", "VOSC0301"),
        listOf("スチールギター", "Steel Acoustic", "钢弦原声吉他", "VOSC0302"),
        listOf("クリーンギター", "Clean Solid", "清音实心吉他", "VOSC0303"),
        listOf("ディストーションギター", "Distortion Solid", "失真实心吉他", "VOSC0304"),
        listOf("ワールドギター", "World", "世界各地吉他", "VOSC0305"),
        listOf("ベース", "Bass", "贝司", "VOSC0306"),
        listOf("シンセベース", "Synth Bass", "合成贝司", "VOSC0307")
    ),
    "VOC0400" to listOf(
        listOf("ストリングスソロ", "String Solo", "弦乐独奏", "VOSC0401"),
        listOf("ストリングスアンサンブル", "String Ensemble", "弦乐合奏", "VOSC0402"),
        listOf("オーケストラレイヤー", "Orchestral Layers", "管弦乐叠加", "VOSC0403"),
        listOf("ポップボーカル", "Pop Vocals", "流行人声", "VOSC0405"),
        listOf("ジャズボーカル", "Jazz Vocals", "爵士人声", "VOSC0406"),
        listOf("ゴスペル", "Gospel Choir", "福音合唱", "VOSC0407"),
        listOf("クラシック", "Classical Choir", "古典合唱", "VOSC0408")
    ),
    "VOC0500" to listOf(
        listOf("ブラスソロ", "Brass Solo", "铜管独奏", "VOSC0501"),
        listOf("ブラスアンサンブル", "Brass Ensemble", "铜管合奏", "VOSC0502"),
        listOf("サックスソロ", "Sax Solo", "萨克斯独奏", "VOSC0503"),
        listOf("サックスアンサンブル", "Sax Ensemble", "萨克斯合奏", "VOSC0504"),
        listOf("ウッドウィンドソロ", "Woodwind Solo", "木管独奏", "VOSC0505"),
        listOf("ウッドウィンドアンサンブル", "Woodwind Ens", "木管合奏", "VOSC0506"),
        listOf("ウッドウィンドワールド", "Woodwind World", "世界各地木管", "VOSC0507")
    ),
    "VOC0600" to listOf(
        listOf("クロマティック", "Chromatic Perc", "色彩打击乐器", "VOSC0601"),
        listOf("オーケストラ", "Orchestral Perc", "管弦打击乐器", "VOSC0602"),
        listOf("ドラムキット", "Drum Kits", "鼓组", "VOSC0603"),
        listOf("ワールドキット", "World Perc Kits", "世界各地打击乐器鼓组", "VOSC0604"),
        listOf("ボーカルエフェクト", "Vocal Effects", "人声效果", "VOSC0606"),
        listOf("スペシャルエフェクト", "SFX", "音效", "VOSC0605")
    ),
    "VOC0700" to listOf(
        listOf("シンセリード", "Synth Lead", "合成主音", "VOSC0701"),
        listOf("シンセパーカッション", "Synth Perc", "合成打击乐器", "VOSC0702"),
        listOf("シンセストリングス", "Synth Strings", "合成弦乐", "VOSC0703"),
        listOf("シンセブラス", "Synth Brass", "合成铜管", "VOSC0704"),
        listOf("シンセパッド", "Synth Pad", "合成铺垫", "VOSC0705"),
        listOf("シンセダンス", "Synth Dance", "合成舞曲", "VOSC0706"),
        listOf("シンセエフェクト", "Synth Effects", "合成效果", "VOSC0707")
    )
)

/**
 * Same four-column layout as csp275VoiceCategories, but the Japanese names use the full-width ampersand
 * "＆" while the voice tables use "&". String matches must therefore keep these characters as they
 * are. The ids skip STC0200 and STC0300, so csp275SecondaryCategoryMap has no entry for either of them.
 */
val csp275SecondaryCategories = listOf(
    listOf("ポップ＆ロック", "Pop & Rock", "流行&摇滚", "STC0100"),
    listOf("カントリー＆ブルース", "Country & Blues", "乡村&布鲁斯", "STC0400"),
    listOf("スタンダード＆ジャズ", "Standards & Jazz", "标准&爵士", "STC0500"),
    listOf("エンターテイメント", "Entertainment", "演艺厅", "STC0600"),
    listOf("ラテン＆ワールド", "Latin & World", "拉丁&世界各地", "STC0700")
)

/**
 * Keys are the five ids of csp275SecondaryCategories, in the same order. A subcategory id's digits
 * do not always name its parent. The STC0100 list holds STSC02xx and STSC03xx ids as well as
 * STSC01xx ones, so a parent must be found by searching the map, not by parsing the id. For
 * example, STSC0301 ("Dance") sits under STC0100, since there is no STC0300 key. Rows inside
 * STC0100 are also out of id order (STSC0201, STSC0302, STSC0301, STSC0202). Japanese names here
 * mix "＆" and "&" ("モダンR&B", "ディキシー&トラッド"), so string matches must copy each row's characters
 * exactly.
 */
val csp275SecondaryCategoryMap = mapOf(
    "STC0100" to listOf(
        listOf("ポップ", "Pop", "流行", "STSC0101"),
        listOf("ロック", "Rock", "摇滚", "STSC0102"),
        listOf("70s ポップ＆ロック", "70s Pop & Rock", "70年代流行&摇滚", "STSC0103"),
        listOf("60s ポップ＆ロック", "60s Pop & Rock", "60年代流行&摇滚", "STSC0104"),
        listOf("50s ロック＆ロール", "50s Rock & Roll", "50年代摇滚", "STSC0105"),
        listOf("ポップ＆ロック バラード", "Pop & Rock Ballad", "摇滚叙事曲", "STSC0106"),
        listOf("ワーシップ", "Worship", "崇拜", "STSC0107"),

        listOf("ソウル", "Soul", "灵歌", "STSC0201"),
        listOf("ディスコ", "Disco", "迪斯科", "STSC0302"),
        listOf("ダンス", "Dance", "舞曲", "STSC0301"),
        listOf("モダンR&B", "Modern R & B", "现代节奏布鲁斯", "STSC0202"),

        listOf("チルアウト", "Chill Out", "驰放", "STSC0303"),
        listOf("トランス", "Trance", "迷幻", "STSC0304")
    ),
    "STC0400" to listOf(
        listOf("モダンカントリー", "Modern Country", "现代乡村", "STSC0401"),
        listOf("トラッドカントリー", "Trad Country", "传统乡村", "STSC0402"),
        listOf("カントリーバラード", "Country Ballad", "乡村叙事曲", "STSC0403"),
        listOf("ブルース", "Blues", "布鲁斯", "STSC0404"),
        listOf("ゴスペル", "Gospel", "福音", "STSC0405")
    ),
    "STC0500" to listOf(
        listOf("ジャズコンボ", "Jazz Combo", "爵士组合", "STSC0501"),
        listOf("ビッグバンド", "Big Band", "大乐队", "STSC0502"),
        listOf("オーケストラスイング", "Orchestra Swing", "管弦摇摆", "STSC0503"),
        listOf("ジャズワルツ", "Jazz Waltz", "爵士华尔兹", "STSC0504"),
        listOf("ディキシー&トラッド", "Dixie & Trad Jazz", "迪克西兰&传统爵士", "STSC0505"),
        listOf("フュージョン", "Fusion", "融合", "STSC0506")
    ),
    "STC0600" to listOf(
        listOf("ムービー＆ショー", "Movie & Show", "电影&秀场", "STSC0601"),
        listOf("イージーリスニング", "Easy Listening", "轻松音乐", "STSC0602"),
        listOf("ボールルーム", "Ballroom", "舞厅", "STSC0603"),
        listOf("オルガン", "Organ", "风琴", "STSC0604"),
        listOf("ホリデー", "Holiday", "节日", "STSC0605"),
        listOf("シュラッガー", "Schlager", "施拉格", "STSC0606")
    ),
    "STC0700" to listOf(
        listOf("ブラジル", "Brazil", "巴西", "STSC0701"),
        listOf("キューバ", "Cuba", "古巴", "STSC0702"),
        listOf("メキシコ", "Mexico", "墨西哥", "STSC0703"),
        listOf("カリビアン", "Caribbean", "加勒比海", "STSC0704"),
        listOf("ヨーロピアン", "European", "欧洲", "STSC0705"),
        listOf("ラテンポップ", "Latin Pop", "拉丁流行", "STSC0706"),
        listOf("ケルティック", "Celtic", "凯尔特", "STSC0707"),
        listOf("ワールド", "World", "世界各地", "STSC0708"),
        listOf("クラシック", "Classic", "古典", "STSC0709"),
        listOf("トラッドワルツ", "Trad Waltz", "传统华尔兹", "STSC0710"),
        listOf("マーチ＆ポルカ", "March & Polka", "进行曲&波卡", "STSC0711")
    )
)

package jp.co.dalratix.smartpianist.model.instrumentdata.contents

// CSP-255 的音色分类与音色列表
// 结构: 分类 = [日文名, 英文名, 中文名, 分类ID]
// 结构: 分类ID -> 子分类列表, 子分类 = [日文名, 英文名, 中文名, 子分类ID]
val csp255VoiceCategories: List<List<Any>> = listOf(
    listOf("ピアノ",                        "Piano",           "钢琴",     "VOC0100"),
    listOf("オルガン",                       "Organ",           "风琴",     "VOC0200"),
    listOf("ギター&ベース",                  "Guitar & Bass",   "吉他&贝斯","VOC0300"),
    listOf("ストリングス&ボーカル",           "Strings & Vocal", "弦乐&人声","VOC0400"),
    listOf("ブラス&ウッドウィンド",           "Brass & Woodwind","铜管&木管","VOC0500"),
    listOf("パーカッション&ドラム",           "Perc & Drums",    "打击乐器&鼓组","VOC0600"),
    listOf("シンセサイザー",                 "Synth",           "合成",     "VOC0700"),
)

/**
 * Keys are the fourth item of each csp255VoiceCategories entry, and each value lists the subcategories as
 * [Japanese, English, Chinese, subcategory ID]; the value type is List<Any>, so callers must cast
 * each item to a list before indexing 0..3. Subcategory IDs share the category's two digits, e.g.
 * VOC0300 gives VOSC0301 to VOSC0307, but an ID cannot be worked out from list position: VOC0400
 * has no VOSC0404, so Pop Vocals at index 3 is VOSC0405, and VOC0600 puts VOSC0606 before
 * VOSC0605. Looking up an ID that is not a key returns null from the map.
 */
val csp255VoiceCategoryMap: Map<String, List<Any>> = mapOf(
    "VOC0100" to listOf(
        listOf("グランドピアノ",               "Grand Piano",     "三角钢琴",  "VOSC0101"),
        listOf("アップライトピアノ",            "Upright Piano",   "立式钢琴",  "VOSC0102"),
        listOf("ピアノレイヤー",               "Piano Layer",     "钢琴叠加",  "VOSC0103"),
        listOf("エレクトリックピアノ",          "Electric Piano",  "电钢琴",    "VOSC0104"),
        listOf("FMエレピ",                   "FM E.Piano",      "FM电钢琴",  "VOSC0105"),
        listOf("クラビ",                     "Clavi",           "Clavi",     "VOSC0106"),
        listOf("ハープシコード",               "Harpsichord",     "羽管键琴",  "VOSC0107"),
    ),
    "VOC0200" to listOf(
        listOf("トーンホイールオルガン",         "Tonewheel Organ",   "拉杆风琴",      "VOSC0201"),
        listOf("トランジスタオルガン",           "Transistor Organ",  "晶体管风琴",    "VOSC0202"),
        listOf("クラシックオルガン",              "Classical Pipe",    "古典吹孔管乐器","VOSC0203"),
        listOf("シアターオルガン",               "Theatre Pipe",      "剧院风琴",      "VOSC0204"),
        listOf("オルガンフルート",              "Organ Flutes",      "管笛",          "VOSC0205"),
        listOf("ハーモニカ",                  "Harmonica",         "口琴",          "VOSC0206"),
        listOf("アコーディオン",               "Accordion",         "手风琴",        "VOSC0207"),
    ),
    "VOC0300" to listOf(
        listOf("ナイロンギター",                "Nylon Acoustic",   "尼龙弦原声吉他", "VOSC0301"),
        listOf("スチールギター",                "Steel Acoustic",   "钢弦原声吉他",   "VOSC0302"),
        listOf("クリーンギター",                "Clean Solid",      "清音实心吉他",   "VOSC0303"),
        listOf("ディストーションギター",         "Distortion Solid", "失真实心吉他",   "VOSC0304"),
        listOf("ワールドギター",               "World",            "世界各地吉他",   "VOSC0305"),
        listOf("ベース",                    "Bass",             "贝斯",          "VOSC0306"),
        listOf("シンセベース",                 "Synth Bass",       "合成贝斯",      "VOSC0307"),
    ),
    "VOC0400" to listOf(
        listOf("ストリングスソロ",              "String Solo",     "弦乐独奏",     "VOSC0401"),
        listOf("ストリングスアンサンブル",       "String Ensemble", "弦乐合奏",     "VOSC0402"),
        listOf("オーケストラレイヤー",           "Orchestral Layers","管弦乐叠加",   "VOSC0403"),
        listOf("ポップボーカル",               "Pop Vocals",      "流行人声",     "VOSC0405"),
        listOf("ジャズボーカル",               "Jazz Vocals",     "爵士人声",     "VOSC0406"),
        listOf("ゴスペル",                   "Gospel Choir",    "福音合唱",     "VOSC0407"),
        listOf("クラシック",                  "Classical Choir", "古典合唱",     "VOSC0408"),
    ),
    "VOC0500" to listOf(
        listOf("ブラスソロ",                  "Brass Solo",      "铜管独奏",     "VOSC0501"),
        listOf("ブラスアンサンブル",            "Brass Ensemble",  "铜管合奏",     "VOSC0502"),
        listOf("サックスソロ",                  "Sax Solo",        "萨克斯独奏",   "VOSC0503"),
        listOf("サックスアンサンブル",            "Sax Ensemble",    "萨克斯合奏",   "VOSC0504"),
        listOf("ウッドウィンドソロ",            "Woodwind Solo",   "木管独奏",     "VOSC0505"),
        listOf("ウッドウィンドアンサンブル",      "Woodwind Ens",    "木管合奏",     "VOSC0506"),
        listOf("ウッドウィンドワールド",         "Woodwind World",  "世界各地木管", "VOSC0507"),
    ),
    "VOC0600" to listOf(
        listOf("クロマティック",                 "Chromatic Perc",   "色彩打击乐器",    "VOSC0601"),
        listOf("オーケストラ",                  "Orchestral Perc",  "管弦打击乐器",    "VOSC0602"),
        listOf("ドラムキット",                  "Drum Kits",        "鼓组",           "VOSC0603"),
        listOf("ワールドキット",                 "World Perc Kits",  "世界各地打击乐器鼓组","VOSC0604"),
        listOf("ボーカルエフェクト",              "Vocal Effects",    "人声效果",       "VOSC0606"),
        listOf("スペシャルエフェクト",            "SFX",              "音效",           "VOSC0605"),
    ),
    "VOC0700" to listOf(
        listOf("シンセリード",                  "Synth Lead",      "合成主音",    "VOSC0701"),
        listOf("シンセパーカッション",            "Synth Perc",      "合成打击乐器","VOSC0702"),
        listOf("シンセストリングス",             "Synth Strings",   "合成弦乐",    "VOSC0703"),
        listOf("シンセブラス",                 "Synth Brass",     "合成铜管",    "VOSC0704"),
        listOf("シンセパッド",                 "Synth Pad",       "合成铺垫",    "VOSC0705"),
        listOf("シンセダンス",                 "Synth Dance",     "合成舞曲",    "VOSC0706"),
        listOf("シンセエフェクト",              "Synth Effects",   "合成效果",    "VOSC0707"),
    ),
)

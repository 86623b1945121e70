/*
 * Returns the fixed list of style sub-categories for a given main style category id and instrument
 * type, where each entry holds a sub-category id, display names keyed by Language and a third code
 * string. The one class keeps no state, and its one method matches the id and instrument together
 * against hard-coded branches, building a new list on each call. Instruments fall into three
 * groups: two groups get English and Japanese names, and Csp295Gp, Csp295, Csp275 and Csp255 also
 * get Chinese. Two groups receive the soul, R&B and dance entries inside the pop list rather than
 * under their own main categories.
 */
package app.repository

import app.model3.InstrumentType
import app.query.FilteredQueryRunner
import app.state.Language
import app.style.StyleMainCategory
import app.style.StyleSubCategory

/**
 * Has no fields and no constructor parameters, so every instance behaves the same and nothing is
 * shared or changed between calls. Callers can create one instance or many and call run in any
 * order without setting anything up first. All data lives in the branches of run and is rebuilt
 * from literals on every call, because each listOf and mapOf expression runs again each time a
 * branch is chosen. A caller therefore gets a new list on each call, and two calls return lists
 * that are equal in content but are not the same objects.
 */
internal class GenreCatalog : FilteredQueryRunner {

    // Sub-categories offered for a main category on the given instrument; unsupported combinations fail.
    override fun run(
        mainCategory: StyleMainCategory,
        instrumentType: InstrumentType
    ) =
        when (Pair(mainCategory.id, instrumentType)) {
            // The when subject is a Pair of the category id string and the instrument. Pair is a
            // data class, so a condition matches only when both parts are equal: the id must match
            // exactly, including case, and the instrument must be the same enum constant.
            // Comma-separated conditions act as alternatives for one branch. For example, a
            // category whose id is "STC0100" with Csp150 lands here and gets seven entries,
            // STSC0101 through STSC0107 in ascending order, with "Pop" first. These maps hold only
            // English and Japanese keys, so looking up Language.Chinese on any of them gives null.
            Pair("STC0100", InstrumentType.Csp170),
            Pair("STC0100", InstrumentType.Csp150),
            Pair("STC0100", InstrumentType.CspP) ->
                listOf(
                    StyleSubCategory(
                        "STSC0101",
                        mapOf(
                            Language.English to "Pop",
                            Language.Japanese to "ポップ"
                        ),
                        "T308"
                    ),
                    StyleSubCategory(
                        "STSC0102",
                        mapOf(
                            Language.English to "Rock",
                            Language.Japanese to "ロック"
                        ),
                        "T310"
                    ),
                    StyleSubCategory(
                        "STSC0103",
                        mapOf(
                            Language.English to "70s Pop&Rock",
                            Language.Japanese to "70s ポップ＆ロック"
                        ),
                        "T281"
                    ),
                    StyleSubCategory(
                        "STSC0104",
                        mapOf(
                            Language.English to "60s Pop&Rock",
                            Language.Japanese to "60s ポップ＆ロック"
                        ),
                        "T280"
                    ),
                    StyleSubCategory(
                        "STSC0105",
                        mapOf(
                            Language.English to "50s Rock&Roll",
                            Language.Japanese to "50s ロック＆ロール"
                        ),
                        "T279"
                    ),
                    StyleSubCategory(
                        "STSC0106",
                        mapOf(
                            Language.English to "Pop&Rock Ballad",
                            Language.Japanese to "ポップ＆ロック バラード"
                        ),
                        "T311"
                    ),
                    StyleSubCategory(
                        "STSC0107",
                        mapOf(
                            Language.English to "Worship",
                            Language.Japanese to "ワーシップ"
                        ),
                        "T319"
                    )
                )
            // This is the only branch for "STC0200", and it lists only Csp170, Csp150 and CspP, so
            // it returns two entries, Soul and Modern R&B, for those three instruments alone. None
            // of the Cvp or Csp295-group instruments is listed under "STC0200" anywhere. For
            // example, ("STC0200", Cvp805) matches no branch, falls through to else and throws.
            // Those instruments instead get STSC0201 and STSC0202 inside their "STC0100" lists. A
            // screen that first lists main categories and then calls run for each of them must
            // leave "STC0200" out for those instruments, or the call will fail.
            Pair("STC0200", InstrumentType.Csp170),
            Pair("STC0200", InstrumentType.Csp150),
            Pair("STC0200", InstrumentType.CspP) ->
                listOf(
                    StyleSubCategory(
                        "STSC0201",
                        mapOf(
                            Language.English to "Soul",
                            Language.Japanese to "ソウル"
                        ),
                        "T313"
                    ),
                    StyleSubCategory(
                        "STSC0202",
                        mapOf(
                            Language.English to "Modern R&B",
                            Language.Japanese to "モダンR&B"
                        ),
                        "T309"
                    )
                )
            // This is the only branch for "STC0300", again limited to Csp170, Csp150 and CspP. It
            // returns four entries in ascending id order: Dance (STSC0301), Disco (STSC0302),
            // Chill Out (STSC0303) and Trance (STSC0304). A call such as ("STC0300", Csp275)
            // reaches else and throws. Csp275 still sees the same four ids, but inside its
            // "STC0100" list, where Disco comes before Dance. Any code that relies on positions,
            // such as a remembered list index, gives different answers for the same id depending
            // on the instrument group, so look entries up by id.
            Pair("STC0300", InstrumentType.Csp170),
            Pair("STC0300", InstrumentType.Csp150),
            Pair("STC0300", InstrumentType.CspP) ->
                listOf(
                    StyleSubCategory(
                        "STSC0301",
                        mapOf(
                            Language.English to "Dance",
                            Language.Japanese to "ダンス"
                        ),
                        "T292"
                    ),
                    StyleSubCategory(
                        "STSC0302",
                        mapOf(
                            Language.English to "Disco",
                            Language.Japanese to "ディスコ"
                        ),
                        "T293"
                    ),
                    StyleSubCategory(
                        "STSC0303",
                        mapOf(
                            Language.English to "Chill Out",
                            Language.Japanese to "チルアウト"
                        ),
                        "T288"
                    ),
                    StyleSubCategory(
                        "STSC0304",
                        mapOf(
                            Language.English to "Trance",
                            Language.Japanese to "トランス"
                        ),
                        "T317"
                    )
                )
            // One branch serves nine instruments: the Csp170 group and all six Cvp models. It
            // returns five entries, STSC0401 to STSC0405, with English and Japanese names. Editing
            // this list changes the result for all nine at once. To give one of these instruments
            // different content, move its pair into a new branch rather than copying it. If the
            // same pair appeared in two branches, when would test them in order and the first
            // would always win, so the later branch would never be reached for that pair. The
            // Csp295 group has its own three-language branch for "STC0400" further down.
            Pair("STC0400", InstrumentType.Csp170),
            Pair("STC0400", InstrumentType.Csp150),
            Pair("STC0400", InstrumentType.CspP),
            Pair("STC0400", InstrumentType.Cvp805),
            Pair("STC0400", InstrumentType.Cvp809),
            Pair("STC0400", InstrumentType.Cvp809Gp),
            Pair("STC0400", InstrumentType.Cvp905),
            Pair("STC0400", InstrumentType.Cvp909),
            Pair("STC0400", InstrumentType.Cvp909Gp) ->
                listOf(
                    StyleSubCategory(
                        "STSC0401",
                        mapOf(
                            Language.English to "Modern Country",
                            Language.Japanese to "モダンカントリー"
                        ),
                        "T305"
                    ),
                    StyleSubCategory(
                        "STSC0402",
                        mapOf(
                            Language.English to "Trad Country",
                            Language.Japanese to "トラッドカントリー"
                        ),
                        "T315"
                    ),
                    StyleSubCategory(
                        "STSC0403",
                        mapOf(
                            Language.English to "Country Ballad",
                            Language.Japanese to "カントリーバラード"
                        ),
                        "T290"
                    ),
                    StyleSubCategory(
                        "STSC0404",
                        mapOf(
                            Language.English to "Blues",
                            Language.Japanese to "ブルース"
                        ),
                        "T284"
                    ),
                    StyleSubCategory(
                        "STSC0405",
                        mapOf(
                            Language.English to "Gospel",
                            Language.Japanese to "ゴスペル"
                        ),
                        "T298"
                    )
                )
            // For "STC0500" the Csp170 group and the Cvp group are split into two branches,
            // although both return the same six entries with the same ids, names, third strings
            // and order, from Jazz Combo (STSC0501, "T300") to Fusion (STSC0506, "T297"). Because
            // the entries are written out twice, a change to one list does not reach the other.
            // Keeping the two groups in step needs the same edit in both places. This differs from
            // "STC0400", "STC0600" and "STC0700", where one branch already covers both groups.
            Pair("STC0500", InstrumentType.Csp170),
            Pair("STC0500", InstrumentType.Csp150),
            Pair("STC0500", InstrumentType.CspP) ->
                listOf(
                    StyleSubCategory(
                        "STSC0501",
                        mapOf(
                            Language.English to "Jazz Combo",
                            Language.Japanese to "ジャズコンボ"
                        ),
                        "T300"
                    ),
                    StyleSubCategory(
                        "STSC0502",
                        mapOf(
                            Language.English to "Big Band",
                            Language.Japanese to "ビッグバンド"
                        ),
                        "T283"
                    ),
                    StyleSubCategory(
                        "STSC0503",
                        mapOf(
                            Language.English to "Orchestra Swing",
                            Language.Japanese to "オーケストラスイング"
                        ),
                        "T314"
                    ),
                    StyleSubCategory(
                        "STSC0504",
                        mapOf(
                            Language.English to "Jazz Waltz",
                            Language.Japanese to "ジャズワルツ"
                        ),
                        "T301"
                    ),
                    StyleSubCategory(
                        "STSC0505",
                        mapOf(
                            Language.English to "Dixie&Trad Jazz",
                            Language.Japanese to "ディキシー&トラッド"
                        ),
                        "T294"
                    ),
                    StyleSubCategory(
                        "STSC0506",
                        mapOf(
                            Language.English to "Fusion",
                            Language.Japanese to "フュージョン"
                        ),
                        "T297"
                    )
                )
            // Shared by the same nine instruments as the "STC0400" branch, this returns six
            // entries, STSC0601 through STSC0606. The English name for STSC0601 here is
            // "Movie&Show", with no spaces around the ampersand, and the Japanese name uses the
            // full-width ampersand. As in every two-language branch, each map has exactly two
            // keys, so a caller that needs a name in a third language must handle a null lookup
            // itself, since nothing here falls back to English. The third string for each id, such
            // as "T306" for STSC0601, is the same one that id carries in the Csp295 branch.
            Pair("STC0600", InstrumentType.Csp170),
            Pair("STC0600", InstrumentType.Csp150),
            Pair("STC0600", InstrumentType.CspP),
            Pair("STC0600", InstrumentType.Cvp805),
            Pair("STC0600", InstrumentType.Cvp809),
            Pair("STC0600", InstrumentType.Cvp809Gp),
            Pair("STC0600", InstrumentType.Cvp905),
            Pair("STC0600", InstrumentType.Cvp909),
            Pair("STC0600", InstrumentType.Cvp909Gp) ->
                listOf(
                    StyleSubCategory(
                        "STSC0601",
                        mapOf(
                            Language.English to "Movie&Show",
                            Language.Japanese to "ムービー＆ショー"
                        ),
                        "T306"
                    ),
                    StyleSubCategory(
                        "STSC0602",
                        mapOf(
                            Language.English to "Easy Listening",
                            Language.Japanese to "イージーリスニング"
                        ),
                        "T295"
                    ),
                    StyleSubCategory(
                        "STSC0603",
                        mapOf(
                            Language.English to "Ballroom",
                            Language.Japanese to "ボールルーム"
                        ),
                        "T282"
                    ),
                    StyleSubCategory(
                        "STSC0604",
                        mapOf(
                            Language.English to "Organ",
                            Language.Japanese to "オルガン"
                        ),
                        "T307"
                    ),
                    StyleSubCategory(
                        "STSC0605",
                        mapOf(
                            Language.English to "Holiday",
                            Language.Japanese to "ホリデー"
                        ),
                        "T299"
                    ),
                    StyleSubCategory(
                        "STSC0606",
                        mapOf(
                            Language.English to "Schlager",
                            Language.Japanese to "シュラッガー"
                        ),
                        "T312"
                    )
                )
            // The largest list in the class: eleven entries, STSC0701 through STSC0711 in
            // ascending order, shared by the Csp170 group and the six Cvp models. Each
            // sub-category id carries one third string wherever it appears in this class. For
            // example, STSC0709 (Classic) is always paired with "T289", and STSC0711 (March&Polka)
            // with "T303". Code that maps between the id and that string can therefore use any
            // branch as its source. A new entry added here should keep that pairing consistent
            // with the matching Csp295 branch, which repeats all eleven ids.
            Pair("STC0700", InstrumentType.Csp170),
            Pair("STC0700", InstrumentType.Csp150),
            Pair("STC0700", InstrumentType.CspP),
            Pair("STC0700", InstrumentType.Cvp805),
            Pair("STC0700", InstrumentType.Cvp809),
            Pair("STC0700", InstrumentType.Cvp809Gp),
            Pair("STC0700", InstrumentType.Cvp905),
            Pair("STC0700", InstrumentType.Cvp909),
            Pair("STC0700", InstrumentType.Cvp909Gp) ->
                listOf(
                    StyleSubCategory(
                        "STSC0701",
                        mapOf(
                            Language.English to "Brazil",
                            Language.Japanese to "ブラジル"
                        ),
                        "T285"
                    ),
                    StyleSubCategory(
                        "STSC0702",
                        mapOf(
                            Language.English to "Cuba",
                            Language.Japanese to "キューバ"
                        ),
                        "T291"
                    ),
                    StyleSubCategory(
                        "STSC0703",
                        mapOf(
                            Language.English to "Mexico",
                            Language.Japanese to "メキシコ"
                        ),
                        "T304"
                    ),
                    StyleSubCategory(
                        "STSC0704",
                        mapOf(
                            Language.English to "Caribbean",
                            Language.Japanese to "カリビアン"
                        ),
                        "T286"
                    ),
                    StyleSubCategory(
                        "STSC0705",
                        mapOf(
                            Language.English to "European",
                            Language.Japanese to "ヨーロピアン"
                        ),
                        "T296"
                    ),
                    StyleSubCategory(
                        "STSC0706",
                        mapOf(
                            Language.English to "Latin Pop",
                            Language.Japanese to "ラテンポップ"
                        ),
                        "T302"
                    ),
                    StyleSubCategory(
                        "STSC0707",
                        mapOf(
                            Language.English to "Celtic",
                            Language.Japanese to "ケルティック"
                        ),
                        "T287"
                    ),
                    StyleSubCategory(
                        "STSC0708",
                        mapOf(
                            Language.English to "World",
                            Language.Japanese to "ワールド"
                        ),
                        "T318"
                    ),
                    StyleSubCategory(
                        "STSC0709",
                        mapOf(
                            Language.English to "Classic",
                            Language.Japanese to "クラシック"
                        ),
                        "T289"
                    ),
                    StyleSubCategory(
                        "STSC0710",
                        mapOf(
                            Language.English to "Trad Waltz",
                            Language.Japanese to "トラッドワルツ"
                        ),
                        "T316"
                    ),
                    StyleSubCategory(
                        "STSC0711",
                        mapOf(
                            Language.English to "March&Polka",
                            Language.Japanese to "マーチ＆ポルカ"
                        ),
                        "T303"
                    )
                )
            // The Cvp models have no "STC0200" or "STC0300" branches, so this pop list also
            // carries the soul, R&B and dance entries. There are thirteen entries, in the order
            // the caller receives them: indices 0 to 6 hold STSC0101 to STSC0107, then 7 STSC0201
            // (Soul), 8 STSC0302 (Disco), 9 STSC0301 (Dance), 10 STSC0202 (Modern R&B), 11
            // STSC0303 and 12 STSC0304. The list is not sorted by id. A sub-category id prefix
            // therefore does not always match the main category that returned it: STSC0201 appears
            // under "STC0100" here. Grouping results by id prefix would place these six entries
            // under the wrong main category.
            Pair("STC0100", InstrumentType.Cvp805),
            Pair("STC0100", InstrumentType.Cvp809),
            Pair("STC0100", InstrumentType.Cvp809Gp),
            Pair("STC0100", InstrumentType.Cvp905),
            Pair("STC0100", InstrumentType.Cvp909),
            Pair("STC0100", InstrumentType.Cvp909Gp) ->
                listOf(
                    StyleSubCategory(
                        "STSC0101",
                        mapOf(
                            Language.English to "Pop",
                            Language.Japanese to "ポップ"
                        ),
                        "T308"
                    ),
                    StyleSubCategory(
                        "STSC0102",
                        mapOf(
                            Language.English to "Rock",
                            Language.Japanese to "ロック"
                        ),
                        "T310"
                    ),
                    StyleSubCategory(
                        "STSC0103",
                        mapOf(
                            Language.English to "70s Pop&Rock",
                            Language.Japanese to "70s ポップ＆ロック"
                        ),
                        "T281"
                    ),
                    StyleSubCategory(
                        "STSC0104",
                        mapOf(
                            Language.English to "60s Pop&Rock",
                            Language.Japanese to "60s ポップ＆ロック"
                        ),
                        "T280"
                    ),
                    StyleSubCategory(
                        "STSC0105",
                        mapOf(
                            Language.English to "50s Rock&Roll",
                            Language.Japanese to "50s ロック＆ロール"
                        ),
                        "T279"
                    ),
                    StyleSubCategory(
                        "STSC0106",
                        mapOf(
                            Language.English to "Pop&Rock Ballad",
                            Language.Japanese to "ポップ＆ロック バラード"
                        ),
                        "T311"
                    ),
                    StyleSubCategory(
                        "STSC0107",
                        mapOf(
                            Language.English to "Worship",
                            Language.Japanese to "ワーシップ"
                        ),
                        "T319"
                    ),
                    StyleSubCategory(
                        "STSC0201",
                        mapOf(
                            Language.English to "Soul",
                            Language.Japanese to "ソウル"
                        ),
                        "T313"
                    ),
                    StyleSubCategory(
                        "STSC0302",
                        mapOf(
                            Language.English to "Disco",
                            Language.Japanese to "ディスコ"
                        ),
                        "T293"
                    ),
                    StyleSubCategory(
                        "STSC0301",
                        mapOf(
                            Language.English to "Dance",
                            Language.Japanese to "ダンス"
                        ),
                        "T292"
                    ),
                    StyleSubCategory(
                        "STSC0202",
                        mapOf(
                            Language.English to "Modern R&B",
                            Language.Japanese to "モダンR&B"
                        ),
                        "T309"
                    ),
                    StyleSubCategory(
                        "STSC0303",
                        mapOf(
                            Language.English to "Chill Out",
                            Language.Japanese to "チルアウト"
                        ),
                        "T288"
                    ),
                    StyleSubCategory(
                        "STSC0304",
                        mapOf(
                            Language.English to "Trance",
                            Language.Japanese to "トランス"
                        ),
                        "T317"
                    )
                )
            // The Cvp-group copy of the jazz list. It returns the same six entries as the
            // Csp170-group branch for "STC0500", in the same order and with the same names and
            // third strings, and like that branch it holds only English and Japanese names. The
            // two lists are separate literals, so the content matches only because each has been
            // written the same way. For example, ("STC0500", Cvp909Gp) yields Jazz Combo first and
            // Fusion last, the same as ("STC0500", CspP). No other main category id is listed with
            // the Cvp models, apart from those in the shared branches.
            Pair("STC0500", InstrumentType.Cvp805),
            Pair("STC0500", InstrumentType.Cvp809),
            Pair("STC0500", InstrumentType.Cvp809Gp),
            Pair("STC0500", InstrumentType.Cvp905),
            Pair("STC0500", InstrumentType.Cvp909),
            Pair("STC0500", InstrumentType.Cvp909Gp) ->
                listOf(
                    StyleSubCategory(
                        "STSC0501",
                        mapOf(
                            Language.English to "Jazz Combo",
                            Language.Japanese to "ジャズコンボ"
                        ),
                        "T300"
                    ),
                    StyleSubCategory(
                        "STSC0502",
                        mapOf(
                            Language.English to "Big Band",
                            Language.Japanese to "ビッグバンド"
                        ),
                        "T283"
                    ),
                    StyleSubCategory(
                        "STSC0503",
                        mapOf(
                            Language.English to "Orchestra Swing",
                            Language.Japanese to "オーケストラスイング"
                        ),
                        "T314"
                    ),
                    StyleSubCategory(
                        "STSC0504",
                        mapOf(
                            Language.English to "Jazz Waltz",
                            Language.Japanese to "ジャズワルツ"
                        ),
                        "T301"
                    ),
                    StyleSubCategory(
                        "STSC0505",
                        mapOf(
                            Language.English to "Dixie&Trad Jazz",
                            Language.Japanese to "ディキシー&トラッド"
                        ),
                        "T294"
                    ),
                    StyleSubCategory(
                        "STSC0506",
                        mapOf(
                            Language.English to "Fusion",
                            Language.Japanese to "フュージョン"
                        ),
                        "T297"
                    )
                )
            // For Csp295Gp, Csp295, Csp275 and Csp255 the pop list has the same thirteen ids in
            // the same unsorted order as the Cvp branch, Soul at index 7 and Disco before Dance.
            // Every map here has three keys, so English, Japanese and Chinese lookups all return a
            // name. The ids and third strings match the two-language branches, and only the names
            // map gains the Chinese entry. This group also has no "STC0200" or "STC0300" branch,
            // so this list is the only place it gets STSC0201, STSC0202 and STSC0301 to STSC0304.
            Pair("STC0100", InstrumentType.Csp295Gp),
            Pair("STC0100", InstrumentType.Csp295),
            Pair("STC0100", InstrumentType.Csp275),
            Pair("STC0100", InstrumentType.Csp255) ->
                listOf(
                    StyleSubCategory(
                        "STSC0101",
                        mapOf(
                            Language.English to "Pop",
                            Language.Japanese to "ポップ",
                            Language.Chinese to "流行"
                        ),
                        "T308"
                    ),
                    StyleSubCategory(
                        "STSC0102",
                        mapOf(
                            Language.English to "Rock",
                            Language.Japanese to "ロック",
                            Language.Chinese to "摇滚"
                        ),
                        "T310"
                    ),
                    StyleSubCategory(
                        "STSC0103",
                        mapOf(
                            Language.English to "70s Pop&Rock",
                            Language.Japanese to "70s ポップ＆ロック",
                            Language.Chinese to "70年代流行&摇滚"
                        ),
                        "T281"
                    ),
                    StyleSubCategory(
                        "STSC0104",
                        mapOf(
                            Language.English to "60s Pop&Rock",
                            Language.Japanese to "60s ポップ＆ロック",
                            Language.Chinese to "60年代流行&摇滚"
                        ),
                        "T280"
                    ),
                    StyleSubCategory(
                        "STSC0105",
                        mapOf(
                            Language.English to "50s Rock&Roll",
                            Language.Japanese to "50s ロック＆ロール",
                            Language.Chinese to "50年代摇滚"
                        ),
                        "T279"
                    ),
                    StyleSubCategory(
                        "STSC0106",
                        mapOf(
                            Language.English to "Pop&Rock Ballad",
                            Language.Japanese to "ポップ＆ロック バラード",
                            Language.Chinese to "摇滚叙事曲"
                        ),
                        "T311"
                    ),
                    StyleSubCategory(
                        "STSC0107",
                        mapOf(
                            Language.English to "Worship",
                            Language.Japanese to "ワーシップ",
                            Language.Chinese to "崇拜"
                        ),
                        "T319"
                    ),
                    StyleSubCategory(
                        "STSC0201",
                        mapOf(
                            Language.English to "Soul",
                            Language.Japanese to "ソウル",
                            Language.Chinese to "灵歌"
                        ),
                        "T313"
                    ),
                    StyleSubCategory(
                        "STSC0302",
                        mapOf(
                            Language.English to "Disco",
                            Language.Japanese to "ディスコ",
                            Language.Chinese to "迪斯科"
                        ),
                        "T293"
                    ),
                    StyleSubCategory(
                        "STSC0301",
                        mapOf(
                            Language.English to "Dance",
                            Language.Japanese to "ダンス",
                            Language.Chinese to "舞曲"
                        ),
                        "T292"
                    ),
                    StyleSubCategory(
                        "STSC0202",
                        mapOf(
                            Language.English to "Modern R&B",
                            Language.Japanese to "モダンR&B",
                            Language.Chinese to "现代节奏布鲁斯"
                        ),
                        "T309"
                    ),
                    StyleSubCategory(
                        "STSC0303",
                        mapOf(
                            Language.English to "Chill Out",
                            Language.Japanese to "チルアウト",
                            Language.Chinese to "驰放"
                        ),
                        "T288"
                    ),
                    StyleSubCategory(
                        "STSC0304",
                        mapOf(
                            Language.English to "Trance",
                            Language.Japanese to "トランス",
                            Language.Chinese to "迷幻"
                        ),
                        "T317"
                    )
                )
            // The three-language country and blues list for the Csp295 group: five entries,
            // STSC0401 to STSC0405, in the same order and with the same third strings as the
            // shared branch used by the Csp170 and Cvp groups. Because these four instruments have
            // their own branch, adding an entry to the shared "STC0400" list does not add it here.
            // The same edit has to be repeated in this list, with a Chinese name as well, to keep
            // all instruments offering the same set. For example, ("STC0400", Csp255) returns
            // Gospel last, paired with "T298".
            Pair("STC0400", InstrumentType.Csp295Gp),
            Pair("STC0400", InstrumentType.Csp295),
            Pair("STC0400", InstrumentType.Csp275),
            Pair("STC0400", InstrumentType.Csp255) ->
                listOf(
                    StyleSubCategory(
                        "STSC0401",
                        mapOf(
                            Language.English to "Modern Country",
                            Language.Japanese to "モダンカントリー",
                            Language.Chinese to "现代乡村"
                        ),
                        "T305"
                    ),
                    StyleSubCategory(
                        "STSC0402",
                        mapOf(
                            Language.English to "Trad Country",
                            Language.Japanese to "トラッドカントリー",
                            Language.Chinese to "传统乡村"
                        ),
                        "T315"
                    ),
                    StyleSubCategory(
                        "STSC0403",
                        mapOf(
                            Language.English to "Country Ballad",
                            Language.Japanese to "カントリーバラード",
                            Language.Chinese to "乡村叙事曲"
                        ),
                        "T290"
                    ),
                    StyleSubCategory(
                        "STSC0404",
                        mapOf(
                            Language.English to "Blues",
                            Language.Japanese to "ブルース",
                            Language.Chinese to "布鲁斯"
                        ),
                        "T284"
                    ),
                    StyleSubCategory(
                        "STSC0405",
                        mapOf(
                            Language.English to "Gospel",
                            Language.Japanese to "ゴスペル",
                            Language.Chinese to "福音"
                        ),
                        "T298"
                    )
                )
            // The three-language jazz list for the Csp295 group. It returns six entries with the
            // same ids, order and third strings as the two Cvp and Csp170 "STC0500" branches, so
            // there are now three separate copies of this one list. The Japanese name for STSC0505
            // is also written differently from its English name, which names jazz while the
            // Japanese name does not. These strings are returned exactly as written, and nothing
            // here checks or normalises names. For example, ("STC0500", Csp295Gp) returns six
            // items, and looking up Language.Chinese on the first gives its Chinese name.
            Pair("STC0500", InstrumentType.Csp295Gp),
            Pair("STC0500", InstrumentType.Csp295),
            Pair("STC0500", InstrumentType.Csp275),
            Pair("STC0500", InstrumentType.Csp255) ->
                listOf(
                    StyleSubCategory(
                        "STSC0501",
                        mapOf(
                            Language.English to "Jazz Combo",
                            Language.Japanese to "ジャズコンボ",
                            Language.Chinese to "爵士组合"
                        ),
                        "T300"
                    ),
                    StyleSubCategory(
                        "STSC0502",
                        mapOf(
                            Language.English to "Big Band",
                            Language.Japanese to "ビッグバンド",
                            Language.Chinese to "大乐队"
                        ),
                        "T283"
                    ),
                    StyleSubCategory(
                        "STSC0503",
                        mapOf(
                            Language.English to "Orchestra Swing",
                            Language.Japanese to "オーケストラスイング",
                            Language.Chinese to "管弦摇摆"
                        ),
                        "T314"
                    ),
                    StyleSubCategory(
                        "STSC0504",
                        mapOf(
                            Language.English to "Jazz Waltz",
                            Language.Japanese to "ジャズワルツ",
                            Language.Chinese to "爵士华尔兹"
                        ),
                        "T301"
                    ),
                    StyleSubCategory(
                        "STSC0505",
                        mapOf(
                            Language.English to "Dixie&Trad Jazz",
                            Language.Japanese to "ディキシー&トラッド",
                            Language.Chinese to "迪克西兰&传统爵士"
                        ),
                        "T294"
                    ),
                    StyleSubCategory(
                        "STSC0506",
                        mapOf(
                            Language.English to "Fusion",
                            Language.Japanese to "フュージョン",
                            Language.Chinese to "融合"
                        ),
                        "T297"
                    )
                )
            // The three-language world music list for the Csp295 group: eleven entries, STSC0701
            // to STSC0711, in ascending id order and with the same third strings as the shared
            // "STC0700" branch. It is the longest of the three-language lists. For example,
            // ("STC0700", Csp275) returns Brazil at index 0 paired with "T285", and March&Polka at
            // index 10 paired with "T303". As with the other Csp295-group branches, an entry added
            // to the shared two-language list has to be added here as well, with a Chinese name,
            // or this group will not offer it.
            Pair("STC0700", InstrumentType.Csp295Gp),
            Pair("STC0700", InstrumentType.Csp295),
            Pair("STC0700", InstrumentType.Csp275),
            Pair("STC0700", InstrumentType.Csp255) ->
                listOf(
                    StyleSubCategory(
                        "STSC0701",
                        mapOf(
                            Language.English to "Brazil",
                            Language.Japanese to "ブラジル",
                            Language.Chinese to "巴西"
                        ),
                        "T285"
                    ),
                    StyleSubCategory(
                        "STSC0702",
                        mapOf(
                            Language.English to "Cuba",
                            Language.Japanese to "キューバ",
                            Language.Chinese to "古巴"
                        ),
                        "T291"
                    ),
                    StyleSubCategory(
                        "STSC0703",
                        mapOf(
                            Language.English to "Mexico",
                            Language.Japanese to "メキシコ",
                            Language.Chinese to "墨西哥"
                        ),
                        "T304"
                    ),
                    StyleSubCategory(
                        "STSC0704",
                        mapOf(
                            Language.English to "Caribbean",
                            Language.Japanese to "カリビアン",
                            Language.Chinese to "加勒比海"
                        ),
                        "T286"
                    ),
                    StyleSubCategory(
                        "STSC0705",
                        mapOf(
                            Language.English to "European",
                            Language.Japanese to "ヨーロピアン",
                            Language.Chinese to "欧洲"
                        ),
                        "T296"
                    ),
                    StyleSubCategory(
                        "STSC0706",
                        mapOf(
                            Language.English to "Latin Pop",
                            Language.Japanese to "ラテンポップ",
                            Language.Chinese to "拉丁流行"
                        ),
                        "T302"
                    ),
                    StyleSubCategory(
                        "STSC0707",
                        mapOf(
                            Language.English to "Celtic",
                            Language.Japanese to "ケルティック",
                            Language.Chinese to "凯尔特"
                        ),
                        "T287"
                    ),
                    StyleSubCategory(
                        "STSC0708",
                        mapOf(
                            Language.English to "World",
                            Language.Japanese to "ワールド",
                            Language.Chinese to "世界各地"
                        ),
                        "T318"
                    ),
                    StyleSubCategory(
                        "STSC0709",
                        mapOf(
                            Language.English to "Classic",
                            Language.Japanese to "クラシック",
                            Language.Chinese to "古典"
                        ),
                        "T289"
                    ),
                    StyleSubCategory(
                        "STSC0710",
                        mapOf(
                            Language.English to "Trad Waltz",
                            Language.Japanese to "トラッドワルツ",
                            Language.Chinese to "传统华尔兹"
                        ),
                        "T316"
                    ),
                    StyleSubCategory(
                        "STSC0711",
                        mapOf(
                            Language.English to "March&Polka",
                            Language.Japanese to "マーチ＆ポルカ",
                            Language.Chinese to "进行曲&波卡"
                        ),
                        "T303"
                    )
                )
            // The three-language list for "STC0600" on the Csp295 group has six entries. Here the
            // English name for STSC0601 is "Movie & Show", with spaces, while the shared branch
            // uses "Movie&Show". The id STSC0601 and the third string "T306" are the same in both,
            // so match on id rather than on display text. After this branch only else remains: any
            // id not listed, or a listed id paired with an instrument it doesn't name, such as
            // ("STC0300", Cvp905), throws AssertionError with no message. Nothing here catches it,
            // so the caller receives the error.
            Pair("STC0600", InstrumentType.Csp295Gp),
            Pair("STC0600", InstrumentType.Csp295),
            Pair("STC0600", InstrumentType.Csp275),
            Pair("STC0600", InstrumentType.Csp255) ->
                listOf(
                    StyleSubCategory(
                        "STSC0601",
                        mapOf(
                            Language.English to "Movie & Show",
                            Language.Japanese to "ムービー＆ショー",
                            Language.Chinese to "电影&秀场"
                        ),
                        "T306"
                    ),
                    StyleSubCategory(
                        "STSC0602",
                        mapOf(
                            Language.English to "Easy Listening",
                            Language.Japanese to "イージーリスニング",
                            Language.Chinese to "轻松音乐"
                        ),
                        "T295"
                    ),
                    StyleSubCategory(
                        "STSC0603",
                        mapOf(
                            Language.English to "Ballroom",
                            Language.Japanese to "ボールルーム",
                            Language.Chinese to "舞厅"
                        ),
                        "T282"
                    ),
                    StyleSubCategory(
                        "STSC0604",
                        mapOf(
                            Language.English to "Organ",
                            Language.Japanese to "オルガン",
                            Language.Chinese to "风琴"
                        ),
                        "T307"
                    ),
                    StyleSubCategory(
                        "STSC0605",
                        mapOf(
                            Language.English to "Holiday",
                            Language.Japanese to "ホリデー",
                            Language.Chinese to "节日"
                        ),
                        "T299"
                    ),
                    StyleSubCategory(
                        "STSC0606",
                        mapOf(
                            Language.English to "Schlager",
                            Language.Japanese to "シュラッガー",
                            Language.Chinese to "施拉格"
                        ),
                        "T312"
                    )
                )
            else -> throw AssertionError()
        }
}

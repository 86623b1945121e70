/*
 * Returns the fixed, hard-coded list of voice sub-categories that belong to one main voice
 * category on one instrument model, each with display names keyed by Language and a picture code.
 * The caller passes a main category and an instrument type, and the single method matches the pair
 * of the category's id string and the instrument against literal pairs, then builds the matching
 * list. Many models share one branch, so a model reaches a list only if its pair is written into
 * that branch. Pairs that aren't listed give an empty list for the Standalone type and an
 * AssertionError for every other type.
 */
package app.repository

import app.entity2.VoiceMainCategory
import app.entity2.VoiceSubCategory
import app.model3.InstrumentType
import app.source.ItemProvider
import app.state.Language

/**
 * Has no fields or state, so every instance returns the same answer for the same arguments and
 * instances can be shared or created freely. Its only behaviour is the ItemProvider override
 * below.
 */
class VoiceListProvider : ItemProvider {
    /**
     * The result depends only on mainCategory.id and instrumentType, and no other property of
     * mainCategory is read. Multi-entry lists use "VOSC…" ids with a picture code. Every
     * single-entry list reuses id "0" with an empty picture code, so an id alone can't tell those
     * entries apart across categories. Picture codes repeat: "T248" is on Synth Bass (VOSC0307)
     * and Synth Lead (VOSC0701), and "T266" appears twice in the VOC1100 list. Name maps differ in
     * their keys: the Csp170/Csp150/CspP lists carry English and Japanese, the Csp295 group adds
     * Chinese, and ChinaModel entries carry English and Chinese with no Japanese.
     */
    override fun provideItems(
        mainCategory: VoiceMainCategory,
        instrumentType: InstrumentType,
    ): List<VoiceSubCategory> {
        // `to` builds a Pair, and Pair equality compares both parts with equals, so the id must
        // match the literal exactly, including case and zero padding. Branches are tried top to
        // bottom and the first equal pair wins, so a pair listed in two branches would only reach
        // the earlier one. Example: ("VOC0100", Csp150) returns seven entries, VOSC0101–VOSC0107.
        // ("VOC0100", Csp275) returns the same seven ids with Chinese names added. ("VOC0900",
        // Clp685) returns one "Electric Piano" entry with id "0". Lists keep their written order
        // and aren't sorted by id: the Csp295 VOC0600 list puts VOSC0606 before VOSC0605.
        return when (mainCategory.id to instrumentType) {
            // CSP Pianos
            "VOC0100" to InstrumentType.Csp170,
            "VOC0100" to InstrumentType.Csp150,
            "VOC0100" to InstrumentType.CspP,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0101",
                    name = mapOf(
                        Language.English to "Grand Piano",
                        Language.Japanese to "グランドピアノ",
                    ),
                    pictureCode = "T228",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0102",
                    name = mapOf(
                        Language.English to "Upright Piano",
                        Language.Japanese to "アップライトピアノ",
                    ),
                    pictureCode = "T229",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0103",
                    name = mapOf(
                        Language.English to "Piano Layer",
                        Language.Japanese to "ピアノレイヤー",
                    ),
                    pictureCode = "T230",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0104",
                    name = mapOf(
                        Language.English to "Electric Piano",
                        Language.Japanese to "エレクトリックピアノ",
                    ),
                    pictureCode = "T231",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0105",
                    name = mapOf(
                        Language.English to "FM E.Piano",
                        Language.Japanese to "FMエレピ",
                    ),
                    pictureCode = "T232",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0106",
                    name = mapOf(
                        Language.English to "Clavi",
                        Language.Japanese to "クラビ",
                    ),
                    pictureCode = "T233",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0107",
                    name = mapOf(
                        Language.English to "Harpsichord",
                        Language.Japanese to "ハープシコード",
                    ),
                    pictureCode = "T234",
                ),
            )

            "VOC0200" to InstrumentType.Csp170,
            "VOC0200" to InstrumentType.Csp150,
            "VOC0200" to InstrumentType.CspP,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0201",
                    name = mapOf(
                        Language.English to "Tonewheel Organ",
                        Language.Japanese to "トーンホイールオルガン",
                    ),
                    pictureCode = "T235",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0202",
                    name = mapOf(
                        Language.English to "Transistor Organ",
                        Language.Japanese to "トランジスタオルガン",
                    ),
                    pictureCode = "T236",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0203",
                    name = mapOf(
                        Language.English to "Classical Pipe",
                        Language.Japanese to "クラシックオルガン",
                    ),
                    pictureCode = "T237",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0204",
                    name = mapOf(
                        Language.English to "Theatre Pipe",
                        Language.Japanese to "シアターオルガン",
                    ),
                    pictureCode = "T238",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0205",
                    name = mapOf(
                        Language.English to "Organ Flutes",
                        Language.Japanese to "オルガンフルート",
                    ),
                    pictureCode = "T239",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0206",
                    name = mapOf(
                        Language.English to "Harmonica",
                        Language.Japanese to "ハーモニカ",
                    ),
                    pictureCode = "T240",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0207",
                    name = mapOf(
                        Language.English to "Accordion",
                        Language.Japanese to "アコーディオン",
                    ),
                    pictureCode = "T241",
                ),
            )

            "VOC0300" to InstrumentType.Csp170,
            "VOC0300" to InstrumentType.Csp150,
            "VOC0300" to InstrumentType.CspP,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0301",
                    name = mapOf(
                        Language.English to "Nylon Acoustic",
                        Language.Japanese to "ナイロンギター",
                    ),
                    pictureCode = "T242",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0302",
                    name = mapOf(
                        Language.English to "Steel Acoustic",
                        Language.Japanese to "スチールギター",
                    ),
                    pictureCode = "T243",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0303",
                    name = mapOf(
                        Language.English to "Clean Solid",
                        Language.Japanese to "クリーンギター",
                    ),
                    pictureCode = "T244",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0304",
                    name = mapOf(
                        Language.English to "Distortion Solid",
                        Language.Japanese to "ディストーションギター",
                    ),
                    pictureCode = "T245",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0305",
                    name = mapOf(
                        Language.English to "World",
                        Language.Japanese to "ワールドギター",
                    ),
                    pictureCode = "T379",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0306",
                    name = mapOf(
                        Language.English to "Bass",
                        Language.Japanese to "ベース",
                    ),
                    pictureCode = "T247",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0307",
                    name = mapOf(
                        Language.English to "Synth Bass",
                        Language.Japanese to "シンセベース",
                    ),
                    pictureCode = "T248",
                ),
            )

            "VOC0400" to InstrumentType.Csp170,
            "VOC0400" to InstrumentType.Csp150,
            "VOC0400" to InstrumentType.CspP,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0401",
                    name = mapOf(
                        Language.English to "String Solo",
                        Language.Japanese to "ストリングソロ",
                    ),
                    pictureCode = "T249",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0402",
                    name = mapOf(
                        Language.English to "String Ensemble",
                        Language.Japanese to "ストリングアンサンブル",
                    ),
                    pictureCode = "T250",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0403",
                    name = mapOf(
                        Language.English to "Orchestral Layers",
                        Language.Japanese to "オーケストラレイヤー",
                    ),
                    pictureCode = "T251",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0404",
                    name = mapOf(
                        Language.English to "Choir",
                        Language.Japanese to "コーラス",
                    ),
                    pictureCode = "T254",
                ),
            )

            "VOC0500" to InstrumentType.Csp170,
            "VOC0500" to InstrumentType.Csp150,
            "VOC0500" to InstrumentType.CspP,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0501",
                    name = mapOf(
                        Language.English to "Brass Solo",
                        Language.Japanese to "ブラスソロ",
                    ),
                    pictureCode = "T256",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0502",
                    name = mapOf(
                        Language.English to "Brass Ensemble",
                        Language.Japanese to "ブラスアンサンブル",
                    ),
                    pictureCode = "T257",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0503",
                    name = mapOf(
                        Language.English to "Sax Solo",
                        Language.Japanese to "サックスソロ",
                    ),
                    pictureCode = "T258",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0504",
                    name = mapOf(
                        Language.English to "Sax Ensemble",
                        Language.Japanese to "サックスアンサンブル",
                    ),
                    pictureCode = "T259",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0505",
                    name = mapOf(
                        Language.English to "Woodwind Solo",
                        Language.Japanese to "ウッドウィンドソロ",
                    ),
                    pictureCode = "T260",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0506",
                    name = mapOf(
                        Language.English to "Woodwind Ens",
                        Language.Japanese to "ウッドウィンドアンサンブル",
                    ),
                    pictureCode = "T261",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0507",
                    name = mapOf(
                        Language.English to "Woodwind World",
                        Language.Japanese to "ウッドウィンドワールド",
                    ),
                    pictureCode = "T262",
                ),
            )

            "VOC0600" to InstrumentType.Csp170,
            "VOC0600" to InstrumentType.Csp150,
            "VOC0600" to InstrumentType.CspP,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0601",
                    name = mapOf(
                        Language.English to "Chromatic Perc",
                        Language.Japanese to "クロマチック",
                    ),
                    pictureCode = "T263",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0602",
                    name = mapOf(
                        Language.English to "Orchestral Perc",
                        Language.Japanese to "オーケストラ",
                    ),
                    pictureCode = "T264",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0603",
                    name = mapOf(
                        Language.English to "Drum Kits",
                        Language.Japanese to "ドラムキット",
                    ),
                    pictureCode = "T267",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0604",
                    name = mapOf(
                        Language.English to "World Perc Kits",
                        Language.Japanese to "ワールドキット",
                    ),
                    pictureCode = "T268",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0605",
                    name = mapOf(
                        Language.English to "SFX",
                        Language.Japanese to "スペシャルエフェクト",
                    ),
                    pictureCode = "T266",
                ),
            )

            "VOC0700" to InstrumentType.Csp170,
            "VOC0700" to InstrumentType.Csp150,
            "VOC0700" to InstrumentType.CspP,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0701",
                    name = mapOf(
                        Language.English to "Synth Lead",
                        Language.Japanese to "シンセリード",
                    ),
                    pictureCode = "T248",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0702",
                    name = mapOf(
                        Language.English to "Synth Perc",
                        Language.Japanese to "シンセパーカッション",
                    ),
                    pictureCode = "T270",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0703",
                    name = mapOf(
                        Language.English to "Synth Strings",
                        Language.Japanese to "シンセストリングス",
                    ),
                    pictureCode = "T271",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0704",
                    name = mapOf(
                        Language.English to "Synth Brass",
                        Language.Japanese to "シンセブラス",
                    ),
                    pictureCode = "T272",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0705",
                    name = mapOf(
                        Language.English to "Synth Pad",
                        Language.Japanese to "シンセパッド",
                    ),
                    pictureCode = "T273",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0706",
                    name = mapOf(
                        Language.English to "Synth Dance",
                        Language.Japanese to "シンセダンス",
                    ),
                    pictureCode = "T274",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0707",
                    name = mapOf(
                        Language.English to "Synth Effects",
                        Language.Japanese to "シンセエフェクト",
                    ),
                    pictureCode = "T275",
                ),
            )

            "VOC0100" to InstrumentType.Clp695Gp,
            "VOC0100" to InstrumentType.Clp685,
            "VOC0100" to InstrumentType.Clp675,
            "VOC0100" to InstrumentType.Clp665Gp,
            "VOC0100" to InstrumentType.Clp645,
            "VOC0100" to InstrumentType.Clp635,
            "VOC0100" to InstrumentType.N3x,
            "VOC0100" to InstrumentType.Nu1x,
            "VOC0100" to InstrumentType.S18SilentSc2Gp,
            "VOC0100" to InstrumentType.S18SilentSc2Up,
            "VOC0100" to InstrumentType.S18SilentSc2Bgp,
            "VOC0100" to InstrumentType.S18SilentSc2Bup,
            "VOC0100" to InstrumentType.S18SilentSh2Gp,
            "VOC0100" to InstrumentType.S18SilentSh2Up,
            "VOC0100" to InstrumentType.S18SilentSh2Bgp,
            "VOC0100" to InstrumentType.S18SilentSh2Bup,
            "VOC0100" to InstrumentType.S18SilentTa2Gp,
            "VOC0100" to InstrumentType.S18SilentTa2Up,
            "VOC1500" to InstrumentType.S18SilentTa2Gp,
            "VOC1500" to InstrumentType.S18SilentTa2Up,
            "VOC0100" to InstrumentType.S18SilentTa2Bgp,
            "VOC0100" to InstrumentType.S18SilentTa2Bup,
            "VOC1500" to InstrumentType.S18SilentTa2Bgp,
            "VOC1500" to InstrumentType.S18SilentTa2Bup,
            "VOC0100" to InstrumentType.Ydp184,
            "VOC0100" to InstrumentType.P525,
            "VOC0100" to InstrumentType.P515,
            "VOC0100" to InstrumentType.P125,
            "VOC0100" to InstrumentType.P121,
            "VOC0100" to InstrumentType.Clp735,
            "VOC0100" to InstrumentType.Clp745,
            "VOC0100" to InstrumentType.Clp765Gp,
            "VOC0100" to InstrumentType.Clp775,
            "VOC0100" to InstrumentType.Clp785,
            "VOC0100" to InstrumentType.Clp795Gp,
            "VOC0100" to InstrumentType.P223,
            "VOC0100" to InstrumentType.P225,
            "VOC0100" to InstrumentType.S21SilentSc3Gp,
            "VOC0100" to InstrumentType.S21SilentSc3Up,
            "VOC0100" to InstrumentType.S21SilentSc3Bgp,
            "VOC0100" to InstrumentType.S21SilentSc3Bup,
            "VOC0100" to InstrumentType.S21SilentSh3Gp,
            "VOC0100" to InstrumentType.S21SilentSh3Up,
            "VOC0100" to InstrumentType.S21SilentSh3Bgp,
            "VOC0100" to InstrumentType.S21SilentSh3Bup,
            "VOC0100" to InstrumentType.S21SilentTa3Gp,
            "VOC0100" to InstrumentType.S21SilentTa3Up,
            "VOC0100" to InstrumentType.S21SilentTc3Up,
            "VOC0100" to InstrumentType.S21SilentTa3Bgp,
            "VOC0100" to InstrumentType.S21SilentTa3Bup,
            "VOC1500" to InstrumentType.S21SilentSc3Gp,
            "VOC1500" to InstrumentType.S21SilentSc3Up,
            "VOC1500" to InstrumentType.S21SilentSc3Bgp,
            "VOC1500" to InstrumentType.S21SilentSc3Bup,
            "VOC1500" to InstrumentType.S21SilentSh3Gp,
            "VOC1500" to InstrumentType.S21SilentSh3Up,
            "VOC1500" to InstrumentType.S21SilentSh3Bgp,
            "VOC1500" to InstrumentType.S21SilentSh3Bup,
            "VOC1500" to InstrumentType.S21SilentTa3Gp,
            "VOC1500" to InstrumentType.S21SilentTa3Up,
            "VOC1500" to InstrumentType.S21SilentTc3Up,
            "VOC1500" to InstrumentType.S21SilentTa3Bgp,
            "VOC1500" to InstrumentType.S21SilentTa3Bup,
            "VOC0100" to InstrumentType.P128,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Piano",
                        Language.Japanese to "ピアノ",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0100" to InstrumentType.Nu1xa,
            "VOC0100" to InstrumentType.Clp825,
            "VOC0100" to InstrumentType.Clp845,
            "VOC0100" to InstrumentType.Clp865Gp,
            "VOC0100" to InstrumentType.Clp875,
            "VOC0100" to InstrumentType.Clp885,
            "VOC0100" to InstrumentType.Clp895Gp,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Piano",
                        Language.Japanese to "ピアノ",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0900" to InstrumentType.Clp695Gp,
            "VOC0900" to InstrumentType.Clp685,
            "VOC0900" to InstrumentType.Clp675,
            "VOC0900" to InstrumentType.Clp665Gp,
            "VOC0900" to InstrumentType.Clp645,
            "VOC0900" to InstrumentType.Clp635,
            "VOC0900" to InstrumentType.N3x,
            "VOC0900" to InstrumentType.Nu1x,
            "VOC0900" to InstrumentType.S18SilentSc2Gp,
            "VOC0900" to InstrumentType.S18SilentSc2Up,
            "VOC0900" to InstrumentType.S18SilentSc2Bgp,
            "VOC0900" to InstrumentType.S18SilentSc2Bup,
            "VOC0900" to InstrumentType.S18SilentSh2Gp,
            "VOC0900" to InstrumentType.S18SilentSh2Up,
            "VOC0900" to InstrumentType.S18SilentSh2Bgp,
            "VOC0900" to InstrumentType.S18SilentSh2Bup,
            "VOC0900" to InstrumentType.S18SilentTa2Gp,
            "VOC0900" to InstrumentType.S18SilentTa2Up,
            "VOC0900" to InstrumentType.S18SilentTa2Bgp,
            "VOC0900" to InstrumentType.S18SilentTa2Bup,
            "VOC0900" to InstrumentType.Ydp184,
            "VOC0900" to InstrumentType.P525,
            "VOC0900" to InstrumentType.P515,
            "VOC0900" to InstrumentType.P125,
            "VOC0900" to InstrumentType.P121,
            "VOC0900" to InstrumentType.Clp735,
            "VOC0900" to InstrumentType.Clp745,
            "VOC0900" to InstrumentType.Clp765Gp,
            "VOC0900" to InstrumentType.Clp775,
            "VOC0900" to InstrumentType.Clp785,
            "VOC0900" to InstrumentType.Clp795Gp,
            "VOC0900" to InstrumentType.P223,
            "VOC0900" to InstrumentType.P225,
            "VOC0900" to InstrumentType.S21SilentSc3Gp,
            "VOC0900" to InstrumentType.S21SilentSc3Up,
            "VOC0900" to InstrumentType.S21SilentSc3Bgp,
            "VOC0900" to InstrumentType.S21SilentSc3Bup,
            "VOC0900" to InstrumentType.S21SilentSh3Gp,
            "VOC0900" to InstrumentType.S21SilentSh3Up,
            "VOC0900" to InstrumentType.S21SilentSh3Bgp,
            "VOC0900" to InstrumentType.S21SilentSh3Bup,
            "VOC0900" to InstrumentType.S21SilentTa3Gp,
            "VOC0900" to InstrumentType.S21SilentTa3Up,
            "VOC0900" to InstrumentType.S21SilentTc3Up,
            "VOC0900" to InstrumentType.S21SilentTa3Bgp,
            "VOC0900" to InstrumentType.S21SilentTa3Bup,
            "VOC0900" to InstrumentType.P128,
            "VOC0900" to InstrumentType.Nu1xa,
            "VOC0900" to InstrumentType.Clp825,
            "VOC0900" to InstrumentType.Clp845,
            "VOC0900" to InstrumentType.Clp865Gp,
            "VOC0900" to InstrumentType.Clp875,
            "VOC0900" to InstrumentType.Clp885,
            "VOC0900" to InstrumentType.Clp895Gp,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Electric Piano",
                        Language.Japanese to "エレクトリック ピアノ",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0200" to InstrumentType.Clp695Gp,
            "VOC0200" to InstrumentType.Clp685,
            "VOC0200" to InstrumentType.Clp675,
            "VOC0200" to InstrumentType.Clp665Gp,
            "VOC0200" to InstrumentType.Clp645,
            "VOC0200" to InstrumentType.Clp635,
            "VOC0200" to InstrumentType.Nu1x,
            "VOC0200" to InstrumentType.S18SilentSc2Gp,
            "VOC0200" to InstrumentType.S18SilentSc2Up,
            "VOC0200" to InstrumentType.S18SilentSc2Bgp,
            "VOC0200" to InstrumentType.S18SilentSc2Bup,
            "VOC0200" to InstrumentType.S18SilentSh2Gp,
            "VOC0200" to InstrumentType.S18SilentSh2Up,
            "VOC0200" to InstrumentType.S18SilentSh2Bgp,
            "VOC0200" to InstrumentType.S18SilentSh2Bup,
            "VOC0200" to InstrumentType.S18SilentTa2Gp,
            "VOC0200" to InstrumentType.S18SilentTa2Up,
            "VOC0200" to InstrumentType.S18SilentTa2Bgp,
            "VOC0200" to InstrumentType.S18SilentTa2Bup,
            "VOC0200" to InstrumentType.Ydp184,
            "VOC0200" to InstrumentType.P525,
            "VOC0200" to InstrumentType.P515,
            "VOC0200" to InstrumentType.P125,
            "VOC0200" to InstrumentType.P121,
            "VOC0200" to InstrumentType.Clp735,
            "VOC0200" to InstrumentType.Clp745,
            "VOC0200" to InstrumentType.Clp765Gp,
            "VOC0200" to InstrumentType.Clp775,
            "VOC0200" to InstrumentType.Clp785,
            "VOC0200" to InstrumentType.Clp795Gp,
            "VOC0200" to InstrumentType.P223,
            "VOC0200" to InstrumentType.P225,
            "VOC0200" to InstrumentType.S21SilentSc3Gp,
            "VOC0200" to InstrumentType.S21SilentSc3Up,
            "VOC0200" to InstrumentType.S21SilentSc3Bgp,
            "VOC0200" to InstrumentType.S21SilentSc3Bup,
            "VOC0200" to InstrumentType.S21SilentSh3Gp,
            "VOC0200" to InstrumentType.S21SilentSh3Up,
            "VOC0200" to InstrumentType.S21SilentSh3Bgp,
            "VOC0200" to InstrumentType.S21SilentSh3Bup,
            "VOC0200" to InstrumentType.S21SilentTa3Gp,
            "VOC0200" to InstrumentType.S21SilentTa3Up,
            "VOC0200" to InstrumentType.S21SilentTc3Up,
            "VOC0200" to InstrumentType.S21SilentTa3Bgp,
            "VOC0200" to InstrumentType.S21SilentTa3Bup,
            "VOC0200" to InstrumentType.P128,
            "VOC0200" to InstrumentType.Nu1xa,
            "VOC0200" to InstrumentType.Clp825,
            "VOC0200" to InstrumentType.Clp845,
            "VOC0200" to InstrumentType.Clp865Gp,
            "VOC0200" to InstrumentType.Clp875,
            "VOC0200" to InstrumentType.Clp885,
            "VOC0200" to InstrumentType.Clp895Gp,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Organ",
                        Language.Japanese to "オルガン",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0400" to InstrumentType.Clp695Gp,
            "VOC0400" to InstrumentType.Clp685,
            "VOC0400" to InstrumentType.Clp675,
            "VOC0400" to InstrumentType.Clp665Gp,
            "VOC0400" to InstrumentType.Clp645,
            "VOC0400" to InstrumentType.Clp635,
            "VOC0400" to InstrumentType.Ydp184,
            "VOC0400" to InstrumentType.P525,
            "VOC0400" to InstrumentType.P515,
            "VOC0400" to InstrumentType.P125,
            "VOC0400" to InstrumentType.P121,
            "VOC0400" to InstrumentType.Clp735,
            "VOC0400" to InstrumentType.Clp745,
            "VOC0400" to InstrumentType.Clp765Gp,
            "VOC0400" to InstrumentType.Clp775,
            "VOC0400" to InstrumentType.Clp785,
            "VOC0400" to InstrumentType.Clp795Gp,
            "VOC0400" to InstrumentType.P223,
            "VOC0400" to InstrumentType.P225,
            "VOC0400" to InstrumentType.P128,
            "VOC0400" to InstrumentType.Clp825,
            "VOC0400" to InstrumentType.Clp845,
            "VOC0400" to InstrumentType.Clp865Gp,
            "VOC0400" to InstrumentType.Clp875,
            "VOC0400" to InstrumentType.Clp885,
            "VOC0400" to InstrumentType.Clp895Gp,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Strings",
                        Language.Japanese to "ストリングス",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC1000" to InstrumentType.Clp695Gp,
            "VOC1000" to InstrumentType.Clp685,
            "VOC1000" to InstrumentType.Clp675,
            "VOC1000" to InstrumentType.Clp665Gp,
            "VOC1000" to InstrumentType.Clp645,
            "VOC1000" to InstrumentType.Clp635,
            "VOC1000" to InstrumentType.Ydp184,
            "VOC1000" to InstrumentType.P125,
            "VOC1000" to InstrumentType.P121,
            "VOC1000" to InstrumentType.Clp735,
            "VOC1000" to InstrumentType.Clp745,
            "VOC1000" to InstrumentType.Clp765Gp,
            "VOC1000" to InstrumentType.Clp775,
            "VOC1000" to InstrumentType.Clp785,
            "VOC1000" to InstrumentType.Clp795Gp,
            "VOC1000" to InstrumentType.P223,
            "VOC1000" to InstrumentType.P225,
            "VOC1000" to InstrumentType.P128,
            "VOC1000" to InstrumentType.Clp825,
            "VOC1000" to InstrumentType.Clp845,
            "VOC1000" to InstrumentType.Clp865Gp,
            "VOC1000" to InstrumentType.Clp875,
            "VOC1000" to InstrumentType.Clp885,
            "VOC1000" to InstrumentType.Clp895Gp,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Bass",
                        Language.Japanese to "ベース",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0800" to InstrumentType.Clp695Gp,
            "VOC0800" to InstrumentType.Clp685,
            "VOC0800" to InstrumentType.Clp675,
            "VOC0800" to InstrumentType.Clp665Gp,
            "VOC0800" to InstrumentType.Clp645,
            "VOC0800" to InstrumentType.Clp635,
            "VOC0800" to InstrumentType.Ydp184,
            "VOC1000" to InstrumentType.P525,
            "VOC1000" to InstrumentType.P515,
            "VOC0800" to InstrumentType.Clp735,
            "VOC0800" to InstrumentType.Clp745,
            "VOC0800" to InstrumentType.Clp765Gp,
            "VOC0800" to InstrumentType.Clp775,
            "VOC0800" to InstrumentType.Clp785,
            "VOC0800" to InstrumentType.Clp795Gp,
            "VOC0800" to InstrumentType.P225,
            "VOC0800" to InstrumentType.Nu1xa,
            "VOC0800" to InstrumentType.Clp825,
            "VOC0800" to InstrumentType.Clp845,
            "VOC0800" to InstrumentType.Clp865Gp,
            "VOC0800" to InstrumentType.Clp875,
            "VOC0800" to InstrumentType.Clp885,
            "VOC0800" to InstrumentType.Clp895Gp,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Others",
                        Language.Japanese to "その他",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC1100" to InstrumentType.Clp695Gp,
            "VOC1100" to InstrumentType.Clp685,
            "VOC1100" to InstrumentType.P525,
            "VOC1100" to InstrumentType.P515,
            "VOC1100" to InstrumentType.Clp785,
            "VOC1100" to InstrumentType.Clp795Gp,
            "VOC1100" to InstrumentType.Clp885,
            "VOC1100" to InstrumentType.Clp895Gp,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0801",
                    name = mapOf(
                        Language.English to "Piano",
                        Language.Japanese to "ピアノ",
                    ),
                    pictureCode = "T228",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0802",
                    name = mapOf(
                        Language.English to "Chromatic Percussion",
                        Language.Japanese to "打楽器",
                    ),
                    pictureCode = "T263",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0803",
                    name = mapOf(
                        Language.English to "Organ",
                        Language.Japanese to "オルガン",
                    ),
                    pictureCode = "T235",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0804",
                    name = mapOf(
                        Language.English to "Guitar",
                        Language.Japanese to "ギター",
                    ),
                    pictureCode = "T242",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0805",
                    name = mapOf(
                        Language.English to "Bass",
                        Language.Japanese to "ベース",
                    ),
                    pictureCode = "T247",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0806",
                    name = mapOf(
                        Language.English to "Strings",
                        Language.Japanese to "弦楽器",
                    ),
                    pictureCode = "T249",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0807",
                    name = mapOf(
                        Language.English to "Ensemble",
                        Language.Japanese to "アンサンブル",
                    ),
                    pictureCode = "T250",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0808",
                    name = mapOf(
                        Language.English to "Brass",
                        Language.Japanese to "金管楽器",
                    ),
                    pictureCode = "T256",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0809",
                    name = mapOf(
                        Language.English to "Reed",
                        Language.Japanese to "リード楽器",
                    ),
                    pictureCode = "T258",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0810",
                    name = mapOf(
                        Language.English to "Pipe",
                        Language.Japanese to "木管楽器",
                    ),
                    pictureCode = "T260",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0811",
                    name = mapOf(
                        Language.English to "Synth Lead",
                        Language.Japanese to "シンセリード",
                    ),
                    pictureCode = "T248",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0812",
                    name = mapOf(
                        Language.English to "Synth Pad",
                        Language.Japanese to "シンセパッド",
                    ),
                    pictureCode = "T273",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0813",
                    name = mapOf(
                        Language.English to "Synth Effect",
                        Language.Japanese to "シンセエフェクト",
                    ),
                    pictureCode = "T275",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0814",
                    name = mapOf(
                        Language.English to "Ethnic",
                        Language.Japanese to "民族楽器",
                    ),
                    pictureCode = "T379",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0815",
                    name = mapOf(
                        Language.English to "Percussive",
                        Language.Japanese to "パーカッション",
                    ),
                    pictureCode = "T360",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0816",
                    name = mapOf(
                        Language.English to "Sound Effect",
                        Language.Japanese to "効果音",
                    ),
                    pictureCode = "T266",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0817",
                    name = mapOf(
                        Language.English to "SFX",
                        Language.Japanese to "SFX",
                    ),
                    pictureCode = "T266",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0818",
                    name = mapOf(
                        Language.English to "DRUM KIT",
                        Language.Japanese to "ドラム キット",
                    ),
                    pictureCode = "T373",
                ),
            )

            "VOC0100" to InstrumentType.Sclp6450,
            "VOC0100" to InstrumentType.Sclp6350,
            "VOC0100" to InstrumentType.Sclp7350,
            "VOC0100" to InstrumentType.Sclp7450,
            "VOC0100" to InstrumentType.Sclp8350,
            "VOC0100" to InstrumentType.Sclp8450,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "CFX&ベーゼンドルファー",
                        Language.Japanese to "CFX&ベーゼンドルファー",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC1300" to InstrumentType.Sclp6450,
            "VOC1300" to InstrumentType.Sclp6350,
            "VOC1300" to InstrumentType.Sclp7350,
            "VOC1300" to InstrumentType.Sclp7450,
            "VOC1300" to InstrumentType.Sclp8350,
            "VOC1300" to InstrumentType.Sclp8450,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "ピアノコレクション",
                        Language.Japanese to "ピアノコレクション",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC1400" to InstrumentType.Sclp6450,
            "VOC1400" to InstrumentType.Sclp6350,
            "VOC1400" to InstrumentType.Sclp7350,
            "VOC1400" to InstrumentType.Sclp7450,
            "VOC1400" to InstrumentType.Sclp8350,
            "VOC1400" to InstrumentType.Sclp8450,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "サウンドコレクション",
                        Language.Japanese to "サウンドコレクション",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0800" to InstrumentType.N3x,
            "VOC0800" to InstrumentType.S18SilentSc2Gp,
            "VOC0800" to InstrumentType.S18SilentSc2Up,
            "VOC0800" to InstrumentType.S18SilentSc2Bgp,
            "VOC0800" to InstrumentType.S18SilentSc2Bup,
            "VOC0800" to InstrumentType.S18SilentSh2Gp,
            "VOC0800" to InstrumentType.S18SilentSh2Up,
            "VOC0800" to InstrumentType.S18SilentSh2Bgp,
            "VOC0800" to InstrumentType.S18SilentSh2Bup,
            "VOC0800" to InstrumentType.S18SilentTa2Gp,
            "VOC0800" to InstrumentType.S18SilentTa2Up,
            "VOC0800" to InstrumentType.S18SilentTa2Bgp,
            "VOC0800" to InstrumentType.S18SilentTa2Bup,
            "VOC0800" to InstrumentType.S21SilentSc3Gp,
            "VOC0800" to InstrumentType.S21SilentSc3Up,
            "VOC0800" to InstrumentType.S21SilentSc3Bgp,
            "VOC0800" to InstrumentType.S21SilentSc3Bup,
            "VOC0800" to InstrumentType.S21SilentSh3Gp,
            "VOC0800" to InstrumentType.S21SilentSh3Up,
            "VOC0800" to InstrumentType.S21SilentSh3Bgp,
            "VOC0800" to InstrumentType.S21SilentSh3Bup,
            "VOC0800" to InstrumentType.S21SilentTa3Gp,
            "VOC0800" to InstrumentType.S21SilentTa3Up,
            "VOC0800" to InstrumentType.S21SilentTc3Up,
            "VOC0800" to InstrumentType.S21SilentTa3Bgp,
            "VOC0800" to InstrumentType.S21SilentTa3Bup,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Harpsichord",
                        Language.Japanese to "ハープシコード",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0100" to InstrumentType.N1x,
            "VOC0100" to InstrumentType.Ydp145,
            "VOC0100" to InstrumentType.Ydp164,
            "VOC0100" to InstrumentType.YdpS54,
            "VOC0100" to InstrumentType.Ydp144,
            "VOC0100" to InstrumentType.Clp725,
            "VOC0100" to InstrumentType.Ydp165,
            "VOC0100" to InstrumentType.AllVoicesModel,
            "VOC0100" to InstrumentType.YdpS55,
            "VOC0100" to InstrumentType.YdpS35,
            "VOC0100" to InstrumentType.Ydp105,
            "VOC0100" to InstrumentType.P143,
            "VOC0100" to InstrumentType.P145,
            "VOC0100" to InstrumentType.Np35,
            "VOC0100" to InstrumentType.Np15,
            "VOC0100" to InstrumentType.AllVoicesPianoModel,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "All Voices",
                        Language.Japanese to "すべてのボイス",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0800" to InstrumentType.Nu1x,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Keyboard",
                        Language.Japanese to "鍵盤楽器",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC1200" to InstrumentType.Nu1x,
            "VOC1200" to InstrumentType.S18SilentSh2Gp,
            "VOC1200" to InstrumentType.S18SilentSh2Up,
            "VOC1200" to InstrumentType.S18SilentSh2Bgp,
            "VOC1200" to InstrumentType.S18SilentSh2Bup,
            "VOC1200" to InstrumentType.S18SilentTa2Gp,
            "VOC1200" to InstrumentType.S18SilentTa2Up,
            "VOC1200" to InstrumentType.S18SilentTa2Bgp,
            "VOC1200" to InstrumentType.S18SilentTa2Bup,
            "VOC1200" to InstrumentType.S21SilentSh3Gp,
            "VOC1200" to InstrumentType.S21SilentSh3Up,
            "VOC1200" to InstrumentType.S21SilentSh3Bgp,
            "VOC1200" to InstrumentType.S21SilentSh3Bup,
            "VOC1200" to InstrumentType.S21SilentTa3Gp,
            "VOC1200" to InstrumentType.S21SilentTa3Up,
            "VOC1200" to InstrumentType.S21SilentTc3Up,
            "VOC1200" to InstrumentType.S21SilentTa3Bgp,
            "VOC1200" to InstrumentType.S21SilentTa3Bup,
            "VOC1200" to InstrumentType.Nu1xa,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Layer",
                        Language.Japanese to "レイヤー",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0400" to InstrumentType.S18SilentSh2Gp,
            "VOC0400" to InstrumentType.S18SilentSh2Up,
            "VOC0400" to InstrumentType.S18SilentSh2Bgp,
            "VOC0400" to InstrumentType.S18SilentSh2Bup,
            "VOC0400" to InstrumentType.S18SilentTa2Gp,
            "VOC0400" to InstrumentType.S18SilentTa2Up,
            "VOC0400" to InstrumentType.S18SilentTa2Bgp,
            "VOC0400" to InstrumentType.S18SilentTa2Bup,
            "VOC0400" to InstrumentType.S21SilentSc3Gp,
            "VOC0400" to InstrumentType.S21SilentSc3Up,
            "VOC0400" to InstrumentType.S21SilentSc3Bgp,
            "VOC0400" to InstrumentType.S21SilentSc3Bup,
            "VOC0400" to InstrumentType.S21SilentSh3Gp,
            "VOC0400" to InstrumentType.S21SilentSh3Up,
            "VOC0400" to InstrumentType.S21SilentSh3Bgp,
            "VOC0400" to InstrumentType.S21SilentSh3Bup,
            "VOC0400" to InstrumentType.S21SilentTa3Gp,
            "VOC0400" to InstrumentType.S21SilentTa3Up,
            "VOC0400" to InstrumentType.S21SilentTc3Up,
            "VOC0400" to InstrumentType.S21SilentTa3Bgp,
            "VOC0400" to InstrumentType.S21SilentTa3Bup,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Pad",
                        Language.Japanese to "パッド",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0800" to InstrumentType.P525,
            "VOC0800" to InstrumentType.P515,
            "VOC0800" to InstrumentType.P125,
            "VOC0800" to InstrumentType.P121,
            "VOC0800" to InstrumentType.P223,
            "VOC0800" to InstrumentType.P128,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Clavichord & Vibraphone",
                        Language.Japanese to "クラビ&ビブラフォン",
                    ),
                    pictureCode = "",
                ),
            )

            // CN
            "VOC0100" to InstrumentType.ChinaModel,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Piano",
                        Language.Chinese to "钢琴",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0900" to InstrumentType.ChinaModel,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Electric Piano & Organ",
                        Language.Chinese to "电钢琴&风琴",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC0800" to InstrumentType.ChinaModel,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Others",
                        Language.Chinese to "其他",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC1600" to InstrumentType.ChinaModel,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "China 1",
                        Language.Chinese to "中国民族1",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC1700" to InstrumentType.ChinaModel,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "China 2",
                        Language.Chinese to "中国民族2",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC1000" to InstrumentType.ChinaModel,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Bass",
                        Language.Chinese to "贝司",
                    ),
                    pictureCode = "",
                ),
            )

            "VOC1800" to InstrumentType.Clp735,
            "VOC1800" to InstrumentType.Clp745,
            "VOC1800" to InstrumentType.Clp765Gp,
            "VOC1800" to InstrumentType.Clp775,
            "VOC1800" to InstrumentType.Clp785,
            "VOC1800" to InstrumentType.Clp795Gp,
            "VOC1800" to InstrumentType.S21SilentSh3Gp,
            "VOC1800" to InstrumentType.S21SilentSh3Up,
            "VOC1800" to InstrumentType.S21SilentSh3Bgp,
            "VOC1800" to InstrumentType.S21SilentSh3Bup,
            "VOC1800" to InstrumentType.S21SilentTa3Gp,
            "VOC1800" to InstrumentType.S21SilentTa3Up,
            "VOC1800" to InstrumentType.S21SilentTc3Up,
            "VOC1800" to InstrumentType.S21SilentTa3Bgp,
            "VOC1800" to InstrumentType.S21SilentTa3Bup,
            "VOC1800" to InstrumentType.Nu1xa,
            "VOC1800" to InstrumentType.Clp825,
            "VOC1800" to InstrumentType.Clp845,
            "VOC1800" to InstrumentType.Clp865Gp,
            "VOC1800" to InstrumentType.Clp875,
            "VOC1800" to InstrumentType.Clp885,
            "VOC1800" to InstrumentType.Clp895Gp,
            -> listOf(
                VoiceSubCategory.create(
                    id = "0",
                    name = mapOf(
                        Language.English to "Fortepiano",
                        Language.Japanese to "フォルテピアノ",
                    ),
                    pictureCode = "",
                ),
            )

            // CSP 295 Pianos
            "VOC0100" to InstrumentType.Csp295Gp,
            "VOC0100" to InstrumentType.Csp295,
            "VOC0100" to InstrumentType.Csp275,
            "VOC0100" to InstrumentType.Csp255,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0101",
                    name = mapOf(
                        Language.English to "Grand Piano",
                        Language.Japanese to "グランドピアノ",
                        Language.Chinese to "三角钢琴",
                    ),
                    pictureCode = "T228",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0102",
                    name = mapOf(
                        Language.English to "Upright Piano",
                        Language.Japanese to "アップライトピアノ",
                        Language.Chinese to "立式钢琴",
                    ),
                    pictureCode = "T229",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0103",
                    name = mapOf(
                        Language.English to "Piano Layer",
                        Language.Japanese to "ピアノレイヤー",
                        Language.Chinese to "钢琴叠加",
                    ),
                    pictureCode = "T230",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0104",
                    name = mapOf(
                        Language.English to "Electric Piano",
                        Language.Japanese to "エレクトリックピアノ",
                        Language.Chinese to "电钢琴",
                    ),
                    pictureCode = "T231",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0105",
                    name = mapOf(
                        Language.English to "FM E.Piano",
                        Language.Japanese to "FMエレピ",
                        Language.Chinese to "FM电钢琴",
                    ),
                    pictureCode = "T232",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0106",
                    name = mapOf(
                        Language.English to "Clavi",
                        Language.Japanese to "クラビ",
                        Language.Chinese to "Clavi",
                    ),
                    pictureCode = "T233",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0107",
                    name = mapOf(
                        Language.English to "Harpsichord",
                        Language.Japanese to "ハープシコード",
                        Language.Chinese to "羽管键琴",
                    ),
                    pictureCode = "T234",
                ),
            )

            "VOC0200" to InstrumentType.Csp295Gp,
            "VOC0200" to InstrumentType.Csp295,
            "VOC0200" to InstrumentType.Csp275,
            "VOC0200" to InstrumentType.Csp255,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0201",
                    name = mapOf(
                        Language.English to "Tonewheel Organ",
                        Language.Japanese to "トーンホイールオルガン",
                        Language.Chinese to "拉杆风琴",
                    ),
                    pictureCode = "T235",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0202",
                    name = mapOf(
                        Language.English to "Transistor Organ",
                        Language.Japanese to "トランジスタオルガン",
                        Language.Chinese to "晶体管风琴",
                    ),
                    pictureCode = "T236",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0203",
                    name = mapOf(
                        Language.English to "Classical Pipe",
                        Language.Japanese to "クラシックオルガン",
                        Language.Chinese to "古典吹孔管乐器",
                    ),
                    pictureCode = "T237",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0204",
                    name = mapOf(
                        Language.English to "Theatre Pipe",
                        Language.Japanese to "シアターオルガン",
                        Language.Chinese to "剧院风琴",
                    ),
                    pictureCode = "T238",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0205",
                    name = mapOf(
                        Language.English to "Organ Flutes",
                        Language.Japanese to "オルガンフルート",
                        Language.Chinese to "管笛",
                    ),
                    pictureCode = "T239",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0206",
                    name = mapOf(
                        Language.English to "Harmonica",
                        Language.Japanese to "ハーモニカ",
                        Language.Chinese to "口琴",
                    ),
                    pictureCode = "T240",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0207",
                    name = mapOf(
                        Language.English to "Accordion",
                        Language.Japanese to "アコーディオン",
                        Language.Chinese to "手风琴",
                    ),
                    pictureCode = "T241",
                ),
            )

            "VOC0300" to InstrumentType.Csp295Gp,
            "VOC0300" to InstrumentType.Csp295,
            "VOC0300" to InstrumentType.Csp275,
            "VOC0300" to InstrumentType.Csp255,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0301",
                    name = mapOf(
                        Language.English to "Nylon Acoustic",
                        Language.Japanese to "ナイロンギター",
                        Language.Chinese to "尼龙弦原声吉他",
                    ),
                    pictureCode = "T242",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0302",
                    name = mapOf(
                        Language.English to "Steel Acoustic",
                        Language.Japanese to "スチールギター",
                        Language.Chinese to "钢弦原声吉他",
                    ),
                    pictureCode = "T243",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0303",
                    name = mapOf(
                        Language.English to "Clean Solid",
                        Language.Japanese to "クリーンギター",
                        Language.Chinese to "清音实心吉他",
                    ),
                    pictureCode = "T244",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0304",
                    name = mapOf(
                        Language.English to "Distortion Solid",
                        Language.Japanese to "ディストーションギター",
                        Language.Chinese to "失真实心吉他",
                    ),
                    pictureCode = "T245",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0305",
                    name = mapOf(
                        Language.English to "World",
                        Language.Japanese to "ワールドギター",
                        Language.Chinese to "世界各地吉他",
                    ),
                    pictureCode = "T379",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0306",
                    name = mapOf(
                        Language.English to "Bass",
                        Language.Japanese to "ベース",
                        Language.Chinese to "贝司",
                    ),
                    pictureCode = "T247",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0307",
                    name = mapOf(
                        Language.English to "Synth Bass",
                        Language.Japanese to "シンセベース",
                        Language.Chinese to "合成贝司",
                    ),
                    pictureCode = "T248",
                ),
            )

            "VOC0400" to InstrumentType.Csp295Gp,
            "VOC0400" to InstrumentType.Csp295,
            "VOC0400" to InstrumentType.Csp275,
            "VOC0400" to InstrumentType.Csp255,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0401",
                    name = mapOf(
                        Language.English to "String Solo",
                        Language.Japanese to "ストリングスソロ",
                        Language.Chinese to "弦乐独奏",
                    ),
                    pictureCode = "T249",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0402",
                    name = mapOf(
                        Language.English to "String Ensemble",
                        Language.Japanese to "ストリングスアンサンブル",
                        Language.Chinese to "弦乐合奏",
                    ),
                    pictureCode = "T250",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0403",
                    name = mapOf(
                        Language.English to "Orchestral Layers",
                        Language.Japanese to "オーケストラレイヤー",
                        Language.Chinese to "管弦乐叠加",
                    ),
                    pictureCode = "T251",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0405",
                    name = mapOf(
                        Language.English to "Pop Vocals",
                        Language.Japanese to "ポップボーカル",
                        Language.Chinese to "流行人声",
                    ),
                    pictureCode = "T252",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0406",
                    name = mapOf(
                        Language.English to "Jazz Vocals",
                        Language.Japanese to "ジャズボーカル",
                        Language.Chinese to "爵士人声",
                    ),
                    pictureCode = "T253",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0407",
                    name = mapOf(
                        Language.English to "Gospel Choir",
                        Language.Japanese to "ゴスペル",
                        Language.Chinese to "福音合唱",
                    ),
                    pictureCode = "T254",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0408",
                    name = mapOf(
                        Language.English to "Classical Choir",
                        Language.Japanese to "クラシック",
                        Language.Chinese to "古典合唱",
                    ),
                    pictureCode = "T255",
                ),
            )

            "VOC0500" to InstrumentType.Csp295Gp,
            "VOC0500" to InstrumentType.Csp295,
            "VOC0500" to InstrumentType.Csp275,
            "VOC0500" to InstrumentType.Csp255,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0501",
                    name = mapOf(
                        Language.English to "Brass Solo",
                        Language.Japanese to "ブラスソロ",
                        Language.Chinese to "铜管独奏",
                    ),
                    pictureCode = "T256",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0502",
                    name = mapOf(
                        Language.English to "Brass Ensemble",
                        Language.Japanese to "ブラスアンサンブル",
                        Language.Chinese to "铜管合奏",
                    ),
                    pictureCode = "T257",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0503",
                    name = mapOf(
                        Language.English to "Sax Solo",
                        Language.Japanese to "サックスソロ",
                        Language.Chinese to "萨克斯独奏",
                    ),
                    pictureCode = "T258",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0504",
                    name = mapOf(
                        Language.English to "Sax Ensemble",
                        Language.Japanese to "サックスアンサンブル",
                        Language.Chinese to "萨克斯合奏",
                    ),
                    pictureCode = "T259",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0505",
                    name = mapOf(
                        Language.English to "Woodwind Solo",
                        Language.Japanese to "ウッドウィンドソロ",
                        Language.Chinese to "木管独奏",
                    ),
                    pictureCode = "T260",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0506",
                    name = mapOf(
                        Language.English to "Woodwind Ens",
                        Language.Japanese to "ウッドウィンドアンサンブル",
                        Language.Chinese to "木管合奏",
                    ),
                    pictureCode = "T261",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0507",
                    name = mapOf(
                        Language.English to "Woodwind World",
                        Language.Japanese to "ウッドウィンドワールド",
                        Language.Chinese to "世界各地木管",
                    ),
                    pictureCode = "T262",
                ),
            )

            "VOC0600" to InstrumentType.Csp295Gp,
            "VOC0600" to InstrumentType.Csp295,
            "VOC0600" to InstrumentType.Csp275,
            "VOC0600" to InstrumentType.Csp255,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0601",
                    name = mapOf(
                        Language.English to "Chromatic Perc",
                        Language.Japanese to "クロマチック",
                        Language.Chinese to "色彩打击乐器",
                    ),
                    pictureCode = "T263",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0602",
                    name = mapOf(
                        Language.English to "Orchestral Perc",
                        Language.Japanese to "オーケストラ",
                        Language.Chinese to "管弦打击乐器",
                    ),
                    pictureCode = "T264",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0603",
                    name = mapOf(
                        Language.English to "Drum Kits",
                        Language.Japanese to "ドラムキット",
                        Language.Chinese to "鼓组",
                    ),
                    pictureCode = "T267",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0604",
                    name = mapOf(
                        Language.English to "World Perc Kits",
                        Language.Japanese to "ワールドキット",
                        Language.Chinese to "世界各地打击乐器鼓组",
                    ),
                    pictureCode = "T268",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0606",
                    name = mapOf(
                        Language.English to "Vocal Effects",
                        Language.Japanese to "ボーカルエフェクト",
                        Language.Chinese to "人声效果",
                    ),
                    pictureCode = "T265",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0605",
                    name = mapOf(
                        Language.English to "SFX",
                        Language.Japanese to "スペシャルエフェクト",
                        Language.Chinese to "音效",
                    ),
                    pictureCode = "T266",
                ),
            )

            "VOC0700" to InstrumentType.Csp295Gp,
            "VOC0700" to InstrumentType.Csp295,
            "VOC0700" to InstrumentType.Csp275,
            "VOC0700" to InstrumentType.Csp255,
            -> listOf(
                VoiceSubCategory.create(
                    id = "VOSC0701",
                    name = mapOf(
                        Language.English to "Synth Lead",
                        Language.Japanese to "シンセリード",
                        Language.Chinese to "合成主音",
                    ),
                    pictureCode = "T248",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0702",
                    name = mapOf(
                        Language.English to "Synth Perc",
                        Language.Japanese to "シンセパーカッション",
                        Language.Chinese to "合成打击乐器",
                    ),
                    pictureCode = "T270",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0703",
                    name = mapOf(
                        Language.English to "Synth Strings",
                        Language.Japanese to "シンセストリングス",
                        Language.Chinese to "合成弦乐",
                    ),
                    pictureCode = "T271",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0704",
                    name = mapOf(
                        Language.English to "Synth Brass",
                        Language.Japanese to "シンセブラス",
                        Language.Chinese to "合成铜管",
                    ),
                    pictureCode = "T272",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0705",
                    name = mapOf(
                        Language.English to "Synth Pad",
                        Language.Japanese to "シンセパッド",
                        Language.Chinese to "合成铺垫",
                    ),
                    pictureCode = "T273",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0706",
                    name = mapOf(
                        Language.English to "Synth Dance",
                        Language.Japanese to "シンセダンス",
                        Language.Chinese to "合成舞曲",
                    ),
                    pictureCode = "T274",
                ),
                VoiceSubCategory.create(
                    id = "VOSC0707",
                    name = mapOf(
                        Language.English to "Synth Effects",
                        Language.Japanese to "シンセエフェクト",
                        Language.Chinese to "合成效果",
                    ),
                    pictureCode = "T275",
                ),
            )

            else -> {
                // Reached by any pair not listed above. No branch names Standalone, so Standalone
                // always gets an empty list, whatever the category id. Every other type must have
                // its exact pair listed, even for a model that other branches know. For example,
                // ("VOC0300", Clp685) and ("VOC0200", ChinaModel) both land here and throw,
                // because VOC0300 appears only with the Csp models and ChinaModel has no VOC0200
                // pair.
                if (instrumentType != InstrumentType.Standalone) {
                    // On the JVM, Kotlin's AssertionError is java.lang.AssertionError, an Error
                    // rather than an Exception, so a caller that catches Exception won't stop it.
                    // It is a plain throw, not an assert statement, so it fires whether or not JVM
                    // assertions are enabled. It carries no message, so the failing id and
                    // instrument type don't appear in the error.
                    throw AssertionError()
                }
                // The empty list is the whole result for Standalone, so callers must handle zero
                // sub-categories. Every listed pair yields at least one entry.
                emptyList()
            }
        }
    }
}

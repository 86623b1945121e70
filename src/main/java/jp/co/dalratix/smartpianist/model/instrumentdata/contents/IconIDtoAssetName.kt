/*
 * Holds fixed, read-only lookup tables that turn string IDs into Android drawable resource IDs
 * from R.drawable. Most tables give one ID per key, toneIconResIdPairs gives a Pair and
 * packIconResIds gives a Triple. Subcategory lookups take two steps: styleSubCategoryToneIds and
 * vocalSubCategoryToneIds first give a tone ID, and that tone ID is then the key into
 * toneIconResIds or toneIconResIdPairs. All tables live in the companion object and are built
 * once, when it is first used, so callers share them without an instance and need no call order.
 */
package jp.co.dalratix.smartpianist.model.instrumentdata.contents

import jp.co.dalratix.smartpianist.R

/**
 * アイコンID→搭載アセットリソースIDのマッピング
 * 実ファイル未搭載のアイコンはnull（プレースホルダー）
 */
class IconIDtoAssetName {
    companion object{

        /**
         * 同梱ソングファイル用アイコン
         */
        @JvmField
        val songIconResIds = mapOf(
            "S001" to R.drawable.ic_song_crop_1,
            "S002" to R.drawable.ic_song_crop_2,
            "S003" to R.drawable.ic_song_crop_3,
            "S004" to R.drawable.ic_song_crop_4,
            "S005" to R.drawable.ic_song_crop_5,
            "S006" to R.drawable.ic_song_crop_6,
            "S007" to R.drawable.ic_song_crop_7,
            "S008" to R.drawable.ic_song_crop_8,
            "S009" to R.drawable.ic_song_crop_9,
            "S010" to R.drawable.ic_song_crop_10,
            "S011" to R.drawable.ic_song_crop_11,
            "S012" to R.drawable.ic_song_crop_12,
            "S013" to R.drawable.ic_song_crop_13,
            "S014" to R.drawable.ic_song_crop_14,
            "S015" to null,
            "S016" to R.drawable.ic_song_crop_16,
            "S017" to R.drawable.ic_song_crop_17,
            "S018" to R.drawable.ic_song_crop_18,
            "S019" to R.drawable.ic_song_crop_19,
            "S020" to R.drawable.ic_song_crop_20,
        )

        /**
         * These keys are not one-to-one with drawables: SOC0700 reuses soc_crop_2 and SOC0900
         * reuses soc_crop_3, so two keys give the same icon. SOC0600 maps to null like S015 above,
         * which makes this map Map<String, Int?> as well. A caller that draws the result must
         * handle null both for that entry and for any key not listed.
         */
        @JvmField
        val socIconResIds = mapOf(
            "SOC0100" to R.drawable.soc_crop_1,
            "SOC0200" to R.drawable.soc_crop_2,
            "SOC0300" to R.drawable.soc_crop_3,
            "SOC0400" to R.drawable.soc_crop_4,
            "SOC0500" to R.drawable.soc_crop_5,
            "SOC0600" to null,
            "SOC0700" to R.drawable.soc_crop_2,
            "SOC0800" to R.drawable.choral_gen,
            "SOC0900" to R.drawable.soc_crop_3,
        )

        /**
         * Unlike the two maps above, every value here is a drawable, so the inferred type is
         * Map<String, Int> and a null from get means only that the key is missing. Subcategory
         * keys such as STSC0101 are not resolved here but in two steps: styleSubCategoryToneIds
         * gives T308, and toneIconResIds then gives choir_36. Every tone ID used by the 41 entries
         * of styleSubCategoryToneIds is a key of toneIconResIds, so the second step finds a
         * drawable for each listed subcategory.
         */
        @JvmField
        val styleIconResIds = mapOf(
            "STC0100" to R.drawable.sgt_crop_1,
            "STC0200" to R.drawable.sgt_crop_2,
            "STC0300" to R.drawable.sgt_crop_3,
            "STC0400" to R.drawable.sgt_crop_4,
            "STC0500" to R.drawable.sgt_crop_5,
            "STC0600" to R.drawable.sgt_crop_6,
            "STC0700" to R.drawable.sgt_crop_7,
        )

        /**
         * スタイルサブカテゴリID→トーンID（toneIconResIdsのキー）
         */
        @JvmField
        val styleSubCategoryToneIds = mapOf(
            "STSC0101" to "T308",
            "STSC0102" to "T310",
            "STSC0103" to "T281",
            "STSC0104" to "T280",
            "STSC0105" to "T279",
            "STSC0106" to "T311",
            "STSC0107" to "T319",
            "STSC0201" to "T313",
            "STSC0202" to "T309",
            "STSC0301" to "T292",
            "STSC0302" to "T293",
            "STSC0303" to "T288",
            "STSC0304" to "T317",
            "STSC0401" to "T305",
            "STSC0402" to "T315",
            "STSC0403" to "T290",
            "STSC0404" to "T284",
            "STSC0405" to "T298",
            "STSC0501" to "T300",
            "STSC0502" to "T283",
            "STSC0503" to "T314",
            "STSC0504" to "T301",
            "STSC0505" to "T294",
            "STSC0506" to "T297",
            "STSC0601" to "T306",
            "STSC0602" to "T295",
            "STSC0603" to "T282",
            "STSC0604" to "T307",
            "STSC0605" to "T299",
            "STSC0606" to "T312",
            "STSC0701" to "T285",
            "STSC0702" to "T291",
            "STSC0703" to "T304",
            "STSC0704" to "T286",
            "STSC0705" to "T296",
            "STSC0706" to "T302",
            "STSC0707" to "T287",
            "STSC0708" to "T318",
            "STSC0709" to "T289",
            "STSC0710" to "T316",
            "STSC0711" to "T303",
        )

        /**
         * VOC1200 takes device_card_02, VOC1300 and VOC1400 reuse vgt_crop_1 and vgt_crop_9, and
         * VOC1500 is null, so this map is Map<String, Int?>. Voice subcategories resolve through
         * vocalSubCategoryToneIds into toneIconResIdPairs, and that mapping is many-to-one:
         * VOSC0101, VOSC0108 and VOSC0801 all give T228, and so png_synth_leads_01 with its _apple
         * partner. Every tone ID in that table is a key of toneIconResIdPairs. In packIconResIds,
         * P004 and P005 hold the same ID in all three Triple slots. For an unlisted tone, get on
         * toneIconResIdPairs returns null, and the "" entry is reached only if a caller looks it
         * up itself.
         */
        @JvmField
        val vocalIconResIds = mapOf(
            "VOC0100" to R.drawable.vgt_crop_1,
            "VOC0200" to R.drawable.vgt_crop_2,
            "VOC0300" to R.drawable.vgt_crop_3,
            "VOC0400" to R.drawable.vgt_crop_4,
            "VOC0500" to R.drawable.vgt_crop_5,
            "VOC0600" to R.drawable.vgt_crop_6,
            "VOC0700" to R.drawable.vgt_crop_7,
            "VOC0800" to R.drawable.vgt_crop_8,
            "VOC0900" to R.drawable.vgt_crop_9,
            "VOC1000" to R.drawable.vgt_crop_10,
            "VOC1100" to R.drawable.vgt_crop_11,
            "VOC1200" to R.drawable.device_card_02,
            "VOC1300" to R.drawable.vgt_crop_1,
            "VOC1400" to R.drawable.vgt_crop_9,
            "VOC1500" to null,
            "VOC1600" to R.drawable.vgt_crop_14,
            "VOC1700" to R.drawable.vgt_crop_12,
            "VOC1800" to R.drawable.vgt_crop_13,
        )

        /**
         * ボイスサブカテゴリID→トーンID（toneIconResIdPairsのキー）
         */
        @JvmField
        val vocalSubCategoryToneIds = mapOf(
            "VOSC0101" to "T228",
            "VOSC0102" to "T229",
            "VOSC0103" to "T230",
            "VOSC0104" to "T231",
            "VOSC0105" to "T232",
            "VOSC0106" to "T233",
            "VOSC0107" to "T234",
            "VOSC0108" to "T228",
            "VOSC0201" to "T235",
            "VOSC0202" to "T236",
            "VOSC0203" to "T237",
            "VOSC0204" to "T238",
            "VOSC0205" to "T239",
            "VOSC0206" to "T240",
            "VOSC0207" to "T241",
            "VOSC0301" to "T242",
            "VOSC0302" to "T243",
            "VOSC0303" to "T244",
            "VOSC0304" to "T245",
            "VOSC0305" to "T379",
            "VOSC0306" to "T247",
            "VOSC0307" to "T248",
            "VOSC0401" to "T249",
            "VOSC0402" to "T250",
            "VOSC0403" to "T251",
            "VOSC0404" to "T254",
            "VOSC0405" to "T252",
            "VOSC0406" to "T253",
            "VOSC0407" to "T254",
            "VOSC0408" to "T255",
            "VOSC0501" to "T256",
            "VOSC0502" to "T257",
            "VOSC0503" to "T258",
            "VOSC0504" to "T259",
            "VOSC0505" to "T260",
            "VOSC0506" to "T261",
            "VOSC0507" to "T262",
            "VOSC0601" to "T263",
            "VOSC0602" to "T264",
            "VOSC0603" to "T267",
            "VOSC0604" to "T268",
            "VOSC0605" to "T266",
            "VOSC0606" to "T265",
            "VOSC0701" to "T248",
            "VOSC0702" to "T270",
            "VOSC0703" to "T271",
            "VOSC0704" to "T272",
            "VOSC0705" to "T273",
            "VOSC0706" to "T274",
            "VOSC0707" to "T275",
            "VOSC0801" to "T228",
            "VOSC0802" to "T263",
            "VOSC0803" to "T235",
            "VOSC0804" to "T242",
            "VOSC0805" to "T247",
            "VOSC0806" to "T249",
            "VOSC0807" to "T250",
            "VOSC0808" to "T256",
            "VOSC0809" to "T258",
            "VOSC0810" to "T260",
            "VOSC0811" to "T248",
            "VOSC0812" to "T273",
            "VOSC0813" to "T275",
            "VOSC0814" to "T379",
            "VOSC0815" to "T360",
            "VOSC0816" to "T266",
            "VOSC0817" to "T266",
            "VOSC0818" to "T373",
        )

        /**
         * ピアノアイコン（3種類）
         */
        @JvmField
        val packIconResIds = mapOf(
            "P001" to Triple(R.drawable.paprika_piano_260,R.drawable.paprika_piano_378,R.drawable.paprika_piano_184),
            "P002" to Triple(R.drawable.cfx_piano_260,R.drawable.cfx_piano_378,R.drawable.cfx_piano_184),
            "P003" to Triple(R.drawable.cp80_piano_260,R.drawable.cp80_piano_378,R.drawable.cp80_piano_184),
            "P004" to Triple(R.drawable.grand_piano_s6_260,R.drawable.grand_piano_s6_260,R.drawable.grand_piano_s6_260),
            "P005" to Triple(R.drawable.grandpiano_260,R.drawable.grandpiano_260,R.drawable.grandpiano_260),
        )

        /**
         * トーンIDごとのアイコン（2種類）
         * キー""は該当なしの場合のアイコン
         */
        @JvmField
        val toneIconResIdPairs: Map<String, Pair<Int, Int>> = mapOf(
            "T134" to Pair(R.drawable.audio_128_setup,R.drawable.audio_60_setup),
            "T135" to Pair(R.drawable.audio_128_equalizer,R.drawable.audio_60_equalizer),
            "T228" to Pair(R.drawable.png_synth_leads_01,R.drawable.png_synth_leads_01_apple),
            "T229" to Pair(R.drawable.png_synth_leads_02,R.drawable.png_synth_leads_02_apple),
            "T230" to Pair(R.drawable.png_synth_leads_03,R.drawable.png_synth_leads_03_apple),
            "T231" to Pair(R.drawable.png_synth_leads_04,R.drawable.png_synth_leads_04_apple),
            "T232" to Pair(R.drawable.png_synth_leads_05,R.drawable.png_synth_leads_05_apple),
            "T233" to Pair(R.drawable.png_synth_leads_06,R.drawable.png_synth_leads_06_apple),
            "T234" to Pair(R.drawable.png_synth_leads_07,R.drawable.png_synth_leads_07_apple),
            "T235" to Pair(R.drawable.png_synth_pads_01,R.drawable.png_synth_pads_01_apple),
            "T236" to Pair(R.drawable.png_synth_pads_02,R.drawable.png_synth_pads_02_apple),
            "T237" to Pair(R.drawable.png_synth_pads_03,R.drawable.png_synth_pads_03_apple),
            "T238" to Pair(R.drawable.png_synth_pads_04,R.drawable.png_synth_pads_04_apple),
            "T239" to Pair(R.drawable.png_synth_pads_05,R.drawable.png_synth_pads_05_apple),
            "T240" to Pair(R.drawable.png_synth_pads_06,R.drawable.png_synth_pads_06_apple),
            "T241" to Pair(R.drawable.png_synth_pads_07,R.drawable.png_synth_pads_07_apple),
            "T242" to Pair(R.drawable.png_synth_swell_01,R.drawable.png_synth_swell_01_apple),
            "T243" to Pair(R.drawable.png_synth_swell_02,R.drawable.png_synth_swell_02_apple),
            "T244" to Pair(R.drawable.png_synth_fx_03,R.drawable.png_synth_fx_03_apple),
            "T245" to Pair(R.drawable.png_synth_fx_04,R.drawable.png_synth_fx_04_apple),
            "T247" to Pair(R.drawable.png_synth_fx_02,R.drawable.png_synth_fx_02_apple),
            "T248" to Pair(R.drawable.png_guitar_03,R.drawable.png_guitar_03_apple),
            "T249" to Pair(R.drawable.png_guitar_01,R.drawable.png_guitar_01_apple),
            "T250" to Pair(R.drawable.png_classic_guitar_03,R.drawable.png_classic_guitar_03_apple),
            "T251" to Pair(R.drawable.png_classic_guitar_01,R.drawable.png_classic_guitar_01_apple),
            "T252" to Pair(R.drawable.png_classic_guitar_02,R.drawable.png_classic_guitar_02_apple),
            "T253" to Pair(R.drawable.png_classic_guitar_05,R.drawable.png_classic_guitar_05_apple),
            "T254" to Pair(R.drawable.png_classic_guitar_04,R.drawable.png_classic_guitar_04_apple),
            "T255" to Pair(R.drawable.png_classic_guitar_06,R.drawable.png_classic_guitar_06_apple),
            "T256" to Pair(R.drawable.png_piano_01,R.drawable.png_piano_01_apple),
            "T257" to Pair(R.drawable.png_piano_02,R.drawable.png_piano_02_apple),
            "T258" to Pair(R.drawable.png_electric_piano_01,R.drawable.png_electric_piano_01_apple),
            "T259" to Pair(R.drawable.png_electric_piano_02,R.drawable.png_electric_piano_02_apple),
            "T260" to Pair(R.drawable.png_organ_01,R.drawable.png_organ_01_apple),
            "T261" to Pair(R.drawable.png_organ_02,R.drawable.png_organ_02_apple),
            "T262" to Pair(R.drawable.png_organ_03,R.drawable.png_organ_03_apple),
            "T263" to Pair(R.drawable.png_strings_01,R.drawable.png_strings_01_apple),
            "T264" to Pair(R.drawable.png_orchestra_01,R.drawable.png_orchestra_01_apple),
            "T265" to Pair(R.drawable.png_mallet_04,R.drawable.png_mallet_04_apple),
            "T266" to Pair(R.drawable.png_choir_01,R.drawable.png_choir_01_apple),
            "T267" to Pair(R.drawable.png_strings_02,R.drawable.png_strings_02_apple),
            "T268" to Pair(R.drawable.png_orchestra_02,R.drawable.png_orchestra_02_apple),
            "T270" to Pair(R.drawable.png_distortion_01,R.drawable.png_distortion_01_apple),
            "T271" to Pair(R.drawable.png_distortion_02,R.drawable.png_distortion_02_apple),
            "T272" to Pair(R.drawable.png_guitar_07,R.drawable.png_guitar_07_apple),
            "T273" to Pair(R.drawable.png_clean_01,R.drawable.png_clean_01_apple),
            "T274" to Pair(R.drawable.png_funk_guitar_01,R.drawable.png_funk_guitar_01_apple),
            "T275" to Pair(R.drawable.png_funk_guitar_02,R.drawable.png_funk_guitar_02_apple),
            "T325" to Pair(R.drawable.png_synth_pads_13,R.drawable.png_synth_pads_13_apple),
            "T327" to Pair(R.drawable.png_synth_leads_09,R.drawable.png_synth_leads_09_apple),
            "T328" to Pair(R.drawable.png_synth_pads_15,R.drawable.png_synth_pads_15_apple),
            "T329" to Pair(R.drawable.png_synth_swell_06,R.drawable.png_synth_swell_06_apple),
            "T330" to Pair(R.drawable.png_synth_swell_10,R.drawable.png_synth_swell_10_apple),
            "T331" to Pair(R.drawable.png_synth_swell_03,R.drawable.png_synth_swell_03_apple),
            "T332" to Pair(R.drawable.png_synth_swell_08,R.drawable.png_synth_swell_08_apple),
            "T333" to Pair(R.drawable.png_synth_swell_07,R.drawable.png_synth_swell_07_apple),
            "T334" to Pair(R.drawable.png_synth_swell_04,R.drawable.png_synth_swell_04_apple),
            "T335" to Pair(R.drawable.png_acoustic_pads_08,R.drawable.png_acoustic_pads_08_apple),
            "T336" to Pair(R.drawable.png_electric_piano_08,R.drawable.png_electric_piano_08_apple),
            "T337" to Pair(R.drawable.png_piano_11,R.drawable.png_piano_11_apple),
            "T338" to Pair(R.drawable.png_piano_10,R.drawable.png_piano_10_apple),
            "T339" to Pair(R.drawable.png_electric_piano_03,R.drawable.png_electric_piano_03_apple),
            "T340" to Pair(R.drawable.png_vintage_synth_03,R.drawable.png_vintage_synth_03_apple),
            "T341" to Pair(R.drawable.png_vintage_synth_05,R.drawable.png_vintage_synth_05_apple),
            "T342" to Pair(R.drawable.png_vintage_synth_02,R.drawable.png_vintage_synth_02_apple),
            "T343" to Pair(R.drawable.png_vintage_synth_01,R.drawable.png_vintage_synth_01_apple),
            "T344" to Pair(R.drawable.png_vintage_synth_04,R.drawable.png_vintage_synth_04_apple),
            "T345" to Pair(R.drawable.png_vintage_synth_11,R.drawable.png_vintage_synth_11_apple),
            "T346" to Pair(R.drawable.png_vintage_synth_07,R.drawable.png_vintage_synth_07_apple),
            "T347" to Pair(R.drawable.png_vintage_synth_08,R.drawable.png_vintage_synth_08_apple),
            "T348" to Pair(R.drawable.png_vintage_synth_06,R.drawable.png_vintage_synth_06_apple),
            "T349" to Pair(R.drawable.png_vintage_synth_09,R.drawable.png_vintage_synth_09_apple),
            "T350" to Pair(R.drawable.png_piano_06,R.drawable.png_piano_06_apple),
            "T351" to Pair(R.drawable.png_piano_03,R.drawable.png_piano_03_apple),
            "T352" to Pair(R.drawable.png_vintage_synth_13,R.drawable.png_vintage_synth_13_apple),
            "T353" to Pair(R.drawable.png_synth_polyphony_01,R.drawable.png_synth_polyphony_01_apple),
            "T354" to Pair(R.drawable.png_synth_polyphony_02,R.drawable.png_synth_polyphony_02_apple),
            "T355" to Pair(R.drawable.png_piano_05,R.drawable.png_piano_05_apple),
            "T356" to Pair(R.drawable.png_synth_polyphony_03,R.drawable.png_synth_polyphony_03_apple),
            "T357" to Pair(R.drawable.png_piano_08,R.drawable.png_piano_08_apple),
            "T358" to Pair(R.drawable.png_mallet_01,R.drawable.png_mallet_01_apple),
            "T359" to Pair(R.drawable.png_organ_04,R.drawable.png_organ_04_apple),
            "T360" to Pair(R.drawable.png_mallet_05,R.drawable.png_mallet_05_apple),
            "T361" to Pair(R.drawable.png_mallet_07,R.drawable.png_mallet_07_apple),
            "T362" to Pair(R.drawable.png_chime_03,R.drawable.png_chime_03_apple),
            "T363" to Pair(R.drawable.png_chime_07,R.drawable.png_chime_07_apple),
            "T364" to Pair(R.drawable.png_organ_05,R.drawable.png_organ_05_apple),
            "T365" to Pair(R.drawable.png_mallet_03,R.drawable.png_mallet_03_apple),
            "T366" to Pair(R.drawable.png_distortion_04,R.drawable.png_distortion_04_apple),
            "T373" to Pair(R.drawable.png_mallet_06,R.drawable.png_mallet_06_apple),
            "T374" to Pair(R.drawable.png_mallet_02,R.drawable.png_mallet_02_apple),
            "T375" to Pair(R.drawable.png_mallet_08,R.drawable.png_mallet_08_apple),
            "T376" to Pair(R.drawable.png_organ_06,R.drawable.png_organ_06_apple),
            "T377" to Pair(R.drawable.png_mallet_09,R.drawable.png_mallet_09_apple),
            "T378" to Pair(R.drawable.png_piano_04,R.drawable.png_piano_04_apple),
            "T379" to Pair(R.drawable.png_piano_09,R.drawable.png_piano_09_apple),
            "T380" to Pair(R.drawable.png_sitar_02,R.drawable.png_sitar_02_apple),
            "T381" to Pair(R.drawable.png_vintage_synth_14,R.drawable.png_vintage_synth_14_apple),
            "T382" to Pair(R.drawable.png_funk_guitar_04,R.drawable.png_funk_guitar_04_apple),
            "T542" to Pair(R.drawable.png_synth_fx_07,R.drawable.png_synth_fx_07_apple),
            "T543" to Pair(R.drawable.png_synth_fx_09,R.drawable.png_synth_fx_09_apple),
            "T544" to Pair(R.drawable.png_funk_guitar_03,R.drawable.png_funk_guitar_03_apple),
            "T580" to Pair(R.drawable.png_strings_03,R.drawable.png_strings_03_apple),
            "T581" to Pair(R.drawable.png_orchestra_05,R.drawable.png_orchestra_05_apple),
            "T582" to Pair(R.drawable.png_orchestra_03,R.drawable.png_orchestra_03_apple),
            "T583" to Pair(R.drawable.png_orchestra_06,R.drawable.png_orchestra_06_apple),
            "T584" to Pair(R.drawable.png_new_orchestra_03,R.drawable.png_new_orchestra_03_apple),
            "T589" to Pair(R.drawable.png_vintage_synth_12,R.drawable.png_vintage_synth_12_apple),
            "T590" to Pair(R.drawable.png_electric_piano_07,R.drawable.png_electric_piano_07_apple),
            "T603" to Pair(R.drawable.png_electric_piano_06,R.drawable.png_electric_piano_06_apple),
            "T604" to Pair(R.drawable.png_organ_07,R.drawable.png_organ_07_apple),
            "T605" to Pair(R.drawable.png_piano_07,R.drawable.png_piano_07_apple),
            "T606" to Pair(R.drawable.png_electric_piano_04,R.drawable.png_electric_piano_04_apple),
            "S585" to Pair(R.drawable.png_strings_04,R.drawable.png_strings_04_apple),
            "S407" to Pair(R.drawable.png_synth_swell_01,R.drawable.png_synth_swell_01_apple),
            "T412" to Pair(R.drawable.png_organ_03,R.drawable.png_organ_03_apple),
            "T413" to Pair(R.drawable.png_organ_03,R.drawable.png_organ_03_apple),
            "T414" to Pair(R.drawable.png_synth_pads_05,R.drawable.png_synth_pads_05_apple),
            "T415" to Pair(R.drawable.png_synth_pads_01,R.drawable.png_synth_pads_01_apple),
            "T416" to Pair(R.drawable.png_vintage_synth_10,R.drawable.png_vintage_synth_10_apple),
            "T614" to Pair(R.drawable.png_classic_guitar_07,R.drawable.png_classic_guitar_07_apple),
            "T615" to Pair(R.drawable.png_classic_guitar_08,R.drawable.png_classic_guitar_08_apple),
            "" to Pair(R.drawable.png_soprano_saxophone_01,R.drawable.png_soprano_saxophone_01_apple),
        )

        /**
         * スタイルサブカテゴリのトーンIDごとのアイコン
         */
        @JvmField
        val toneIconResIds: Map<String, Int> = mapOf(
            "T279" to R.drawable.choir_1,
            "T280" to R.drawable.choir_10,
            "T281" to R.drawable.choir_11,
            "T282" to R.drawable.choir_12,
            "T283" to R.drawable.choir_13,
            "T284" to R.drawable.choir_14,
            "T285" to R.drawable.choir_15,
            "T286" to R.drawable.choir_16,
            "T287" to R.drawable.choir_17,
            "T288" to R.drawable.choir_18,
            "T289" to R.drawable.choir_19,
            "T290" to R.drawable.choir_2,
            "T291" to R.drawable.choir_20,
            "T292" to R.drawable.choir_21,
            "T293" to R.drawable.choir_22,
            "T294" to R.drawable.choir_23,
            "T295" to R.drawable.choir_24,
            "T296" to R.drawable.choir_25,
            "T297" to R.drawable.choir_26,
            "T298" to R.drawable.choir_27,
            "T299" to R.drawable.choir_28,
            "T300" to R.drawable.choir_29,
            "T301" to R.drawable.choir_3,
            "T302" to R.drawable.choir_30,
            "T303" to R.drawable.choir_31,
            "T304" to R.drawable.choir_32,
            "T305" to R.drawable.choir_33,
            "T306" to R.drawable.choir_34,
            "T307" to R.drawable.choir_35,
            "T308" to R.drawable.choir_36,
            "T309" to R.drawable.choir_37,
            "T310" to R.drawable.choir_38,
            "T311" to R.drawable.choir_39,
            "T312" to R.drawable.choir_4,
            "T313" to R.drawable.choir_40,
            "T314" to R.drawable.choir_41,
            "T315" to R.drawable.choir_42,
            "T316" to R.drawable.choir_43,
            "T317" to R.drawable.choir_44,
            "T318" to R.drawable.choir_45,
            "T319" to R.drawable.choir_5,
        )
    }
}

/*
 * Constants for editing and display: note-length type codes 0 to 9 with their count, channel
 * counts, sentinel values for mixing, guide and score channels, lyric language codes, the default
 * time signature and an end-of-track tick interval. The SMF_DATA_QUANTIZE_* values use their own
 * numbering, separate from SMF_EDIT_QT_TYPE_* (16th is 2 there but 3 here), so the two sets must
 * not be mixed. The score-channel sentinels 0x7E and 0x7F lie above SMF_DATA_SCORE_CH_MAX, so they
 * cannot clash with a real channel.
 */
package com.dalratix.kotlinsmfutilitylib.cpppart.core

// 音の長さの種類
const val SMF_EDIT_QT_TYPE_4     = 0
const val SMF_EDIT_QT_TYPE_8     = 1
const val SMF_EDIT_QT_TYPE_3_8   = 2
const val SMF_EDIT_QT_TYPE_16    = 3
const val SMF_EDIT_QT_TYPE_3_16  = 4
const val SMF_EDIT_QT_TYPE_32    = 5
const val SMF_EDIT_QT_TYPE_8_3_8 = 6
const val SMF_EDIT_QT_TYPE_16_3_8= 7
const val SMF_EDIT_QT_TYPE_16_3_16 = 8
const val SMF_EDIT_QT_TYPE_3_4   = 9
/**
 * This equals the count of codes 0 through 9 above, so it serves as a size or loop bound.
 */
const val SMF_EDIT_QT_TYPE_NUM   = 10


// コントロールCHの種類数
const val SMF_DATA_CTR_CH_MAX = 16
        // ミキシングCHに未設定の場合の参照値
internal const val SMF_DATA_CTR_MIX_CH_NOT_SET = 255
// 最小（4分音符）の音の長さの種類番号
internal const val SMF_DATA_QUANTIZE_4_VAL = 0

// 最大（32分音符）の音の長さの種類番号
internal const val SMF_DATA_QUANTIZE_32_VAL = 3

// 8分音符単位を指定する
internal const val SMF_DATA_QUANTIZE_8_VAL = 1

// 16分音符単位を指定する
internal const val SMF_DATA_QUANTIZE_16_VAL = 2

// 拍子のデフォルト値
internal const val TIM_SIG_NUMERATOR_DEF    = 0x04
/**
 * With numerator 4, denominator exponent 2 gives 2^2 = 4, that is 4/4, when read like the
 * meta-event time signature.
 */
internal const val TIM_SIG_DENOMINATOR_DEF  = 0x02

// Chの種類数
const val SMF_DATA_GUIDE_CH_MAX = 16

// ガイドCh
const val SMF_DATA_GUIDE_CH_OFF = 0

// 自動を表すスコアCh番号
const val SMF_DATA_SCORE_CH_AUTO = 0x7F

// スコア表示しないことを表すスコアCh番号
const val SMF_DATA_SCORE_CH_OFF = 0x7E

// スコア表示Ch最大番号
const val SMF_DATA_SCORE_CH_MAX = 0x0F

//------------------------------------------------------//
// Define definitions of the interpretation language	//
//------------------------------------------------------//
// 言語自動
const val SMF_LYRIC_LANG_AUTO          = 0

// International languages(European languages)
const val SMF_LYRIC_LANG_INTERNATIONAL = 1

// Japanese
const val SMF_LYRIC_LANG_JAPANESE      = 2

// Number of language types
const val SMF_LYRIC_LANG_NUM           = 3

// E.O.T. decision
internal const val EOT_TOTAL_TICK_INTERVAL = 1

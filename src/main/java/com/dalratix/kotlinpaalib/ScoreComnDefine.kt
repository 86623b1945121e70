/*
 * Gathers shared constants for score analysis: the MIDI channel count, the string keys of a
 * parameter set passed across a bridge, a numbered table of major and minor key signatures, and a
 * marker for unset voice data. Value ranges documented beside the keys line up with the enums and
 * tables in this library, so their ordering must stay in step.
 */
package com.dalratix.kotlinpaalib

//////////////////////////////////////////////////////////////////
//
// 共通定義
//
///////////////////////////////////////////////////////////////////

const val	SCORE_COMN_MIDI_CH_NUM	= 16	// MIDI Ch数

///////////////////////////////////////////////////////////////////
//
// パラメータ定義(ブリッジ用)
//
///////////////////////////////////////////////////////////////////

const val SCORE_COMN_PRM_KEY_SCORE_PART	= "ScorePart"   // スコアパート

const val SCORE_COMN_PRM_KEY_SCORE_PATH			= "ScorePath"             //スコアNoteあり火体ファイルパス(String)
/**
 * Its five sizes 0–4 match the five ScoreDisplaySize entries in declaration order, Minimam to
 * Maximum.
 */
const val SCORE_COMN_PRM_KEY_DISP_SIZE			= "DispSize"					//譜面サイズ [0～4]
const val SCORE_COMN_PRM_KEY_DISP_LYRIC			= "DispLyric"					//歌詞の表示可否 [0:表示しない / 1:表示する]
const val SCORE_COMN_PRM_KEY_DISP_CHORD			= "DispChord"					//コード譜の表示可否 [0:表示しない / 1:表示する]
/**
 * The listed 0–7 sequence follows ScoreAnalyzerQuantize's declaration order, so 3 corresponds to
 * T16 and 6 to T4triplet.
 */
const val SCORE_COMN_PRM_KEY_QUANTIZE				= "Quantize"						//クオンタイズ設定値 [0:1/32(3連) / 1:1/32 / 2:1/16(3連) / 3:1/16 / 4:1/8(3連) / 5:1/8 / 6:1/4(3連) / 7:1/4]
const val SCORE_COMN_PRM_KEY_SONG_TICK			= "SongTick"					//曲のPPQN
const val SCORE_COMN_PRM_KEY_TRANSPOSE			= "Transpose"					//移調値(絶対値)
const val SCORE_COMN_PRM_KEY_RIGHT_CH				= "RightCh"				//譜面上の右手Ch設定値
const val SCORE_COMN_PRM_KEY_LEFT_CH				= "LeftCh"				//譜面上の左手Ch設定値
const val SCORE_COMN_PRM_KEY_GRAND_STAFF		= "GrandStaff"					//右手をグランドスタッフ化するかどうか
const val SCORE_COMN_PRM_KEY_IS_XG_ON				= "IsXgOn"                	//現在のXG状態(BOOL)
/**
 * Key signatures are numbered by the SCORE_COMN_KEY_SIG_ constants below, 0 through 29.
 */
const val SCORE_COMN_PRM_KEY_KEY_SIG				= "KeySig"                	//現在の楽曲の調性定義
const val SCORE_COMN_PRM_KEY_FIRST_MEAS_LEN		= "FirstMeasLen"           //現在先頭小節の実測長
const val SCORE_COMN_PRM_KEY_SETUP_MEAS			= "SetupMeas"					//現在のセットアップ小節スタック
/**
 * These three keys carry voice bank and program numbers; SCORE_COMN_VOICE_INFO_NOT_SET (0xff) lies
 * above the MIDI data byte range 0–127, so it cannot clash with a real value.
 */
const val SCORE_COMN_PRM_KEY_VOICE_MSB           = "VoiceMsb"                  //XG用ボイスMSB
const val SCORE_COMN_PRM_KEY_VOICE_LSB           = "VoiceLsb"                  //XG用ボイスLSB
const val SCORE_COMN_PRM_KEY_VOICE_PRG_CHG       = "VoicePrgChg"               //XG用ボイスProgramChange

///////////////////////////////////////////////////////////////////
//
//  スコアの調性
//
///////////////////////////////////////////////////////////////////
const val SCORE_COMN_KEY_SIG_Cb_MAJOR_b7			=  0
/**
 * Majors run from 0 (seven flats) to 14 (seven sharps); the accidental count is the value minus 7,
 * e.g. D major 9 − 7 = 2 sharps, Eb major 4 − 7 = −3, three flats.
 */
const val SCORE_COMN_KEY_SIG_Gb_MAJOR_b6			=  1
const val SCORE_COMN_KEY_SIG_Db_MAJOR_b5			=  2
const val SCORE_COMN_KEY_SIG_Ab_MAJOR_b4			=  3
const val SCORE_COMN_KEY_SIG_Eb_MAJOR_b3			=  4
const val SCORE_COMN_KEY_SIG_Bb_MAJOR_b2			=  5
const val SCORE_COMN_KEY_SIG_F_MAJOR_b1			=  6
const val SCORE_COMN_KEY_SIG_C_MAJOR_0				=  7
const val SCORE_COMN_KEY_SIG_G_MAJOR_s1			=  8
const val SCORE_COMN_KEY_SIG_D_MAJOR_s2			=  9
const val SCORE_COMN_KEY_SIG_A_MAJOR_s3			=  10
const val SCORE_COMN_KEY_SIG_E_MAJOR_s4			=  11
const val SCORE_COMN_KEY_SIG_B_MAJOR_s5			=  12
const val SCORE_COMN_KEY_SIG_Fs_MAJOR_s6			=  13
const val SCORE_COMN_KEY_SIG_Cs_MAJOR_s7			=  14

/**
 * Minors follow at 15–29 with the same layout offset by 22, e.g. B minor 24 − 22 = 2 sharps, the
 * same signature as its relative major D at 9.
 */
const val SCORE_COMN_KEY_SIG_Ab_MINOR_b7			=  15
const val SCORE_COMN_KEY_SIG_Eb_MINOR_b6			=  16
const val SCORE_COMN_KEY_SIG_Bb_MINOR_b5			=  17
const val SCORE_COMN_KEY_SIG_F_MINOR_b4			=  18
const val SCORE_COMN_KEY_SIG_C_MINOR_b3			=  19
const val SCORE_COMN_KEY_SIG_G_MINOR_b2			=  20
const val SCORE_COMN_KEY_SIG_D_MINOR_b1			=  21
const val SCORE_COMN_KEY_SIG_A_MINOR_0				=  22
const val SCORE_COMN_KEY_SIG_E_MINOR_s1			=  23
const val SCORE_COMN_KEY_SIG_B_MINOR_s2			=  24
const val SCORE_COMN_KEY_SIG_Fs_MINOR_s3			=  25
const val SCORE_COMN_KEY_SIG_Cs_MINOR_s4			=  26
const val SCORE_COMN_KEY_SIG_Gs_MINOR_s5			=  27
const val SCORE_COMN_KEY_SIG_Ds_MINOR_s6			=  28
const val SCORE_COMN_KEY_SIG_As_MINOR_s7			=  29

///////////////////////////////////////////////////////////////////
//
//  その他
//
///////////////////////////////////////////////////////////////////
const val  SCORE_COMN_VOICE_INFO_NOT_SET     = 0xff        //ボイス情報未設定

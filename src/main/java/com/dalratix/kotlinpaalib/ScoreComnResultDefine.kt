/*
 * Numbers the result codes an analysis can report, 0 for success and 1–5 for distinct failure
 * kinds.
 */
package com.dalratix.kotlinpaalib

//////////////////////////////////////////////////////////////////
//
// 解析リザルト定義
//
///////////////////////////////////////////////////////////////////
const val SCORE_COMN_RESULT_OK                    = 0   //正常
const val SCORE_COMN_RESULT_OTHER_ERR             = 1   //その他異常
const val SCORE_COMN_RESULT_ANALYZE_ERR           = 2   //解析エラー
const val SCORE_COMN_RESULT_FORMAT_ERR            = 3   //フォーマットエラー
const val SCORE_COMN_RESULT_INCOMPATIBLE_FORMAT   = 4   //非対応フォーマット
const val SCORE_COMN_RESULT_FILE_OP_ERR           = 5   //ファイルオペレーションエラー
/**
 * Equals the count of codes 0–5 above, so adding a code means raising this value.
 */
const val SCORE_COMN_RESULT_RESULT_NUM            = 6   //リザルト数

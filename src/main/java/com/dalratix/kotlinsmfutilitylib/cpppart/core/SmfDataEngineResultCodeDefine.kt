package com.dalratix.kotlinsmfutilitylib.cpppart.core

/*----------------------------------------------------------------------*/
/* Smf data engine result code definition								*/
/*----------------------------------------------------------------------*/
// 処理結果正常(End処理時も含む)
internal const val SMF_DATA_ENGINE_RESULT_OK = 0

// DataEnd演算結果（指定位置がデータ末尾だった場合）
// 次へ（Next)処理時に存在し、正常にもかかわらず返す事がある
internal const val SMF_DATA_ENGINE_RESULT_DATA_END = 1

// EOT演算検出
// DataEndではなく、ＥＯＴを厳密にチェックしたときは返すときがある
internal const val SMF_DATA_ENGINE_RESULT_EOT = 2

// 上記以外のエラー
internal const val SMF_DATA_ENGINE_RESULT_OTHER_ERR = 3

// Parse失敗
internal const val SMF_DATA_ENGINE_ANALYZE_ERR = 4

// Smf形式以外
internal const val SMF_DATA_ENGINE_FORMAT_ERR = 5

// 互換対象外フォーマット(type2)
internal const val SMF_DATA_ENGINE_INCOMPATIBLE_FORMAT = 6

// 結果数
internal const val SMF_DATA_ENGINE_RESULT_NUM = 7

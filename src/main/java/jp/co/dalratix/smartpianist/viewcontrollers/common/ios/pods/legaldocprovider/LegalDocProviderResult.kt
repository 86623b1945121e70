/*
 * Lists the possible LegalDocProviderResult outcomes. Success maps to 0, each expected failure to
 * a distinct value from -1 down to -7, and Unknown to -1000.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.legaldocprovider

/**
 * rawValue is a plain constructor parameter, not a val, so instances don't keep it. ordinal runs 0
 * to 8 and doesn't match these numbers.
 */
enum class LegalDocProviderResult(rawValue: Int) {
    LegalDocProviderResult_Success(0),

    // リソース未ダウンロード
    LegalDocProviderResult_Error_NotConnectedToInternet(-1),    // インターネット未接続
    LegalDocProviderResult_Error_NotReady(-2),                  // 準備出来ていない
    LegalDocProviderResult_Error_NotFound(-3),                  // リソース未発見
    LegalDocProviderResult_Error_QueryFailed(-4),               // リソース情報取得失敗
    LegalDocProviderResult_Error_DownloadFailed(-5),            // リソースダウンロード失敗
    LegalDocProviderResult_Error_SaveFailed(-6),                // リソース保存失敗
    LegalDocProviderResult_Error_OutOfRange(-7),                // 読み込み範囲外

    // 発生しない想定系
    LegalDocProviderResult_Error_Unknown(-1000)                 // 不明なエラー
}

package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import android.text.Html
import java.io.FileReader

class FirmUpdateWebViewConverter {

    companion object {
        /**
         * Turns the web page document at the path into text for a TextView.
         */
        fun convert(path: String): CharSequence =
            Html.fromHtml(readFileText(path), Html.FROM_HTML_MODE_LEGACY)

        /**
         * 指定されたファイルから、文字列を取得するための関数
         * @param bodyStringFilePath 読み込み対象とするファイル
         */
        fun readFileText(bodyStringFilePath : String) : String {
            // Reads with the platform default charset. Any failure shows a message and returns an
            // empty string, the same result as an empty file.
            return try { // ファイルから文字列に変換する
                FileReader(bodyStringFilePath).use {
                    it.readText()
                }
            } catch (e: Exception) {
                showMessage("ファイルから文字列が読み込めませんでした。"
                        + " ${e.localizedMessage}")
                ""
            }
        }
    }
}

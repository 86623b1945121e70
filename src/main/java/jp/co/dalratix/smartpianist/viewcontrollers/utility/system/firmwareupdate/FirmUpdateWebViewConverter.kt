package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import java.io.FileReader

class FirmUpdateWebViewConverter {

    companion object {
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

package com.dalratix.kotlinsmfutilitylib

import android.net.Uri

/**
 * Sets per-channel pan, reverb depth and volume, plus reverb type and tempo.
 */
interface SMFInitialValueEditorProtocol {
    /**
     * SMFの初期値を編集します
     * @param source 入力SMFファイル
     * @param destination 編集後のファイル
     * @param config 編集する初期値の設定
     */
    fun editInitialValue(source: Uri, destination: Uri, config: InitialValueEditConfig)
}

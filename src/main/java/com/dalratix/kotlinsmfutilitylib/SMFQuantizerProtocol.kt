package com.dalratix.kotlinsmfutilitylib

import android.net.Uri

/**
 * Only channels listed in targetChannels are sent for correction.
 */
interface SMFQuantizerProtocol {
    /**
     * SMFの値をタイミングに即した形で補正します。
     * @param source 元となるSMFファイル
     * @param destination 補正後のSMFファイル
     */
    fun quantize(source: Uri, destination: Uri, config: QuantizeConfig)
}

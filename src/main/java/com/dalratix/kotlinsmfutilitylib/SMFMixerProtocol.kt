package com.dalratix.kotlinsmfutilitylib

import android.net.Uri

/**
 * Channels in noteChannels are gathered into destinationChannel.
 */
interface SMFMixerProtocol {
    /**
     * いくつかのチャンネルを１ch分に集約します。
     * @param source 元となるSMFファイル
     * @param destination 集約されたSMFファイル
     */
    fun mixChannels(source: Uri, destination: Uri, config: MixConfig)
}

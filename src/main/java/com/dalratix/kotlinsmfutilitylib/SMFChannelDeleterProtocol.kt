package com.dalratix.kotlinsmfutilitylib

import android.net.Uri
import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * Removes the given channels from the source SMF and writes the result to a separate destination.
 */
interface SMFChannelDeleterProtocol {

    /**
     * 指定されたチャンネルを source の SMF から削除し、destination に書き出す。
     */
    fun deleteChannel(channels: Set<MIDIChannel>, source: Uri, destination: Uri)
}

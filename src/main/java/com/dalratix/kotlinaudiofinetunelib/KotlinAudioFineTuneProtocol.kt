package com.dalratix.kotlinaudiofinetunelib

import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol

/**
 * Estimates the master tuning of the audio the reader supplies.
 */
interface KotlinAudioFineTuneProtocol {
    /**
     * @param pcmReader pcm reader
     * @return results
     */
    fun estimate(pcmReader: StereoPCMReaderProtocol): MasterTune
}

/*
 * On construction, copies every entry of the demo table into targetAudioDemos and creates a
 * version store and an analyzed-data deleter.
 */
package jp.co.dalratix.smartpianist.model.audiodemo

class AudioDemoAnalyzedDataCleaner
{
    private val audioDemoVersionStore: AudioDemoVersionStore = AudioDemoVersionStore()
    private val songAnalyzedDataDeleter: SongAnalyzedDataDeleter = SongAnalyzedDataDeleter()
    val targetAudioDemos: List<AudioDemoProperty>

    init
    {
        this.targetAudioDemos = demoProperties.values.toList()

    }
}

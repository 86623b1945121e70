/*
 * Adapts the AudioEncoderEngine calls onto an AacEncoder, passing the fixed output path with every
 * chunk and converting the sample rate to Float.
 */
package aac

class AacFileWriter(
    private val url:String,
    sampleRate:Long,
    channels:Long,
    bitrate:Long
):AudioEncoderEngine {
    private val sink: AudioEncoder = AacEncoder(sampleRate.toFloat(), channels, bitrate)
    override fun write(bs: ByteArray) {
        if (bs != null) {
            sink.encode(bs, this.url)
        }
    }

    override fun start() {
        sink.start()
    }

    override fun stop() {
        sink.stop()
    }
}

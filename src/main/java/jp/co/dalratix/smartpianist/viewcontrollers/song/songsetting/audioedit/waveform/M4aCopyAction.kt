/*
 * Encodes the PCM data of a WAV file into AAC, muxes it into an MPEG-4 file and reports success or
 * failure through the optional callback. The WAV is read from destPath and the output is written
 * to sourcePath. The loop alternates between feeding raw bytes into MediaCodec input buffers and
 * draining encoded buffers into MediaMuxer. The muxer's track is added, and the muxer started,
 * only when the codec reports its output format. Everything runs synchronously on the calling
 * thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit.waveform

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

class M4aCopyAction(private val sourcePath: String,
					private val destPath: String,
					private val callback: ((Boolean) -> Unit)?,
					private val audioType: AudioFileCopier.AudioFileEditorAudioType) : () -> Unit {
	override fun invoke() {
		try {
			val from: File = File(sourcePath)
			val to: File = File(destPath)
			// A null header means the file at destPath could not be read as WAV; nothing is
			// written and the callback gets false.
			WaveHeaderManager.fromFile(to)?.let {
				val filePath: String = sourcePath
				val fileManager: FileManager = FileManager.instance
				val isFileExist = fileManager.exists2(filePath)
				// Any existing file at sourcePath is deleted first, since that path becomes the
				// muxer output.
				if (isFileExist) {
					fileManager.removeItem(filePath)
				}

				// Only the M4A_128 type gets 128 kbps; both other types, Wave included, fall
				// through to 256 kbps.
				val bitRate =
						if (audioType == AudioFileCopier.AudioFileEditorAudioType.AudioFileEditorAudioType_M4A_128)
							128000
						else
							256000
				val dataInputStream = FileInputStream(to)
				// These are declared outside the try so that the finally block can release
				// whatever was created before a failure.
				var muxerRef: MediaMuxer? = null
				var encoderRef: MediaCodec? = null
				try {
				// Positions the stream at the first PCM byte so the header is not encoded as
				// audio.
				dataInputStream.skip(it.getHeaderSize().toLong()) // Skip the header

				val muxer =
						MediaMuxer(from.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
				muxerRef = muxer

				val format = MediaFormat()
				format.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm")
				format.setInteger(MediaFormat.KEY_SAMPLE_RATE, it.sampleRate)
				format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, it.getNumChannels())
				format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
				format.setInteger(MediaFormat.KEY_AAC_PROFILE,
								  MediaCodecInfo.CodecProfileLevel.AACObjectLC)

				var encoder: MediaCodec = MediaCodec.createEncoderByType("audio/mp4a-latm")
				encoderRef = encoder
				encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

				encoder.start()

				val bufferInfo = MediaCodec.BufferInfo()

				var timeUs = 0L
				// Holds the muxer track index. It stays 0 until INFO_OUTPUT_FORMAT_CHANGED assigns
				// the real index.
				val order = IntArray(1)
				var inputEOS = false
				var outputEOS = false

				do {
					// Handle the input buffer
					if (!inputEOS) {
						// Waits up to 5000 µs for a free input buffer. A negative index just skips
						// feeding on this pass.
						val inputBufferIndex = encoder.dequeueInputBuffer(5000)
						if (inputBufferIndex >= 0) {
							val inputBuffer: ByteBuffer? =
									encoder.getInputBuffer(inputBufferIndex)
							if (inputBuffer != null) {
								val capacity = inputBuffer.capacity()
								val bufArray = ByteArray(capacity)
								var bytes = dataInputStream.read(bufArray, 0, capacity)
								// For mono input, a read of half a buffer or less is queued as
								// the last input, with the end-of-stream flag.
								if (it.getNumChannels() == 1 &&
										(bytes >= 0 && bytes <= capacity / 2)) {
									inputEOS = true
								}
								run {
									// read returned -1, so an empty buffer carrying the
									// end-of-stream flag is queued.
									if (bytes < 0) {
										bytes = 0
										inputEOS = true
									} else {
										val baos = ByteArrayOutputStream(capacity)
										baos.write(bufArray, 0, bytes)
										inputBuffer.put(baos.toByteArray())
										// Duration of the bytes in microseconds, counting two
										// bytes per sample. For example, 4096 bytes of stereo at
										// 44100 Hz give 4096 / 176400 × 1e6 ≈ 23220.
										val sampleTime = Math.round(bytes.toFloat() /
																			(it.getNumChannels() *
																					2 *
																					it.sampleRate) *
																			1e6f)
										// timeUs is advanced before queuing, so each buffer is
										// stamped with the end time of its own data.
										timeUs += sampleTime
									}

									val flags =
											if (inputEOS) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0
									encoder.queueInputBuffer(inputBufferIndex,
															 0,
															 bytes,
															 timeUs,
															 flags)
								}
							}
						}
					}

					// Handle the output buffer
					val outputBufferIndex =
							encoder.dequeueOutputBuffer(bufferInfo, 5000)
					if (outputBufferIndex >= 0) {
						val outputBuffer = encoder.getOutputBuffer(outputBufferIndex)
						if (outputBuffer != null) {
							outputBuffer.position(bufferInfo.offset)
							outputBuffer.limit(bufferInfo.offset + bufferInfo.size)

							val flags = bufferInfo.flags
							if ((flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 &&
									bufferInfo.size != 0) {
								// The codec config data is pulled out and fed to the muxer
								// when we got
								// the INFO_OUTPUT_FORMAT_CHANGED status.
								// Ignore it.
								encoder.releaseOutputBuffer(outputBufferIndex, false)
							} else {
								// Needs the muxer to have been started by the format-change
								// branch. Writing earlier throws IllegalStateException, which ends
								// in callback false.
								muxer.writeSampleData(order[0], outputBuffer, bufferInfo)
								encoder.releaseOutputBuffer(outputBufferIndex, false)
							}
						} else {
							encoder.releaseOutputBuffer(outputBufferIndex, false)
						}
					} else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
						// This happens before the first encoded data; the track must be added
						// before start.
						val newFormat = encoder.outputFormat
						order[0] = muxer.addTrack(newFormat)
						muxer.start()
					}

					// Stops once an output buffer carries the end-of-stream flag.
					if (!outputEOS &&
							(bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {

						outputEOS = true
					}

				} while (!outputEOS)

				// Reached only after an output buffer has carried the end-of-stream flag.
				encoder.stop()
				} finally {
					// Runs on both success and failure: it closes the input and releases the codec
					// and muxer if they were created.
					dataInputStream.close()
					encoderRef?.release()
					muxerRef?.release()
				}

				// True is reported only after the loop and cleanup have finished; any exception
				// before this point gives false instead.
				callback?.let { it(true) }
			} ?: run {
				callback?.let { it(false) }
			}
		} catch (e: IOException) {
			// An IOException and every other Exception end the same way: the stack trace is
			// printed and the callback gets false.
			e.printStackTrace()
			callback?.let { it(false) }
		} catch (e: Exception) {
			e.printStackTrace()
			callback?.let { it(false) }
		}
	}

}

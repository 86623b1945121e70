package app.score

import app.song.MidiInputChannel
import com.dalratix.kotlinmidirulelib.MIDIChannel

/**
 * Facility for constructing a [PAAAnalyzeChannel] from MIDI input channel values.
 *
 * Handles all off/combination results in a single place.
 *
 * [PAAAnalyzeChannel] を構築するためのファクトリクラス。
 *
 * すべての off や組み合わせの結果を一箇所で処理します。
 */
object ChannelPairFactory {
	/** Creates a [PAAAnalyzeChannel] from right/left hand MIDI input channels. */
	fun fromChannels(
		right: MidiInputChannel,
		left: MidiInputChannel,
	): PAAAnalyzeChannel = createChannelPair(right, left)

	/**
	 * Creates a PAAAnalyzeChannel from chosen right/left hand channels.
	 * Handles all off/combination results in one place.
	 */
	fun createChannelPair(
		right: MidiInputChannel, left: MidiInputChannel
	): PAAAnalyzeChannel {
		// This relies on every value other than Off carrying a non-null midiChannel; the `!!`
		// calls below assume it.
		return when {
			// L=Ch2(x2), R=Ch1(x1)　左右ハンドの両方が設定されたMIDI入力チャンネルがある。
			left != MidiInputChannel.Off && right != MidiInputChannel.Off -> {
				PAAAnalyzeChannel.create(
					ChannelWithHand(channel = right.midiChannel!!, hand = Hand.Right),
					ChannelWithHand(channel = left.midiChannel!!, hand = Hand.Left)
				)
			}

			// L=Ch2(ch1|ch2), R=off　→　左手のみ有効(x1)
			left != MidiInputChannel.Off && right == MidiInputChannel.Off -> {
				// A single active hand always goes in the first slot with null second, even when
				// it is the left hand.
				PAAAnalyzeChannel.create(
					ChannelWithHand(channel = left.midiChannel!!, hand = Hand.Left), null
				)
			}

			// L=off, R=Ch1(ch1|ch2)　→　右手のみ有効(x1)
			left == MidiInputChannel.Off && right != MidiInputChannel.Off -> {
				PAAAnalyzeChannel.create(
					ChannelWithHand(channel = right.midiChannel!!, hand = Hand.Right), null
				)
			}

			// L=off, R=off　→　MIDIチャンネル未設定　→　右手Ch01: フォールバック(x1)
			left == MidiInputChannel.Off && right == MidiInputChannel.Off -> {
				// Fallback: both off — use Ch1 as default right hand
				PAAAnalyzeChannel.create(
					ChannelWithHand(channel = MIDIChannel.Ch01, hand = Hand.Right), null
				)
			}

			else -> {
				// The four conditions above cover every Off/non-Off combination, so this cannot be
				// reached.
				throw AssertionError()
			}
		}
	}
}

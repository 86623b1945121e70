package app.score

import app.song.MidiInputChannel
import app.state.AppState

/**
 * Default [ChannelCalculator] implementation.
 *
 * Assigns channels according to the left/right hand settings.
 *
 * 左右ハンドの設定に応じてチャンネルを割り当てる。
 * - 両ハンドオン→両チャンネル
 * - 右ハンドのみオン→右にチャンネルがあり左にない場合は右のみ、それ以外は左のみ
 * - それ以外→右チャンネルのみ
 */
class DefaultChannelCalculator : ChannelCalculator {
	override fun calculateChannels(
		state: AppState,
		right: MidiInputChannel,
		left: MidiInputChannel
	): PAAAnalyzeChannel {
		val leftHandOn = state.song.leftHandSetting.isOn
		val rightHandOn = state.song.rightHandSetting.isOn

		// The two booleans cover all four cases, so the else branch cannot be reached.
		return when (Pair(rightHandOn, leftHandOn)) {
			// 1) L=O, R=O　左右ハンド両方設定されている場合
			Pair(true, true) -> {
				ChannelPairFactory.fromChannels(right, left)
			}

			// 2) L=x, R=O　右だけ設定されている場合
			Pair(true, false) -> {
				// The right channel is kept only if it has a MIDI channel and left has none. For
				// example, if both resolve to channels, only left is passed on, with right Off.
				if (right.midiChannel != null && left.midiChannel == null) {
					ChannelPairFactory.fromChannels(right, MidiInputChannel.Off)
				} else {
					ChannelPairFactory.fromChannels(MidiInputChannel.Off, left)
				}
			}

			// 3) L=O, R=x　左だけ設定されている場合
			Pair(false, true) -> {
				// 保持チャンネルは右ハンドの設定側とする
				ChannelPairFactory.fromChannels(right, MidiInputChannel.Off)
			}

			// 4) L=x, R=x　左右ハンド両方設定されていない場合
			Pair(false, false) -> {
				// 保持チャンネルは右ハンドの設定側とする！
				ChannelPairFactory.fromChannels(right, MidiInputChannel.Off)
			}

			else -> {
				throw AssertionError()
			}
		}
	}
}

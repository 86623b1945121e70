package app.score

import app.model3.InstrumentType
import app.settings7.GlowFlag
import app.settings7.TagFlag
import app.song.MidiInputChannel
import app.state.AppState
import com.dalratix.kotlinmidirulelib.GuideChannel
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinsmfutilitylib.SMFScoreChannel

/**
 * Song解析結果・左右ハンドマッピング設定から「PAA解析に使うMIDI入力チャンネル（[PAAAnalyzeChannel]）」を
 * 提供するルーター。
 *
 * ## 判定優先順位
 *
 * 判定は [makeChannels] を起点に以下の優先順位で行う。
 *
 * 1. **sessionMode.isRecordable == false**
 *    → 右手 Ch01・左手 Ch02 を [channelCalculator] に渡す。
 *
 * 2. **analysisResult == null**
 *    → null を返す。
 *
 * 3. **TagFlag=Yes かつ GlowFlag=Yes**
 *    → 楽譜チャンネル情報（rightScoreChannel 等）があればそれを参照する。
 *      なければスタンドアロン時はデフォルトチャンネル、それ以外はガイドチャンネルを参照する。
 *
 * 4. **その他**
 *    → 楽譜チャンネル情報があればそれを、なければ rightHandGuideChannel／leftHandGuideChannel を参照する。
 *
 * 3・4 とも scoreChannelSetting がオフの場合はデフォルトチャンネルを使う。
 * 実際のチャンネルポジション割り当て規則は [ChannelCalculator] に委譲される。
 */
class ChannelRouter(
	val channelCalculator: ChannelCalculator = DefaultChannelCalculator(),
) : ScoreChannelMaker {
	/**
	 * Non-recordable sessions never return null; only the recordable path can, when no analysis
	 * result exists yet.
	 */
	override fun makeChannels(state: AppState): PAAAnalyzeChannel? {

		return if (state.song.sessionMode.isRecordable) {
			// Recordable sessions: resolve assignment via song analysis / tag-glow flags.
			resolveAssignment(state)
		} else {
			// Non-recordable sessions: default right=Ch1, left=Ch2.
			defaultChannels(state)
		}
	}

	/** Determines whether both TagFlag and GlowFlag are enabled (full feature mode). */
	fun isFullDuplex(state: AppState): Boolean =
		state.spec.tagFlag == TagFlag.Yes && state.spec.glowFlag == GlowFlag.Yes

	/**
	 * Determines whether the analyzed song specifies any score channel.
	 * A channel is considered present when either `rightScoreChannel`
	 * or `leftScoreChannel` is not [SMFScoreChannel.Unspecified].
	 */
	fun hasScoreChannel(state: AppState): Boolean {
		// Precondition: analysisResult must be non-null, or this throws. resolveAssignment checks
		// this before any caller here runs.
		val analysisResult = state.song.analysisResult!!
		return analysisResult.rightScoreChannel != SMFScoreChannel.Unspecified ||
				state.song.analysisResult!!.leftScoreChannel != SMFScoreChannel.Unspecified
	}

	/** Returns default channels: right = Ch1, left = Ch2. */
	fun defaultChannels(state: AppState): PAAAnalyzeChannel = channelCalculator.calculateChannels(
		state,
		MidiInputChannel.FACTORY.fromMidiChannel(MIDIChannel.Ch01),
		MidiInputChannel.FACTORY.fromMidiChannel(MIDIChannel.Ch02)
	)

	/**
	 * Resolves channels from analysis results, tagFlag, and glowFlag.
	 *
	 * Rules:
	 * 1. analysisResult == null → null.
	 * 2. Full feature mode (TagFlag=Yes,GlowFlag=Yes): see [resolveDualChannels].
	 * 3. Otherwise: see [resolveSingleChannels].
	 */
	fun resolveAssignment(state: AppState): PAAAnalyzeChannel? {
		// Every resolve* helper below uses `!!` on analysisResult, so this early return must come
		// before them.
		if (state.song.analysisResult == null) return null

		return if (isFullDuplex(state)) resolveDualChannels(state) else resolveSingleChannels(state)
	}

	/**
	 * Resolves channels when both TagFlag and GlowFlag are enabled (full feature mode).
	 * Uses the default channels when the score channel setting is off, score channel assignments
	 * when available, otherwise defaults when standalone and guide channels when connected.
	 */
	fun resolveDualChannels(state: AppState): PAAAnalyzeChannel {
		// With the score channel setting off, analysis is ignored: right uses
		// scoreRightPartChannel and left uses scoreLeftPartChannel.
		if (!state.song.useScorePartChannelAuto.isOn) return channelCalculator.calculateChannels(
			state,
			state.song.scoreRightPartChannel.value as MidiInputChannel,
			state.song.scoreLeftPartChannel.value as MidiInputChannel
		)
		// True when either side is specified. The other side may still be Unspecified, and then
		// resolve*ScoreChannel falls back to that side's default.
		return if (hasScoreChannel(state)) {
			channelCalculator.calculateChannels(
				state,
				resolveRightScoreChannel(state),
				resolveLeftScoreChannel(state)
			)
		} else {
			// This standalone branch is the only difference from resolveSingleChannels: it uses
			// defaults instead of guide channels.
			if (state.connection.instrumentType == InstrumentType.Standalone) {
				channelCalculator.calculateChannels(
					state,
					state.song.scoreRightPartChannel.value as MidiInputChannel,
					state.song.scoreLeftPartChannel.value as MidiInputChannel
				)
			} else {
				channelCalculator.calculateChannels(
					state,
					resolveRightHandChannel(state),
					resolveLeftHandChannel(state)
				)
			}
		}
	}

	/**
	 * Resolves channels when TagFlag and GlowFlag are not both enabled.
	 * Uses the default channels when the score channel setting is off, score channel assignments
	 * when available, otherwise guide channels.
	 */
	fun resolveSingleChannels(state: AppState): PAAAnalyzeChannel {
		if (!state.song.useScorePartChannelAuto.isOn) return channelCalculator.calculateChannels(
			state,
			state.song.scoreRightPartChannel.value as MidiInputChannel,
			state.song.scoreLeftPartChannel.value as MidiInputChannel
		)
		return if (hasScoreChannel(state)) {
			channelCalculator.calculateChannels(
				state,
				resolveRightScoreChannel(state),
				resolveLeftScoreChannel(state)
			)
		} else {
			channelCalculator.calculateChannels(
				state,
				resolveRightHandChannel(state),
				resolveLeftHandChannel(state)
			)
		}
	}

	fun resolveRightHandChannel(state: AppState): MidiInputChannel {
		val result = state.song.analysisResult!!

		// Off passes through as MidiInputChannel.Off, which ChannelPairFactory treats as a
		// disabled hand. Unspecified falls back to the right-hand default.
		return when (val c = result.rightHandGuideChannel) {
			is GuideChannel.Specified -> MidiInputChannel.FACTORY.fromMidiChannel(c.rawValue)
			GuideChannel.Off -> MidiInputChannel.Off
			GuideChannel.Unspecified -> state.song.scoreRightPartChannel.value as MidiInputChannel
		}
	}

	fun resolveRightScoreChannel(state: AppState): MidiInputChannel {
		val result = state.song.analysisResult!!

		// Auto is handled like Unspecified. Any other non-Specified value yields Off.
		return when (val c = result.rightScoreChannel) {
			SMFScoreChannel.Auto, SMFScoreChannel.Unspecified -> state.song.scoreRightPartChannel.value as MidiInputChannel
			is SMFScoreChannel.Specified -> MidiInputChannel.FACTORY.fromMidiChannel(c.rawValue)
			else -> {
				// no channel
				MidiInputChannel.Off
			}
		}
	}


	fun resolveLeftHandChannel(state: AppState): MidiInputChannel {
		val result = state.song.analysisResult!!

		// The left fallback is scoreLeftPartChannel, the same left default used when the score
		// channel setting is off.
		return when (val c = result.leftHandGuideChannel) {
			is GuideChannel.Specified -> MidiInputChannel.FACTORY.fromMidiChannel(c.rawValue)
			GuideChannel.Off -> MidiInputChannel.Off
			GuideChannel.Unspecified -> state.song.scoreLeftPartChannel.value as MidiInputChannel
		}
	}

	fun resolveLeftScoreChannel(state: AppState): MidiInputChannel {
		val result = state.song.analysisResult!!

		return when (val c = result.leftScoreChannel) {
			SMFScoreChannel.Auto, SMFScoreChannel.Unspecified -> state.song.scoreLeftPartChannel.value as MidiInputChannel
			is SMFScoreChannel.Specified -> MidiInputChannel.FACTORY.fromMidiChannel(c.rawValue)
			else -> {
				// no channel
				MidiInputChannel.Off
			}
		}
	}
}

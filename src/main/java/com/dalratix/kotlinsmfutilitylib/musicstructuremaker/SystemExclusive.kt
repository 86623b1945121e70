package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

/**
 * System Exclusive message 関連クラス
 *
 * @param tick イベントが発生した究極Tick時刻
 * @property data System Exclusive message
 */
data class SystemExclusive private constructor(val tick: Long, private var _data: List<UByte>) {

	val data: List<UByte> get() = _data

	/**
	 * Copies the list, so later changes to a caller's mutable list never show in data.
	 */
	init {
		// 受け取ったリストをコピーして保持
		_data = _data.toList()
	}

	companion object {
		// Constructor factory
		fun from(tick: Long, data: List<UByte>) = SystemExclusive(tick, data.toList())
	}

}

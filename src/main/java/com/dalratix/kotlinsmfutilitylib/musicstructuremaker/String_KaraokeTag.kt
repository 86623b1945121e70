package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

import java.nio.charset.Charset
import java.util.Locale

/** カラオケタグに対応する文字コード */
internal val String.karaokeTagEncode
	get() = when(lowercase(Locale.ROOT)) {
		"{@latin}" -> Charsets.ISO_8859_1
		"{@jp}" -> Charset.forName("Shift_JIS")
		else -> null

	}

/** 「{」で始まり「}」で終わる文字列かどうか */
internal fun String.isKaraokeTag() =
	this.firstOrNull() == '{' &&
		this.lastOrNull() == '}'

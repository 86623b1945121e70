/*
 * Removes the lyric symbols %, /, <, > and tab from a string but keeps ( ) [ ] and any symbol
 * written right after a backslash, then turns each double backslash into one.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

/** 除去されない括弧 */
private val brackets: List<Char> get() = listOf('(', ')', '[', ']')

/** 除去する対象となる記号 */
private val removeTargetLyricSymbols: List<Char> get() = listOf('%', '/', '<', '>','\t')


/** 歌詞文字列から記号を除去する */
@SuppressWarnings("ComplexMethod")
internal fun String.removeLyricSymbols() =

	StringBuilder().apply {
		for (i in 0 until this@removeLyricSymbols.length) {

			val c = this@removeLyricSymbols[i]

			// A backslash before a symbol or bracket is dropped and the symbol kept, so a,
			// backslash, slash, b gives "a/b".
			when {

				// 除去対象の記号と括弧以外はそのまま追加
				c !in removeTargetLyricSymbols + brackets ->
					append(c)

				// バックスラッシュの後に除去対象のシンボルがある場合は、シンボルを取り出して追加
				this.toString().endsWith("\\") -> {
					deleteCharAt(this.toString().length - 1)
					append(c)
				}

				// 括弧はそのまま追加
				c in brackets -> {
					append(c)
				}
			}
		}

	}.toString().replace("\\\\","\\") // 最後に\\を\に置換

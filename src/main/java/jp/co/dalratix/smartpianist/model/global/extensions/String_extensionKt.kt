/*
 * Gathers string helpers for slash-separated paths, text file reading and writing, and small text
 * checks. Most path-joining helpers funnel into joinPaths, which adds a single '/' only when
 * needed, while fileName, parentDirectory and pathExtension split a path at its last '/' or '.'.
 * File reading and writing ask FileManager whether a path exists and turn the app's Encoding into
 * a Charset through toCharset. writeTextFile can stage the text in the temporary directory before
 * copying it to its destination.
 */
@file:JvmName("String_extensionKt")

package jp.co.dalratix.smartpianist.model.global.extensions

import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.Encoding
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.regex.Pattern

fun String.appendPath(path: String): String = this.joinPaths(path)

/** The same as path.appendPath(component), for the callers that pass both. */
@JvmName("appendPathTo")
fun appendPath(path: String, component: String): String = path.appendPath(component)

// useNamed can never be passed, so ext has to be given by name at the call site
fun String.addExtension(vararg useNamed: Void, ext: String): String? = "${this}.${ext}"

/**
 * Joins with at most one added slash: "a" and "b" give "a/b", "a/" and "b" also give "a/b", and an
 * empty base returns str unchanged. A leading slash on str is kept, so "a/" and "/b" give "a//b".
 */
fun String.joinPaths(str: String): String {
    return if (this.isEmpty()) {
        str
    }
    else if (this[this.length - 1] == '/') {
        this + str
    }
    else {
        this + '/' + str
    }
}

fun String.splitBy(separatedBy: String): List<String> {
    return this.split(separatedBy)
}

/**
 * 文字列がISO-8859-1のコードページに変換可能か否か判定します。
 *
 * @return 文字列がISO-8859-1のコードページに変換可能な場合は`true`、でなければ`false`が返ります。
 */
fun String.canEncodeIso88591(): Boolean =
    Charset.forName("ISO8859-1").newEncoder().canEncode(this)

/**
 * Returns the text before the first '/': "a/b/c" gives "a", a leading slash gives "", and a string
 * with no '/' comes back whole.
 */
val String.firstPathComponent: String
    get() {
        val index = indexOf("/")
        if (index != -1)
            return substring(0, index)
        return this
    }

/**
 * "a/b/c" gives "b/c"; a string with no '/' is returned whole rather than as "".
 */
val String.dropFirstPathComponent: String
    get() {
        val index = indexOf("/")
        if (index != -1)
            return substring(index + 1)
        return this
    }

val String.resolvedPathOrEmpty: String
    get() = FileManager.getExtension(this) ?: ""

fun String.hasPrefix(prefix: String): Boolean {
    return startsWith(prefix)
}

fun String.hasSuffix(suffix: String): Boolean {
    return endsWith(suffix)
}

val String.isBlankString: Boolean
    get() = this.isBlank()

/**
 * Returns null when FileManager reports no file at the path. Otherwise it reads line by line and
 * appends the lines without separators, so a file holding "a\nb" comes back as "ab".
 */
fun String.Companion.readTextFile(contentsOfFile: String, encoding: Encoding): String? {
    if (!FileManager.instance.exists2(contentsOfFile))
        return null
    val reader = BufferedReader(InputStreamReader(FileInputStream(File(contentsOfFile)), encoding.toCharset()))
    val text = buildString {
        var line = reader.readLine()
        while (line != null) {
            append(line)
            line = reader.readLine()
        }
    }
    reader.close()
    return text
}

fun String.replaceAllLiterals(of: String, with: String): String {
    return this.replace(of, with, false)
}

/**
 * i is a java.util.regex.Pattern flags mask, and -1 means compile with no flags.
 * Matcher.replaceAll treats $ and backslash in with as group references and escapes.
 */
fun String.replaceRegex(of: String, with: String, i: Int): String {
    if (i == -1) {
        return Pattern.compile(of).matcher(this).replaceAll(with)
    }
    else {
        return Pattern.compile(of, i).matcher(this).replaceAll(with)
    }
}

/**
 * 文字列をファイルに出力します。文字コードは指定できます。
 *
 * @param toFile 出力先ファイル
 *
 * @param atomically `true`の場合、文字列は補助ファイルに書き出され、処理が成功すれば対象ファイルに移動されます。
 * `false`の場合、文字列は対象ファイルに直接書き出されます。
 *
 * @param encoding 文字コード
 *
 * @throws IOException ファイルへの出力に失敗すると発生します。
 */
@Throws(IOException::class)
fun String.writeTextFile(toFile: String, atomically: Boolean, encoding: Encoding) {
    // Neither the file about to be written nor, in atomic mode, the final target may already
    // exist. Each one is created fresh with createNewFile, and any failure throws, so an existing
    // file is never overwritten.
    FileManager.instance.run {
        // The staging path is the temp directory plus toFile's file name, so
        // "docs/a.txt" stages as "<temp>/a.txt".
        val directoryPath =
            FileLocation.getDirectoryPath(DirectoryType.temporary)!!.appendPath(
                toFile.fileName()
            )
        val path = if (atomically) directoryPath else toFile
        val file = File(path)
        if (exists2(path)) {
            throw FileAlreadyExistsException(file)
        }
        if (!file.createNewFile()) {
            throw FileSystemException(file)
        }
        // An Encoding without a Charset mapping throws IllegalArgumentException here.
        if (encoding.toCharset() == null) {
            throw IllegalArgumentException()
        }
        // Characters the charset cannot represent are replaced by the charset's default
        // replacement bytes instead of causing a failure.
        val byteArray = this@writeTextFile.toByteArray(encoding.toCharset()!!)
        FileOutputStream(file).use {
            it.write(byteArray)
        }
        if (atomically) {
            val destination = File(toFile)
            if (exists2(toFile)) {
                throw FileAlreadyExistsException(destination)
            }
            if (!destination.createNewFile()) {
                throw FileSystemException(destination)
            }
            if (!file.exists()) {
                throw NoSuchFileException(file, null, "The source file doesn't exist.")
            }
            // The destination was just created empty by createNewFile above, so it exists here and
            // is deleted before the copy; a failed delete throws.
            if (destination.exists() && !destination.delete()) {
                throw FileAlreadyExistsException(file, destination, "Tried to overwrite the destination, but failed to delete it.")
            }
            // The file here is the staging file just written, so it is a regular file and the copy
            // branch runs; mkdirs recreates the destination's parent directories if they are
            // missing.
            if (!file.isDirectory) {
                destination.parentFile?.mkdirs()
                FileInputStream(file).use { input ->
                    FileOutputStream(destination).use { output ->
                        input.copyTo(output, DEFAULT_BUFFER_SIZE)
                    }
                }
            }
            else {
                if (!destination.mkdirs()) {
                    throw FileSystemException(file, destination, "Failed to create target directory.")
                }
            }
            val success = !isDirectory(directoryPath)
            if (success) {
                throw FileSystemException(file)
            }
        }
    }
}

fun String.checkResourceIsReachable(): (Boolean) -> Unit {
    return { _: Boolean -> throw NullPointerException() }
}

// The path and text forms callers use: a path is a string of "/"-separated components.

fun String.joinPath(path: String): String = this.joinPaths(path)
/**
 * The JvmName keeps this two-argument top-level function from clashing on the JVM with the
 * joinPath extension, which also compiles to a static (String, String) method.
 */
@JvmName("joinPathTo")
fun joinPath(base: String, path: String): String = base.joinPaths(path)
/**
 * These aliases all call joinPaths, so they share its single-slash rule.
 */
fun String.appendingPathComponent(component: String): String = this.joinPaths(component)
fun String.appendPathComponent(component: String): String = this.joinPaths(component)
@JvmName("appendPathComponentTo")
fun appendPathComponent(path: String, pathComponent: String): String = path.joinPaths(pathComponent)
fun String.pathByAppending(component: String): String = this.joinPaths(component)
fun String.urlByAppendingPathComponent(component: String): String = this.joinPaths(component)
fun String.resolvePath(component: String): String = this.joinPaths(component)
fun String.addUnixPath(component: String): String = this.joinPaths(component)

/** The last path component: "a/b/c.mid" gives "c.mid". */
fun String.fileName(): String = substringAfterLast('/')

/** The directory that holds the path: "a/b/c.mid" gives "a/b"; a bare name gives "". */
fun String.parentDirectory(): String = substringBeforeLast('/', "")

/** The extension after the last dot of the last component, or "" when it has none. */
val String.pathExtension: String get() = fileName().substringAfterLast('.', "")
fun String.getFileExtension(): String = pathExtension
fun String.extension(): String = pathExtension

/** The path with its extension replaced (or added): "a/b.mid" with "realm" gives "a/b.realm". */
fun String.replaceExtension(extension: String): String? =
    (if (pathExtension.isEmpty()) this else dropLast(pathExtension.length + 1)) + "." + extension
/**
 * Always appends, unlike replaceExtension: "a/b.mid" with "realm" gives "a/b.mid.realm".
 */
fun String.withExtension(extension: String): String? = "$this.$extension"
fun String.appendingPathExtension(extension: String): String = "$this.$extension"

fun String.replaceText(of: String, with: String): String = replace(of, with)
/**
 * Only a trailing match is replaced: "a.mid" with suffix ".mid" and replacement ".kar" gives
 * "a.kar"; without the suffix the string is returned unchanged.
 */
fun String.replaceSuffix(suffix: String, with: String): String = if (endsWith(suffix)) dropLast(suffix.length) + with else this
fun String.components(separatedBy: String): List<String> = split(separatedBy)
/**
 * Each piece is trimmed, so "a , b" split on "," gives ["a", "b"].
 */
fun String.splitRegions(separatedBy: String): List<String> = split(separatedBy).map { it.trim() }

/** Blank: empty or only white space. */
fun String.isEmptyText(): Boolean = isBlank()
fun String.isInvalid(): Boolean = isBlank()

/** A Wi-Fi (WPA) password: 8 to 63 printable ASCII characters, or 64 hexadecimal digits. */
fun CharSequence.isValidPassword(): Boolean =
    (length in 8..63 && all { it in ' '..'~' }) || (length == 64 && all { it.isDigit() || it.lowercaseChar() in 'a'..'f' })

/**
 * Gives null under the same condition as readTextFile, when FileManager reports that the path does
 * not exist.
 */
fun String.Companion.contentsOfFile(path: String, encoding: Encoding): String? = readTextFile(path, encoding)
fun String.writeToFile(path: String, atomically: Boolean, encoding: Encoding) = writeTextFile(path, atomically, encoding)

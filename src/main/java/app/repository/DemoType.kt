package app.repository

import app.demo4.DemoImageType

/**
 * Demoに付随した物理ファイル(zip, jpg, mid)の拡張子を返す
 */
internal fun DemoImageType.fileExtension(): String {
    // Returned without a leading dot. The when has no else, so every DemoImageType needs a branch
    // here.
    return when (this) {
        DemoImageType.Video -> "zip"
        DemoImageType.Thumbnail -> "jpg"
        DemoImageType.Smf -> "mid"
    }
}

/**
 * The same extension for the callers that pass the type as an argument.
 */
@JvmName("fileExtensionOf")
internal fun fileExtension(type: DemoImageType): String = type.fileExtension()

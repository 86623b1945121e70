/*
 * Temporary recording file paths in the caches directory, used by the recorded-file lookup and M4A
 * conversion.
 */
@file:JvmName("AudioManagerWrapperKt")

package jp.co.dalratix.smartpianist.media.audiomanager.androidspecific

import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation

@JvmField
val tempWavFilePath =
    FileLocation.getDirectoryPath(DirectoryType.caches) + "/_temp.wav"

/**
 * The M4A conversion deletes and replaces this file.
 */
@JvmField
val tempM4aFilePath =
    FileLocation.getDirectoryPath(DirectoryType.caches) + "/_temp.m4a"

/*
 * Declares an empty internal class that has no members and no behavior.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.medialibrary

internal class MLRMediaCategoryData

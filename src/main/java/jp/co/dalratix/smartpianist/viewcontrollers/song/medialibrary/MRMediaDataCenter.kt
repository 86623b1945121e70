/*
 * A process-wide singleton holding one mutable media kind, which starts as artist.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

internal object MRMediaDataCenter {
    var mediaKind = MRMediaKind.artist
}

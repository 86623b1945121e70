/*
 * Converts between SongPart (Right, Left, Backing) and PBSongPart. fromSideType throws
 * AssertionError for SongPartUnrecognized and NoWhenBranchMatchedException for any other unlisted
 * value, while toSideType's exhaustive when covers every SongPart.
 */
@file:JvmName("SideMapping")

package app.registration

import app.model3.PBSongPart
import app.song.SongPart

fun SongPart.Companion.fromSideType(part: PBSongPart): SongPart {
    return if (part == PBSongPart.SongPartRight) SongPart.Right
    else if (part == PBSongPart.SongPartLeft) SongPart.Left
    else if (part == PBSongPart.SongPartBacking) SongPart.Backing
    else if (part is PBSongPart.SongPartUnrecognized) throw AssertionError()
    else throw NoWhenBranchMatchedException()
}

fun SongPart.toSideType(): PBSongPart {
    return when (this) {
        SongPart.Right -> PBSongPart.SongPartRight
        SongPart.Left -> PBSongPart.SongPartLeft
        SongPart.Backing -> PBSongPart.SongPartBacking
    }
}

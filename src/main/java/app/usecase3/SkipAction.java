/*
 * Lists the five outcomes that PlaybackPolicyKt's next and previous resolvers return.
 */
package app.usecase3;

public enum SkipAction {
    None,

    ChangeSong,

    ChangeSongAndPlay,

    SeekToTop,

    SeekToTopAndPlay
}

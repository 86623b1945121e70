package app.score

/** The hand a score channel is played by. */
enum class Hand {
    Right,
    Left,
}

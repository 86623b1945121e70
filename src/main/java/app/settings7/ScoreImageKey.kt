package app.settings7

enum class ScoreImageKey {
    No, Yes
}

package app.settings7

enum class ScorePositionPresenterState {
    No, Yes
}

package app.settings7

enum class ChangeUserSongEditUC {
    No, Yes
}

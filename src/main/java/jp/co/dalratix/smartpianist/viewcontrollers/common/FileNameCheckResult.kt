package jp.co.dalratix.smartpianist.viewcontrollers.common

import jp.co.dalratix.smartpianist.R

/** The outcome of FileNameChecker.validateFileName, with the message shown for a refused name. */
enum class FileNameCheckResult(val messageResId: Int) {
    valid(0),
    onlySpaceCharacterError(R.string.file_name_only_space_character_error),
    includingProhibitedCharactersError(R.string.file_name_including_prohibited_characters_error),
    periodAtBegginingOfLineOrEndOfLineError(R.string.file_name_period_at_beginning_or_end_error),
    overMaximumLengthError(R.string.file_name_over_maximum_length_error);

    fun isValid(): Boolean = this == valid
}

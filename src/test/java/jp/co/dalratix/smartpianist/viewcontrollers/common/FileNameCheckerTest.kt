/*
 * Feeds FileNameChecker one name per rule and checks the result each name gets.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import org.junit.Assert.assertEquals
import org.junit.Test

/** The name rules of a saved audio file, checked in order: blank, forbidden characters, edge periods, length. */
class FileNameCheckerTest {
    @Test
    fun eachRuleRefusesItsNameAndTheFirstFailureWins() {
        assertEquals(FileNameCheckResult.valid, FileNameChecker.validateFileName("My Song 1"))
        assertEquals(FileNameCheckResult.onlySpaceCharacterError, FileNameChecker.validateFileName("   "))
        // ".a:b" breaks two rules, a leading period and a colon; getting the forbidden-character
        // result shows that check runs before the period check.
        assertEquals(FileNameCheckResult.includingProhibitedCharactersError, FileNameChecker.validateFileName(".a:b"))
        assertEquals(FileNameCheckResult.periodAtBegginingOfLineOrEndOfLineError, FileNameChecker.validateFileName("song."))
        assertEquals(FileNameCheckResult.valid, FileNameChecker.validateFileName("あ".repeat(66)))
        // The length limit falls between 66 and 67 of this character: 66 passes and 67 fails.
        assertEquals(FileNameCheckResult.overMaximumLengthError, FileNameChecker.validateFileName("あ".repeat(67)))
    }
}

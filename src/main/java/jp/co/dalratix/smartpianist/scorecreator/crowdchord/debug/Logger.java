/*
 * Declares a class in the debug package with no fields or methods.
 */
package jp.co.dalratix.smartpianist.scorecreator.crowdchord.debug;

public class Logger {
}

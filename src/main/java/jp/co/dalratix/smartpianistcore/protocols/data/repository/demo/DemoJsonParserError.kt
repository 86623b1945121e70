/*
 * Errors from demo JSON parsing, with a single case, failed.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.repository.demo

sealed class DemoJsonParserError: Exception() {
    object failed: DemoJsonParserError()
}

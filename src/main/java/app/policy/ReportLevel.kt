/*
 * Three report levels, each with a lowercase description and flags for IGNORE and WARN.
 */
package app.policy

enum class ReportLevel(val description: String) {

    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    val isIgnore: Boolean
        get() = this == IGNORE

    val isWarning: Boolean
        get() = this == WARN

    companion object
}

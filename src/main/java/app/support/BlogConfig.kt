package app.support

object BlogConfig {
    /** The WordPress category of the current-affairs posts. */
    const val categoryId = 2
}

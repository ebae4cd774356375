package app.support

/**
 * The one selection state (category, level, names). The screens also reach it as util.Session and
 * com.dorvolin.core.utils.Globals; the names below that mean the same value read and write one field.
 */
object CategoryState {
    /** The selected category's server id (cat=). */
    @JvmField
    var category: String? = null

    /** The selected level's id (level_id=). */
    @JvmField
    var levelId: String? = null

    /** The selected level's 1-based position. */
    @JvmField
    var levelNumber: String? = null

    /** The selected category's display name. */
    @JvmField
    var subjectName: String? = null

    var categoryId: String?
        get() = category
        set(value) {
            category = value
        }

    var currentLevelId: String?
        get() = levelId
        set(value) {
            levelId = value
        }

    var selectedLevelId: String?
        get() = levelId
        set(value) {
            levelId = value
        }

    val currentCategoryName: String?
        get() = subjectName

    @JvmStatic
    fun getCategoryName(): String? = subjectName

    @JvmStatic
    fun setCategoryName(name: String?) {
        subjectName = name
    }

    @JvmStatic
    fun setLevelNumber(number: String?) {
        levelNumber = number
    }

    @JvmStatic
    fun title(): String? = subjectName
}

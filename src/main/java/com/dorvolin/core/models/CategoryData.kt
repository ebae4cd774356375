/*
 * Pairs a header with a mutable, initially empty list of nullable categories.
 */
package com.dorvolin.core.models

class CategoryData {
    var header: String? = null

    var categoryList: MutableList<Category?> = ArrayList()
}

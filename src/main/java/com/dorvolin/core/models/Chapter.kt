/*
 * Mutable chapter holder; id, name and contents list all start null.
 */
package com.dorvolin.core.models

class Chapter {
    var chapterId: String? = null

    var chapterName: String? = null

    var contents: List<ContentsChap>? = null
}

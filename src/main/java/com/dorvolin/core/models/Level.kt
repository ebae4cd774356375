/*
 * A plain holder of four nullable strings, with the required points kept as text.
 */
package com.dorvolin.core.models

class Level {
    var levelId: String? = null

    var levelName: String? = null

    var levelImageUrl: String? = null

    var levelRequirePoint: String? = null
}

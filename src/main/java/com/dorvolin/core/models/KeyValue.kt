/*
 * Id-name pair; toString shows name, or the text "null" when unset.
 */
package com.dorvolin.core.models

class KeyValue {
    var id: Long = 0
    var name: String? = null

    override fun toString(): String {
        return name.toString()
    }
}

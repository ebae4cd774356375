/*
 * Immutable blog-post record; every field nullable, none validated or defaulted.
 */
package com.dorvolin.core.models

class Blog(
    val title: String?,
    val description: String?,
    val image: String?,
    val date: String?,
    val url: String?
)

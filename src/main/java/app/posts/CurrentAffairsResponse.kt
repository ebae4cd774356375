package app.posts

import com.dorvolin.core.models.Blog

/** One page of current-affairs posts, posted on the event bus. */
class CurrentAffairsResponse {
    var blogs: List<Blog> = emptyList()
}

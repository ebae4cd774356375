package app.posts

import com.dorvolin.core.models.Blog

/** One page of current-affairs posts, posted on the event bus (also imported as events.CurrentAffairsResponse). */
class CurrentAffairsResponse {
    var blogs: List<Blog> = emptyList()
}

package app.posts

import com.dorvolin.core.models.Blog

/** One page of job posts, posted on the event bus. */
class JobsResponse {
    var blogs: List<Blog> = emptyList()
}

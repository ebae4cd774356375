package topics

import android.content.Context
import kotlinx.coroutines.guava.asListenableFuture
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsProvider {
  /** Wraps a [TopicsManager] and exposes its topics as a [ListenableFuture]. */
  private class TopicsProviderImpl(private val mTopicsManager: TopicsManager) : TopicsProvider() {
    override fun getTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse> {
      // Each call creates a new scope with no parent, so no lifecycle cancels the suspended
      // getTopics call.
      return CoroutineScope(Dispatchers.Default)
        .async {
          return@async mTopicsManager.getTopics(request)
        }
        .asListenableFuture()
    }
  }

  /** Get topics for the given request. */
  abstract fun getTopics(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

  companion object {
    /** Return a [TopicsProvider] if a [TopicsManager] can be obtained for the context. */
    @JvmStatic fun create(context: Context): TopicsProvider? {
      // Returns null when obtain returns null, so callers must handle a missing provider.
      return TopicsManager.obtain(context)?.let { manager -> TopicsProviderImpl(manager) }
    }
  }
}

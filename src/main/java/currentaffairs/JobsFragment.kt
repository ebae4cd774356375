/*
 * Lists job posts in a paged RecyclerView. Pages are requested through NetworkController, and
 * results come back as EventBus events. setupView builds the adapter, pull-to-refresh and the
 * scroll listener, then requests the current page. Responses arrive in getData, errors in onError
 * and the page count in onTotalPages. These only arrive between onResume and onPause, while the
 * fragment is registered. currentPage and totalPages are shared by the refresh handler, the scroll
 * listener and these subscribers, and paging stops once currentPage reaches totalPages. If a
 * custom tab browser is installed, the first response into an empty list creates a
 * CustomTabClientManager for up to four urls. After that, clicks open links through it instead of
 * WebActivity, and onDestroy unbinds it.
 */
package currentaffairs

import app.ui.home.BlogAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.core.R
import app.base.BaseFragment
import com.dorvolin.core.activity.WebActivity
import com.dorvolin.core.models.Blog
import com.dorvolin.core.models.ErrorModel
import app.ui.binding.FragmentJobsBinding
import app.posts.JobsResponse
import paging.EndlessScrollListener
import app.network.NetworkController
import app.support.Logger
import app.web.AnalyticsManager
import app.web.CustomTabClientManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class JobsFragment : BaseFragment<FragmentJobsBinding>() {
    /**
     * Readable from outside, but only this fragment replaces it.
     */
    var adapter: BlogAdapter? = null
        private set
    private lateinit var linearScrollListener: EndlessScrollListener
    private var customTabClient: CustomTabClientManager? = null
    /**
     * Starts at 1, and pull-to-refresh resets it to 1.
     */
    private var currentPage = 1
    /**
     * Stays 0 until onTotalPages runs, so before that onLoadMore sees 1 < 0 as false and requests
     * nothing.
     */
    private var totalPages = 0
    override fun setupView() {
        setupList()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentJobsBinding {
        return FragmentJobsBinding.inflate(inflater, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        customTabClient?.unbindAll()
        customTabClient = null
    }

    private fun setupList() {
        try {
            val activity = requireActivity()
            val adapterListener: BlogAdapter.OnBlogClickListener = object : BlogAdapter.OnBlogClickListener {
                 override fun onBlogClick(position: Int, url: String, title: String) {
                    // Campaign parameters are appended to the article url before it is opened.
                    val articleUrl = url + "?utm_source=" + getString(R.string.utm_source) + "&utm_medium=apporganic&utm_campaign=mobileorganic"
                    val tabServiceConnection = customTabClient
                    // The custom tab client exists only after getData has created it, so early
                    // clicks, or devices without a custom tab browser, fall back to WebActivity.
                    if (tabServiceConnection != null) {
                        tabServiceConnection.launchUrl(articleUrl, true, false)
                    } else {
                        WebActivity.start(activity!!.applicationContext, articleUrl, title)
                    }
                    AnalyticsManager.logEvent("Jobs", "Jobs", "SiteRecycler")
                }
            }
            adapter = BlogAdapter(activity, adapterListener)
            binding.recyclerView.adapter = adapter
            // Refresh goes back to page 1. The reply reaches getData while isRefreshing is still
            // true.
            binding.swipeRefresh.setOnRefreshListener { // Refresh items
                currentPage = 1
                NetworkController.getInstance().getJobs(currentPage)
            }
            binding.swipeRefresh.setRefreshing(false)
            binding.swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )
            val layoutManager: RecyclerView.LayoutManager? = binding.recyclerView.getLayoutManager()
            linearScrollListener = JobsScrollListener(layoutManager)
            binding.recyclerView.addOnScrollListener(linearScrollListener)
            binding.errorText.setVisibility(View.GONE)
            // Tapping the error text retries the current page.
            binding.errorText.setOnClickListener { loadJobs() }
            loadJobs()
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let { Logger.log("error", it) }
        }
    }

    @Subscribe
    fun getData(jobsEvent: JobsResponse) {
        // The adapter is empty only for the first page received, so the client is built once, from
        // the first batch's urls.
        if (adapter!!.getBlogs()!!.size == 0) {
            if (CustomTabClientManager.queryCustomTabPackages(requireActivity()).size > 0) {
                if (customTabClient == null) {
                    customTabClient = CustomTabClientManager(
                        requireActivity(),  extractUrls(jobsEvent.blogs))
                }
            }
        }
        adapter!!.setLoading(false)
        binding.loadingView.visibility = View.GONE
        binding.errorText.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // isRefreshing is read before setRefreshing(false) on the next line, so addBlogs learns
        // whether this batch answers a pull-to-refresh.
        adapter?.addBlogs(jobsEvent.blogs, binding.swipeRefresh.isRefreshing)
        binding.swipeRefresh.setRefreshing(false)
    }

    private fun loadJobs() {
        binding.swipeRefresh.isRefreshing = false
        binding.loadingView.visibility = View.VISIBLE
        binding.errorText.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        NetworkController.getInstance().getJobs(currentPage)
    }

    // Collects the urls of at most the first four blogs.
    private fun extractUrls(blogList: List<Blog>): List<String> {
        // With 10 blogs the loop keeps the first 4. With 2 blogs it keeps both. With none it
        // returns an empty list.
        return if (blogList.size > 0) {
            val urls: MutableList<String> = ArrayList()
            var i = 0
            val blogListLength: Int = blogList.size
            while (i < blogListLength && i != 4) {
                // A blog with a null url throws here.
                urls.add(blogList[i].url!!)
                i++
            }
            urls
        } else { // blog list is empty.
            ArrayList()
        }
    }

    override fun onPause() {
        // While unregistered, responses and errors posted to the default bus are not delivered to
        // this fragment.
        EventBus.getDefault().unregister(this)
        binding.loadingView.startShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        binding.loadingView.stopShimmer()
    }

    @Subscribe
    fun onError(event: ErrorModel) {
        logging.Log.debug("onError" + event.message)
        binding.swipeRefresh.isRefreshing = false
        binding.loadingView.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = event.message
    }

    @Subscribe
    fun onTotalPages(pages: String) {
        // Any String posted on the default bus while registered lands here. A non-numeric string
        // makes toInt throw NumberFormatException.
        totalPages = pages.toInt()
    }

    /**
     * The cast fails if the RecyclerView has no layout manager or one that is not a
     * LinearLayoutManager.
     */
    inner class JobsScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        public override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            // With totalPages 3 and currentPage 3 nothing is requested. With currentPage 2 it
            // moves to 3 and fetches that page.
            if (currentPage < totalPages) {
                adapter!!.setLoading(true)
                currentPage++
                Logger.log("pagenumber", currentPage.toString())
                NetworkController.getInstance().getJobs(currentPage)
            }
        }
    }

    companion object

}

/*
 * Shows a paged list of current-affairs blog posts. Pages are requested through NetworkController,
 * and the results arrive later as EventBus events, which are delivered only while the fragment is
 * resumed. setupViews builds the adapter, pull-to-refresh and scroll paging, then requests the
 * first page. getData, onError and onTotalPages take the outcomes and switch between the loading,
 * error and list views. currentPage and pageCount are shared by paging, refresh and retry to
 * choose the next request. Clicked articles open through a CustomTabClientManager created on the
 * first batch, or in WebActivity otherwise.
 */
package currentaffairs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.core.R
import app.network.NetworkController
import app.ui.binding.FragmentCurrentAffairsBinding
import app.ui.home.CurrentAffairAdapter
import app.web.AnalyticsManager
import app.web.CustomTabClientManager
import app.base.BaseFragment
import com.dorvolin.core.activity.WebActivity
import com.dorvolin.core.models.Blog
import com.dorvolin.core.models.ErrorModel
import app.posts.CurrentAffairsResponse
import logging.Log
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import paging.EndlessScrollListener

class CurrentAffairsFragment : BaseFragment<FragmentCurrentAffairsBinding>() {
    /**
     * This stays 0 until an onTotalPages event arrives. While it is 0, the scroll listener
     * requests no further pages.
     */
    private var pageCount: Int = 0

    private lateinit var linearScrollListener: EndlessScrollListener
    var adapter: CurrentAffairAdapter? = null
        private set
    /**
     * The number of the last page requested, starting at 1. onRefresh resets it to 1.
     */
    private var currentPage = 1
    /**
     * It is created at most once, in getData, and is unbound and cleared in onDestroy.
     */
    private var webLoader: CustomTabClientManager? = null

    /**
     * Shows the loading shimmer and hides the list and the error text. getData or onError reverses
     * this when the response event arrives. It serves both the first load and retry.
     */
    private fun loadCurrentPage() {
        binding.swipeRefreshLayout.setRefreshing(false)
        binding.loadingView.setVisibility(View.VISIBLE)
        binding.errorText.setVisibility(View.GONE)
        binding.recyclerView.setVisibility(View.GONE)
        NetworkController.getInstance().getCurrentAffairs(currentPage)
    }

    override fun onDestroy() {
        super.onDestroy()
        webLoader?.let {
            it.unbindAll()
            webLoader = null
        }
    }

    /**
     * Collects the urls of at most the first four blogs: six blogs give four urls and two blogs
     * give two. A blog with a null url throws NullPointerException.
     */
    private fun extractUrls(blogList: List<Blog>): List<String>
    {
        val urlList = mutableListOf<String>()
        if(blogList.isEmpty())
        {
            return urlList
        }
        val listCount = blogList.size
        for(i in 0 until listCount){
                if(i == 4) break
         val url =  blogList[i].url!!
                urlList.add(url)
        }

        return urlList
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCurrentAffairsBinding {
        return FragmentCurrentAffairsBinding.inflate(inflater, container, false)
    }


    /**
     * Events are delivered only between onResume and onPause. Registration must stay paired, because EventBus
     * rejects registering the same subscriber twice.
     */
    override fun onPause() {
        EventBus.getDefault().unregister(this)
        binding.loadingView.stopShimmer()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        binding.loadingView.startShimmer()
    }

    override fun initViews() {
        setupViews()
    }

    override fun setupViews() {
        try {
            val ctx = requireActivity()
            val adapterListener = object : CurrentAffairAdapter.OnCurrentAffairClickListener {
                override fun onCurrentAffairClick(position: Int, url: String, title: String) {
                    val articleUrl = "$url?utm_source=${getString(R.string.utm_referrer)}&utm_medium=apporganic&utm_campaign=mobileorganic"
                        webLoader?.let {
                            it.launchUrl(articleUrl, true, false)
                        } ?: WebActivity.start(context!!.applicationContext, articleUrl, title)
                    AnalyticsManager.logEvent("CAffairs", "CAffairs", "SiteRecycler")
                }
            }
            adapter = CurrentAffairAdapter(ctx, adapterListener)
            binding.recyclerView.adapter = adapter
            binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
            binding.swipeRefreshLayout.isRefreshing = false
            val colorSchemeConstants: IntArray = intArrayOf(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light)
            binding.swipeRefreshLayout.setColorSchemeResources(colorSchemeConstants[0], colorSchemeConstants[1], colorSchemeConstants[2], colorSchemeConstants[3])

            val layoutManager = binding.recyclerView.layoutManager
            // The cast inside PagingScrollListener throws if the layout manager is null or not
            // linear. The catch below only logs the error, so in that case paging is not attached
            // and no first page is requested.
            linearScrollListener = PagingScrollListener(layoutManager)
            binding.recyclerView.addOnScrollListener(linearScrollListener)
            binding.errorText.setVisibility(View.GONE)
            binding.errorText.setOnClickListener { onRetryClick() }
            loadCurrentPage()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.debug("error" + e.message)
        }
    }

    /**
     * Requests page 1 without showing the loading view, so the list stays visible under the
     * spinner until getData or onError runs.
     */
    private fun onRefresh() {
        currentPage = 1
        NetworkController.getInstance().getCurrentAffairs(1)
    }

    private fun onRetryClick() {
        loadCurrentPage()
    }


    @Subscribe
    fun getData(currentAffairEvent: CurrentAffairsResponse) {

        // The inner if has no braces of its own and is governed by the size check. So a webLoader
        // is created only while the adapter is still empty, at least one package is reported by
        // queryCustomTabPackages, and no webLoader exists yet.
        val currentAffairs = adapter!!.getItems()!!
        if(currentAffairs.size ==0)
        if(CustomTabClientManager.queryCustomTabPackages(requireActivity()).size > 0 && webLoader == null)
        {
            val urlList = extractUrls(currentAffairEvent.blogs)
            webLoader = CustomTabClientManager(requireActivity(), urlList)
        }
        adapter!!.setLoading(false)
        binding.loadingView.setVisibility(View.GONE)
        binding.errorText.setVisibility(View.GONE)
        binding.recyclerView.setVisibility(View.VISIBLE)
        // isRefreshing is read before the next line clears it, so addItems learns whether this
        // batch answers a pull-to-refresh.
        adapter?.addItems(currentAffairEvent.blogs, binding.swipeRefreshLayout.isRefreshing)
        binding.swipeRefreshLayout.setRefreshing(false)


    }


    @Subscribe
    fun onError(event: ErrorModel) {

        Log.debug("onError" + event.message)
        binding.swipeRefreshLayout.setRefreshing(false)
        binding.loadingView.setVisibility(View.GONE)
        binding.recyclerView.setVisibility(View.GONE)
        binding.errorText.setVisibility(View.VISIBLE)
        binding.errorText.setText(event.message)

    }

    @Subscribe
    fun onTotalPages( pages:String ) {

        // Any String posted on the default EventBus reaches this handler, and text that is not
        // numeric throws NumberFormatException.
        pageCount = pages.toInt()

    }

    inner class PagingScrollListener(layoutManager: RecyclerView.LayoutManager?) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {

                // With pageCount 3 and currentPage 1, successive calls request pages 2 and 3 and
                // then stop. The page argument from EndlessScrollListener is not used.
                if(currentPage < pageCount) {
                    adapter!!.setLoading(true)
                    // The net effect is an increment of exactly one.
                    currentPage = ++currentPage
                    Log.debug("CA-pagenumber%s", currentPage.toString())
                    NetworkController.getInstance().getCurrentAffairs(currentPage)
                }

        }
    }

    companion object {
    }
}

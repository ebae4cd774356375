/*
 * Shows videos held in one JSONArray that only grows. They are fetched 25 at a time through
 * networkController, and each batch arrives through EventBus while the fragment is resumed.
 * onCreateView creates the scroll listener and layout manager, then calls setupViews. setupViews
 * attaches both to the RecyclerView, hands the shared array to VideoAdapter and requests the first
 * batch if the array is empty. getData appends each batch and refreshes the adapter, and onError
 * replaces the list with the retry view. offset is where the next request starts. It moves forward
 * 25 only when a downward scroll reaches the end and the previous batch looked full.
 */
package currentaffairs

import app.ui.home.VideoAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorvolin.core.R
import com.google.android.material.snackbar.Snackbar
import com.dorvolin.core.models.ErrorModel
import common.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.json.JSONException

class VideosFragment : BaseFragment() {
    private var recyclerView: RecyclerView? = null
    private var offset = 0
    private var rootView: View? = null
    private var adapter: VideoAdapter? = null
    /**
     * The same array instance is given to VideoAdapter and extended in place by getData, which
     * then calls notifyDataSetChanged.
     */
    private val videoItems = JSONArray()
    private var layoutManager: LinearLayoutManager? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var snackbar: Snackbar? = null
    /**
     * Built only once. It must exist before setupViews, which attaches it with !!.
     */
    private fun createScrollListener() {
        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can trigger loading more.
                    if (dy > 0) {
                        val visibleItemCount = layoutManager!!.childCount
                        val totalItemCount = layoutManager!!.itemCount
                        val pastVisibleItems = layoutManager!!.findFirstVisibleItemPosition()
                        // The end is reached when the first visible position plus the visible
                        // count covers the total, e.g. 20 + 5 >= 25.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // With offset 0 and 25 items, 25 <= 25, so offset becomes 25 and the
                            // next batch is requested. Until it arrives, 50 > 25 blocks repeat
                            // requests. If only 18 items came back, 25 > 18 and no more are
                            // fetched.
                            if (offset + 25 <= videoItems.length()) {
                                showLoadingSnackbar()
                                offset += 25
                                networkController.getVideos(offset, 25)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showLoadingSnackbar() {
        snackbar = Snackbar
            .make(swipeRefresh!!, "Loading data", Snackbar.LENGTH_INDEFINITE)
        // The snackbar stays up indefinitely with a progress bar until getData or onError
        // dismisses it.
        val layout = snackbar!!.view as Snackbar.SnackbarLayout
        val progressBar = ProgressBar(requireActivity())
        layout.addView(progressBar)
        snackbar!!.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.videos, container, false)
        createScrollListener()
        // The listener reads layoutManager only while scrolling, but setupViews needs it already
        // set.
        layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        setupViews()
        setHasOptionsMenu(true)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logging.Log.debug("test")
    }

    private fun setupViews() {
        try {
            swipeRefresh = rootView!!.findViewById(R.id.swipeRefresh)
            swipeRefresh!!.setOnRefreshListener {
                //Refresh items
                networkController.getVideos(offset, 25)
            }
            swipeRefresh!!.setRefreshing(false)
            // With the gesture disabled, the refresh listener above does not fire. The layout is
            // still used to anchor the loading snackbar.
            swipeRefresh!!.setEnabled(false) //disable pull to refresh
            swipeRefresh!!.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            )

            recyclerView = rootView!!.findViewById<View>(R.id.recyclerview) as RecyclerView
            recyclerView!!.layoutManager = layoutManager
            adapter = VideoAdapter(requireActivity(), videoItems)
            recyclerView!!.adapter = adapter
            recyclerView!!.addOnScrollListener(scrollListener!!)
            setProgressView(rootView!!.findViewById<LinearLayout>(R.id.no_connection_layout))
            setErrorView(rootView!!.findViewById<TextView>(R.id.retry_button))
            errorView!!.visibility = View.GONE
            // Taps on the retry view go to onClick.
            errorView!!.setOnClickListener(this)
            // A recreated view shows the videos already held, so the first page is fetched only once.
            progressView!!.visibility = if (videoItems.length() == 0) View.VISIBLE else View.GONE
            if (videoItems.length() == 0) networkController.getVideos(offset, 25) //get the initial list of videos
        } catch (e: Exception) {
            Log.d("VideosFragment", "Error while initialize UI components and message =" + e.message)
        }
    }

    @Subscribe
    fun getData(newVideos: JSONArray) {
        progressView!!.visibility = View.GONE
        errorView!!.visibility = View.GONE
        recyclerView!!.visibility = View.VISIBLE
        if (snackbar != null && snackbar!!.isShown) {
            snackbar!!.dismiss()
        }
        try {
            // A non-object element throws JSONException. Items appended before it stay, and the
            // rest of that batch is dropped.
            for (i in 0 until newVideos.length()) {
                videoItems.put(newVideos.getJSONObject(i))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.retry_button -> {
                progressView!!.visibility = View.VISIBLE
                // Retries the batch at the current offset, which scrolling may already have moved
                // forward.
                networkController.getVideos(offset, 25)
            }
        }
    }

    @Subscribe
    fun onError(event: ErrorModel) {
        progressView!!.visibility = View.GONE
        // The list is hidden even if earlier batches are already shown.
        recyclerView!!.visibility = View.GONE
        errorView!!.visibility = View.VISIBLE
        if (snackbar != null && snackbar!!.isShown) {
            snackbar!!.dismiss()
        }
    }

    companion object
}

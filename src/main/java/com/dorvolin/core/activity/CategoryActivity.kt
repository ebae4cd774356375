/*
 * Shows a two-column sticky-header grid of categories for the super-category id taken from the
 * "SuperCategoryId" intent extra. For the top level, id "0", a non-empty list cached in AppState
 * is shown at once. Otherwise a shimmer placeholder appears and NetworkController is asked for the
 * list. The answer arrives over EventBus between onResume and onPause: getData fills the grid and
 * caches top-level results, and onError hides everything but the retry button, which calls
 * loadCategories again.
 */
package com.dorvolin.core.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dorvolin.core.base.BaseActivity
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.dorvolin.core.R
import com.dorvolin.core.models.CategoryData
import com.dorvolin.core.models.ErrorModel
import app.ui.home.CategoryAdapter
import app.network.NetworkController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.support.AppState

class CategoryActivity : BaseActivity(), View.OnClickListener {
    private var toolbar: Toolbar? = null
    private var categoryList: RecyclerView? = null
    private var retryButton: TextView? = null
    private  var superCategoryId = "0"
    private  var layoutManager: StickyHeaderGridLayoutManager? = null
    private  val spanCount = 2
    private var shimmerContainer: ShimmerFrameLayout? = null

    private fun setUpAdapter(categories:List<CategoryData>) {
        // A new grid manager is built on every call, so each result replaces the previous layout
        // manager and adapter.
        layoutManager = StickyHeaderGridLayoutManager(spanCount)
        val itemSpacing = resources.getDimensionPixelSize(R.dimen.item_spacing)
        layoutManager!!.setHeaderBottomOverlapMargin(itemSpacing)
        categoryList!!.layoutManager = layoutManager

        categoryList!!.adapter = CategoryAdapter(this,categories){ index->
            val section = index % 2
        }
    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar!!.findViewById<TextView>(R.id.toolbar_title).text = "Categories"
        retryButton = findViewById(R.id.btn_retry)
        retryButton!!.setOnClickListener(this)
        categoryList = findViewById(R.id.category_list)
        shimmerContainer = findViewById(R.id.shimmer_view_container);
    }

    /**
     * Routes the up arrow through the back dispatcher, so it behaves like the system back action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        // The string template turns a missing extra into the text "null", which is not "0", so
        // such a screen never uses the cache and requests "null" from the network.
        superCategoryId = "${intent.getStringExtra("SuperCategoryId")}"
        initViews()

        loadCategories()
    }

     fun loadCategories() {
        if (AppState.instance != null && AppState.instance!!.items != null) {
            val items = AppState.instance!!.items!!
            // Subcategory screens skip the cache, since it only ever holds the top-level list.
            if (items.isNotEmpty() && superCategoryId == "0") {
                setUpAdapter(AppState.instance!!.items!!)
                shimmerContainer!!.startShimmer()
                shimmerContainer!!.visibility = View.GONE
                retryButton!!.visibility = View.GONE
                categoryList!!.visibility = View.VISIBLE
                return
            }
        }
        shimmerContainer!!.visibility = View.VISIBLE
        retryButton!!.visibility = View.GONE
        categoryList!!.visibility = View.GONE
        // The integer app_id resource is sent as text, for example 12 becomes "12".
        NetworkController.getInstance().getCategories("" + resources.getInteger(R.integer.app_id), superCategoryId)
    }

    override fun onPause() {
        // Because the activity unregisters here, results that are posted while it is paused are
        // not delivered to it.
        EventBus.getDefault().unregister(this)
        shimmerContainer!!.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        shimmerContainer!!.startShimmer()
    }

    @Subscribe
    fun getData(categoryDataList: List<CategoryData>) {
        // Only top-level results are cached, so subcategory lists never overwrite AppState.items.
        if (superCategoryId == "0") {
            AppState.instance!!.items = categoryDataList
        }
        setUpAdapter(categoryDataList)
        shimmerContainer!!.startShimmer()
        shimmerContainer!!.visibility= View.GONE
        retryButton!!.visibility = View.GONE
        categoryList!!.visibility = View.VISIBLE
    }

    @Subscribe
    fun onError(event: ErrorModel) {
        shimmerContainer!!.visibility = View.GONE
        categoryList!!.visibility = View.GONE
        // After a failure, retry is the only visible control.
        retryButton!!.visibility = View.VISIBLE
        showErrorMessage(event.message)
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.btn_retry -> loadCategories()
        }
    }

    companion object {
    }
}

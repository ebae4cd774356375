/*
 * Supplies banner images to an image slider. setBanners swaps in a new list and triggers a rebind,
 * and bindBanner loads each banner's image and stores the row position in the item view's tag. A
 * click reads that tag back to find the banner. Only banners whose type matches the web-URL action
 * log an analytics event and open the web screen with the banner's URL and title; every other type
 * does nothing.
 */
package app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ads.ColorRes
import app.ads.LayoutRes
import app.data.BannerAction
import app.web.AnalyticsManager
import com.bumptech.glide.Glide
import com.dorvolin.core.R
import com.dorvolin.core.activity.WebActivity
import com.dorvolin.core.data.responses.Banner
import com.smarteist.autoimageslider.SliderViewAdapter

class BannerSliderAdapter(private val context: Context) : SliderViewAdapter<SliderViewAdapter.ViewHolder>() {
    /**
     * Starts empty, so getCount returns 0 until setBanners runs. setBanners keeps the caller's
     * list by reference rather than copying it.
     */
    private var banners: List<Banner> = ArrayList()

    fun setBanners(sliderItems: List<Banner>) {
        banners = sliderItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutRes.bannerItem, null
        )
        return BannerViewHolder(view)
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun onBindViewHolder(viewHolder: SliderViewAdapter.ViewHolder, position: Int) {
        val bannerViewHolder = viewHolder as BannerViewHolder
        bindBanner(bannerViewHolder, position)
    }

    private fun onBannerClick(view: View) {
        // bindBanner stores the position as the tag, so this cast relies on every clickable view
        // having been bound there first.
        val position = view.tag as Int
        val banner = banners[position]
        val title = banner.title
        val webUrl = banner.webUrl
        val bannerType = banner.bannerType
        val webUrlVal = BannerAction.OPEN_WEB_URL.value
        // Compares against the action enum's value. A null type matches neither branch, so the
        // click is ignored.
        if (bannerType != null && bannerType == webUrlVal) {
            AnalyticsManager.logEvent("Banner", title, title)
            WebActivity.start(context, webUrl!!, title)
        } else if (bannerType != null && bannerType == BannerAction.OPEN_LOCAL_SCREEN.value) {
            // Local-screen banners do nothing on click
        }
    }

    fun bindBanner(viewHolder: BannerViewHolder, position: Int) {
        val bannerUrl = banners[position].imageUrl
        viewHolder.itemView.tag = position
        // Glide ties the load to the item view, so the request follows that view's lifecycle.
        Glide.with(viewHolder.itemView)
            .load(bannerUrl)
            .error(ColorRes.placeholder)
            .into(viewHolder.imageView)
        // The listener reads the position from the tag at click time instead of capturing it here.
        viewHolder.itemView.setOnClickListener { view -> onBannerClick(view) }
    }

    class BannerViewHolder(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
        val imageView: ImageView

        init {
            imageView = itemView.findViewById(R.id.banner_image)
        }
    }
}

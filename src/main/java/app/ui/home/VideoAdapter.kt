/*
 * Lists videos from a JSON array, one row per element, showing a thumbnail and a title; a tap
 * opens the video player screen with the entry's video_id. Binding uses optional lookups, so a bad
 * entry renders blank. The click re-reads the entry with strict lookups, so a missing video_id
 * throws, is caught, and nothing opens. An image listener clears padding and stretches the
 * thumbnail once a loaded image arrives, so the placeholder keeps its own styling.
 */
package app.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.ColorRes
import app.ads.LayoutRes
import app.web.AnalyticsManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dorvolin.core.R
import com.dorvolin.core.activity.YoutubeActivity
import org.json.JSONArray
import org.json.JSONObject

class VideoAdapter(private val mContext: Context, private val videoArray: JSONArray) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.videoItem, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VideoViewHolder
        // A missing key or non-object entry binds as empty, so the row never keeps the recycled
        // holder's title or click listener.
        try {
            val jsonObject = videoArray.optJSONObject(position) ?: JSONObject()
            // Built again on every bind: center-crop, with the placeholder color shown both while
            // loading and when loading fails.
            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(ColorRes.placeholder)
                .error(ColorRes.placeholder)
                .priority(Priority.HIGH)
            // optString returns an empty string for a missing key instead of throwing.
            val imageUrl = jsonObject.optString("image")
            Glide.with(mContext).load(imageUrl)
                .apply(requestOptions).listener(ImageLoadListener(viewHolder)).into(viewHolder.thumbnail)
            viewHolder.titleText.text = jsonObject.optString("title")
            // The click captures this bind's position, and onVideoClick re-reads the entry from
            // the array.
            viewHolder.container.setOnClickListener { view: View ->
                onVideoClick(position, viewHolder, view)
            }
        } catch (e: Exception) {
            // Any exception during binding is only logged, and the row keeps whatever the steps
            // before the failure set.
            Log.e("Color Ex", e.toString())
        }
    }

    private fun onVideoClick(position: Int, viewHolder: VideoViewHolder, view: View) {
        try {
            // Strict getters: a non-object entry or a missing video_id throws JSONException. It is
            // caught below, so no screen opens and no event is logged.
            val jsonObject = videoArray.getJSONObject(position)
            val videoId = jsonObject.getString("video_id")
            val intent = Intent(mContext, YoutubeActivity::class.java)
            intent.putExtra("videoId", videoId)
            // This needs the context to be an Activity and the container to have a transition
            // name; otherwise the cast or the non-null assertion throws and is caught.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (mContext as Activity), viewHolder.container,
                ViewCompat.getTransitionName(viewHolder.container)!!
            )
            mContext.startActivity(intent, options.toBundle())
            // The event is logged only after startActivity returns without an exception.
            AnalyticsManager.logEvent("Videos", "Videos", "SiteRecycler")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // Every element counts as a row, including entries that are not objects.
        return videoArray.length()
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnail: ImageView = itemView.findViewById(R.id.video_thumbnail)
        val titleText: TextView = itemView.findViewById(R.id.video_title)
        val container: ConstraintLayout = itemView.findViewById(R.id.video_container)
    }

    /**
     * Nested rather than inner, so it holds only the holder passed to it and no reference to the
     * adapter.
     */
    class ImageLoadListener(private val viewHolder: VideoViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            // Returning false lets Glide handle the failure as usual and show the error color.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // Clears the padding and stretches the loaded image to the view's exact bounds,
            // ignoring its aspect ratio.
            viewHolder.thumbnail.setPadding(0, 0, 0, 0)
            viewHolder.thumbnail.scaleType = ImageView.ScaleType.FIT_XY
            // Returning false lets Glide still place the drawable into the thumbnail.
            return false
        }
    }
}

/*
 * Shows one image loaded from a URL with a text description under it, both passed in as fragment
 * arguments. newInstance packs the two strings into a Bundle. onCreate reads them back into
 * fields. onCreateView then inflates the layout and calls bindViews, which starts the Glide load
 * and sets the text. bindViews runs inside onCreateView, so onCreate must already have filled
 * imageUrl and content. Any exception while binding is only logged, and the inflated root is still
 * returned.
 */
package currentaffairs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dorvolin.core.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

class ImageFragment : Fragment() {

    private var imageView: ImageView? = null
    private var rootView: View? = null

    private var imageUrl: String? = null
    private var content: String? = null
    private var descriptionView: TextView? = null
    /**
     *
     * Method to bind the UI fields. The data will be filled to UI elements dynamically.
     */
    private fun bindViews() {
        // If a view id is missing or has the wrong type, the cast throws and the rest of this
        // block is skipped.
        try {
            descriptionView = rootView!!.findViewById<View>(R.id.description) as TextView?
            imageView = rootView!!.findViewById<View>(R.id.imageView) as ImageView
            // One drawable serves as both the placeholder and the error image, so a failed load
            // shows it instead of an empty view.
            val options = RequestOptions()
                .centerCrop()
                .placeholder(ContextCompat.getDrawable(requireActivity(), R.drawable.news))
                .error(ContextCompat.getDrawable(requireActivity(), R.drawable.news))
                .priority(Priority.HIGH)
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this).load(imageUrl).apply(options).into(imageView!!)
            descriptionView!!.text = content
        } catch (e: Exception) {
            logging.Log.debug("Error while initialize UI components and message =" + e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            imageUrl = requireArguments().getString("image")
            content = requireArguments().getString("content")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.image_layout, container, false)
        bindViews()
        return rootView
    }

    companion object {
        /**
         * Either value may be null. They are stored under "image" and "content" for onCreate to read
         * back.
         */
        fun newInstance(url: String?, content: String?): ImageFragment {
            val imageFragment = ImageFragment()
            val bundle = Bundle()
            bundle.putString("image", url)
            bundle.putString("content", content)
            imageFragment.arguments = bundle
            return imageFragment
        }
    }
}

/*
 * Shows categories in a grid of sections with sticky headers, one section per CategoryData and one
 * cell per entry in its categoryList. Binding colors each cell from its hex color codes, loads the
 * icon and wires up a click. The click first reports the cell position to the caller's callback
 * and then routes by the category's flags. Categories with question types get a chooser dialog
 * built from a JSON array, and those with subcategories open the category screen with their id.
 * All others open the level screen with a shared-element transition. In the dialog, the first
 * choice repeats the subcategory-or-level route and the second opens the notes screen.
 */
package app.ui.home

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import app.ads.LayoutRes
import app.web.AnalyticsManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter
import com.dorvolin.core.R
import com.dorvolin.core.activity.CategoryActivity
import com.dorvolin.core.activity.LevelActivity2
import com.dorvolin.core.drawer.NoteDrawerActivity
import com.dorvolin.core.models.Category
import com.dorvolin.core.models.CategoryData
import com.dorvolin.core.models.KeyValue
import org.json.JSONArray
import org.json.JSONException

class CategoryAdapter(private val mContext: Context, private  val  categoryDataList: List<CategoryData>, private val onClickListener: (Int) -> Unit) : StickyHeaderGridAdapter() {
    /**
     * Built once and shared by every icon load: crop to fill the view and ask for a high load
     * priority.
     */
    private val requestOptions: RequestOptions = RequestOptions().centerCrop().priority(Priority.HIGH)

    inner class HeaderViewHolder(itemView: View) : StickyHeaderGridAdapter.HeaderViewHolder(itemView) {
        val headerText: TextView = itemView.findViewById(R.id.header_text)
    }

    inner class CategoryViewHolder(itemView: View) : StickyHeaderGridAdapter.ItemViewHolder(itemView) {
        val itemLayout: LinearLayout
        val icon: ImageView
        val nameText: TextView
        val container: ConstraintLayout

        init {
            itemLayout = itemView.findViewById(R.id.item_layout)
            container = itemView.findViewById(R.id.category_container)
            icon = itemView.findViewById(R.id.category_icon)
            nameText = itemView.findViewById(R.id.category_name)
        }
    }

    override fun getSectionCount(): Int {
        return categoryDataList.size
    }

    override fun getSectionItemCount(section: Int): Int {
        // An out-of-range section, or any other failure here, is caught and counted as an empty
        // section instead of throwing.
        return try {
            categoryDataList[section].categoryList.size
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): StickyHeaderGridAdapter.HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.categoryHeader, parent, false)
        return HeaderViewHolder(view)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): StickyHeaderGridAdapter.ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.categoryItem, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindHeaderViewHolder(viewHolder: StickyHeaderGridAdapter.HeaderViewHolder, section: Int) {
        val headerViewHolder = viewHolder as HeaderViewHolder
        // A failed lookup is caught and the header keeps whatever text the recycled holder already
        // had.
        try {
            val header = categoryDataList[section].header
            headerViewHolder.headerText.text = header
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindItemViewHolder(viewHolder: StickyHeaderGridAdapter.ItemViewHolder, section: Int, position: Int) {
        val itemViewHolder = viewHolder as CategoryViewHolder
        // Unlike the count and header lookups, this lookup is unguarded, and a null entry throws
        // through the non-null assertion.
        val category = categoryDataList[section].categoryList[position]!!
        itemViewHolder.nameText.text = category.name
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on a code it cannot parse.
        itemViewHolder.container.setBackgroundColor(Color.parseColor(category.bgColorCode))
        itemViewHolder.nameText.setTextColor(Color.parseColor(category.textColorCode))
        Glide.with(mContext).load(category.icon).apply(requestOptions).into(itemViewHolder.icon)
        // The position here is the index within the section, not across the whole grid.
        itemViewHolder.container.id = position
        // The lambda captures this bind's position and category, so the click handler gets the
        // section-relative index.
        itemViewHolder.container.setOnClickListener { view: View? ->
            onCategoryClick(position, category, itemViewHolder, view)
        }
    }

    private fun onCategoryClick(position: Int, category: Category, viewHolder: CategoryViewHolder, view: View?) {
        // The callback runs before any navigation, in every branch.
        onClickListener(position)
        // Flags are compared to the string "1". Any other value, including null, falls through to
        // the next test, so question types take precedence over subcategories.
        if (category.hasQuestionTypes == "1") {
            try {
                // Each element must be an object with a numeric type_id and a string type_name.
                // For example, [{"type_id":3,"type_name":"A"},{"type_id":7,"type_name":"B"}] gives
                // a two-row chooser. A missing key or malformed array throws JSONException, which
                // is caught below, and then no dialog appears.
                val jsonArray = JSONArray(category.questionTypes)
                val size = jsonArray.length()
                val types: MutableList<KeyValue> = java.util.ArrayList()
                for (i in 0 until size) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val type = KeyValue()
                    type.id = jsonObject.getLong("type_id")
                    type.name = jsonObject.getString("type_name")
                    types.add(type)
                }
                val builder = AlertDialog.Builder(mContext)
                builder.setTitle("Choose Type")
                // ArrayAdapter shows each KeyValue through its toString() in a single-line row.
                val arrayAdapter = ArrayAdapter(mContext, android.R.layout.simple_list_item_1, types)
                // The tapped row index, not the type_id, is passed on. Row 0 and row 1 therefore
                // mean different actions purely by their order in the JSON array.
                builder.setAdapter(arrayAdapter) { dialog, which: Int -> onTypeSelected(category, viewHolder, dialog, which) }
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (category.hasSubCategory == "1") {
            val intent = Intent(mContext, CategoryActivity::class.java)
            intent.putExtra("SuperCategoryId", category.categoryId)
            mContext.startActivity(intent)
        } else {
            // The event name joins the category name with "Category".
            AnalyticsManager.logEvent(category.name + "Category", category.name, "Category")
            val intent = Intent(mContext, LevelActivity2::class.java)
            intent.putExtra("Category", category)
            // This needs the context to be an Activity and the item layout to carry a transition
            // name; otherwise the cast or the non-null assertion throws.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (mContext as Activity), viewHolder.itemLayout,
                ViewCompat.getTransitionName(viewHolder.itemLayout)!!
            )
            mContext.startActivity(intent, options.toBundle())
        }
    }

    private fun onTypeSelected(category: Category, viewHolder: CategoryViewHolder, dialog: DialogInterface, position: Int) {
        // Any index other than 0 or 1 does nothing, and the dialog closes on the tap.
        when (position) {
            0 -> {
                if (category.hasSubCategory == "1") {
                    val intent = Intent(mContext, CategoryActivity::class.java)
                    intent.putExtra("SuperCategoryId", category.categoryId)
                    mContext.startActivity(intent)
                } else {
                    AnalyticsManager.logEvent(category.name + "Category", category.name, "Category")
                    val intent = Intent(mContext, LevelActivity2::class.java)
                    intent.putExtra("Category", category)
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        (mContext as Activity), viewHolder.itemLayout,
                        ViewCompat.getTransitionName(viewHolder.itemLayout)!!
                    )
                    mContext.startActivity(intent, options.toBundle())
                }
            }

            1 -> {
                // Logged under name plus "Notes" before the notes screen opens.
                AnalyticsManager.logEvent(category.name + "Notes", category.name + "Notes", "Relative")
                val intent = Intent(mContext, NoteDrawerActivity::class.java)
                // The notes screen receives only the icon and the name, not the whole category.
                intent.putExtra("Image", category.icon)
                intent.putExtra("Title", category.name)
                mContext.startActivity(intent)
            }
        }
    }
}

/*
 * Lists questions as cards that show each question's text rendered from HTML. On a tap, depending
 * on openInFragment, it either swaps a detail fragment into the host activity's question container
 * or starts the detail activity with the question. The bound position is stored in the text view's
 * id so that the click handler can look the question back up.
 */
package app.ui.home

import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.LayoutRes
import com.dorvolin.core.R
import com.dorvolin.core.activity.FavoriteDetailActivity
import com.dorvolin.core.activity.QuestionFragment
import com.dorvolin.core.models.Question

class QuestionAdapter(
    private val mContext: AppCompatActivity,
    private val questionList: List<Question>,
    private val openInFragment: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.questionItem, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as QuestionViewHolder
        val question = questionList[position]
        // The two-argument Html.fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N);
        // older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            viewHolder.textView.text = Html.fromHtml(
                question.question?.trim { it <= ' ' },
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            viewHolder.textView.text = Html.fromHtml(
                question.question?.trim { it <= ' ' }
            )
        }
        // This replaces the view's resource id with the row position, and onQuestionClick reads it
        // back as the index into questionList.
        viewHolder.textView.id = position
        // The listener is reset on every bind, so a recycled card never keeps an older row's
        // handler.
        viewHolder.cardView.setOnClickListener { view -> onQuestionClick(viewHolder, view) }
    }

    private fun onQuestionClick(viewHolder: QuestionViewHolder, view: View) {
        if (openInFragment) {
            // The position is read from the id at click time instead of being captured when the
            // row is bound.
            val position = viewHolder.textView.id
            val question = questionList[position]
            val fragment = QuestionFragment.newInstance(question)
            // replace removes whatever fragment is in question_container. commit schedules the
            // transaction instead of running it immediately.
            mContext.supportFragmentManager.beginTransaction().replace(R.id.question_container, fragment).commit()
        } else {
            val position = viewHolder.textView.id
            val intent = Intent(mContext, FavoriteDetailActivity::class.java)
            intent.putExtra("question", questionList[position])
            mContext.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    inner class QuestionViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.question_text)
        val cardView: CardView = view.findViewById(R.id.question_card)
    }
}

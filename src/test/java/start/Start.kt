/*
 * Builds the chosen activity and lets its main looper run for about three seconds of real time. It
 * then walks the visible view tree to collect shown texts and the item counts of pagers and lists,
 * taking the first toolbar text that differs from the activity title as the title. Finally it
 * draws the decor view into a bitmap, writes it as a PNG and prints a summary.
 */
package start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorvolin.core.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.Backend
import java.io.File

/**
 * The start command (README): the backend stand-in, the app as the manifest starts it, its launcher activity
 * (or the registered activity -Dscreen names), the first screen's data, what the window shows and a PNG of it.
 * Without -Dscreen it is also the start-up test: the launcher opens the home screen with its banners loaded.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val screen = System.getProperty("screen").orEmpty()
        // The screen name matches the first declared activity whose class name ends with "." plus
        // that name, so a simple name is enough. A name that matches nothing makes first throw.
        val intent = if (screen.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
            .activities!!.first { it.name.endsWith(".$screen") }.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // 300 rounds of idling with 10 ms sleeps give background loads real time to post back to
        // the main thread before the tree is read.
        repeat(300) { shadowOf(getMainLooper()).idle(); Thread.sleep(10) }

        var title = activity.title
        val shows = mutableListOf<String>()
        fun collect(view: View, inToolbar: Boolean) {
            // isShown is false when the view or any of its ancestors is not visible, so hidden
            // subtrees are skipped whole.
            if (!view.isShown) return
            when (view) {
                is TextView -> if (view.text.isNotBlank()) {
                    // A toolbar text replaces the title only while the title still equals
                    // activity.title, so the first toolbar text that differs from it wins.
                    if (inToolbar && title == activity.title) title = view.text
                    shows += "\"${view.text}\""
                }
                is ViewPager -> shows += "pages: ${view.adapter?.count ?: 0}"
                is RecyclerView -> shows += "items: ${view.adapter?.itemCount ?: 0}"
            }
            // inToolbar stays true for every descendant of a Toolbar.
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), inToolbar || view is Toolbar)
        }
        val window = activity.window.decorView
        collect(window, false)
        // The bitmap takes the decor view's laid-out size, which follows from the
        // w360dp-h640dp-xhdpi qualifiers.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // Written to the build.dir system property's folder, or to "target" when that property is
        // unset.
        val png = File(System.getProperty("build.dir", "target"), "start-${type.simpleName}.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${type.name}\ntitle: $title\nshows: ${shows.joinToString(", ")}\npng: $png")

        // The check runs only for the launcher: at least one pager must hold pages.
        if (screen.isEmpty()) assertTrue(activity is MainActivity && shows.any { it.startsWith("pages:") && it != "pages: 0" })
    }
}

/*
 * Checks that the ids held in ColorResIds, MenuResIds, LayoutResIds, RawResIds and ViewIds equal
 * the named R entries. It then loads each non-view id as the kind of resource it is compared with.
 */
package app.ads

import android.graphics.BitmapFactory
import com.dorvolin.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResIdsTest {
    @Test
    fun numbersInTheCodeAreTheResourcesTheyName() {
        assertEquals(ColorResIds.colorResId, R.color.colorPrimary)
        // The comparisons follow the R entries as written, not the holders' names:
        // MenuResIds.menuResId must be the launcher mipmap, and LayoutResIds.layoutResId must be
        // the app_id integer.
        assertEquals(MenuResIds.menuResId, R.mipmap.ic_launcher)
        assertEquals(LayoutResIds.layoutResId, R.integer.app_id)
        assertEquals(RawResIds.rawResId, R.xml.preferences)
        assertEquals(listOf(ViewIds.viewIdLowerS, ViewIds.viewIdLowerT, ViewIds.viewIdLowerU, ViewIds.viewIdO,
            ViewIds.viewIdLowerI0, ViewIds.viewIdLowerS0, ViewIds.viewIdLowerU0, ViewIds.viewIdLowerW0,
            ViewIds.viewIdLowerZ1, ViewIds.viewIdG2, ViewIds.viewIdH2, ViewIds.viewIdI2),
            listOf(R.id.category_container, R.id.category_icon, R.id.category_name, R.id.question_container,
                R.id.banner_image, R.id.question_card, R.id.header_text, R.id.item_layout, R.id.question_text,
                R.id.video_container, R.id.video_thumbnail, R.id.video_title))
        // Each load fails if the id does not name a resource of that kind. The last check also
        // needs the mipmap to decode to a bitmap.
        val res = RuntimeEnvironment.getApplication().resources
        res.getInteger(LayoutResIds.layoutResId)
        res.getColor(ColorResIds.colorResId, null)
        res.getXml(RawResIds.rawResId).close()
        assertNotNull(BitmapFactory.decodeResource(res, MenuResIds.menuResId))
    }
}

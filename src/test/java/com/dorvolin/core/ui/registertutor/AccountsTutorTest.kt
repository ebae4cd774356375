/*
 * Drives the tutor registration screen end to end under Robolectric with the backend started
 * first. The test checks the title and the city spinner's entries, then presses save again and
 * again so that each validation rule reports its error on its own field, entering a good value
 * before the next rule is checked. The form reaches the backend only after every field passes and
 * a spinner city is chosen. The test confirms this by counting the posted forms before and after,
 * and by reading back the stored fields.
 */
package com.dorvolin.core.ui.registertutor

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dorvolin.core.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Backend
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountsTutorTest {
    @Test
    fun tutorFormListsTheCitiesChecksEachRuleInOrderThenPostsTheForm() {
        Backend.start()
        val activity = Robolectric.buildActivity(RegisterTutorActivity::class.java).setup().get()
        assertEquals(" Register As a Tutor", activity.findViewById<TextView>(R.id.title).text)
        val b = (activity.supportFragmentManager.findFragmentById(R.id.tutorFragment) as RegisterTutorFragment).binding
        val spinner = b.countrySpinner
        assertEquals(listOf("Select City", "Islamabad", "Karachi", "Lahore", "Peshawar", "Quetta"),
            (0 until spinner.count).map { spinner.getItemAtPosition(it).toString() })

        val text = { id: Int -> activity.getString(id) }
        // Fetches the backend's list of posted registerTutor forms again on each call, so its
        // length can be compared between steps.
        val posted = { JSONArray(URL(text(R.string.backend_url) + "_posted?form=registerTutor").readText()) }
        val before = posted().length()
        // Each rule in the code's order: the field is flagged as required, then (where given) a bad
        // value gets its own error, then a good value lets the next rule run.
        fun rule(field: EditText, good: String, bad: String? = null, badError: Int = 0) {
            b.saveButton.performClick()
            assertEquals(text(R.string.required), field.error?.toString())
            if (bad != null) {
                field.setText(bad)
                b.saveButton.performClick()
                assertEquals(text(badError), field.error?.toString())
            }
            field.setText(good)
        }
        // The calls must follow the order in which the code checks the fields, because a field's
        // required error only appears once every earlier field holds a good value.
        rule(b.phoneEdit, "03001234567")
        rule(b.cityEdit, "Lahore")
        // The email has no at sign but still passes the required check. Its format error only
        // shows once the last name is filled, so the code checks the email format after the last
        // name but before the first name.
        rule(b.emailEdit, "asha.example.com")
        rule(b.zipEdit, "54000")
        rule(b.addressEdit, "12 Main Street", "12 Main St", R.string.invalidLength)
        assertEquals("Last name", b.lastNameLayout.hint?.toString())
        rule(b.lastNameEdit, "Khan")
        b.saveButton.performClick()
        assertEquals(text(R.string.invalidEmail), b.emailEdit.error?.toString())
        b.emailEdit.setText("asha@example.com")
        rule(b.firstNameEdit, "Asha")
        b.saveButton.performClick()
        // Every field is valid, but the spinner still sits on "Select City", so save shows this
        // dialog and posts nothing, as the unchanged count below confirms.
        assertEquals("Please Select City", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
        assertEquals(before, posted().length())

        // Position 2 is Karachi in the list checked above. The posted form later carries that city
        // together with its state and country.
        spinner.setSelection(2)
        Backend.await { true }
        b.saveButton.performClick()
        assertEquals("Thank you, Asha. Your tutor registration has been received.", Backend.await { ShadowToast.getTextOfLatestToast() })
        assertEquals(View.GONE, b.headerContainer.root.visibility)
        // The new form is at index before, the first entry past the ones that existed when the
        // test began.
        val form = posted().getJSONObject(before)
        assertEquals(listOf("Karachi", "Sindh", "Pakistan", "12 Main Street", "Khan", "asha@example.com"),
            listOf("selected_city", "selected_state", "selected_country", "address", "last_name", "email").map { form.getString(it) })
    }
}

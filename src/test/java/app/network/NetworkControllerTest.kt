/*
 * Sends NetworkController and Presenter requests to the backend that Backend.start brings up, and
 * checks the objects those requests post on the default EventBus. The test instance subscribes
 * before each test and appends every delivered object to events in arrival order. received waits
 * until at least the wanted number of objects is there. A test that makes a second request clears
 * events first, so indices restart at zero. When the expected reply depends on the chosen category
 * or level, CategoryState is set before the call. Failures are checked through an HTTP error reply
 * and through direct handleError calls with Volley error types.
 */
package app.network

import app.ads.AppContext
import app.ads.StringRes
import app.levels.LevelList
import app.posts.CurrentAffairsResponse
import app.posts.JobsResponse
import app.support.CategoryState
import app.web.Presenter
import com.android.volley.NoConnectionError
import com.android.volley.TimeoutError
import com.dorvolin.core.models.CategoryData
import com.dorvolin.core.models.Chapter
import com.dorvolin.core.models.ErrorModel
import com.dorvolin.core.models.Question
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class NetworkControllerTest {
    /**
     * Holds every object delivered to on, in arrival order. received reads it, and tests clear it
     * between requests so earlier replies do not shift the indices.
     */
    private val events = mutableListOf<Any>()
    /**
     * This is a getter, so each use calls NetworkController.getInstance() afresh instead of
     * keeping one instance in the field.
     */
    private val controller get() = NetworkController.getInstance()

    /**
     * The parameter type is Any, so under EventBus's default event inheritance this receives posts
     * of every type: lists, JSONArray, response objects, strings and ErrorModel.
     */
    @Subscribe
    fun on(event: Any) {
        events += event
    }

    @Before
    fun setUp() {
        Backend.start()
        // Registering is what makes on receive posts. tearDown unregisters, because the default
        // EventBus is shared by the whole process and would otherwise keep feeding this finished
        // instance.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    /** The first [count] events that arrive. */
    private fun received(count: Int = 1): List<Any> = Backend.await { events.takeIf { it.size >= count }?.toList() }!!

    /**
     * Resolves a string resource through the app context, so error messages are compared with the
     * same text the controller posts.
     */
    private fun string(id: Int) = AppContext.getContext().getString(id)

    @Test
    fun levelsOfTheSelectedCategory() {
        // getLevels is only given "1", and the category comes from CategoryState. The level ids in
        // the reply are the category id followed by a level number, so category 24 yields 2401 to
        // 2404.
        CategoryState.categoryId = "24"
        controller.getLevels("1")
        val levels = (received()[0] as LevelList).levels
        assertEquals(listOf("2401", "2402", "2403", "2404"), levels.map { it.levelId })
        // levelRequirePoint is compared with the string "20", so the reply keeps the points as
        // text.
        assertEquals(listOf("Level 1: Basics", "20"), listOf(levels[0].levelName, levels[0].levelRequirePoint))
    }

    @Test
    fun questionsOfTheSelectedLevel() {
        CategoryState.categoryId = "24"
        CategoryState.selectedLevelId = "2402"
        // The request goes through Presenter rather than the controller, yet the list of questions
        // still arrives as an EventBus post.
        Presenter().loadQuestions("1")
        @Suppress("UNCHECKED_CAST") val questions = received()[0] as List<Question>
        assertEquals(12, questions.size)
        // Each answer must equal the text of one of its four options, not a letter, and every
        // question must belong to the level set in CategoryState.
        assertTrue(questions.all { it.levelId == "2402" && it.answer in listOf(it.optionA, it.optionB, it.optionC, it.optionD) })
    }

    @Test
    fun categoriesGroupedByHeadingInFirstSeenOrder() {
        controller.getCategories("1", "0")
        @Suppress("UNCHECKED_CAST") val groups = received()[0] as List<CategoryData>
        // Headers come back in the order they first appear in the reply. The first group keeps its
        // categories in that same order.
        assertEquals(listOf("Subjects", "Languages", "Sciences"), groups.map { it.header })
        // categoryList holds nullable entries, hence the !! on each one.
        assertEquals(listOf("General Knowledge", "Pakistan Studies"), groups[0].categoryList.map { it!!.name })
    }

    @Test
    fun pageOfVideos() {
        // With arguments 50 and 25 the reply is a raw JSONArray. Its first item is the 51st id, so
        // the first 50 videos are skipped, and only 10 come back.
        controller.getVideos(50, 25)
        val videos = received()[0] as JSONArray
        assertEquals(listOf(10, "vid00000051"), listOf(videos.length(), videos.getJSONObject(0).getString("video_id")))
    }

    @Test
    fun pagesOfJobsAndCurrentAffairsWithTheirPageCount() {
        controller.getJobs(1)
        // getJobs posts two objects: the JobsResponse first, then the page count as a string.
        // received(2) destructures them in that order.
        val (jobs, jobPages) = received(2)
        val blogs = (jobs as JobsResponse).blogs
        assertEquals(listOf(25, "2"), listOf(blogs.size, jobPages))
        assertEquals("Job 1: Assistant officer wanted in department 1", blogs[0].title)
        // thumbnail, else the full image (post 5), else the default logo (post 6)
        assertTrue(blogs[0].image!!.endsWith("jobs=1&size=thumbnail") && blogs[4].image!!.endsWith("jobs=5"))
        assertTrue(blogs[5].image!!.endsWith("logo-medium.png"))
        // Cleared so that received(2) below sees only the current-affairs pair and not the jobs
        // pair still held at indices 0 and 1.
        events.clear()
        controller.getCurrentAffairs(2)
        val (affairs, affairPages) = received(2)
        // Page 2 of current affairs holds 9 posts while the page count reads "2", so a page is not
        // always full.
        assertEquals(listOf(9, "2"), listOf((affairs as CurrentAffairsResponse).blogs.size, affairPages))
    }

    @Test
    fun notesChapters() {
        controller.getNotes("4", "1")
        @Suppress("UNCHECKED_CAST") val chapters = received()[0] as List<Chapter>
        // Notes arrive as Chapter objects. Chapter 2 has exactly one content entry, and its text
        // begins with the chapter title followed by a newline.
        assertEquals(5, chapters.size)
        assertEquals("Chapter 2: Making of Pakistan", chapters[1].chapterName)
        assertTrue(chapters[1].contents!!.single().contentText!!.startsWith("Making of Pakistan\n"))
    }

    @Test
    fun formSubmissionsPostTheSuccessTextOrTheServersMessage() {
        val presenter = Presenter()
        // One Presenter serves all six sends. Each lambda runs only inside the map below, so
        // events can be cleared just before it fires.
        val sends = listOf<() -> Unit>(
            { presenter.submitQuestion("7", "a@example.com", "24", "Capital?", "B", "A", "B", "C", "D", "") },
            { presenter.addNewQuestions("7", "a@example.com", "24", "[{\"question\":\"Capital?\"}]") },
            { presenter.submitExplanation("7", "a@example.com", "240101", "Because B", "https://example.com") },
            { presenter.reportQuestion("7", "a@example.com", "240101", "Wrong answer", "B is right") },
            { presenter.submitFeedback("7", "a@example.com", "1", "Nice app") },
            { presenter.submitFeedback("7", "a@example.com", "1", "") })
        // For each send this clears events, fires the request and waits for its single reply, so
        // replies[i] always pairs with sends[i].
        val replies = sends.map { send -> events.clear(); send(); received()[0] }
        // Each of the first five sends posts its success text as a plain String, which is why the
        // list compares equal to strings.
        assertEquals(listOf("Question added Successfully!", "Questions added Successfully!", "Explanation Submitted Successfully!",
            "Question Reported Successfully!", "Feedback submitted Successfully!"), replies.take(5))
        // The sixth send has an empty feedback message. It gets an ErrorModel carrying the
        // server's own validation text rather than a resource string.
        assertEquals("Field 'feedback_message' is required", (replies[5] as ErrorModel).message)
    }

    @Test
    fun failedRequestsPostTheMatchingMessage() {
        controller.getCurrentAffairs(99) // past the last page: HTTP 400
        // An HTTP failure here posts an ErrorModel with the serverError resource text.
        assertEquals(string(StringRes.serverError), (received()[0] as ErrorModel).message)
        events.clear()
        // handleError is called directly. Each call posts one ErrorModel, and received(2) returns
        // them in call order: no connection first, then timeout.
        controller.handleError(NoConnectionError())
        controller.handleError(TimeoutError())
        assertEquals(listOf(string(StringRes.noConnectionError), string(StringRes.timeoutError)),
            received(2).map { (it as ErrorModel).message })
    }
}

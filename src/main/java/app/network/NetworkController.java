/*
 * Sends the app's quiz, category, video, notes, blog and submission requests through the shared
 * VolleyManager queue, and reports each outcome only as an event on the default EventBus. Each
 * fetch method builds its URL from ApiUrls, its arguments and static CategoryState or BlogConfig
 * values, then sets a timeout through applyRetryPolicy and queues the request under a tag equal to
 * its method name. The success listeners turn the JSON into model objects or lists. Most error
 * listeners pass the Volley error to handleError, which picks a localized message by error class.
 * The two daily methods post no success event; they raise a system notification that opens an
 * activity carrying the fetched questions. The POST methods send form fields at immediate priority
 * and post either a plain success String or the server's message.
 */
package app.network;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dorvolin.core.R;
import com.dorvolin.core.activity.QuestionOfDay;
import com.dorvolin.core.activity.TestOfDayActivity;
import com.dorvolin.core.models.Blog;
import com.dorvolin.core.models.Category;
import com.dorvolin.core.models.CategoryData;
import com.dorvolin.core.models.Chapter;
import com.dorvolin.core.models.ContentsChap;
import com.dorvolin.core.models.ErrorModel;
import com.dorvolin.core.models.Level;
import com.dorvolin.core.models.Question;

import app.web.VolleyManager;

import app.ads.AppContext;
import app.ads.ColorRes;
import app.ads.StringRes;

import app.support.BlogConfig;
import app.support.CategoryState;
import app.support.Logger;

import app.posts.CurrentAffairsResponse;
import app.posts.JobsResponse;

import app.levels.LevelList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds every network call of the app. Results are not returned; they are posted through
 * EventBus as model objects, lists, plain Strings, or an ErrorModel with code "0" on
 * failure.
 */
public class NetworkController implements Runnable {
    /**
     * Shared instance, created lazily by getInstance. Because the field is public it can also be
     * read directly, and it is null until the first getInstance call.
     */
    public static NetworkController instance;
    /**
     * Holds the thread started by the constructor. That thread executes run on this object.
     */
    private Thread thread = null;

    /**
     * Log tag, used only by the error log in run.
     */
    private static final String TAG = "f9.b";

    /**
     * Starts a named thread that executes run. Any exception from creating or starting it is
     * logged, and construction still completes. The request methods never use this thread, so they
     * stay callable either way.
     */
    public NetworkController() {
        try {
            thread = new Thread(this);
            thread.setName("NetWorkController");
            thread.start();
        } catch (Exception ex) {
          Logger.log("NetworkController", ex.getMessage());
        }
    }

    /**
     * Returns the shared controller. The first call creates it, which also starts its thread.
     * Every later call returns the same object.
     */
    public static NetworkController getInstance() {
        if (instance == null) {
            instance = new NetworkController();
        }
        return instance;
    }

    /**
     * Body of the thread started in the constructor.
     */
    @Override
    public void run() {
        try {
            // Process.setThreadPriority(int) changes the priority of the calling thread, which
            // here is the NetWorkController thread. The method then returns, and that ends the
            // thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        } catch (Exception e) {
            Log.e(TAG, "Error NetWorkController run  and error messassge " + e.getMessage());
        }
    }

    /**
     * Requests the level list for the category held in CategoryState.category, so that value must
     * be set before the call. On success it posts a LevelList.
     */
    public void getLevels(String appId) {

        // Values are joined into the query as given, without URL encoding, so they must already be
        // URL-safe. For example, appId "5" with category "12" gives baseUrl +
        // "api.php?appId=5&cat=12".
        String url = ApiUrls.baseUrl + "api.php?appId=" + appId + "&cat=" + CategoryState.category;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            // Response text that is not a JSON object makes this constructor throw
                            // a JSONException, which the catch below handles.
                            JSONObject jsonObject = new JSONObject(response);
                            LevelList levelList = new LevelList();
                            // The levels must sit under the "Quiz" key. If the key is missing,
                            // getJSONArray throws and no LevelList is posted.
                            JSONArray array = jsonObject.getJSONArray("Quiz");

                            ArrayList<Level> levels = new ArrayList<>();

                            // Each entry needs "lid", "level_name" and "required_points". If any
                            // entry lacks one, getString throws and the whole list is dropped,
                            // never posted in part.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject levelData = array.getJSONObject(i);
                                Level level = new Level();
                                level.setLevelId(levelData.getString("lid"));
                                level.setLevelName(levelData.getString("level_name"));
                                level.setLevelRequirePoint(levelData.getString("required_points"));
                                levels.add(level);
                            }
                            // An empty "Quiz" array still produces a LevelList, holding an empty
                            // list.
                            levelList.setLevels(levels);
                            // Subscribers receive this by the LevelList type, so they can tell it
                            // apart from the list events posted by the other methods.
                            EventBus.getDefault().post(levelList);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            if (ex.getMessage().contains("")) {
                                EventBus.getDefault().post(new ErrorModel("0", "We are updating. Please check back soon!"));
                            } else {
                                EventBus.getDefault().post(new ErrorModel("0", "Please check your internet connection.\\nPull to refresh data."));
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The context is fetched before the try so that the catch can still build
                        // its fallback message.
                        Context context = AppContext.getContext();
                        // Uses the same tag that addToRequestQueue gives this request at the end
                        // of the method.
                        VolleyManager.instance.cancelPendingRequests("getLevels");
                        try {
                            // handleError posts the message chosen by error class. The catch posts
                            // the generic network message only when handleError itself throws.
                            handleError(error);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.networkError)));
                        }
                    }
                });

        // Sets a 60 s first-attempt timeout with one retry (see applyRetryPolicy).
        applyRetryPolicy(stringRequest, 60000);

        // Adding request to the queue
        VolleyManager.instance.addToRequestQueue(stringRequest, "getLevels");
    }

    /**
     * Fetches the questions of one level. It reads both CategoryState.category and
     * CategoryState.levelId, so both must be set first. Unlike getLevels, it sends the id under
     * the "app" query key.
     */
    public void getLevelQuestions(String appId) {

        String url = ApiUrls.baseUrl + "api.php?app=" + appId + "&cat=" + CategoryState.category + "&level_id=" + CategoryState.levelId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The questions are expected under the same "Quiz" key that the level
                            // list uses.
                            JSONArray array = jsonObject.getJSONArray("Quiz");

                            // Generic types are erased, so this ArrayList reaches every List or
                            // ArrayList subscriber, just as the lists from getCategories and
                            // getNotes do. Receivers must tell the lists apart by their elements.
                            List<Question> questions = new ArrayList<>();

                            // Each entry needs all ten keys read below. One missing key throws,
                            // and the whole response ends in an ErrorModel instead of a partial
                            // list.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject questionData = array.getJSONObject(i);
                                Question question = new Question();
                                question.setId(questionData.getString("id"));
                                question.setLevelId(questionData.getString("level_id"));
                                question.setQuestion(questionData.getString("question"));
                                question.setOptionA(questionData.getString("option_1"));
                                question.setOptionB(questionData.getString("option_2"));
                                question.setOptionC(questionData.getString("option_3"));
                                question.setOptionD(questionData.getString("option_4"));
                                question.setAnswer(questionData.getString("ans"));
                                question.setExplanation(questionData.getString("explanation"));
                                // The image URL is stored as the server sends it, with no default
                                // applied here.
                                question.setImage(questionData.getString("image_url"));
                                questions.add(question);
                            }

                            EventBus.getDefault().post(questions);

                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            // Posts the exception's own message. For malformed JSON this is the
                            // parser's text rather than a localized string.
                            EventBus.getDefault().post(new ErrorModel("0", ex.getMessage()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Context context = AppContext.getContext();
                        VolleyManager.instance.cancelPendingRequests("getLevelQuestions");
                        try {
                            handleError(error);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.networkError)));
                        }
                    }
                });

        applyRetryPolicy(stringRequest, 60000);

        // Adding request to the queue
        VolleyManager.instance.addToRequestQueue(stringRequest, "getLevelQuestions");
    }

    /**
     * Turns a Volley error into one ErrorModel with code "0" and a localized message, posted on
     * EventBus. Several error listeners call it, and it posts exactly one event per call.
     */
    public void handleError(VolleyError error) {
        // The Context is needed only to resolve the StringRes message ids below.
        Context context = AppContext.getContext();

        // This check must stay ahead of the NetworkError check. In Volley, NoConnectionError is a
        // subclass of NetworkError, so testing NetworkError first would hide the no-connection
        // message.
        if (error instanceof NoConnectionError) {
            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.noConnectionError)));
        } else if (error instanceof NetworkError) {
            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.networkError)));
        } else if (error instanceof ServerError) {
            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.serverError)));
        } else if (error instanceof AuthFailureError) {
            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.authError)));
        } else if (error instanceof ParseError) {
            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.parseError)));
        } else if (error instanceof TimeoutError) {
            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.timeoutError)));
        } else {
            // Any other VolleyError passes its raw message through, and that message can be null
            // when Volley gives none.
            EventBus.getDefault().post(new ErrorModel("0", error.getMessage()));
        }


    }

    /**
     * Loads the categories under one super category. It posts them grouped by heading name as a
     * List<CategoryData>.
     */
    public void getCategories(String appId, String superId) {

        // Values are appended without encoding, so appId and superId must already be URL-safe.
        String url = ApiUrls.baseUrl + "api.php?getallcatgories=&appId=" + appId + "&super_category_id=" + superId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.getJSONArray("Quiz");

                            List<Category> categories = new ArrayList<>();

                            // Every entry must supply all twelve keys read below, including
                            // "heading_name", which drives the grouping step. One missing key
                            // throws and fails the whole response.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject categoryData = array.getJSONObject(i);
                                Category category = new Category();
                                category.setId(categoryData.getString("id"));
                                category.setCategoryId(categoryData.getString("cat_id"));
                                category.setName(categoryData.getString("name"));
                                category.setBgColorCode(categoryData.getString("bg_color"));
                                category.setIcon(categoryData.getString("icon"));
                                category.setHasSubCategory(categoryData.getString("has_sub_cat"));
                                category.setSuperCategoryId(categoryData.getString("super_category_id"));
                                category.setTextColorCode(categoryData.getString("text_color"));
                                category.setHeadingName(categoryData.getString("heading_name"));
                                category.setGrid(categoryData.getString("is_grid"));
                                category.setHasQuestionTypes(categoryData.getString("has_question_types"));
                                category.setQuestionTypes(categoryData.getString("question_types"));
                                categories.add(category);
                            }

                            // Group the categories under their heading names, keeping first-seen order
                            List<CategoryData> result = new ArrayList<>();
                            // Holds the headings in first-seen order, matching the order of the
                            // entries in result, so one contains call tells whether a group
                            // already exists.
                            List<String> headerList = new ArrayList<>();

                            // Example: categories c1, c2 and c3 with headings "Maths", "GK" and
                            // "Maths" give headerList ["Maths", "GK"] and result [Maths: c1, c3;
                            // GK: c2]. Order within each group follows the server's order.
                            for (Category category : categories) {
                                String header = category.getHeadingName();

                                // The heading comes from getString, so it is a non-null string,
                                // and contains compares it by equals.
                                if (!headerList.contains(header)) {
                                    headerList.add(header);
                                    CategoryData categoryData = new CategoryData();
                                    categoryData.setHeader(header);
                                    // Adds straight to the list that getCategoryList returns. The
                                    // grouping therefore relies on CategoryData returning its own
                                    // mutable list and not a copy.
                                    List<Category> categoryList = categoryData.getCategoryList();
                                    categoryList.add(category);
                                    result.add(categoryData);
                                } else {
                                    // The scan does not stop at the first match. Headings in
                                    // result are unique, so exactly one group matches and the
                                    // category is added once.
                                    for (int i = 0; i < result.size(); i++) {
                                        if (result.get(i).getHeader().equals(header)) {
                                            result.get(i).getCategoryList().add(category);
                                        }
                                    }
                                }
                            }


                            // An empty "Quiz" array posts an empty result list. Subscribers see it
                            // as a plain List, like the other list events.
                            EventBus.getDefault().post(result);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            if (ex.getMessage().contains("")) {
                                EventBus.getDefault().post(new ErrorModel("0", "We are updating. Please check back soon!"));
                            } else {
                                EventBus.getDefault().post(new ErrorModel("0", "Please check your internet connection.\\nPull to refresh data."));
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Context context = AppContext.getContext();
                        VolleyManager.instance.cancelPendingRequests("getCategories");
                        try {
                            handleError(error);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.networkError)));
                        }
                    }
                });

        applyRetryPolicy(stringRequest, 60000);

        // Adding request to the queue
        VolleyManager.instance.addToRequestQueue(stringRequest, "getCategories");
    }

    /**
     * Pages through the video entries using offset and limit, both placed in the query as numbers.
     */
    public void getVideos(int offset, int limit) {

        String url = ApiUrls.baseUrl + "api.php?appId=3&type=video&offset=" + offset +"&limit="+limit;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.getJSONArray("Quiz");
                            // Posts the raw "Quiz" JSONArray without mapping it to models, so
                            // subscribers read the fields themselves.
                            EventBus.getDefault().post(array);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", ex.getMessage()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Context context = AppContext.getContext();
                        VolleyManager.instance.cancelPendingRequests("getVideos");

                        try {
                            handleError(error);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.networkError)));
                        }
                    }
                });

        // Sets an 80 s first-attempt timeout, longer than the category and level calls.
        applyRetryPolicy(stringRequest, 80000);
        // Adding request to the queue
        VolleyManager.instance.addToRequestQueue(stringRequest, "getVideos");
    }

    /**
     * Reads one page of posts from the WordPress REST API under the jobs path, 25 per page. The
     * _embed flag asks the server to inline featured media, which the image lookup below reads.
     */
    public void getJobs(int page) {

        String url = ApiUrls.wordpressUrl + "jobs/wp-json/wp/v2/posts/?_embed&per_page=25&page=" + page;

        // A GET request built with an empty JSONObject body. The parsed response is handed to the
        // listener as a JSONObject.
        ObjectRequest jsonObjectRequest = new ObjectRequest(
                Request.Method.GET, url, new JSONObject(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            // The response object must carry a "data" array and a "headers"
                            // object. If either is missing, getJSONArray or getJSONObject throws a
                            // JSONException, handled by the catch below.
                            JSONArray data = response.getJSONArray("data");
                            JSONObject header = response.getJSONObject("headers");
                            // Reads the WordPress paging headers under lower-case names. The total
                            // page count is posted after the list, so the caller can tell when to
                            // stop asking for the next page.
                            String totalPages = header.getString("x-wp-totalpages");
                            String totalPosts = header.getString("x-wp-total");

                            List<Blog> blogs = new ArrayList<>();

                            for (int i = 0; i < data.length(); i++) {
                                JSONObject currentObject = data.optJSONObject(i);
                                // WordPress gives titles and excerpts as a "rendered" field, which
                                // can contain HTML markup.
                                String title = currentObject.optJSONObject("title").optString("rendered");
                                String excerpt = currentObject.optJSONObject("excerpt").optString("rendered");
                                String url = currentObject.optString("link");
                                String date = currentObject.optString("date");
                                // Default image, kept whenever no featured media is found for the
                                // entry.
                                String imageUrl = "https://quizapp.example/jobs/wp-content/uploads/2019/03/logo-medium.png";



                                // Any failure while walking the media tree keeps the default image
                                // for this entry and moves on to the next, so a single bad entry
                                // does not drop the page. The causes include a missing "_embedded"
                                // object, an empty media array or missing "sizes".
                                try {
                                    if (currentObject.optJSONObject("_embedded").has("wp:featuredmedia")) {
                                        JSONArray mediaArray = currentObject.optJSONObject("_embedded").optJSONArray("wp:featuredmedia");
                                        JSONObject mediaObj = mediaArray.optJSONObject(0);
                                        JSONObject mediaDetails = mediaObj.optJSONObject("media_details");
                                        JSONObject sizesObj = mediaDetails.optJSONObject("sizes");
                                        // Prefers the thumbnail rendition and otherwise falls back
                                        // to the media item's full-size source_url.
                                        if (sizesObj.has("thumbnail")) {
                                            JSONObject thumbnail = sizesObj.optJSONObject("thumbnail");
                                            imageUrl = thumbnail.optString("source_url");
                                        } else {
                                            imageUrl = mediaObj.optString("source_url");
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                // The Blog constructor takes title, excerpt, image, date and link,
                                // in that order.
                                blogs.add(new Blog(title, excerpt, imageUrl, date, url));
                            }
                            JobsResponse jobsResponse = new JobsResponse();
                            jobsResponse.setBlogs(blogs);
                            // Wrapping the list in JobsResponse lets subscribers tell job posts
                            // apart from current-affairs posts, which share the Blog model.
                            EventBus.getDefault().post(jobsResponse);
                            // The page count is posted as a plain String. A String subscriber
                            // therefore also receives the success messages of the POST methods and
                            // the page count from getCurrentAffairs.
                            EventBus.getDefault().post(totalPages);
                        } catch (JSONException ex) {
                          // Logs the full stack trace, not just the message, before posting the
                          // error.
                          Logger.log("getJobs", Log.getStackTraceString(ex));
                            EventBus.getDefault().post(new ErrorModel("0", ex.getMessage()));

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyManager.instance.cancelPendingRequests("getJobs");
                        try {
                            handleError(error);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", ex.getMessage()));
                        }
                    }
                });
        // Sets an 80 s first-attempt timeout with one retry.
        applyRetryPolicy(jsonObjectRequest, 80000);
        VolleyManager.instance.addToRequestQueue(jsonObjectRequest, "getJobs");
    }

    /**
     * Same flow as getJobs, but it reads the blog path and filters by BlogConfig.categoryId, which
     * must be set before the call. The result is posted as a CurrentAffairsResponse.
     */
    public void getCurrentAffairs(int page) {

        String url = ApiUrls.wordpressUrl + "blog/wp-json/wp/v2/posts/?_embed&categories=" + BlogConfig.categoryId + "&per_page=25&page=" + page;

        ObjectRequest jsonObjectRequest = new ObjectRequest(
                Request.Method.GET, url, new JSONObject(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            JSONArray data = response.getJSONArray("data");
                            JSONObject header = response.getJSONObject("headers");
                            String totalPages = header.getString("x-wp-totalpages");
                            String totalPosts = header.getString("x-wp-total");

                            List<Blog> blogs = new ArrayList<>();

                            for (int i = 0; i < data.length(); i++) {
                                JSONObject currentObject = data.optJSONObject(i);
                                String title = currentObject.optJSONObject("title").optString("rendered");
                                String excerpt = currentObject.optJSONObject("excerpt").optString("rendered");
                                String url = currentObject.optString("link");
                                String date = currentObject.optString("date");
                                String imageUrl = "https://quizapp.example/jobs/wp-content/uploads/2019/03/logo-medium.png";

                                try {
                                    // Featured media is read only when the embedded block includes
                                    // it. Otherwise the default image stays in place.
                                    if(currentObject.optJSONObject("_embedded").has("wp:featuredmedia")){
                                        JSONArray mediaArray = currentObject.optJSONObject("_embedded").optJSONArray("wp:featuredmedia");
                                        JSONObject mediaObj = mediaArray.optJSONObject(0);
                                        JSONObject mediaDetails = mediaObj.optJSONObject("media_details");
                                        JSONObject sizesObj = mediaDetails.optJSONObject("sizes");
                                        if(sizesObj.has("thumbnail")){
                                            JSONObject thumbnail = sizesObj.optJSONObject("thumbnail");
                                            imageUrl = thumbnail.optString("source_url");
                                            // Logs which image URL was chosen for the entry.
                                            Logger.log("thumbnail",imageUrl);
                                        }else{
                                            imageUrl = mediaObj.optString("source_url");
                                            Logger.log("mediaDetail",imageUrl);
                                        }
                                    }
                                } catch (Exception ex) {
                                    // Logs the index of the entry whose media lookup failed. The
                                    // entry is still added, with the default image.
                                    Logger.log("crash","index:  "+i);
                                    ex.printStackTrace();
                                }

                                blogs.add(new Blog(title, excerpt, imageUrl, date, url));
                            }
                            CurrentAffairsResponse affairsResponse = new CurrentAffairsResponse();
                            affairsResponse.setBlogs(blogs);
                            // Posts the list first and then the total page count, the same order
                            // as getJobs.
                            EventBus.getDefault().post(affairsResponse);
                            EventBus.getDefault().post(totalPages);
                        } catch (JSONException ex) {
                            // Unlike getJobs, this branch posts the parser message without logging
                            // it first.
                            EventBus.getDefault().post(new ErrorModel("0", ex.getMessage()));

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyManager.instance.cancelPendingRequests("getCurrentAffairs");
                        try {
                            handleError(error);
                        } catch(Exception ex) {
                            // If handleError itself throws, the exception's message is posted
                            // instead of the localized network message.
                            EventBus.getDefault().post(new ErrorModel("0", ex.getMessage()));
                        }
                    }
                });
        applyRetryPolicy(jsonObjectRequest, 80000);
        VolleyManager.instance.addToRequestQueue(jsonObjectRequest, "getCurrentAffairs");
    }

    /**
     * Fetches count random questions and, instead of posting them, shows a notification built from
     * the first one. levelId is sent under the "catId" query key.
     */
    public void getDailyQuestions(int levelId, int count, String app) {

        String url = ApiUrls.baseUrl + "random.php?app=" + app + "&limit=" + count + "&catId=" + levelId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Random questions come under the "random" key, in the same
                            // per-question shape as the level questions.
                            JSONArray array = jsonObject.getJSONArray("random");

                            List<Question> questions = new ArrayList<>();

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject questionData = array.getJSONObject(i);
                                Question question = new Question();
                                question.setId(questionData.getString("id"));
                                question.setLevelId(questionData.getString("level_id"));
                                question.setQuestion(questionData.getString("question"));
                                question.setOptionA(questionData.getString("option_1"));
                                question.setOptionB(questionData.getString("option_2"));
                                question.setOptionC(questionData.getString("option_3"));
                                question.setOptionD(questionData.getString("option_4"));
                                question.setAnswer(questionData.getString("ans"));
                                question.setExplanation(questionData.getString("explanation"));
                                question.setImage(questionData.getString("image_url"));
                                questions.add(question);
                            }


                            Context context = AppContext.getContext();
                            // The builder's channel id must equal the id of the channel created
                            // below on API 26 and later, or the notification is not shown there.
                            // Both use the same string.
                            String NOTIF_CHANNEL_ID = "daily_question_channel_01";

                            NotificationCompat.Builder builder =
                                    new NotificationCompat.Builder(context, NOTIF_CHANNEL_ID);

                            builder.setContentTitle(context.getString(StringRes.dailyQuestionTitle));
                            // An empty "random" array makes get(0) throw. The catch only logs it,
                            // so nothing is shown and no event is posted.
                            builder.setContentText(questions.get(0).getQuestion());
                            builder.setAutoCancel(true);
                            // Sets the accent color from the app's primary color. The small icon
                            // comes from ColorRes.
                            builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            builder.setSmallIcon(ColorRes.notificationIcon);
                            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                            // Tapping the notification opens QuestionOfDay.
                            Intent intent = new Intent(context, QuestionOfDay.class);
                            // Only the first question is attached.
                            intent.putExtra("question", questions.get(0));
                            // With CLEAR_TOP and SINGLE_TOP together, an existing QuestionOfDay at
                            // the top of its task is reused and receives the new intent, instead
                            // of a second copy being launched.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // The action lets the activity tell a launch from this notification
                            // apart from other launches.
                            intent.setAction("notification");
                            String CHANNEL_ID = "daily_question_channel_01";
                            String CHANNEL_NAME = "daily_question_channel_01";
                            NotificationChannel notificationChannel = null;
                            int importance = NotificationManager.IMPORTANCE_NONE;
                            // Before Android N, importance stays IMPORTANCE_NONE.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                importance = NotificationManager.IMPORTANCE_HIGH;
                            }
                            // NotificationChannel exists only from API 26. Below that,
                            // notificationChannel stays null, and it is used only under the same
                            // check further down.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationChannel = new NotificationChannel(
                                        CHANNEL_ID, CHANNEL_NAME, importance);
                            }
                            // Request code 0 with FLAG_UPDATE_CURRENT means a later notification
                            // whose intent matches replaces the extras of the existing
                            // PendingIntent, so a tap opens the newest question. The daily-test
                            // intent has another component and action, so it gets its own
                            // PendingIntent.
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(
                                            context,
                                            0,
                                            intent,
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                    );
                            builder.setContentIntent(resultPendingIntent);
                            NotificationManager notificationManager =
                                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Creating a channel that already exists does not reset the
                                // importance the user may have changed. Calling it on every fetch
                                // therefore leaves user settings in place.
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                            // A fixed notification id makes each new daily question replace the
                            // one still shown. getDailyTest uses a different id, so the two can be
                            // shown side by side.
                            notificationManager.notify(999991, builder.build());

                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyManager.instance.cancelPendingRequests("getDailyQuestions");
                        try {
                            // handleError posts an ErrorModel. If it throws, the catch only logs
                            // and nothing is posted.
                            handleError(error);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                        }
                    }
                });

        applyRetryPolicy(stringRequest, 80000);
        // Adding request to the queue
        VolleyManager.instance.addToRequestQueue(stringRequest, "getDailyQuestions");
    }

    /**
     * Same fetch as getDailyQuestions, but the notification opens TestOfDayActivity with the whole
     * question list attached, not just the first question.
     */
    public void getDailyTest(int levelId, int count, String app) {

        Logger.log("getDailyTest","in");
        String url = ApiUrls.baseUrl + "random.php?app=" + app + "&limit=" + count + "&catId=" + levelId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger.log("getDailyTest-onResponse","in");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.getJSONArray("random");

                            // Declared as ArrayList because putParcelableArrayListExtra accepts
                            // only an ArrayList of Parcelable items, which also shows that
                            // Question is Parcelable.
                            ArrayList<Question> questions = new ArrayList<>();

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject questionData = array.getJSONObject(i);
                                Question question = new Question();
                                question.setId(questionData.getString("id"));
                                question.setLevelId(questionData.getString("level_id"));
                                question.setQuestion(questionData.getString("question"));
                                question.setOptionA(questionData.getString("option_1"));
                                question.setOptionB(questionData.getString("option_2"));
                                question.setOptionC(questionData.getString("option_3"));
                                question.setOptionD(questionData.getString("option_4"));
                                question.setAnswer(questionData.getString("ans"));
                                question.setExplanation(questionData.getString("explanation"));
                                question.setImage(questionData.getString("image_url"));
                                questions.add(question);
                            }


                            Context context = AppContext.getContext();
                            String NOTIF_CHANNEL_ID = "daily_test_channel_01";

                            NotificationCompat.Builder builder =
                                    new NotificationCompat.Builder(context, NOTIF_CHANNEL_ID);

                            // Unlike the daily question, this title is a fixed English string, not
                            // a string resource.
                            builder.setContentTitle("New Test of the day");
                            builder.setContentText(questions.get(0).getQuestion());
                            builder.setAutoCancel(true);
                            builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                            builder.setSmallIcon(ColorRes.notificationIcon);
                            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                            Intent intent = new Intent(context, TestOfDayActivity.class);
                            // The whole list travels in the intent under the "questions" key, so
                            // TestOfDayActivity reads it from there.
                            intent.putParcelableArrayListExtra("questions", questions);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // Its own action string keeps this PendingIntent apart from the
                            // daily-question one, even though both use request code 0.
                            intent.setAction("notificationtest");
                            String CHANNEL_ID = "daily_test_channel_01";
                            String CHANNEL_NAME = "daily_test_channel_01";
                            NotificationChannel notificationChannel = null;
                            int importance = NotificationManager.IMPORTANCE_NONE;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                importance = NotificationManager.IMPORTANCE_HIGH;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationChannel = new NotificationChannel(
                                        CHANNEL_ID, CHANNEL_NAME, importance);
                            }
                            PendingIntent resultPendingIntent =
                                    PendingIntent.getActivity(
                                            context,
                                            0,
                                            intent,
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                    );
                            builder.setContentIntent(resultPendingIntent);
                            NotificationManager notificationManager =
                                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                            // Uses its own fixed id, so a new daily test replaces only the
                            // previous test notification.
                            notificationManager.notify(999990, builder.build());

                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyManager.instance.cancelPendingRequests("getDailyTest");
                        try {
                            handleError(error);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                        }
                    }
                });

        applyRetryPolicy(stringRequest, 80000);
        // Adding request to the queue
        VolleyManager.instance.addToRequestQueue(stringRequest, "getDailyTest");
    }

    /**
     * Loads note chapters from the content server. The limit argument is sent as the "lang" query
     * value. The result is posted as a List<Chapter>.
     */
    public void getNotes(String appId, String limit) {
        String url = ApiUrls.contentUrl + "get_data.php?appid=" + appId + "&lang=" + limit;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);

                            // Chapters come under "chapters" with capitalized keys, unlike the
                            // quiz endpoints.
                            JSONArray chapters = object.getJSONArray("chapters");

                            List<Chapter> chapterList = new ArrayList<>();

                            for (int i = 0; i < chapters.length(); i++) {

                                JSONObject chapterObj = chapters.getJSONObject(i);

                                Chapter chapter = new Chapter();

                                chapter.setChapterId(chapterObj.getString("ChapterID"));
                                chapter.setChapterName(chapterObj.getString("ChapterName"));

                                // Only the first content entry of each chapter is used
                                JSONArray contents = chapterObj.getJSONArray("Contents");
                                // An empty "Contents" array makes getJSONObject(0) throw. The
                                // catch then posts an ErrorModel for the whole response, and no
                                // chapter list is posted.
                                JSONObject content = contents.getJSONObject(0);
                                ContentsChap contentsChap = new ContentsChap();
                                contentsChap.setContentID(content.getString("ContentID"));
                                contentsChap.setContentText(content.getString("ContentText"));
                                contentsChap.setContentImage(content.getString("ContentImage"));

                                // Each chapter gets a fresh one-element list, so chapters never
                                // share a contents list.
                                List<ContentsChap> list = new ArrayList<>();
                                list.add(contentsChap);
                                chapter.setContents(list);
                                chapterList.add(chapter);
                            }

                            // Posted as a plain list, so subscribers share the List event type
                            // with the question and category lists.
                            EventBus.getDefault().post(chapterList);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", ex.getMessage()));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Context context = AppContext.getContext();
                        VolleyManager.instance.cancelPendingRequests("getNotes");
                        try {
                            handleError(error);
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", context.getString(StringRes.networkError)));
                        }
                    }
                });
        // Sets the longest first-attempt timeout in the class, 90 s, with one retry.
        applyRetryPolicy(request, 90000);
        VolleyManager.instance.addToRequestQueue(request, "getNotes");
    }

    /**
     * Submits one user-written question as a form POST. On success it posts a fixed String;
     * otherwise it posts an ErrorModel.
     */
    public void addSingleQuestion(String user_id, String email_id, String cat_id, String question, String answer, String option1, String option2, String option3, String option4, String explanation) {
        // Captured by the anonymous subclass below, so it must stay effectively final.
        Request.Priority priority = Request.Priority.IMMEDIATE;
        String url = ApiUrls.baseUrl + "api/addNewQuestion.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseBody) {
                        try {
                            JSONObject response = new JSONObject(responseBody);
                            // Only status 1 counts as success. A response without "status" or with
                            // non-JSON text posts a parse error.
                            int status = Integer.parseInt(response.getInt("status") + "");
                            // JSONObject.getInt also accepts the string "1", so a quoted status
                            // counts as success too. The parseInt round trip gives back the same
                            // int.
                            if (status == 1) {
                                EventBus.getDefault().post("Question added Successfully!");

                            } else {
                                // A failure status needs a "message" key. Without it getString
                                // throws and a parse error is posted.
                                EventBus.getDefault().post(new ErrorModel("0", response.getString("message")));
                            }
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", AppContext.getContext().getString(StringRes.parseError)));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyManager.instance.cancelPendingRequests("addSingleQuestion");
                        // Unlike the GET methods, this posts Volley's raw message without the
                        // handleError mapping, so the text can be null or in English.
                        EventBus.getDefault().post(new ErrorModel("0", error.getMessage()));
                    }
                }) {
            // Volley's StringRequest form-encodes this map as the POST body, so every value here
            // must be non-null.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                // The server expects the email under the "email" key, not "email_id".
                params.put("email", email_id);
                params.put("cat_id", cat_id);
                params.put("question", question);
                params.put("option_1", option1);
                params.put("option_2", option2);
                params.put("option_3", option3);
                params.put("option_4", option4);
                // The answer is sent under "answer", while the options use numbered keys.
                params.put("answer", answer);
                params.put("explanation", explanation);
                return params;
            }

            // IMMEDIATE makes the queue dispatch this request ahead of the default-priority GET
            // requests waiting with it.
            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        // Sets a 60 s first-attempt timeout with one retry (see applyRetryPolicy).
        applyRetryPolicy(request, 60000);
        VolleyManager.instance.addToRequestQueue(request, "addSingleQuestion");
    }

    /**
     * Submits several questions at once. The caller passes them already serialized as one JSON
     * string.
     */
    public void addNewQuestions(String user_id, String email_id, String cat_id, String json) {
        Request.Priority priority = Request.Priority.IMMEDIATE;
        String url = ApiUrls.baseUrl + "api/addNewQuestions.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseBody) {
                        try {
                            JSONObject response = new JSONObject(responseBody);
                            // Only status 1 counts as success. Parse failures post a parse error.
                            int status = Integer.parseInt(response.getInt("status") + "");
                            // Status 1 posts the success String, and any other status posts the
                            // server's "message" as an ErrorModel.
                            if (status == 1) {
                                EventBus.getDefault().post("Questions added Successfully!");

                            } else {
                                EventBus.getDefault().post(new ErrorModel("0", response.getString("message")));
                            }
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", AppContext.getContext().getString(StringRes.parseError)));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyManager.instance.cancelPendingRequests("addNewQuestions");
                        // Posts the raw Volley message, as addSingleQuestion does.
                        EventBus.getDefault().post(new ErrorModel("0", error.getMessage()));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                params.put("email", email_id);
                params.put("cat_id", cat_id);
                // The JSON text is sent as a single form field, and the form encoding escapes its
                // quotes and braces.
                params.put("question_data", json);
                return params;
            }

            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        applyRetryPolicy(request, 60000);
        VolleyManager.instance.addToRequestQueue(request, "addNewQuestions");
    }

    /**
     * Submits a user explanation for an existing question, with the link sent as the "source"
     * field.
     */
    public void addExplanation(String user_id, String email_id, String question_id, String explanation, String link) {
        Request.Priority priority = Request.Priority.IMMEDIATE;
        String url = ApiUrls.baseUrl + "api/addExplanation.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseBody) {
                        try {
                            JSONObject response = new JSONObject(responseBody);
                            // Only status 1 counts as success. Anything else posts the server's
                            // message, and unparsable responses post a parse error.
                            int status = Integer.parseInt(response.getInt("status") + "");
                            if (status == 1) {
                                EventBus.getDefault().post("Explanation Submitted Successfully!");

                            } else {
                                EventBus.getDefault().post(new ErrorModel("0", response.getString("message")));
                            }
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", AppContext.getContext().getString(StringRes.parseError)));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyManager.instance.cancelPendingRequests("addExplanation");
                        // Posts the raw Volley message, without the handleError mapping.
                        EventBus.getDefault().post(new ErrorModel("0", error.getMessage()));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                params.put("email", email_id);
                params.put("question_id", question_id);
                params.put("explanation", explanation);
                params.put("source", link);
                return params;
            }

            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        applyRetryPolicy(request, 60000);
        VolleyManager.instance.addToRequestQueue(request, "addExplanation");
    }

    /**
     * Reports a question. report_type and report_msg are sent as "report_type" and "feedback".
     */
    public void reportQuestion(String user_id, String email_id, String question_id, String report_type, String report_msg) {
        Request.Priority priority = Request.Priority.IMMEDIATE;
        String url = ApiUrls.baseUrl + "api/reportQuestion.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseBody) {
                        try {
                            JSONObject response = new JSONObject(responseBody);
                            // Only status 1 counts as success. Parse failures post a parse error.
                            int status = Integer.parseInt(response.getInt("status") + "");
                            if (status == 1) {
                                EventBus.getDefault().post("Question Reported Successfully!");

                            } else {
                                EventBus.getDefault().post(new ErrorModel("0", response.getString("message")));
                            }
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", AppContext.getContext().getString(StringRes.parseError)));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyManager.instance.cancelPendingRequests("reportQuestion");
                        // Posts the raw Volley message, without the handleError mapping.
                        EventBus.getDefault().post(new ErrorModel("0", error.getMessage()));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                params.put("email", email_id);
                params.put("question_id", question_id);
                params.put("report_type", report_type);
                params.put("feedback", report_msg);
                return params;
            }

            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        applyRetryPolicy(request, 60000);
        VolleyManager.instance.addToRequestQueue(request, "reportQuestion");
    }

    /**
     * Sends app feedback. The text is sent under "feedback_message".
     */
    public void submitFeedback(String user_id, String email_id, String app_id, String feedback) {
        Request.Priority priority = Request.Priority.IMMEDIATE;
        String url = ApiUrls.baseUrl + "api/submitFeedback.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseBody) {
                        try {
                            JSONObject response = new JSONObject(responseBody);
                            // Only status 1 counts as success. Parse failures post a parse error.
                            int status = Integer.parseInt(response.getInt("status") + "");
                            if (status == 1) {
                                EventBus.getDefault().post("Feedback submitted Successfully!");

                            } else {
                                EventBus.getDefault().post(new ErrorModel("0", response.getString("message")));
                            }
                        } catch (Exception ex) {
                          Logger.log("NetworkController", ex.getMessage());
                            EventBus.getDefault().post(new ErrorModel("0", AppContext.getContext().getString(StringRes.parseError)));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyManager.instance.cancelPendingRequests("submitFeedback");
                        // Posts the raw Volley message, without the handleError mapping.
                        EventBus.getDefault().post(new ErrorModel("0", error.getMessage()));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // All four values go into the form body, so none of them may be null.
                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", user_id);
                params.put("email", email_id);
                params.put("app_id", app_id);
                params.put("feedback_message", feedback);
                return params;
            }

            @Override
            public Priority getPriority() {
                return priority;
            }
        };
        applyRetryPolicy(request, 60000);
        VolleyManager.instance.addToRequestQueue(request, "submitFeedback");
    }

    // One retry with a backoff multiplier of 1
    public void applyRetryPolicy(Request request, int timeout) {
        // DefaultRetryPolicy raises the timeout by timeout × multiplier before retrying. A 60000
        // ms request therefore gets 60000 ms, then 120000 ms, up to about 180 s before the error
        // listener runs. An 80000 ms request gets up to 240 s. The retry also covers the POST
        // submissions, so a submission whose first attempt times out is sent a second time.
        request.setRetryPolicy(new DefaultRetryPolicy(
                timeout,
                1,
                1.0F));
    }
}

/*
 * Lists the levels returned by NetworkController in a grid and starts a mock test for the level
 * the user picks. onCreate reads settings, sets up ads and views, sums the subject marks, builds
 * the click handler and then asks for the levels if a network is available. Results arrive as
 * EventBus events: LevelList goes to onGetLevelsResponse and ErrorModel goes to onError. They are
 * delivered only between onStart and onStop, while the activity is registered. A click records the
 * chosen level in CategoryState and Settings, then opens MockPlayActivity, after a timer dialog
 * when timers are enabled but no value has been stored yet.
 */
package com.dorvolin.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorvolin.core.R;
import app.ui.home.LevelAdapter;
import app.web.AnalyticsManager;
import com.dorvolin.core.base.BaseActivity;
import com.dorvolin.core.data.Subject;
import com.dorvolin.core.data.source.SubjectRepository;
import com.dorvolin.core.dialogs.TimerDialog;
import app.levels.LevelList;
import com.dorvolin.core.models.ErrorModel;
import com.dorvolin.core.models.Level;
import app.network.NetworkController;
import com.dorvolin.core.prefs.Settings;
import app.support.AppState;
import com.dorvolin.core.utils.AppUtils;
import app.support.CategoryState;
import com.dorvolin.core.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the levels of the subject in CategoryState.subjectName in a grid, loaded from the network by
 * category id.
 */
public class LevelsActivity extends BaseActivity {
    /**
     * A RecyclerView. Its adapter is set only in setupLevelAdapter, so the grid stays empty until
     * a LevelList event arrives.
     */
    RecyclerView gridView;

    /**
     * Static, so it is shared by every instance. Each click sets it to the zero-based grid
     * position.
     */
    public static int selectedPosition;

    /**
     * Static list whose indexes match the adapter positions passed to the click handler.
     * onGetLevelsResponse replaces it.
     */
    public static ArrayList<Level> levels = new ArrayList<Level>();
    /**
     * Filled in onCreate from SubjectRepository and read only to compute totalMarks.
     */
    List<Subject> subjects;
    /**
     * Sum of all subject marks. For example, marks "20" and "30" give 50.
     */
    int totalMarks = 0;

    String subjectName;

    ImageView headerImage;

    LinearLayout emptyView;

    SwipeRefreshLayout swipeRefresh;

    LevelAdapter levelAdapter;
    Toolbar toolbar;

    private AdView adView;
    Settings settings;

    InterstitialAd interstitialAd;

    AdapterView.OnItemClickListener onItemClickListener;

    NetworkController apiManager;

    /**
     * Any exception is printed, and the remaining steps of the method are skipped. Fields assigned
     * after the failing step stay null.
     */
    private void setupViews() {
        try {

            subjectName = CategoryState.subjectName;

            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayShowTitleEnabled(false);

            TextView title = toolbar.findViewById(R.id.toolbarTitle);
            // For example, a subject name of "Physics" gives the title "Physics Levels".
            title.setText(this.subjectName + " Levels");

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);

            headerImage = findViewById(R.id.header_image);
            headerImage.setImageResource(AppUtils.getSubjectImage(subjectName));

            emptyView = findViewById(R.id.liner_empty);

            swipeRefresh = findViewById(R.id.activity_main_swipe_refresh_layout);
            // Hides the spinner on first display. The refresh listener turns it back on, and
            // onError turns it off.
            swipeRefresh.setRefreshing(false);
            // Pull-to-refresh asks for the levels again. The answer arrives through
            // onGetLevelsResponse or onError.
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swipeRefresh.setRefreshing(true);
                    apiManager = NetworkController.getInstance();
                    // The app_id integer resource is turned into a String by concatenating it with
                    // "".
                    apiManager.getLevels(getResources().getInteger(R.integer.app_id) + "");
                }
            });


            gridView = findViewById(R.id.gridview);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs interstitialAd to exist already. It is called only from setupAds, after the ad object
     * is created.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the ad only once it has loaded. A call made earlier does nothing.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    /**
     * When ads are not removed, this loads the banner, creates and loads the interstitial, and
     * shows the interstitial as soon as it loads. When ads are removed, it hides the banner and
     * interstitialAd stays null.
     */
    public void setupAds() {
        if (!settings.isAdsRemoved()) {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            interstitialAd = new InterstitialAd(this);

            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            loadInterstitialAd();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitialAd();
                }
            });
        }
        else {
            adView = findViewById(R.id.adView);
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the adapter on each call with the current static levels list.
     */
    public void setupLevelAdapter() {
        // Locked levels (VIP until remove_ads is bought) are shown locked and do not open.
        levelAdapter = new LevelAdapter(this, levels, true, settings.isAdsRemoved(), (position, level) -> {
            // The click is passed on when ads are removed or when the level's required-point
            // string equals "20". Any other level does nothing. The position is passed both as the
            // position and as the id.
            if (settings.isAdsRemoved() || "20".equals(level.getLevelRequirePoint())) {
                onItemClickListener.onItemClick(null, null, position, position);
            }
            // The adapter's callback is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        gridView.setAdapter(levelAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_levels);

        settings = Settings.getInstance(LevelsActivity.this.getApplicationContext());

        // settings must be set before this call, because setupAds reads isAdsRemoved.
        setupAds();

        setupViews();

        subjects = new SubjectRepository().getSubjects();

        for (int i = 0; i < subjects.size(); i++) {
            // Each mark is converted to text and parsed as an int. A non-numeric mark throws
            // NumberFormatException, and onCreate fails with it.
            totalMarks = totalMarks + Integer.parseInt(subjects.get(i).getMarks().toString());
        }

        onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectedPosition = position;

                // CategoryState.levelId, levelNumber and selectedPosition are set here for use once the
                // next activity starts.
                CategoryState.levelId = levels.get(position).getLevelId();
                // The stored maximum is the highest 1-based level opened so far. For example, a
                // click at position 4 is level 5: a stored 3 becomes 5, while a stored 7 stays 7.
                int maxLevel = settings.getMaxLevel();

                if (maxLevel < position + 1) {
                    settings.setMaxLevel(position + 1);
                }
                // The 1-based level number, stored as a String.
                CategoryState.levelNumber = (position + 1) + "";

                // For example, subject "Math" at position 2 logs the event "MathLevel3Click".
                AnalyticsManager.logEvent(CategoryState.subjectName + "Level" + CategoryState.levelNumber + "Click", "LevelClick", "GridView");

                // When timers are disabled, the test opens directly. When they are enabled, it
                // opens directly only if a timer value was already saved.
                if (!AppState.getInstance().isTimerEnabled()) {
                    startActivity(new Intent(LevelsActivity.this, MockPlayActivity.class));
                } else {
                    if (Settings.getInstance(LevelsActivity.this.getApplicationContext()).isTimerSet()) {
                        startActivity(new Intent(LevelsActivity.this, MockPlayActivity.class));
                    } else {
                        // No timer stored yet: ask for one before starting the test
                        final TimerDialog dialog = new TimerDialog(LevelsActivity.this);
                        dialog.show();
                        dialog.okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String timerText = dialog.timerInput.getText().toString();

                                // Long.valueOf throws NumberFormatException for text that is not a
                                // whole number, such as "1.5". Empty text instead shows the field
                                // error and keeps the dialog open.
                                if (timerText != null & !timerText.isEmpty()) {
                                    Settings.getInstance(LevelsActivity.this.getApplicationContext()).setTimerValue(Long.valueOf(timerText));
                                    // Marking the timer as set makes later clicks skip this
                                    // dialog.
                                    Settings.getInstance(LevelsActivity.this.getApplicationContext()).setTimerSet(true);
                                    AppUtils.showMessage(LevelsActivity.this, "Timer is set successfully!");
                                    dialog.dismiss();
                                    startActivity(new Intent(LevelsActivity.this, MockPlayActivity.class));
                                } else {
                                    dialog.timerInput.setError("Please enter correct value");
                                }
                            }
                        });

                    }
                }
            }
        };


        // When offline, no request is made and the empty view is shown. Pull-to-refresh sends the
        // request again.
        if (NetworkUtils.isNetworkAvailable(this)) {

            apiManager = NetworkController.getInstance();
            apiManager.getLevels(getResources().getInteger(R.integer.app_id) + "");
        } else {
            emptyView.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Subscribe
    public void onError(ErrorModel event) {
        // Stops the refresh spinner and replaces the grid with the empty view.
        swipeRefresh.setRefreshing(false);
        gridView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onGetLevelsResponse(LevelList event) {
        // Shows the grid and hides the empty view before the list is swapped.
        gridView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Empties the old list object first, then points the field at the event's list.
        levels.clear();
        levels = event.getLevels();
        // Rebuilds the adapter so the grid reads the new list.
        setupLevelAdapter();
        // After the first successful load pull-to-refresh is turned off, so later refreshes need
        // the activity to be recreated.
        swipeRefresh.setEnabled(false);
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop means that events posted while the activity
        // is stopped are not delivered to it.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}

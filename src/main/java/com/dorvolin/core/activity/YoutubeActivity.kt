/*
 * Plays one YouTube video through the library's YouTubePlayerView. The video ID comes from the
 * "videoId" intent extra. setupPlayer wires the back button and starts the video once the player
 * reports it is ready.
 */
package com.dorvolin.core.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.ads.LayoutRes
import app.ads.ViewIds
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubeActivity : AppCompatActivity() {
    private var videoId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_youtube)

        // Retrieve the video ID from the intent
        videoId = intent.getStringExtra("videoId").toString()

        // Initialize Player UI
        setupPlayer()
    }

    private fun setupPlayer() {
        try {
            // Back button
            val backBtn = findViewById<ImageView>(ViewIds.backButton)
            backBtn.setOnClickListener { onBackButtonClick(it) }

            // YouTube player view
            val youTubePlayerView = findViewById<YouTubePlayerView>(ViewIds.youtubePlayerView)
            // Registered as a lifecycle observer so the player view receives the activity's
            // lifecycle events.
            lifecycle.addObserver(youTubePlayerView)

            // The video is loaded only after onReady fires, and it starts from 0 seconds.
            youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.loadVideo(videoId, 0f)
                }
            })
        } catch (e: Exception) {
            // A missing view or setup error is printed, and the activity stays open without a
            // working player.
            e.printStackTrace()
        }
    }

    /**
     * The layout's back button closes the activity the same way as the system Back action.
     */
    private fun onBackButtonClick(view: View) {
        super.onBackPressed()
    }

    companion object
}

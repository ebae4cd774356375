package com.dorvolin.core.data.responses;

import com.squareup.moshi.Json;

/** One home-screen banner (a Java class, read by Moshi reflectively like ApiResponse). */
public class Banner {
    public String title;
    @Json(name = "image_url")
    public String imageUrl;
    @Json(name = "web_url")
    public String webUrl;
    @Json(name = "banner_type")
    public Integer bannerType;
}

// Stand-in for StartApp's NativeAdDetails (the SDK is not rebuilt here): one native ad, which
// keeps the views registered for interaction with it.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAdDetails {
    private final String title;
    private final String description;
    private final boolean app;
    private final Bitmap imageBitmap;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAdDetails(String title, String description, boolean app, Bitmap imageBitmap) {
        this.title = title;
        this.description = description;
        this.app = app;
        this.imageBitmap = imageBitmap;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isApp() {
        return app;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void registerViewForInteraction(View view) {
        // Only records the view; StartApp also tracks clicks and impressions on it.
        registeredViews.add(view);
    }

    public List<View> getRegisteredViews() {
        return registeredViews;
    }
}

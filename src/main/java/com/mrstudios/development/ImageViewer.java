/*
 * Full-screen viewer opened from a feed thumbnail. It reads the image URL from the starting
 * intent's IMAGE_URL extra and lets Picasso fetch it and set it on the single ImageView.
 */
package com.mrstudios.development;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.kbayu78.koala.R;
import com.squareup.picasso.Picasso;

/**
 * Shows the image at the IMAGE_URL extra.
 */
public class ImageViewer extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        ImageView image = findViewById(R.id.image);
        Picasso.with(this).load(getIntent().getStringExtra("IMAGE_URL")).into(image);
    }
}

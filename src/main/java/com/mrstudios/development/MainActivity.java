/*
 * Builds the launcher screen from one JSON asset. The whole file is read into a string, and its
 * posts and apps arrays become PostItem and AppItem lists. Each list then feeds its own
 * RecyclerView adapter. All parsing finishes before any adapter exists, so a bad file stops
 * onCreate before a row is built.
 */
package com.mrstudios.development;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kbayu78.koala.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import app.promo.AppItem;
import app.promo.AppListAdapter;
import app.promo.MixedAdAdapter;
import app.promo.PostItem;

/**
 * The launcher: the feed of posts in a two-column grid and the promoted apps below it, both read
 * from assets/feed.json.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Typed as Object because MixedAdAdapter takes mixed rows; the tests give it native ad
        // objects and strings beside posts.
        List<Object> posts = new ArrayList<>();
        List<AppItem> apps = new ArrayList<>();
        try (InputStream in = getAssets().open("feed.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token.
            JSONObject feed = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            JSONArray postArray = feed.getJSONArray("posts");
            for (int i = 0; i < postArray.length(); i++) {
                JSONObject post = postArray.getJSONObject(i);
                // getString throws JSONException when a key is absent, so every post must carry
                // both imagePath and title, and every app all six keys below.
                posts.add(new PostItem(post.getString("imagePath"), post.getString("title")));
            }
            JSONArray appArray = feed.getJSONArray("apps");
            for (int i = 0; i < appArray.length(); i++) {
                JSONObject app = appArray.getJSONObject(i);
                apps.add(new AppItem(app.getString("packageName"), app.getString("name"),
                        app.getString("iconPath"), app.getDouble("rating"),
                        app.getString("totalDownload"), app.getString("type")));
            }
        } catch (IOException | JSONException e) {
            // Rethrown unchecked, so activity creation fails outright; the screen has no content
            // to fall back on without the feed.
            throw new IllegalStateException("assets/feed.json can't be read", e);
        }
        RecyclerView postList = findViewById(R.id.posts);
        // Two columns: each grid row holds two posts.
        postList.setLayoutManager(new GridLayoutManager(this, 2));
        postList.setAdapter(new MixedAdAdapter(this, posts));
        RecyclerView appList = findViewById(R.id.apps);
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setAdapter(new AppListAdapter(this, apps));
    }
}

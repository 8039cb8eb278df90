/*
 * Shows the grammar test exercises in a scrolling list, with native ads mixed into the rows once
 * they arrive. onCreate binds the views and builds the toolbar, then setupContent creates the ads
 * manager, data source and adapter that loadItems relies on, so that order must stay. loadItems
 * fills the shared items list with the questions and only then may request ads. When the ads load,
 * the listener inserts them into the same list and refreshes the adapter.
 */
package com.meldedex.english.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPrefs;
import unnamed.GrammarDataSource;
import unnamed.GrammarAdapter;

public class TestGrammarActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvTest)
    public RecyclerView rvTest;

    public final String tag = TestGrammarActivity.class.getSimpleName();

    public GrammarDataSource dataSource;
    public GrammarAdapter adapter;

    /**
     * Shared with the adapter: questions are added first and ad objects are inserted between them
     * later, so the list holds mixed types.
     */
    public List<Object> items = new ArrayList<>();

    public NativeAdsManager adsManager;
    /**
     * Reused in rotation when there are more ad slots than loaded ads.
     */
    public List<NativeAd> adList = new ArrayList<>();

    public AdPrefs adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_grammar);
        ButterKnife.bind(this);

        // Decides in loadItems whether ads are requested at all.
        adHelper = new AdPrefs(this);

        setupToolbar();
        setupContent();

        loadItems();
    }

    public final void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra gives null when the caller passed no "title" extra.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(Color.WHITE);
    }

    public final void setupContent() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        // Create a native ads manager instance
        adsManager = new NativeAdsManager(this, "YOUR_FACEBOOK_PLACEMENT_ID", 3);

        // Add an ads listener
        adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    // Takes as many ads as the manager was asked for (3); any exception in this
                    // block is logged and the list keeps whatever was inserted before it.
                    for (int i = 0; i < 3; i++) {
                        adList.add(adsManager.nextNativeAd());
                    }

                    if (adList.size() > 0) {
                        // Insert an ad after every five items, cycling through the loaded ads
                        int slots = (items.size() - 1) / 5;
                        int index = 0;
                        for (int i = 0; i < slots; i++) {
                            items.add((i * 6) + 1, adList.get(index));
                            // With three ads the index runs 0, 1, 2, 0, and so on; with a single
                            // ad this test is always true, so the index stays 0.
                            if (index > adList.size() - 2)
                                index = 0;
                            else
                                index++;
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e(tag, e.toString());
                }
            }

            @Override
            public void onAdError(AdError error) {
            }
        });

        dataSource = new GrammarDataSource(this);
        adapter = new GrammarAdapter(this);
        adapter.setItems(items);
        adapter.setOnItemClickListener(new GrammarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is the row in the mixed list, which counts any ad rows above it; the
                // detail screen takes the exercise's index in the question list.
                Intent intent = new Intent(getBaseContext(), TestGrammarDetailActivity.class);
                intent.putExtra("position", dataSource.getQuestions().indexOf(items.get(position)));
                startActivity(intent);
            }
        });
        rvTest.setAdapter(adapter);
        rvTest.setLayoutManager(new LinearLayoutManager(this));
    }

    public final void loadItems() {
        // The questions must be in the list before ads are requested, because the slot count is
        // taken from its size.
        items.addAll(dataSource.getQuestions());
        adapter.notifyDataSetChanged();

        if (adHelper.shouldLoadAds())
            adsManager.loadAds();
    }
}

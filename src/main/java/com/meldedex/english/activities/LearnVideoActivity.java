/*
 * Shows a list of video learning categories and opens the matching video screen when one is
 * tapped. onCreate binds the views, builds the ad manager and adapter in setupViews, then fills
 * the shared items list in loadCategories. That order matters because loadCategories uses both the
 * adapter and the ad manager. The items list holds VideoFunction entries and, once ads arrive,
 * NativeAd entries placed among them, and the adapter is given that same list. A tap stores the
 * chosen VideoFunction in selectedItem, and openSelectedFunction routes on its function id.
 */
package com.meldedex.english.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import unnamed.VideoCategoryAdapter;
import unnamed.VideoFunction;

public class LearnVideoActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvVideoCategory)
    public RecyclerView rvVideoCategory;

    public VideoCategoryAdapter adapter;
    /**
     * Mixed list of VideoFunction categories and NativeAd objects; the Object element type is what
     * lets ads sit between categories.
     */
    public List<Object> items = new ArrayList<>();

    /**
     * Set by the click listener just before openSelectedFunction reads it; null until the first
     * tap on a category.
     */
    public VideoFunction selectedItem;

    /**
     * Created in setupViews. loadCategories asks it to load only when ads are enabled, and
     * onAdsLoaded pulls NUM_ADS ads from it into nativeAds.
     */
    public NativeAdsManager nativeAdsManager;
    public List<NativeAd> nativeAds = new ArrayList<>();

    public AdPrefs adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_learn_video);

        // Created before loadCategories, which checks it to decide whether to request ads.
        adHelper = new AdPrefs(this);

        // Must run before setupToolbar and setupViews, which use the toolbar and rvVideoCategory
        // fields it fills.
        ButterKnife.bind(this);
        setupToolbar();
        setupViews();
        loadCategories();
    }

    /**
     * Builds nine fixed categories with ids 0 to 8; the first constructor argument is the id that
     * openSelectedFunction switches on, so the ids and the switch cases must stay in step.
     */
    public final void loadCategories() {
        List<VideoFunction> presents = new ArrayList<>();
        presents.add(new VideoFunction(0, R.drawable.learnvideo, "Học qua video cơ bản", "Tổng hợp bài hội thoại với các chủ đề xung quanh cuộc sống"));
        presents.add(new VideoFunction(1, R.drawable.motivation, "Motivation Video", "Tổng hợp video tạo động lực học tiếng anh cho các bạn"));
        presents.add(new VideoFunction(2, R.drawable.learnvideo, "Học tiếng anh qua bài hát",""));
        presents.add(new VideoFunction(3, R.drawable.learnvideo, "Ngữ pháp tiếng anh cơ bản",""));
        presents.add(new VideoFunction(4, R.drawable.learnvideo, "Giao tiếp tiếng anh cơ bản",""));
        presents.add(new VideoFunction(5, R.drawable.learnvideo, "Phát âm chuẩn như người bản ngữ",""));
        presents.add(new VideoFunction(6, R.drawable.learnvideo, "Từ vựng tiếng anh",""));
        presents.add(new VideoFunction(7, R.drawable.learnvideo, "Giao tiếp theo chủ đề",""));
        presents.add(new VideoFunction(8, R.drawable.learnvideo, "Tiếng anh cho người đi làm",""));


        // Categories go in first so that onAdsLoaded, which fires later, inserts ads at positions
        // counted over this category list.
        this.items.addAll(presents);
        // Ads are requested only when AdPrefs allows; otherwise the list stays category-only, and
        // onAdsLoaded is not triggered from here.
        if (adHelper.shouldShowAds()) {
            nativeAdsManager.loadAds();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The title comes from the launching intent's "title" extra; the back arrow simply closes this
     * screen.
     */
    public final void setupToolbar() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Wires the ad manager, the adapter and the RecyclerView. NUM_ADS sets both how many ads are
     * requested and how many nextNativeAd calls onAdsLoaded makes.
     */
    public final void setupViews() {
        final int NUM_ADS = 3;
        nativeAdsManager = new NativeAdsManager(this,"YOUR_NATIVE_AD_PLACEMENT_ID", NUM_ADS);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    for (int i = 0; i < NUM_ADS; i++) {
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }
                    if (nativeAds.size() > 0) {
                        // Place an ad at position 1 and then every sixth position, cycling through the loaded ads.
                        int count = (items.size() - 1) / 5;
                        // With the nine categories, count = (9 - 1) / 5 = 1, so one ad goes in at
                        // index 1 and the list grows to 10. Each insertion shifts later entries,
                        // which is why the stride is 6: with a second slot at 7, five categories
                        // would lie between the two ads.
                        int adIndex = 0;
                        for (int i = 0; i < count; i++) {
                            items.add(6 * i + 1, nativeAds.get(adIndex));
                            // Cycles the ad index. With three ads it runs 0, 1, 2, 0, so ads
                            // repeat when there are more slots than ads.
                            adIndex = (adIndex <= nativeAds.size() - 2 ? adIndex + 1 : 0);
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // A failure while pulling or inserting ads is only logged and not rethrown, so
                    // the screen keeps whatever was inserted up to that point.
                    Log.e("", e.toString());
                }

            }

            @Override
            public void onAdError(AdError adError) {

            }
        });

        adapter = new VideoCategoryAdapter(this);
        adapter.setItems(items);
        // Only VideoFunction rows react to taps; NativeAd rows in the same list are ignored by
        // this listener.
        adapter.setOnItemClickListener(new VideoCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<Object> data, int position) {
                Object obj = data.get(position);
                if (obj instanceof VideoFunction) {
                    selectedItem = (VideoFunction) obj;
                    openSelectedFunction();
                }
            }
        });

        rvVideoCategory.setLayoutManager(new LinearLayoutManager(this));
        rvVideoCategory.setAdapter(adapter);
    }

    /**
     * Routes on the category id. Ids 0 and 1 open their own screens, ids 2 to 8 open the same
     * playlist screen with a per-category playlistId extra, and any other id starts nothing. Each
     * intent forwards the category name under the "title" key, the same key setupToolbar reads on
     * this screen.
     */
    public final void openSelectedFunction() {
        Intent intent;
        switch (selectedItem.getFunctionId()) {
            case 0:
                intent = new Intent(getBaseContext(), ListVideoActivity.class)
                        .putExtra("title", selectedItem.getFunctionName());
                startActivity(intent);
                break;
            case 1:
                intent = new Intent(getBaseContext(), VideoMovationActivity.class)
                        .putExtra("title", selectedItem.getFunctionName());
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(getBaseContext(), PlaylistVideoYoutubeActivity.class)
                        .putExtra("title", selectedItem.getFunctionName())
                        .putExtra("playlistId", "PLnwkiTgOYjUwt2ryoYtHJhPf-7niaUDzm");
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(getBaseContext(), PlaylistVideoYoutubeActivity.class)
                        .putExtra("title", selectedItem.getFunctionName())
                        .putExtra("playlistId", "PLnwkiTgOYjUwgWrM8OsRUPewlGHZq4GDC");
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(getBaseContext(), PlaylistVideoYoutubeActivity.class)
                        .putExtra("title", selectedItem.getFunctionName())
                        .putExtra("playlistId", "PLnwkiTgOYjUwC94rGUTlueIQQ2kl_KHu5");
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(getBaseContext(), PlaylistVideoYoutubeActivity.class)
                        .putExtra("title", selectedItem.getFunctionName())
                        .putExtra("playlistId", "PLnwkiTgOYjUxYE3k-PmdlCUWaiq7VtGhd");
                startActivity(intent);
                break;
            case 6:
                intent = new Intent(getBaseContext(), PlaylistVideoYoutubeActivity.class)
                        .putExtra("title", selectedItem.getFunctionName())
                        .putExtra("playlistId", "PLnwkiTgOYjUyf0hoBAlZtd4Qrss-ju_br");
                startActivity(intent);
                break;
            case 7:
                intent = new Intent(getBaseContext(), PlaylistVideoYoutubeActivity.class)
                        .putExtra("title", selectedItem.getFunctionName())
                        .putExtra("playlistId", "PLnwkiTgOYjUzqdx7n0z_Jz8GjjATrVqt5");
                startActivity(intent);
                break;
            case 8:
                intent = new Intent(getBaseContext(), PlaylistVideoYoutubeActivity.class)
                        .putExtra("title", selectedItem.getFunctionName())
                        .putExtra("playlistId", "PLnwkiTgOYjUy8a_1GBM_4HHBtWtUvWUsY");
                startActivity(intent);
                break;
            default:
                return;
        }


    }
}

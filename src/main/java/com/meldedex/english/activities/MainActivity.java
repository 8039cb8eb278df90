/*
 * Builds the launcher from two lists of VideoFunction rows: one course row in rvSuggest, drawn by
 * the inner SuggestAdapter, and fifteen function rows in rvMain, drawn by VideoCategoryAdapter. A
 * tap in either list ends in openFunction, which uses the row's function id as an index into
 * SCREENS and starts that activity with the row's name and a fixed level. onCreate binds the views
 * before setupViews and loadBanner touch them, and onDestroy releases the banner that loadBanner
 * created.
 */
package com.meldedex.english.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.AppHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoCategoryAdapter;
import unnamed.VideoFunction;

/**
 * The launcher: the conversation course on top, then the list of learning functions. A row opens
 * its screen with the row's name as the "title" extra.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rvSuggest)
    public RecyclerView rvSuggest;
    @BindView(R.id.rvMain)
    public RecyclerView rvMain;
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;

    /**
     * The screen that each function id opens.
     */
    public static final String[] SCREENS = {
            "com.meldedex.english.box.activities.MainActivity",
            "com.meldedex.english.activities.PhraseCategoryActivity",
            "com.meldedex.english.activities.TopicActivity",
            "com.meldedex.english.activities.LessonCategoryActivity",
            "com.meldedex.english.activities.CategoryActivity",
            "com.meldedex.english.activities.GrammarCategoryActivity",
            "com.meldedex.english.activities.TestGrammarActivity",
            "com.meldedex.english.activities.BookActivity",
            "com.meldedex.english.activities.DictionaryActivity",
            "com.meldedex.english.activities.MakeSentenceActivity",
            "com.meldedex.english.activities.TranslateActivity",
            "com.meldedex.english.activities.LearnVideoActivity",
            "com.meldedex.english.activities.ChooseAnswerActivity",
            "com.meldedex.english.activities.IdiomsActivity",
            "com.meldedex.english.activities.LoginActivity",
            "com.meldedex.english.activities.ChatbotActivity"};

    /**
     * CategoryActivity lists the lessons of this level; level 5 takes every level but the sixth.
     */
    public static final int ALL_LEVELS = 5;

    /**
     * suggests holds only the course row, id 0. functions is typed as Object so
     * VideoCategoryAdapter can take it, and the click handler checks each entry's type before
     * opening it.
     */
    public List<VideoFunction> suggests = new ArrayList<>();
    public List<Object> functions = new ArrayList<>();

    /**
     * Created by loadBanner and kept here so onDestroy can destroy it.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run after setContentView, because it finds the bound views in the inflated layout,
        // and before setupViews and loadBanner, which use them.
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.app_name);
        setupViews();
        loadBanner();
    }

    public final void setupViews() {
        // Id 0 makes the course row open SCREENS[0], the MainActivity of the box package.
        suggests.add(new VideoFunction(0, R.drawable.ic_course, "Khóa học giao tiếp", "Học hội thoại theo từng bài: nghe, thẻ ghi nhớ, kiểm tra"));
        rvSuggest.setLayoutManager(new LinearLayoutManager(this));
        rvSuggest.setAdapter(new SuggestAdapter());

        // Each id is an index into SCREENS, so these rows must keep the same order as that array:
        // id 11 opens SCREENS[11], LearnVideoActivity, and id 15 opens ChatbotActivity.
        functions.add(new VideoFunction(1, R.drawable.ic_function, "Mẫu câu giao tiếp", "Các mẫu câu theo chủ đề, nghe và luyện nói"));
        functions.add(new VideoFunction(2, R.drawable.ic_function, "Chủ đề", "Câu giao tiếp theo từng chủ đề"));
        functions.add(new VideoFunction(3, R.drawable.ic_function, "Bài hội thoại", "Nghe và đóng vai các bài hội thoại"));
        functions.add(new VideoFunction(4, R.drawable.ic_function, "Hội thoại theo cấp độ", "Các bài hội thoại xếp theo cấp độ"));
        functions.add(new VideoFunction(5, R.drawable.ic_function, "Ngữ pháp", "Các chủ điểm ngữ pháp tiếng anh"));
        functions.add(new VideoFunction(6, R.drawable.ic_function, "Bài tập ngữ pháp", "Trắc nghiệm ngữ pháp có đáp án"));
        functions.add(new VideoFunction(7, R.drawable.ic_function, "Mẹo học tiếng anh", "Kinh nghiệm và mẹo học tiếng anh"));
        functions.add(new VideoFunction(8, R.drawable.ic_function, "Từ điển", "Tra từ Anh - Việt, nghe phát âm"));
        functions.add(new VideoFunction(9, R.drawable.ic_function, "Câu ví dụ", "Tìm câu ví dụ Anh - Việt"));
        functions.add(new VideoFunction(10, R.drawable.ic_function, "Dịch", "Dịch Anh - Việt và Việt - Anh"));
        functions.add(new VideoFunction(11, R.drawable.learnvideo, "Học qua video", "Video bài học, bài hát và động lực"));
        functions.add(new VideoFunction(12, R.drawable.ic_function, "Trắc nghiệm", "Chọn đáp án đúng"));
        functions.add(new VideoFunction(13, R.drawable.ic_function, "Thành ngữ", "Thành ngữ tiếng anh thông dụng"));
        functions.add(new VideoFunction(14, R.drawable.ic_function, "Phòng chat", "Trò chuyện cùng người học khác"));
        functions.add(new VideoFunction(15, R.drawable.ic_function, "Chatbot", "Luyện nói chuyện với chatbot"));

        VideoCategoryAdapter adapter = new VideoCategoryAdapter(this);
        adapter.setItems(functions);
        // The listener gets the adapter's list and the tapped position; an entry that is not a
        // VideoFunction is ignored, so a tap on it does nothing.
        adapter.setOnItemClickListener((data, position) -> {
            if (data.get(position) instanceof VideoFunction) {
                openFunction((VideoFunction) data.get(position));
            }
        });
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setAdapter(adapter);
    }

    public final void openFunction(VideoFunction function) {
        // setClassName resolves the class by name only at launch: an entry that names no activity
        // of this app makes startActivity throw ActivityNotFoundException, and an id outside 0 to
        // 15 throws ArrayIndexOutOfBoundsException at the lookup. Every screen gets the same title
        // and level extras.
        Intent intent = new Intent()
                .setClassName(this, SCREENS[function.getFunctionId()])
                .putExtra("title", function.getFunctionName())
                .putExtra("level", ALL_LEVELS);
        startActivity(intent);
    }

    public final void loadBanner() {
        // The container stays hidden until a banner loads, so a failed load takes no space.
        adViewContainer.setVisibility(View.GONE);
        // AdSize.BANNER_HEIGHT_50 asks for a banner 50 dp high, added to the container before it
        // loads.
        adView = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(adView);
        // AbstractAdListener lets only the load callback be overridden; errors and clicks fall to
        // its empty defaults.
        adView.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                adViewContainer.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd();
    }

    @Override
    public void onDestroy() {
        // The null check matters only if onCreate stopped before loadBanner assigned adView.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /**
     * The suggested course rows, each with its picture, name and description.
     */
    public class SuggestAdapter extends RecyclerView.Adapter<AppHolder> {
        @Override
        public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without being attached, because RecyclerView adds it to the list
            // itself.
            return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
        }

        @Override
        public void onBindViewHolder(AppHolder holder, int position) {
            // Reads the activity's suggests list directly, which is why the adapter is an inner
            // class. A tap opens the row through openFunction, as the main list does.
            VideoFunction function = suggests.get(position);
            holder.getIvThumb().setImageResource(function.getIcon());
            holder.getTvTitle().setText(function.getFunctionName());
            holder.getTvDesc().setText(function.getDescription());
            holder.itemView.setOnClickListener(v -> openFunction(function));
        }

        @Override
        public int getItemCount() {
            return suggests.size();
        }
    }
}

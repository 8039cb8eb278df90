/*
 * Lists the categories of one course, with a banner ad, and opens a LessonFragment when a category
 * is tapped. onCreate reads the course from the arguments, onCreateView binds the views and calls
 * setupView, and onActivityCreated loads the course's categories and refreshes the adapter. A tap
 * does not start the lesson directly: it posts an OpenFragmentEvent, which MainFragment's
 * startBrotherFragment handles, sometimes after an interstitial.
 */
package com.meldedex.english.box.fragments.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.box.adapters.CategoryAdapter;
import com.meldedex.english.box.fragments.conversation.lesson.LessonFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.OpenFragmentEvent;
import unnamed.BaseFragment;
import unnamed.Category;
import unnamed.Course;

public class CategoryFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.rvCategory)
    public RecyclerView rvCategory;

    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;

    @BindView(R.id.adView)
    public AdView admobBanner;
    @BindView(R.id.rlAds)
    public RelativeLayout rlAds;

    public com.facebook.ads.AdView facebookBanner;

    public CategoryAdapter categoryAdapter;

    public Course course;

    /**
     * Passed to the adapter in setupView; it stays empty until onActivityCreated appends the
     * course's categories.
     */
    public List<Category> categories = new ArrayList<>();

    /**
     * The key "course" must match the one onCreate reads back with getParcelable.
     */
    public static CategoryFragment newInstance(Course course) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("course", course);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    // Facebook banner first; the AdMob banner is loaded only if it fails.
    public final void loadBannerAds() {

        // Hidden until one banner loads; whichever listener succeeds makes it visible.
        rlAds.setVisibility(View.INVISIBLE);
        final AdRequest request = new AdRequest.Builder().build();
        facebookBanner = new com.facebook.ads.AdView(activity, "YOUR_FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(facebookBanner);
        facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                admobBanner.loadAd(request);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rlAds.setVisibility(View.VISIBLE);
                adViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admobBanner.setVisibility(View.VISIBLE);
                rlAds.setVisibility(View.VISIBLE);
            }
        });
        facebookBanner.loadAd();
    }

    /**
     * Reads course, so onCreate must already have set it. It also creates categoryAdapter, which
     * onActivityCreated relies on.
     */
    public final void setupView() {
        loadBannerAds();

        tvTitle.setText(course.getName());
        categoryAdapter = new CategoryAdapter(activity, categories);
        // Posting the event lets MainFragment start the lesson, so this fragment does not start it
        // itself.
        categoryAdapter.setOnItemClickListener(category -> EventBus.getDefault().post(new OpenFragmentEvent(LessonFragment.newInstance(category))));

        rvCategory.setAdapter(categoryAdapter);
    }

    /**
     * Has no id here; CategoryFragment_ViewBinding attaches it to the ivBack view.
     */
    @OnClick
    public void clickBack() {
        // Removes this fragment and returns to the one below it on the stack.
        pop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);

        setupView();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so categoryAdapter and course are already set; categories are
        // looked up by the course's id.
        categories.addAll(dataManager.getCategories(course.getId()));
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments from newInstance; getArguments returns null if the fragment was created
        // any other way.
        course = getArguments().getParcelable("course");
    }
}

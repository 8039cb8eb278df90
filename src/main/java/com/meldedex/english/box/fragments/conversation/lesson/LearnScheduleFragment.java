/*
 * Shows the learning steps of one lesson in a list and, on a tap, posts an OpenFragmentEvent on
 * the EventBus carrying the screen for that step. The lesson is read from the arguments in
 * onCreate. Then onCreateView binds the views and setupSteps builds the adapter around the shared
 * steps list. onResume refills that list and the step count each time the screen comes back. A
 * banner strip stays invisible until a Facebook banner loads, and an AdMob banner is requested
 * only when the Facebook one reports an error.
 */
package com.meldedex.english.box.fragments.conversation.lesson;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.box.fragments.conversation.lesson.flashcard.FlashCardFragment;
import com.meldedex.english.box.fragments.conversation.lesson.sentence.SentenceFragment;
import com.meldedex.english.box.fragments.conversation.lesson.test.TestConversationFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseFragment;
import unnamed.Lesson;
import unnamed.OpenFragmentEvent;
import unnamed.Preferences;
import unnamed.Schedule;
import unnamed.StepAdapter;

public class LearnScheduleFragment extends BaseFragment {

    @BindView(R.id.rvStep)
    RecyclerView rvStep;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.adView)
    AdView admobBanner;
    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    private StepAdapter adapter;
    /**
     * Handed to the adapter in setupSteps; onResume clears and refills this same list object
     * before notifying, so taps are matched by indexOf against what the adapter shows.
     */
    private List<Schedule> steps = new ArrayList<>();
    private com.facebook.ads.AdView facebookBanner;
    private Lesson lesson;

    public static LearnScheduleFragment newInstance(Lesson lesson) {
        Bundle args = new Bundle();
        // Stored under the key "lesson", which onCreate reads back, so the two keys must stay
        // equal.
        args.putParcelable("lesson", lesson);
        LearnScheduleFragment fragment = new LearnScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The strip starts hidden and only a successful load from either network shows it; if the
     * AdMob request also fails, it stays hidden.
     */
    private void setupAds () {
        rlAds.setVisibility(View.INVISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        facebookBanner = new com.facebook.ads.AdView(activity, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adViewContainer.addView(facebookBanner);
        facebookBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                admobBanner.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rlAds.setVisibility(View.VISIBLE);
                adViewContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {}

            @Override
            public void onLoggingImpression(Ad ad) {}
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
        // Loading starts only after both listeners are set, so the error fallback to AdMob cannot
        // be missed.
        facebookBanner.loadAd();

    }

    /**
     * Must run after ButterKnife.bind and after onCreate has set lesson, since it reads bound
     * views and the lesson.
     */
    private void setupSteps() {
        setupAds();
        tvTitle.setText(lesson.getTitle());
        adapter = new StepAdapter(activity, steps, lesson.getStatus());
        adapter.setOnItemClickListener(schedule -> {
            // indexOf plus one gives a 1-based step number: a tap on the second row gives index 1,
            // step 2, and opens the flash cards; an item not found gives 0 and matches no case.
            switch (steps.indexOf(schedule) + 1) {
                case 1:
                    EventBus.getDefault().post(new OpenFragmentEvent(SentenceFragment.newInstance(lesson)));
                    break;
                case 2:
                    EventBus.getDefault().post(new OpenFragmentEvent(FlashCardFragment.newInstance(lesson)));
                    break;
                case 3:
                    // The test step needs a lesson status of at least 2, the same value the
                    // adapter gets as its step count: status 1 shows the toast, status 2 opens the
                    // test.
                    if (lesson.getStatus() < 2) {
                        Toast.makeText(activity, "Bạn cần hoàn thành 2 bước học bên trên trước!", Toast.LENGTH_LONG).show();
                    } else {
                        EventBus.getDefault().post(new OpenFragmentEvent(TestConversationFragment.newInstance(lesson)));
                    }

                    break;
            }
        });
        rvStep.setAdapter(adapter);
        rvStep.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn_schedule, container, false);
        // Binding has to come before setupSteps, which reads the bound fields.
        ButterKnife.bind(this, view);
        setupSteps();
        return view;
    }

    @OnClick(R.id.ivBack)
    public void clickBack () {
        pop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made through newInstance, so the arguments hold the lesson.
        lesson = getArguments().getParcelable("lesson");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Claims the shared "class_play" key; LessonFragment.playEvent drops playback events
        // whenever another name is stored there.
        Preferences.getInstance().put("class_play", LearnScheduleFragment.class.getSimpleName());
        steps.clear();
        // The schedule is always fetched with the fixed argument 1, whatever the lesson.
        steps.addAll(dataManager.getSchedules(1));
        // Read again on every resume so the adapter reflects the lesson's status as it is now.
        adapter.setStepCount(lesson.getStatus());
        adapter.notifyDataSetChanged();
        // Any audio still playing from the lesson list is stopped when this screen shows.
        playerController.stopPlayback();
    }
}

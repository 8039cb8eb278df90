/*
 * Lists the lessons of one category and drives playback of their audio through playerController.
 * Tapping a lesson first downloads its audio file if it is absent and then opens
 * LearnScheduleFragment for it. The category arrives through the arguments in onCreate,
 * onCreateView binds views, builds the adapter and registers on the EventBus, and
 * onActivityCreated fills lessons together with a matching Song list. currentIndex tracks the
 * current lesson, with -1 for none, and is updated from PlaybackStateEvents in playEvent.
 * playEvent also drives the play icon, the loading spinner and a 300 ms progress loop, but only
 * while Preferences "class_play" names this class.
 */
package com.meldedex.english.box.fragments.conversation.lesson;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.koushikdutta.ion.Ion;
import com.meldedex.english.R;
import com.meldedex.english.box.adapters.LessonAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AudioPlayer;
import unnamed.BaseFragment;
import unnamed.Category;
import unnamed.CourseTextUtils;
import unnamed.Lesson;
import unnamed.Logger;
import unnamed.OpenFragmentEvent;
import unnamed.PlaybackStateEvent;
import unnamed.Preferences;
import unnamed.Song;

public class LessonFragment extends BaseFragment {

    @BindView(R.id.rvLesson) RecyclerView rvLesson;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.ivNext) ImageView ivNext;
    @BindView(R.id.ivPrev) ImageView ivPrev;
    @BindView(R.id.ivPlay) ImageView ivPlay;
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.ivShuffle) ImageView ivShuffle;
    @BindView(R.id.ivRepeat) ImageView ivRepeat;
    @BindView(R.id.adView)
    AdView admobBanner;
    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    private LessonAdapter adapter;
    /**
     * Kept parallel to downloadItems: both are filled in one loop in onActivityCreated, so index i
     * in either list is the same lesson, and adapter positions index both.
     */
    private List<Lesson> lessons = new ArrayList<>();
    private List<Song> downloadItems = new ArrayList<>();
    private Category category;
    private com.facebook.ads.AdView facebookBanner;
    /**
     * Created with no looper argument, so it runs on the thread that builds the fragment;
     * progressUpdater is posted and removed here.
     */
    private Handler handler = new Handler();
    /**
     * -1 means no lesson is current; onSelect and clickPlay test for it before acting as if one
     * is.
     */
    private int currentIndex = -1;
    /**
     * The lesson last tapped in onSelect; the download callback and onResume read it later.
     */
    private Lesson currentLesson;

    public static LessonFragment newInstance(Category category) {
        Bundle args = new Bundle();
        args.putParcelable("category", category);
        LessonFragment fragment = new LessonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same banner chain as in LearnScheduleFragment: Facebook first, AdMob only after a Facebook
     * error, strip shown only on a successful load.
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
        facebookBanner.loadAd();

    }

    private void setupList () {
        setupAds();
        // Every ic_play icon in this class gets this 4 dp left padding while ic_pause gets none,
        // so switching icons must also switch the padding.
        int padding = CourseTextUtils.dpToPx(activity, 4f);
        ivPlay.setPadding(padding, 0, 0, 0);
        // Disable repeat and shuffle
        playerController.setRepeat(false);
        playerController.setShuffle(false);
        adapter = new LessonAdapter(activity, lessons);
        adapter.setOnItemClickListener(new LessonAdapter.OnItemClickListener() {
            // Tapping the row that is already current toggles play and pause; any other row starts
            // the whole downloadItems playlist from that position. currentIndex is not set here:
            // playEvent updates it when the player reports the new track.
            @Override
            public void onPlay(List<Lesson> items, int position) {
                // same lesson
                if (currentIndex == position) {
                    playerController.togglePlayPause();
                } else {
                    // different lesson
                    playerController.playPlaylist(downloadItems, position);
                }
            }

            @Override
            public void onSelect(List<Lesson> items, int position) {
                // Resets the previously current row to not playing with zero progress, stops the
                // player and the progress loop, and restores the padded play icon before the new
                // lesson is opened.
                if (currentIndex > -1) {
                    Lesson old = lessons.get(currentIndex);
                    old.setPlaying(false);
                    old.setProgress(0f);
                    adapter.notifyItemChanged(currentIndex, old);
                    currentIndex = -1;
                    playerController.stopPlayback();
                    // Reset loading status
                    handler.removeCallbacks(progressUpdater);
                    ivPlay.setImageResource(R.drawable.ic_play);
                    // Add padding
                    int padding = CourseTextUtils.dpToPx(activity, 4f);
                    ivPlay.setPadding(padding, 0, 0, 0);
                }
                // Set before downloading because the download callback reads currentLesson when it
                // completes.
                currentLesson = lessons.get(position);
                // Download lesson
                downloadLesson(downloadItems.get(position));
            }
        });
        rvLesson.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson, container, false);
        ButterKnife.bind(this, view);
        setupList();
        // Registered once the views exist, since playEvent writes to them; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Opens LearnScheduleFragment for currentLesson, first fetching the lesson's audio into
     * filesDir/data/ when no file of that name exists there; an existing file is reused without
     * checking its contents.
     */
    private void downloadLesson (Song item) {
        //download
        String path = activity.getFilesDir().getAbsolutePath() + "/data/";
        if (!new File(path + item.getFileName()).exists()) {
            if (!new File(path).exists()) {
                // The folder is created before the write, which needs its parent directory to
                // exist.
                new File(path).mkdirs();
            }
            // Show loading dialog
            KProgressHUD loading = KProgressHUD.create(activity);
            loading.setStyle(KProgressHUD.Style.PIE_DETERMINATE);
            loading.setLabel("Đang tải dữ liệu học tập...");
            loading.setCancellable(true);
            loading.setMaxProgress(100);
            loading.setDimAmount(0.5f);
            loading.setProgress(0);
            loading.show();
            Ion.with(this)
                    .load(item.getUrl())
                    .progress((progress, total) -> {
                        activity.runOnUiThread(() -> {
                            // Percent from bytes: 512 of 2048 gives 51200 / 2048 = 25; the 100L
                            // keeps the multiplication in long arithmetic.
                            loading.setProgress((int) ((progress * 100L) / total));
                        });
                    })
                    .write(new File(path + item.getFileName()))
                    .setCallback((throwable, file) -> {
                        if (throwable == null) {
                            // currentLesson is read when the download ends, so this opens
                            // whichever lesson was selected last.
                            EventBus.getDefault().post(new OpenFragmentEvent(LearnScheduleFragment.newInstance(currentLesson)));
                        } else {
                            Toast.makeText(activity, "Tải dữ liệu lỗi!\nVui lòng kiểm tra lại kết nối mạng của bạn rồi thử lại!", Toast.LENGTH_LONG).show();
                        }
                        // The dialog is dismissed on success and on failure alike.
                        loading.dismiss();
                    });
        } else {
            // The file is already present, so the steps screen opens straight away.
            EventBus.getDefault().post(new OpenFragmentEvent(LearnScheduleFragment.newInstance(currentLesson)));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Playback stops before the default back handling decides the result.
        playerController.stopPlayback();
        return super.onBackPressed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the adapter already exists; category was read in onCreate.
        // A view made again refills both lists rather than adding to them.
        tvTitle.setText(category.getName());
        lessons.clear();
        downloadItems.clear();
        lessons.addAll(dataManager.getLessons(category.getId()));
        // Create array to download list
        for (Lesson l : lessons) {
            Song item = new Song();
            item.setTitle(l.getName());
            // The key format "lesson_" + id is what playEvent rebuilds to find which lesson the
            // player is on, so both places must change together.
            item.setKey("lesson_" + l.getId());
            item.setSubtitle(l.getTitle());
            // The lesson's url field doubles as the local file name in downloadLesson and as the
            // object name in the remote URL.
            item.setFileName(l.getUrl());
            // %2F is the percent-encoded slash that Firebase Storage download URLs use inside an
            // object path, and alt=media asks for the file's bytes.
            item.setUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/lidav2%2F" + l.getUrl() + "?alt=media");
            downloadItems.add(item);
        }
        // One refresh after both lists are rebuilt.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ivBack)
    public void clickBack() {
        // Stops playback through onBackPressed, ignoring its result, then pops this fragment.
        onBackPressed();
        pop();
    }

    @OnClick(R.id.ivNext)
    public void clickNext() {
        // The lesson row is not touched here; it follows when the player reports the track change
        // in playEvent.
        playerController.playNext();
    }

    @OnClick(R.id.rlPlay)
    public void clickPlay() {
        try {
            // The first tap with nothing current starts the list from lesson 0 and sets
            // currentIndex at once; later taps toggle play and pause. Any exception is only
            // logged.
            if (currentIndex > -1) {
                playerController.togglePlayPause();
            } else {
                currentIndex = 0;
                playerController.playPlaylist(downloadItems, 0);
            }
        } catch (Exception ex) {
            Logger.log(ex.toString());
        }
    }

    @OnClick(R.id.ivPrev)
    public void clickPrev() {
        playerController.playPrevious();
    }

    @OnClick(R.id.ivRepeat)
    public void clickRepeat() {
        // The tint is chosen from the state before the flip: repeat on turns the icon grey as it
        // switches off, and repeat off turns it white as it switches on.
        if (playerController.isRepeatEnabled()) {
            ivRepeat.setColorFilter(ContextCompat.getColor(activity, R.color.grey_400));
        } else {
            ivRepeat.setColorFilter(ContextCompat.getColor(activity, R.color.white));
        }
        playerController.setRepeat(!playerController.isRepeatEnabled());
    }

    @OnClick(R.id.ivShuffle)
    public void clickShuffle() {
        // Same pattern as clickRepeat, applied to shuffle.
        if (playerController.isShuffleEnabled()) {
            ivShuffle.setColorFilter(ContextCompat.getColor(activity, R.color.grey_400));
        } else {
            ivShuffle.setColorFilter(ContextCompat.getColor(activity, R.color.white));
        }
        playerController.setShuffle(!playerController.isShuffleEnabled());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered in onCreateView; unregistered here with the view so playEvent stops touching
        // the views once they are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = getArguments().getParcelable("category");
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Takes the "class_play" key back from LearnScheduleFragment so playEvent handles
            // events again.
            Preferences.getInstance().put("class_play", getClass().getSimpleName());
            if (currentLesson != null) {
                // Refreshes the row of the lesson last selected, passing the lesson as the change
                // payload.
                adapter.notifyItemChanged(lessons.indexOf(currentLesson), currentLesson);
            }
        } catch (Exception ex) {
            Logger.log(ex.toString());
        }
    }

    /**
     * Sets the current row's progress to position times 100 over duration, so 45000 of 180000 ms
     * gives 25, and reposts itself every 300 ms until removeCallbacks. An exception is logged and,
     * since postDelayed is then skipped, ends the loop.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            try {
                AudioPlayer player = playerController.getPlayer();
                Lesson lesson = lessons.get(currentIndex);
                lessons.set(currentIndex, lesson);
                lesson.setProgress((player.getCurrentPosition() * 100L) / player.getDuration());
                adapter.notifyItemChanged(currentIndex, lesson);
                handler.postDelayed(this, 300);
            } catch (Exception ex) {
                Logger.log(ex.toString());
            }

        }
    };

    @Subscribe
    public void playEvent(PlaybackStateEvent event) {
        // Events are ignored unless the "class_play" value stored in Preferences is this class's
        // name, which onResume writes.
        if (!Preferences.getInstance().get("class_play", String.class).equals(LessonFragment.class.getSimpleName())) {
            return;
        }
        Logger.log(String.valueOf(event.getType()));
        switch (event.getType()) {
            case 4:
                // stopped
                pbLoading.setVisibility(View.GONE);
                handler.removeCallbacks(progressUpdater);
                ivPlay.setImageResource(R.drawable.ic_play);
                int padding = CourseTextUtils.dpToPx(activity, 4f);
                ivPlay.setPadding(padding, 0, 0, 0);
                break;
            case 5:
                // playback error
                ivPlay.setImageResource(R.drawable.ic_play);
                padding = CourseTextUtils.dpToPx(activity, 4f);
                ivPlay.setPadding(padding, 0, 0, 0);
                pbLoading.setVisibility(View.GONE);
                handler.removeCallbacks(progressUpdater);
                Toast.makeText(activity, "Vui lòng kiểm tra kết nối mạng của bạn!", Toast.LENGTH_LONG).show();
                break;
            case 2:
                // reset difference lesson
                if (currentIndex > -1 && currentIndex != playerController.getCurrentIndex()) {
                    Lesson prevLesson = lessons.get(currentIndex);
                    prevLesson.setPlaying(false);
                    prevLesson.setProgress(0f);
                    adapter.notifyItemChanged(currentIndex, prevLesson);
                }
                // find current lesson index
                for (Lesson l : lessons) {
                    if (("lesson_" + l.getId()).equals(playerController.getCurrentSong().getKey())) {
                        currentIndex = lessons.indexOf(l);
                    }
                }
                Lesson playingLesson = lessons.get(currentIndex);
                playingLesson.setPlaying(true);
                adapter.notifyItemChanged(currentIndex, playingLesson);

                // While the new track loads, the spinner shows and the button keeps the play icon;
                // the play-state case hides the spinner.
                ivPlay.setImageResource(R.drawable.ic_play);
                pbLoading.setVisibility(View.VISIBLE);
                rvLesson.smoothScrollToPosition(currentIndex);
                break;
            case 3:
                // play state changed
                pbLoading.setVisibility(View.GONE);
                Lesson lesson = lessons.get(currentIndex);
                // When playing, the 300 ms progress loop starts and the pause icon drops the
                // padding; otherwise the loop is removed and the play icon gets its padding back.
                if (playerController.isPlaying()) {
                    handler.post(progressUpdater);
                    ivPlay.setImageResource(R.drawable.ic_pause);
                    ivPlay.setPadding(0, 0, 0, 0);
                    lesson.setPlaying(true);
                } else {
                    handler.removeCallbacks(progressUpdater);
                    adapter.notifyItemChanged(currentIndex, lessons.get(currentIndex));
                    ivPlay.setImageResource(R.drawable.ic_play);
                    padding = CourseTextUtils.dpToPx(activity, 4f);
                    ivPlay.setPadding(padding, 0, 0, 0);
                    lesson.setPlaying(false);
                }
                adapter.notifyItemChanged(currentIndex, lesson);
                break;
            default:
                break;
        }
    }
}

/*
 * Search screen for example sentences: typing fetches autocomplete suggestions into one list, and
 * submitting fetches sentences from a remote API into another, with only one list visible at a
 * time. Submits are counted in AdPrefs; once the count passes AdConfig.searchAdInterval and an
 * interstitial is loaded, the ad is shown in place of the search, and the search runs when the ad
 * is closed. After sentences load, native ads may be inserted between them. Tapping a sentence's
 * speak control reads its English text through SpeechPlayer behind a progress dialog that the
 * player callbacks dismiss. onCreate's order matters, since setupRecyclerViews reads the menu that
 * setupToolbar inflates.
 */
package com.meldedex.english.activities;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.meldedex.english.R;
import com.meldedex.english.adapter.SuggestionListAdapter;
import com.meldedex.english.utils.CenterLayoutManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonFetcher;
import unnamed.Sentence;
import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.VietnameseUtils;
import unnamed.SpeechPlayer;
import unnamed.SpeechPlayListener;
import unnamed.SentenceAdapter;

public class MakeSentenceActivity extends AppCompatActivity {
    public final String TAG = MakeSentenceActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.listSuggest)
    public RecyclerView rvSuggest;
    @BindView(R.id.rvSentence)
    public RecyclerView rvSentence;
    @BindView(R.id.avi)
    public AVLoadingIndicatorView aviLoading;
    @BindView(R.id.adView)
    public AdView mAdView;
    public SearchView searchView;
    public SpeechPlayer speechPlayer;
    public ProgressDialog progressDialog;
    public InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public AdPrefs adHelper;
    /**
     * Set on submit and read later by SentenceTask on its background thread.
     */
    public String searchQuery = "";
    /**
     * One list of Sentence and NativeAd objects, shared with sentenceAdapter, which reads it
     * directly.
     */
    public List<Object> items = new ArrayList<>();
    public SentenceAdapter sentenceAdapter;
    public SuggestionListAdapter suggestionAdapter = null;
    /**
     * Backing list of suggestionAdapter; emptied on each keystroke and refilled by SuggestionTask.
     */
    public List<String> suggestions = new ArrayList<>();
    public NativeAdsManager nativeAdsManager;
    /**
     * Grows by three ads each time the native ads load and is never emptied, so the rotation in
     * onAdsLoaded can draw from earlier batches.
     */
    public List<NativeAd> nativeAds = new ArrayList<>();
    // The search under way; a new search cancels it, so only the latest one fills items.
    public SentenceTask sentenceTask;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_make_sentence);
        ButterKnife.bind(this);
        // Must exist before setupAds, which calls shouldShowAds on it.
        adHelper = new AdPrefs(MakeSentenceActivity.this);
        setupAds();
        // Must run before setupRecyclerViews, which reads the search item from the menu inflated
        // here.
        setupToolbar();
        setupRecyclerViews();
        setupSpeech();
    }

    /**
     * Clearing first and cancelling the search under way make each search replace the list
     * rather than append to it.
     */
    public final void fetchSentences() {
        items.clear();
        sentenceAdapter.notifyDataSetChanged();
        aviLoading.show();
        rvSentence.setVisibility(View.VISIBLE);
        rvSuggest.setVisibility(View.GONE);
        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so a stale result never
        // reaches items.
        if (sentenceTask != null) sentenceTask.cancel(true);
        sentenceTask = new SentenceTask();
        sentenceTask.execute();
    }

    public final void setupSearchView(final SearchView searchView) {
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String text) {
                rvSentence.setVisibility(View.GONE);
                rvSuggest.setVisibility(View.VISIBLE);
                suggestions.clear();
                suggestionAdapter.notifyDataSetChanged();
                if (!text.isEmpty()) {
                    fetchSuggestions(text);
                } else {
                    rvSentence.setVisibility(View.VISIBLE);
                    rvSuggest.setVisibility(View.GONE);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    searchQuery = query;
                    VietnameseUtils.hideKeyboard(MakeSentenceActivity.this);
                    getCurrentFocus().clearFocus();
                    searchView.clearFocus();
                    Answers tracker = Answers.getInstance();
                    CustomEvent event = new CustomEvent("TraTu");
                    event.putCustomAttribute("title", searchQuery);
                    tracker.logCustom(event);
                    // AdMob is tried first; the Facebook interstitial is used only when the AdMob
                    // condition fails.
                    if (adHelper.getSearchCount() > AdConfig.searchAdInterval && AdConfig.enableAdMob
                            && adMobInterstitial.isLoaded()) {
                        adHelper.setSearchCount(0);
                        adMobInterstitial.show();
                    } else if (adHelper.getSearchCount() > AdConfig.searchAdInterval && AdConfig.enableFacebookAds
                            && fbInterstitial.isAdLoaded()) {
                        adHelper.setSearchCount(0);
                        fbInterstitial.show();
                    } else {
                        fetchSentences();
                    }
                    // Runs after all three branches, so the count after an ad is 1, not 0.
                    adHelper.setSearchCount(adHelper.getSearchCount() + 1);
                } catch (Exception ex) {
                    Log.e(TAG, ex.toString());
                }
                return true;
            }
        });
    }

    public final void fetchSuggestions(String query) {
        // Each keystroke starts a new task.
        new SuggestionTask().execute(query);
    }

    public final void setupAds() {
        // The banner stays hidden until onAdLoaded reports an ad.
        mAdView.setVisibility(View.GONE);
        adMobInterstitial = new InterstitialAd(MakeSentenceActivity.this);
        if (AdConfig.enableAdMob) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(adRequest);
            adMobInterstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adMobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The search deferred in onQueryTextSubmit runs when the ad closes, and the
                    // next interstitial starts loading.
                    fetchSentences();
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());
                }
            });
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // If this block is skipped, no ad is ever loaded, so isAdLoaded stays false and the submit
        // path never shows this interstitial.
        if (AdConfig.enableFacebookAds && adHelper.shouldShowAds()) {
            fbInterstitial.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    fbInterstitial.loadAd();
                    // Runs the search that onQueryTextSubmit deferred while the ad was on screen.
                    fetchSentences();
                }
            });
            fbInterstitial.loadAd();
        }
    }

    public final void setupToolbar() {
        aviLoading.hide();
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // The title comes from the "title" extra of the launching intent.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.inflateMenu(R.menu.search_menu);
    }

    public final void setupRecyclerViews() {
        Menu menu = toolbar.getMenu();
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setIconified(false);  // Do not iconify the widget; expand it by default
        setupSearchView(searchView);
        // Requests three native ads; onAdsLoaded pulls exactly three from the manager.
        nativeAdsManager = new NativeAdsManager(this, "FACEBOOK_NATIVE_PLACEMENT_ID", 3);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    for (int i = 0; i < 3; i++) {
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }
                    if (nativeAds.size() > 0) {
                        int insertedIndex = 0;
                        // Insert a native ad after the first item and then after every 5 sentences
                        int adCountInTopPosition = 1;
                        // The ad goes after the first sentence and then after each further 5: with
                        // 12 sentences, (12 - 1) / 5 = 2 ads go in at index 1 and index 7, where
                        // each step of 6 covers 5 sentences plus the ad already inserted.
                        int adNumber = (items.size() - adCountInTopPosition) / 5;
                        for (int i = 0; i < adNumber; i++) {
                            items.add(i * 6 + 1, nativeAds.get(insertedIndex));
                            // Cycles through the ads and wraps to 0 after the last one: with three
                            // ads the index goes 0, 1, 2, 0.
                            insertedIndex = (insertedIndex > nativeAds.size() - 2) ? 0 : insertedIndex + 1;
                        }
                        sentenceAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e("", e.toString());
                }
            }

            @Override
            public void onAdError(AdError adError) {

            }
        });

        suggestionAdapter = new SuggestionListAdapter(suggestions);
        // Passing true submits the query, so tapping a suggestion runs onQueryTextSubmit just like
        // pressing search.
        suggestionAdapter.setListener(position -> {
            try {
                searchView.setQuery(suggestions.get(position), true);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        });
        rvSuggest.setLayoutManager(new CenterLayoutManager(this));
        rvSuggest.setAdapter(suggestionAdapter);
        suggestionAdapter.notifyDataSetChanged();

        sentenceAdapter = new SentenceAdapter(this);
        sentenceAdapter.setItems(items);
        sentenceAdapter.setLoadMoreEnabled(false);
        sentenceAdapter.setSpeakListener((source, position) -> {
            try {
                Object item = source.get(position);
                // Only Sentence items can be spoken; taps on native ad rows do nothing.
                if (item instanceof Sentence) {
                    if (VietnameseUtils.isNetworkAvailable(getBaseContext())) {
                        Sentence sentence = (Sentence) item;
                        // The dialog is dismissed by whichever SpeechPlayListener callback arrives
                        // next.
                        progressDialog = ProgressDialog.show(this, "", "Loading...");
                        // The English text is stored as HTML; Html.fromHtml strips the markup so
                        // only the plain text is spoken.
                        speechPlayer.speak(Html.fromHtml(sentence.getEn()).toString());
                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.connect_internet), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (progressDialog != null) progressDialog.dismiss();
            }
        });
        sentenceAdapter.setAudioListener((source, position) -> {

        });
        rvSentence.setAdapter(sentenceAdapter);
        rvSentence.setLayoutManager(new CenterLayoutManager(this));
        sentenceAdapter.notifyDataSetChanged();

    }

    public final void setupSpeech() {
        try {

            speechPlayer = SpeechPlayer.getInstance(this);
            speechPlayer.setListener(new SpeechPlayListener() {
                @Override
                public void onPlayCanceled() {
                    try {
                        // Each callback dismisses the dialog inside a try, because progressDialog
                        // is null if no speak has happened yet.
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, "onPlayCanceled");
                }

                @Override
                public void onPlayFailed(Exception e) {
                    Log.e(TAG, "onPlayFailed");
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onPlayStart() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, "onPlayStart");
                }

                @Override
                public void onPlayStopped() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, "onPlayStopped");
                }

                @Override
                public void onPlaySuccessful() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(TAG, "onPlaySuccessful");
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Invalid API key\n" + e.getStackTrace());
        }
    }

    /**
     * Returns element 1 of the response array; a response shaped like ["cat", ["cats", "cat
     * videos"]] yields ["cats", "cat videos"]. Any failure returns null, which leaves the
     * suggestion list empty.
     */
    public class SuggestionTask extends AsyncTask<String, Void, JSONArray> {
        @Override
        public JSONArray doInBackground(String[] params) {
            try {
                String url = String.format("http://suggestqueries.google.com/complete/search?client=youtube&ds=yt&client=firefox&q=%s",
                        Uri.encode(params[0]));
                JSONArray suggestions = new JSONArray(JsonFetcher.fetch(url));
                return suggestions.getJSONArray(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(JSONArray data) {
            super.onPostExecute(data);
            if (data != null) {
                try {
                    // Cleared again here because an earlier keystroke's task may already have
                    // filled the list.
                    suggestions.clear();
                    for (int i = 0; i < data.length(); i++) {
                        suggestions.add(data.getString(i));
                    }
                    suggestionAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public class SentenceTask extends AsyncTask<Void, Void, JSONObject> {
        @Override
        public JSONObject doInBackground(Void... voids) {
            // Reads searchQuery when the task runs; the detected language code becomes the last
            // path segment of the request.
            String lang = VietnameseUtils.detectLanguage(searchQuery);
            return JsonFetcher.fetchJsonObject("https://api.tracau.vn/YOUR_API_KEY/s/" + Uri.encode(searchQuery) + "/" + lang);
        }

        @Override
        public void onPostExecute(JSONObject data) {
            aviLoading.hide();
            // Appends to the list that fetchSentences emptied before starting this task.
            items.addAll(Sentence.parseJson2Object(data));
            if (adHelper.shouldShowAds()) {
                // Native ads are inserted into items later, in onAdsLoaded, once they have loaded.
                nativeAdsManager.loadAds();
            }
            sentenceAdapter.notifyDataSetChanged();
            super.onPostExecute(data);
        }
    }
}

/*
 * Shows an English-Vietnamese dictionary screen: a toolbar search box shows a suggestion list
 * while the user types and, on submit, runs a background lookup whose HTML entry is rendered in a
 * WebView. Typing runs SuggestionFetchTask, which refills the shared suggestions list behind the
 * RecyclerView, and picking a suggestion resubmits it through the search box. Submitting stores
 * the query in searchWord and counts the search. It then either shows an interstitial, whose close
 * callback starts DefinitionFetchTask, or starts that task at once. The speak button reads
 * searchWord aloud and the watch buttons pass it on, so they always act on the last submitted
 * query.
 */
package com.meldedex.english.activities;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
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
import org.jsoup.Jsoup;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.JsonFetcher;
import unnamed.SpeechListener;
import unnamed.SpeechManager;
import unnamed.VietnameseUtils;

public class DictionaryActivity extends AppCompatActivity {

    public final String logTag = MakeSentenceActivity.class.getSimpleName();

    @BindView(R.id.listSuggest)
    public RecyclerView rvSuggest;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.wvDic)
    public WebView wvDic;

    @BindView(R.id.avi)
    public AVLoadingIndicatorView aviLoading;

    @BindView(R.id.ivWatch)
    public ImageView ivWatch;

    @BindView(R.id.ivSpeak)
    public ImageView ivSpeak;

    /**
     * Last submitted query, read by DefinitionFetchTask when its background step runs, by
     * speakWord and by both watch handlers; empty until the first submit.
     */
    public String searchWord = "";

    @BindView(R.id.llContent)
    public LinearLayout llContent;

    @BindView(R.id.tvWatch)
    public TextView tvWatch;

    @BindView(R.id.adView)
    public AdView mAdView;

    /**
     * Created only when AdConfig.admobEnabled is set, so it stays null otherwise; the submit check
     * tests that flag before calling isLoaded on it.
     */
    public InterstitialAd interstitialAd;
    public AdPrefs adManager;

    /**
     * Like interstitialAd, this exists only when AdConfig.facebookEnabled is set, and the submit
     * check tests the flag first.
     */
    public com.facebook.ads.InterstitialAd fbInterstitialAd;

    /**
     * Shown by speakWord and dismissed by whichever SpeechListener callback arrives next; null
     * before the first speak.
     */
    public ProgressDialog progressDialog;

    public SpeechManager speechManager;

    public SearchView searchView;

    /**
     * Built in setupViews after the query listener is registered; that listener only touches it on
     * user text events.
     */
    public SuggestionListAdapter suggestionAdapter = null;

    /**
     * The same list object is handed to the adapter and then cleared and refilled in place, each
     * change followed by notifyDataSetChanged.
     */
    public List<String> suggestions = new ArrayList<>();

    /**
     * The spinner shown here is hidden in DefinitionFetchTask.onPostExecute, which also makes the
     * result area visible in place of the suggestion list hidden here.
     */
    public final void fetchDefinition() {
        aviLoading.show();
        rvSuggest.setVisibility(View.GONE);
        new DefinitionFetchTask().execute();
    }

    public final void setupSearchView(SearchView searchView) {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                try {
                    searchWord = query;

                    VietnameseUtils.hideKeyboard(DictionaryActivity.this);
                    getCurrentFocus().clearFocus();
                    searchView.clearFocus();

                    // Logs every submitted query as a custom analytics event, with the query as
                    // its title attribute.
                    Answers tracker = Answers.getInstance();
                    AnswersEvent<CustomEvent> event = new CustomEvent("TuDien");
                    event.putCustomAttribute("title", searchWord);
                    tracker.logCustom((CustomEvent) event);

                    // Show an interstitial once enough searches have passed; the ad's close callback loads the definition
                    if (adManager.getSearchCount() > AdConfig.interstitialInterval && AdConfig.admobEnabled && interstitialAd.isLoaded()) {
                        // Say the interval were 3: the submits seeing counts 0 to 3 fetch
                        // directly, and the fifth sees 4 > 3, resets to 0 and shows the ad.
                        adManager.setSearchCount(0);
                        interstitialAd.show();
                    } else if (adManager.getSearchCount() > AdConfig.interstitialInterval && AdConfig.facebookEnabled && fbInterstitialAd.isAdLoaded()) {
                        // Facebook is tried only when the AdMob branch does not apply, for example
                        // when no AdMob ad is loaded yet; if neither ad is ready the definition
                        // loads directly and the count keeps rising.
                        adManager.setSearchCount(0);
                        fbInterstitialAd.show();
                    } else {
                        fetchDefinition();
                    }
                    // Runs after every branch, so a reset leaves the count at 1, not 0.
                    adManager.setSearchCount(adManager.getSearchCount() + 1);
                } catch (Exception ex) {
                    Log.e(logTag, ex.toString());
                }
                // Returning true marks the submit as handled, so the SearchView doesn't also run
                // its default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every change hides the entry and empties the list at once, so old suggestions
                // don't stay on screen while the new request runs.
                llContent.setVisibility(View.GONE);
                rvSuggest.setVisibility(View.VISIBLE);
                suggestions.clear();
                suggestionAdapter.notifyDataSetChanged();
                if (!query.isEmpty()) {
                    fetchSuggestions(query);
                }
                else {
                    // Clearing the box brings back the last entry instead of an empty suggestion
                    // list.
                    llContent.setVisibility(View.VISIBLE);
                    rvSuggest.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }

    public final void fetchSuggestions(String query) {
        // One task starts per text change, and each result replaces the whole list, so the
        // suggestions on screen come from whichever request finished last.
        new SuggestionFetchTask().execute(query);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_dictionary);
        // Binding must come before the setup calls, because they all use the bound views.
        ButterKnife.bind(this);

        adManager = new AdPrefs(this);
        // setupToolbar inflates the menu that setupViews takes the SearchView from, so this order
        // matters.
        setupToolbar();
        setupViews();
        setupSpeech();
        setupAds();
    }

    @OnClick(R.id.ivSpeak)
    public void speakWord(View view) {
        try {
            // The dialog stays up until one of the SpeechListener callbacks set in setupSpeech
            // dismisses it.
            progressDialog = ProgressDialog.show(DictionaryActivity.this, "", "Loading...");
            speechManager.speak(searchWord);
        } catch (Exception ex) {
            ex.printStackTrace();
            // No listener call follows a failed speak, so the dialog is closed here.
            if (progressDialog != null) progressDialog.dismiss();
        }
    }

    @OnClick(R.id.tvWatch)
    public void tvWatchYouglish(View view) {
        Intent i = new Intent(DictionaryActivity.this, YouglishActivity.class);
        // Passes the last submitted word, which is empty if nothing has been searched yet.
        i.putExtra("word", searchWord);
        startActivity(i);
    }

    public final void setupAds() {
        // The banner stays hidden until an ad actually loads, so no empty space shows when ads are
        // off or fail to load.
        mAdView.setVisibility(View.GONE);
        if (AdConfig.admobEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });

            mAdView.loadAd(adRequest);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // onQueryTextSubmit deferred the definition load to this callback, so the
                    // search completes only once the ad closes; a new ad is then requested for the
                    // next round.
                    fetchDefinition();

                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });

            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        if (AdConfig.facebookEnabled) {
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_PLACEMENT_ID");

            fbInterstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // Same handoff as the AdMob close callback: reload for next time, then run the
                    // lookup the submit deferred.
                    fbInterstitialAd.loadAd();
                    fetchDefinition();
                }
            });

            fbInterstitialAd.loadAd();
        }
    }

    @OnClick(R.id.ivWatch)
    public void watchYouglish(View v) {
        Intent i = new Intent(DictionaryActivity.this, YouglishActivity.class);
        // Same action as tvWatchYouglish, bound to the icon instead of the label.
        i.putExtra("word", searchWord);
        startActivity(i);
    }

    public final void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title comes from the "title" extra of the launching intent.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.inflateMenu(R.menu.search_menu);
    }

    public final void setupViews() {
        // The action view exists only after setupToolbar has inflated the menu.
        searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Expanded from the start so the search box is ready for typing.
        searchView.setIconified(false);
        setupSearchView(searchView);

        suggestionAdapter = new SuggestionListAdapter(suggestions);
        suggestionAdapter.setListener(new SuggestionListAdapter.OnSuggestionClickListener() {
            @Override
            public void onSuggestionSelected(int position) {
                try {
                    // setQuery with submit set runs the same onQueryTextSubmit path, so a picked
                    // suggestion is tracked, counted toward ads and looked up like a typed query.
                    searchView.setQuery(suggestions.get(position), true);
                } catch (Exception ex) {
                    Log.e(logTag, ex.toString());
                }
            }
        });

        rvSuggest.setLayoutManager(new CenterLayoutManager(this));
        rvSuggest.setAdapter(suggestionAdapter);
        suggestionAdapter.notifyDataSetChanged();

        // Needed for the double-click script that DefinitionFetchTask wraps around the entry.
        wvDic.getSettings().setJavaScriptEnabled(true);
        // The entry page's double-click script calls app.makeToast with the selected text.
        wvDic.addJavascriptInterface(new JsBridge(), "app");
    }

    /**
     * Object exposed to the entry page's script as "app".
     */
    public class JsBridge {
        @JavascriptInterface
        public void makeToast(String text) {
            // JavaScript interface calls arrive off the UI thread.
            runOnUiThread(() -> Toast.makeText(DictionaryActivity.this, text, Toast.LENGTH_SHORT).show());
        }
    }

    public final void setupSpeech() {
        try {
            speechManager = SpeechManager.getInstance(this);

            // Every callback, success or failure, dismisses the dialog from speakWord; the try
            // blocks absorb the exception when no dialog has been shown yet.
            speechManager.setListener(new SpeechListener() {
                @Override
                public void onPlayStart() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Log.i(logTag, "onPlayStart");
                }

                @Override
                public void onPlayStopped() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Log.i(logTag, "onPlayStopped");
                }

                @Override
                public void onPlaySuccessful() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Log.i(logTag, "onPlaySuccessful");
                }

                @Override
                public void onPlayCanceled() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Log.i(logTag, "onPlayCanceled");
                }

                @Override
                public void onPlayFailed(Exception e) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Failure is the only outcome that also shows an error toast.
                    Toast.makeText(getBaseContext(), "Có lỗi xảy ra!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            Log.e(logTag, "Invalid API key\n" + ex.getStackTrace());
        }
    }

    /**
     * Fetches autocomplete terms for the typed text off the UI thread and hands them to
     * onPostExecute on the UI thread.
     */
    public class SuggestionFetchTask extends AsyncTask<String, Void, JSONArray> {

        @Override
        public JSONArray doInBackground(String... params) {
            try {
                // Uri.encode escapes spaces and reserved characters so the query stays one URL
                // parameter.
                String jsonArray = JsonFetcher.fetch("http://suggestqueries.google.com/complete/search?client=youtube&ds=yt&client=firefox&q=" + Uri.encode(params[0]));
                // Only the element at index 1 of the top-level array is kept; for a reply shaped
                // like ["ca",["cat","catch"]] that yields cat and catch.
                return new JSONArray(jsonArray).getJSONArray(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any network or parse error returns null, which onPostExecute ignores, so the list
            // stays as onQueryTextChange emptied it.
            return null;
        }

        @Override
        public void onPostExecute(JSONArray jsonArray) {
            super.onPostExecute(jsonArray);
            if (jsonArray != null) {
                try {
                    // Cleared again because another task may have filled the list since the change
                    // that started this one.
                    suggestions.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        suggestions.add(jsonArray.getString(i));
                    }
                    suggestionAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks up searchWord as it stands when the background step runs, not when the task was
     * created.
     */
    public class DefinitionFetchTask extends AsyncTask<Void, Void, String> {

        @Override
        public String doInBackground(Void... params) {
            try {
                OkHttpClient client = new OkHttpClient();

                Request.Builder httpRequestBuilder = new Request.Builder();
                httpRequestBuilder
                        .url("https://api.tracau.vn/YOUR_API_KEY/s/" + Uri.encode(searchWord) + "/ev");

                // A blocking call is allowed here because doInBackground runs off the UI thread.
                Response response = client.newCall(httpRequestBuilder.build()).execute();

                JSONObject jsonRoot = new JSONObject(response.body().string());
                // Only the first hit in "tratu" is used; an empty array throws and ends in the
                // null return below.
                JSONObject result = jsonRoot.getJSONArray("tratu").getJSONObject(0);
                String fulltext = result.getJSONObject("fields").getString("fulltext");

                // Keep only the English-Vietnamese article of the returned page
                return Jsoup.parse(fulltext).select("article[id=dict_ev]").html();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String response) {
            super.onPostExecute(response);
            // Runs for success and failure alike, so the spinner always stops and the content area
            // comes back.
            aviLoading.hide();
            llContent.setVisibility(View.VISIBLE);

            // Wraps the entry in a UTF-8 page whose div passes the current text selection to
            // JsBridge.makeToast on a double-click.
            String html = "<!DOCTYPE html> <html> <head> <meta charset=\"UTF-8\"> </head> <script> function myFunction() { app.makeToast(window.getSelection()); } </script> <body> <div ondblclick=\"myFunction()\">" + response + "</div></body></html>";

            // No base URL is given, so relative links in the entry have nothing to resolve
            // against.
            wvDic.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}

/*
 * Shows one multiple-choice grammar question at a time, rendering the question and its four
 * answers as HTML in five WebViews. The question list comes from GrammarDataSource, and the
 * starting index comes from the "position" intent extra. The code keeps the four radio buttons
 * exclusive itself, and the check button colours answers by reloading their HTML with a stylesheet
 * link. Tapped links inside the HTML and the translate icons open a dialog that fetches an
 * English-to-Vietnamese translation on a background task and can speak the word through
 * SpeechPlayer. The shared loadingDialog field is shown before each of these jobs and dismissed
 * when the task finishes or when a playback callback arrives.
 */
package com.meldedex.english.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.GrammarDataSource;
import unnamed.GrammarQuestion;
import unnamed.JsonFetcher;
import unnamed.PlaybackListener;
import unnamed.SpeechPlayer;
import unnamed.TranslationUrl;

public class TestGrammarDetailActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wvQuestion)
    WebView wvQuestion;
    @BindView(R.id.wvAnswerA)
    WebView wvAnswerA;
    @BindView(R.id.wvAnswerB)
    WebView wvAnswerB;
    @BindView(R.id.wvAnswerC)
    WebView wvAnswerC;
    @BindView(R.id.wvAnswerD)
    WebView wvAnswerD;
    @BindView(R.id.rbA)
    RadioButton rbA;
    @BindView(R.id.rbB)
    RadioButton rbB;
    @BindView(R.id.rbC)
    RadioButton rbC;
    @BindView(R.id.rbD)
    RadioButton rbD;
    @BindView(R.id.ivTranslateA)
    ImageView ivTranslateA;
    @BindView(R.id.ivTranslateB)
    ImageView ivTranslateB;
    @BindView(R.id.ivTranslateC)
    ImageView ivTranslateC;
    @BindView(R.id.ivTranslateD)
    ImageView ivTranslateD;
    @BindView(R.id.ivTranslateQuestion)
    ImageView ivTranslateQuestion;
    @BindView(R.id.adViewContainer)
    RelativeLayout adViewContainer;


    /**
     * Log tag used by every Log call in this activity.
     */
    private final String tag = TestGrammarDetailActivity.class.getSimpleName();

    /**
     * Replaced by the data source's list in loadQuestions. Previous and next find their place with
     * indexOf, which returns the first element equal under GrammarQuestion's equals.
     */
    private List<GrammarQuestion> questions = new ArrayList<>();

    /**
     * Every renderer and translate handler reads this question, so it must be set before
     * loadQuestion runs. It is set in loadQuestions, then by previous and next.
     */
    private GrammarQuestion currentQuestion;
    GrammarDataSource dataSource;

    /**
     * Holds only the starting index, which is used for the first toolbar title. Navigation moves
     * currentQuestion and leaves this unchanged.
     */
    private int currentPosition = 0;

    private AdPrefs adManager;

    private SpeechPlayer speechPlayer;

    /**
     * One spinner reference shared by translation, playback and the close button. Each show
     * overwrites it, so a dismiss reaches only the most recently shown spinner.
     */
    private ProgressDialog loadingDialog;

    private AdView bannerAd;

    /**
     * Points into the most recently opened translation dialog. A TranslateTask writes here when it
     * finishes, so its text lands in whichever dialog was opened last.
     */
    private TextView translationView;

    private void setupWebViews() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        wvQuestion.getSettings().setJavaScriptEnabled(true);
        wvAnswerA.getSettings().setJavaScriptEnabled(true);
        wvAnswerB.getSettings().setJavaScriptEnabled(true);
        wvAnswerC.getSettings().setJavaScriptEnabled(true);
        wvAnswerD.getSettings().setJavaScriptEnabled(true);

        wvQuestion.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String clickedWord = url.replace("file:///android_asset/data/", "");
                showTranslationDialog(clickedWord);
                return true;
            }
        });

        wvAnswerA.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String clickedWord = url.replace("file:///android_asset/data/", "");
                showTranslationDialog(clickedWord);
                return true;
            }
        });

        wvAnswerB.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String clickedWord = url.replace("file:///android_asset/data/", "");
                showTranslationDialog(clickedWord);
                return true;
            }
        });

        wvAnswerC.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String clickedWord = url.replace("file:///android_asset/data/", "");
                showTranslationDialog(clickedWord);
                return true;
            }
        });

        wvAnswerD.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String clickedWord = url.replace("file:///android_asset/data/", "");
                showTranslationDialog(clickedWord);
                return true;
            }
        });
    }

    /**
     * The asset base URL lets relative stylesheet and link references in the stored HTML resolve
     * inside the assets data folder.
     */
    private void loadQuestion() {
        wvQuestion.loadDataWithBaseURL("file:///android_asset/data/", currentQuestion.getQ(), "text/html", "UTF-8", null);
        wvAnswerA.loadDataWithBaseURL("file:///android_asset/data/", currentQuestion.getA(), "text/html", "UTF-8", null);
        wvAnswerB.loadDataWithBaseURL("file:///android_asset/data/", currentQuestion.getB(), "text/html", "UTF-8", null);
        wvAnswerC.loadDataWithBaseURL("file:///android_asset/data/", currentQuestion.getC(), "text/html", "UTF-8", null);
        wvAnswerD.loadDataWithBaseURL("file:///android_asset/data/", currentQuestion.getD(), "text/html", "UTF-8", null);
    }

    /**
     * Each playback outcome (canceled, failed, started, stopped, successful) dismisses the spinner
     * shown by the play button. Each dismiss is wrapped in try so a missing spinner cannot break
     * the callback. If getInstance throws, speechPlayer stays null and the error is only logged.
     */
    private void initSpeechPlayer() {
        try {
            speechPlayer = SpeechPlayer.getInstance(this);
            speechPlayer.setPlaybackListener(new PlaybackListener() {
                @Override
                public void onPlayCanceled() {
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlayCanceled");
                }

                @Override
                public void onPlayFailed(Exception exception) {
                    Log.e(tag, "onPlayFailed");
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPlayStart() {
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlayStart");
                }

                @Override
                public void onPlayStopped() {
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlayStopped");
                }

                @Override
                public void onPlaySuccessful() {
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlaySuccessful");
                }
            });
        } catch (Exception e) {
            Log.e(tag, "Invalid API key\n" + e.getStackTrace());
        }
    }

    /**
     * Radio clicks and navigation both call this, so at most one option is checked before a check.
     */
    private void uncheckAllOptions() {
        rbA.setChecked(false);
        rbB.setChecked(false);
        rbC.setChecked(false);
        rbD.setChecked(false);
    }

    /**
     * The dialog is not cancelable, so only its close button dismisses it. requestFeature must
     * come before setContentView, or the window rejects it. The translation arrives later through
     * TranslateTask, which writes into translationView.
     */
    private void showTranslationDialog(String word) {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_translate);
        dialog.setCancelable(false);

        TextView enView = dialog.findViewById(R.id.tvEnglish);
        translationView = dialog.findViewById(R.id.tvViet);
        enView.setText(word);

        Button closeButton = dialog.findViewById(R.id.lbClose);
        ImageView playButton = dialog.findViewById(R.id.ivSpeak);

        // The spinner is shown before play. The PlaybackListener set in initSpeechPlayer dismisses
        // it once playback reports an outcome.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    loadingDialog = ProgressDialog.show(TestGrammarDetailActivity.this, "", "Loading...");
                    speechPlayer.play(word);
                } catch (Exception exception) {
                    // No speech player or a failed play: the spinner goes, the dialog stays usable.
                    exception.printStackTrace();
                    loadingDialog.dismiss();
                }
            }
        });

        // Closing also dismisses the spinner, in case a translation or playback is still pending.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loadingDialog.dismiss();
            }
        });

        dialog.show();

        // The spinner is shown after the dialog so it sits on top of it. onPostExecute dismisses
        // it whatever the response.
        loadingDialog = ProgressDialog.show(TestGrammarDetailActivity.this, "", "Loading...");
        new TranslateTask().execute(word);
    }

    /**
     * Fetches the translation off the UI thread. onPostExecute then runs on the UI thread, where
     * touching views is allowed.
     */
    private class TranslateTask extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... params) {
            // Builds a translation request from English ("en") to Vietnamese ("vi") for the single
            // word passed to execute.
            return JsonFetcher.fetchJsonObject(TranslationUrl.build("en", "vi", params[0].toString()));
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            try {
                // A null result, a missing key or an empty array lands in the catch. The text
                // stays unset and the spinner is dismissed, so the close button can be reached.
                JSONObject data = result.getJSONObject("data");
                JSONArray translations = data.getJSONArray("translations");

                // Expects {"data":{"translations":[{"translatedText":...}]}} and uses only the
                // first translation.
                String viWord = translations.getJSONObject(0).getString("translatedText");

                translationView.setText(viWord);
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog.dismiss();
        }
    }

    /**
     * The answer key getAn is a string holding the index 0 to 3 of the right option. The
     * stylesheet href ../data/tab_dic_right.css resolves against the asset base to the data
     * folder's tab_dic_right.css. If the pick is right, only that option is checked and restyled.
     * If it is wrong, the pick is reloaded at once with the wrong-answer stylesheet, then the
     * right option is checked and restyled. For example, picking B when the key is "3" styles B as
     * wrong, checks D and styles it as right.
     */
    @OnClick(R.id.check_result)
    void clickCheckResult(View view) {
        WebView webView;
        String bookmark;

        // getAn must hold a decimal integer string, or Integer.valueOf throws. With nothing
        // selected, -1 matches no key from 0 to 3, so the else branch runs, no option is styled as
        // wrong, and the right answer is revealed.
        if (getSelectedIndex() == Integer.valueOf(currentQuestion.getAn())) {
            switch (getSelectedIndex()) {
                case 0:
                    rbA.setChecked(true);
                    webView = wvAnswerA;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_right.css\">" + currentQuestion.getA();
                    break;
                case 1:
                    rbB.setChecked(true);
                    webView = wvAnswerB;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_right.css\">" + currentQuestion.getB();
                    break;
                case 2:
                    rbC.setChecked(true);
                    webView = wvAnswerC;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_right.css\">" + currentQuestion.getC();
                    break;
                case 3:
                    rbD.setChecked(true);
                    webView = wvAnswerD;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_right.css\">" + currentQuestion.getD();
                    break;
                default:
                    return;
            }
        } else {
            switch (getSelectedIndex()) {
                case 0:
                    webView = wvAnswerA;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_wrong.css\">" + currentQuestion.getA();
                    webView.loadDataWithBaseURL("file:///android_asset/data/", bookmark, "text/html", "UTF-8", null);
                    break;
                case 1:
                    webView = wvAnswerB;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_wrong.css\">" + currentQuestion.getB();
                    webView.loadDataWithBaseURL("file:///android_asset/data/", bookmark, "text/html", "UTF-8", null);
                    break;
                case 2:
                    webView = wvAnswerC;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_wrong.css\">" + currentQuestion.getC();
                    webView.loadDataWithBaseURL("file:///android_asset/data/", bookmark, "text/html", "UTF-8", null);
                    break;
                case 3:
                    webView = wvAnswerD;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_wrong.css\">" + currentQuestion.getD();
                    webView.loadDataWithBaseURL("file:///android_asset/data/", bookmark, "text/html", "UTF-8", null);
                    break;
            }

            // This runs after the wrong pick is styled, so the right option is also checked, and
            // both radio buttons stay checked until the next click or navigation.
            switch (Integer.valueOf(currentQuestion.getAn())) {
                case 0:
                    rbA.setChecked(true);
                    webView = wvAnswerA;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_right.css\">" + currentQuestion.getA();
                    break;
                case 1:
                    rbB.setChecked(true);
                    webView = wvAnswerB;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_right.css\">" + currentQuestion.getB();
                    break;
                case 2:
                    rbC.setChecked(true);
                    webView = wvAnswerC;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_right.css\">" + currentQuestion.getC();
                    break;
                case 3:
                    rbD.setChecked(true);
                    webView = wvAnswerD;
                    bookmark = "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><link rel=\"Stylesheet\" type=\"text/css\" href=\"../data/tab_dic_right.css\">" + currentQuestion.getD();
                    break;
                // A key outside 0 to 3 leaves the right option unstyled, although a wrong pick has
                // already been reloaded above.
                default:
                    return;
            }
        }

        // Both branches end here to load the right-answer HTML chosen above.
        webView.loadDataWithBaseURL("file:///android_asset/data/", bookmark, "text/html", "UTF-8", null);
    }

    /**
     * Html.fromHtml drops the markup, then the "A. " label is removed. For example, "<b>A.
     * </b>went" becomes "A. went" and then "went". replace removes every occurrence, not only the
     * leading one.
     */
    @OnClick(R.id.ivTranslateA)
    void clickTranslateA(View view) {
        showTranslationDialog(String.valueOf(Html.fromHtml(currentQuestion.getA())).replace("A. ", ""));
    }

    @OnClick(R.id.ivTranslateB)
    void clickTranslateB(View view) {
        showTranslationDialog(String.valueOf(Html.fromHtml(currentQuestion.getB())).replace("B. ", ""));
    }

    @OnClick(R.id.ivTranslateC)
    void clickTranslateC(View view) {
        showTranslationDialog(String.valueOf(Html.fromHtml(currentQuestion.getC())).replace("C. ", ""));
    }

    @OnClick(R.id.ivTranslateD)
    void clickTranslateD(View view) {
        showTranslationDialog(String.valueOf(Html.fromHtml(currentQuestion.getD())).replace("D. ", ""));
    }

    @OnClick(R.id.ivTranslateQuestion)
    void clickTranslateQuestion(View view) {
        // The question's plain text is sent whole, with no label stripped.
        showTranslationDialog(String.valueOf(Html.fromHtml(currentQuestion.getQ())));
    }

    /**
     * On the first question nothing happens. Moving from index 3 to index 2, the old index 3
     * already equals the new 1-based number.
     */
    @OnClick(R.id.previous)
    void clickPrevious(View view) {
        int currentQuestionIndex = questions.indexOf(currentQuestion);
        if (currentQuestionIndex > 0) {
            currentQuestion = questions.get(currentQuestionIndex - 1);
            // title shows the 1-based number of the new question
            toolbar.setTitle("Bài tập - " + currentQuestionIndex + "/" + questions.size());
            uncheckAllOptions();
            loadQuestion();
        }
    }

    /**
     * On the last question nothing happens. For example, from index 0 the new question is index 1
     * and the title shows "2/N".
     */
    @OnClick(R.id.next)
    void clickNext(View view) {
        int currentQuestionIndex = questions.indexOf(currentQuestion);
        if (currentQuestionIndex < (questions.size() - 1)) {
            currentQuestion = questions.get(currentQuestionIndex + 1);
            // title shows the 1-based number of the new question
            toolbar.setTitle("Bài tập - " + (currentQuestionIndex + 2) + "/" + questions.size());
            uncheckAllOptions();
            loadQuestion();
        }
    }

    /**
     * Clearing all four before checking one keeps the options exclusive.
     */
    @OnClick(R.id.rbA)
    void clickRbA(View view) {
        uncheckAllOptions();
        rbA.setChecked(true);
    }

    @OnClick(R.id.rbB)
    void clickRbB(View view) {
        uncheckAllOptions();
        rbB.setChecked(true);
    }

    @OnClick(R.id.rbC)
    void clickRbC(View view) {
        uncheckAllOptions();
        rbC.setChecked(true);
    }

    @OnClick(R.id.rbD)
    void clickRbD(View view) {
        uncheckAllOptions();
        rbD.setChecked(true);
    }

    /**
     * The steps run in a fixed order. Views are bound before any use, and the questions load
     * before setupToolbar reads questions.size() and currentPosition. The WebView clients are set
     * before any content loads. loadQuestion needs the currentQuestion set by loadQuestions.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_grammar_detail);

        ButterKnife.bind(this);

        adManager = new AdPrefs(this);

        initSpeechPlayer();

        loadQuestions();

        setupToolbar();

        setupWebViews();

        loadQuestion();

        loadBannerAd();
    }

    /**
     * Returns the first checked option in A to D order, or -1 if none is checked. After a wrong
     * check two options are checked, so the earlier letter wins.
     */
    private int getSelectedIndex() {
        if (rbA.isChecked())
            return 0;
        if (rbB.isChecked())
            return 1;
        if (rbC.isChecked())
            return 2;
        if (rbD.isChecked())
            return 3;
        return -1;
    }

    /**
     * Runs only when both the global flag and AdPrefs allow ads. The container stays hidden until
     * onAdLoaded shows it, so a failed load leaves no empty space.
     */
    private void loadBannerAd() {
        if (AdConfig.adsEnabled && adManager.canShowAds()) {
            adViewContainer.setVisibility(View.GONE);
            bannerAd = new AdView(this, "FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adViewContainer.addView(bannerAd);
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adViewContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            bannerAd.loadAd();
        }
    }

    /**
     * A position outside the list throws inside the try and is only logged. In that case questions
     * holds the fetched list but currentQuestion stays null.
     */
    private void loadQuestions() {
        try {
            dataSource = new GrammarDataSource(this);
            questions = dataSource.getQuestions();
            currentPosition = getIntent().getIntExtra("position", 0);
            currentQuestion = questions.get(currentPosition);
        } catch (Exception exception) {
            Log.e(tag, exception.toString());
        }
    }

    /**
     * The back arrow finishes the activity. The title is 1-based, so position 4 of 20 questions
     * reads "5/20".
     */
    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitle("Bài tập - " + (currentPosition + 1) + "/" + questions.size());
        toolbar.setTitleTextColor(Color.WHITE);
    }
}

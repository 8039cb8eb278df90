/*
 * Translates typed or spoken text between English and Vietnamese, shows the result, and can read
 * either text aloud or copy the result. enToVi holds the direction chosen by the last button
 * press. translate starts TranslateTask, which builds a request for that direction, fetches JSON
 * in the background and writes the first translated string into etTarget. Button presses go
 * through the same click counter as the topic screen, so a translation may wait until an
 * interstitial closes, and that ad's close callback then calls translate. The TextToSpeech engine
 * created in setupInput reports readiness through onInit and is used by both read buttons.
 */
package com.meldedex.english.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.JsonFetcher;
import unnamed.TranslationApi;
import unnamed.VietnameseUtils;

public class TranslateActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.etSource)
    public EditText etSource;
    @BindView(R.id.ivReadSource)
    public ImageView ivReadSource;
    @BindView(R.id.ivReadTarget)
    public ImageView ivReadTarget;
    @BindView(R.id.btEnVi)
    public Button btEnVi;
    @BindView(R.id.btViEn)
    public Button btViEn;
    @BindView(R.id.etTarget)
    public EditText etTarget;
    @BindView(R.id.ivRemoveListen)
    public ImageView ivRemoveListen;
    @BindView(R.id.ivCopy)
    public ImageView ivCopy;
    @BindView(R.id.adView)
    public AdView mAdView;
    @BindView(R.id.adViewContainer)
    public RelativeLayout adViewContainer;
    /**
     * Direction flag read by TranslateTask and by the read buttons; true means English source and
     * Vietnamese target.
     */
    public boolean enToVi = true;
    /**
     * Created by each translate call and dismissed when that task's result arrives.
     */
    public ProgressDialog progressDialog;
    public com.facebook.ads.AdView fbBannerAd;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public AdPrefs adCounter;
    public TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_translate);
        ButterKnife.bind(this);
        adCounter = new AdPrefs(this);
        setupToolbar();
        setupInput();
        setupAds();
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine's service connection that setupInput opened.
        tts.shutdown();
        super.onDestroy();
    }

    @OnClick(R.id.btEnVi)
    public void clickEnVi(View v) {
        // Empty input does nothing: no analytics, no ad and no change to the counter.
        if (!etSource.getText().toString().isEmpty()) {
            // Set before any ad is shown, so the translation that runs after the ad closes uses
            // this direction.
            enToVi = true;

            Answers analyticsTracker = Answers.getInstance();
            AnswersEvent<CustomEvent> event = new CustomEvent("Translate");
            event.putCustomAttribute("title", etSource.getText().toString());
            analyticsTracker.logCustom((CustomEvent) event);

            // admobEnabled is tested before isLoaded, so interstitialAd, which setupAds creates
            // only in its AdMob branch, is never touched when AdMob is disabled.
            if (adCounter.getClickCount() > AdConfig.clickThreshold &&
                    AdConfig.admobEnabled && interstitialAd.isLoaded()) {
                adCounter.setClickCount(0);
                interstitialAd.show();
            } else {
                translate();
            }
            adCounter.setClickCount(adCounter.getClickCount() + 1);
        }
    }

    @OnClick(R.id.btViEn)
    public void clickViEn(View v) {
        if (!etSource.getText().toString().isEmpty()) {
            enToVi = false;

            Answers analyticsTracker = Answers.getInstance();
            AnswersEvent<CustomEvent> event = new CustomEvent("HoiThoai");
            event.putCustomAttribute("title", etSource.getText().toString());
            analyticsTracker.logCustom((CustomEvent) event);
            // Tries the AdMob interstitial first and then the Facebook one; when either is shown
            // the counter is reset to 0, and the increment below leaves it at 1.
            if (adCounter.getClickCount() > AdConfig.clickThreshold &&
                    AdConfig.admobEnabled && interstitialAd.isLoaded()) {
                adCounter.setClickCount(0);
                interstitialAd.show();
            } else if (adCounter.getClickCount() > AdConfig.clickThreshold &&
                    AdConfig.facebookEnabled && fbInterstitialAd.isAdLoaded()) {
                adCounter.setClickCount(0);
                fbInterstitialAd.show();
            } else {
                translate();
            }
            adCounter.setClickCount(adCounter.getClickCount() + 1);
        }
    }

    /**
     * The same button starts speech input when the source field is empty and clears the field
     * otherwise; afterTextChanged swaps its icon to match.
     */
    @OnClick(R.id.ivRemoveListen)
    public void clickRemoveListen(View v) {
        if (etSource.getText().toString().isEmpty()) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
            try {
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException a) {
                // A device with no speech recognizer activity ends up here and only gets a toast.
                Toast.makeText(getApplicationContext(),
                        getString(R.string.speech_not_supported),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            etSource.setText("");
            etSource.setHint(R.string.hint_translate);
        }
    }

    @OnClick(R.id.ivCopy)
    public void clickCopy(View v) {
        if (!etTarget.getText().toString().isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("target", etTarget.getText().toString());
            clipboard.setPrimaryClip(clip);

            Toast.makeText(this, "Text copy to clipboard!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Takes the recognizer's first result; setting the text also fires the watcher, which
            // switches the button to its clear icon.
            etSource.setText(result.get(0));
        }
    }

    @OnClick(R.id.rlInstallTranslator)
    public void installTranslator(View view) {
        String url_package = "com.example.translator";
        try {
            // Opens the store app through a market URI; if no activity handles it, the web store
            // page is opened instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url_package)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + url_package)));
        }
    }

    @Override
    public void onInit(int status) {
        // Called by TextToSpeech once the engine started in setupInput is ready. An unsupported
        // language or a failed start is only logged, and the read buttons set their own locale
        // before speaking.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    @OnClick(R.id.ivReadSource)
    public void readSource(View v) {
        try {
            // The source language follows the direction: English with a UK voice when translating
            // to Vietnamese, Vietnamese otherwise. QUEUE_FLUSH drops any speech still playing.
            if (!enToVi)
                tts.setLanguage(new Locale("vi"));
            else
                tts.setLanguage(Locale.UK);
            tts.speak(etSource.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ivReadTarget)
    public void readTarget(View v) {
        try {
            // Mirror of readSource: the target is Vietnamese when enToVi is true.
            if (enToVi)
                tts.setLanguage(new Locale("vi"));
            else
                tts.setLanguage(Locale.UK);
            tts.speak(etTarget.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Facebook ads are set up first and AdMob after, and each banner stays hidden until its own
     * load callback. interstitialAd is created only in the AdMob branch, so it keeps its default
     * null when AdMob is disabled.
     */
    public final void setupAds() {

        fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        if (AdConfig.facebookEnabled && adCounter.shouldShowAds()) {
            // The container stays hidden until the Facebook banner loads; a load error leaves it
            // hidden.
            adViewContainer.setVisibility(View.GONE);
            fbBannerAd = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            adViewContainer.addView(fbBannerAd);
            fbBannerAd.setAdListener(new AdListener() {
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
            fbBannerAd.loadAd();

            fbInterstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);

                    // Requests the next interstitial, then runs the translation the ad
                    // interrupted.
                    fbInterstitialAd.loadAd();
                    translate();
                }
            });
            fbInterstitialAd.loadAd();
        }

        mAdView.setVisibility(View.GONE);
        if (AdConfig.admobEnabled) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(adRequest);

            //interstitial
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Same deferral for AdMob: translate once the ad is closed, then load a new
                    // interstitial.
                    translate();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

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

    public final void setupInput() {
        // Passing this activity as the init listener routes the engine's status to onInit.
        tts = new TextToSpeech(this, this);
        etSource.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etSource.getText().toString().isEmpty())
                    ivRemoveListen.setImageResource(R.drawable.ic_mic_black_24dp);
                else
                    ivRemoveListen.setImageResource(R.drawable.ic_close_black_24dp);
            }
        });
    }

    public final void translate() {
        // Hides the keyboard and shows a progress dialog before the request starts; the dialog
        // stays up until onPostExecute.
        VietnameseUtils.hideKeyboard(this);
        progressDialog = ProgressDialog.show(this, "", "Sending...");

        new TranslateTask().execute();


    }

    public class TranslateTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... voids) {
            // Builds the request for the current direction from the source text and returns the
            // raw response body.
            String url = enToVi ?
                    TranslationApi.translate("en", "vi", etSource.getText().toString()) :
                    TranslationApi.translate("vi", "en", etSource.getText().toString());

            return JsonFetcher.fetch(url);
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            try {

                // The dialog is dismissed before parsing, so a malformed response still closes it;
                // parse errors are only printed and leave etTarget unchanged.
                progressDialog.dismiss();
                JSONArray jsonArray = new JSONArray(s);
                // Reads the first string of the first inner array of the first array; for
                // [[["A","B"]],...] this yields "A".
                etTarget.setText(jsonArray.getJSONArray(0).getJSONArray(0).getString(0));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

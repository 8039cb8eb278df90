/*
 * Lists idiom phrases from the local database with Facebook native ads mixed in. The user can hear
 * a phrase through SpeechPlayer, which needs a network connection, or practise saying it through
 * the system speech recognizer. onCreate runs setupToolbar, setupList, setupSpeech and setupAds in
 * that order. progressDialog is shared state: the speak listener opens it for each tap, and every
 * SpeechListener callback closes it.
 */
package com.meldedex.english.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.meldedex.english.R;
import com.meldedex.english.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.LidaDatabaseHelper;
import unnamed.IdiomEntry;
import unnamed.SentenceAdapter;
import unnamed.SpeechException;
import unnamed.SpeechListener;
import unnamed.SpeechPlayer;
import unnamed.VietnameseUtils;

public class IdiomsActivity extends AppCompatActivity {
    public final String tag = IdiomsActivity.class.getSimpleName();
    @BindView(R.id.rvPhrases)
    public RecyclerView rvPhrases;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.adView)
    public AdView mAdView;
    public SentenceAdapter adapter;
    public SpeechPlayer speechPlayer;
    /**
     * Shared with the adapter, so native ads inserted later appear after adapter.refresh().
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Stays null until the first speak tap. Each later tap replaces it with a new dialog.
     */
    public ProgressDialog progressDialog;
    public AdPrefs adHelper;
    public NativeAdsManager nativeAdsManager;
    public List<NativeAd> nativeAds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_idoms);
        ButterKnife.bind(this);
        adHelper = new AdPrefs(this);
        setupToolbar();
        setupList();
        // Assigns speechPlayer. If creation throws SpeechException, speechPlayer stays null and a
        // speak tap falls into the listener's catch.
        setupSpeech();
        setupAds();
    }

    public final void setupAds() {
        // The banner is shown only once an AdMob ad has loaded.
        mAdView.setVisibility(View.GONE);
        if (AdConfig.admobEnabled) {
            @SuppressWarnings("deprecation")
            AdRequest request = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
            mAdView.loadAd(request);
        }
    }

    public final void setupToolbar() {
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public final void setupList() {
        nativeAdsManager = new NativeAdsManager(this, "FACEBOOK_NATIVE_PLACEMENT_ID", 3);
        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                try {
                    for (int i = 0; i < 3; i++) {
                        nativeAds.add(nativeAdsManager.nextNativeAd());
                    }
                    if (nativeAds.size() > 0) {
                        // Same spacing as the grammar list: a list of 11 phrases gives (11-1)/5 =
                        // 2 ads, at positions 1 and 7.
                        int adCount = (items.size() - 1) / 5;
                        int k = 0;
                        for (int i = 0; i < adCount; i++) {
                            items.add(i * 6 + 1, nativeAds.get(k));
                            // k wraps back to 0 after the last loaded ad, so ads repeat when there
                            // are more slots than ads.
                            if (k > nativeAds.size() - 2) {
                                k = 0;
                            } else {
                                k++;
                            }
                        }
                        adapter.refresh();
                    }
                } catch (Exception e) {
                    Log.e("", e.toString());
                }
            }

            @Override
            public void onAdError(AdError adError) {

            }
        });

        adapter = new SentenceAdapter(this);
        // Load-more is turned off because every phrase is read from the database at once here.
        adapter.setLoadMoreEnabled(false);
        LidaDatabaseHelper dbHelper = new LidaDatabaseHelper(this);
        items.addAll(dbHelper.getPhrases());
        adapter.setItems(items);
        adapter.setSpeakListener(new SentenceAdapter.SpeakListener() {
            @Override
            public void onItemClick(List<Object> objects, int position) {
                try {
                    Object item = objects.get(position);
                    if (item instanceof IdiomEntry) {
                        IdiomEntry phrase = (IdiomEntry) item;
                        String enText = phrase.getEnText();
                        // Speech needs the network. Without it, a toast is shown and no dialog is
                        // opened.
                        if (VietnameseUtils.isNetworkAvailable(IdiomsActivity.this)) {
                            // Shown before speak so that a playback callback has a dialog to
                            // close.
                            progressDialog = ProgressDialog.show(IdiomsActivity.this, "", "Loading...");
                            speechPlayer.speak(enText);
                        } else {
                            Toast.makeText(getBaseContext(), getString(R.string.connect_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // No speech player or a failed speak: the dialog is closed, as a callback would.
                    if (progressDialog != null) progressDialog.dismiss();
                }
            }
        });
        adapter.setAudioListener(new SentenceAdapter.AudioListener() {
            @Override
            public void onItemClick(List<Object> objects, int position) {
                Object item = objects.get(position);
                if (item instanceof IdiomEntry) {
                    final IdiomEntry phrase = (IdiomEntry) item;
                    // Free-form English recognition, with the phrase's English text shown as the
                    // prompt.
                    Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.ENGLISH.toString());
                    i.putExtra(RecognizerIntent.EXTRA_PROMPT, phrase.getEnText());
                    try {
                        // Uses request code 100. If no activity can handle the intent, a generic
                        // error toast is shown instead.
                        startActivityForResult(i, 100);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "Có lỗi xảy ra", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        rvPhrases.setAdapter(adapter);
        rvPhrases.setLayoutManager(new CenterLayoutManager(this));
        // Native ads are requested only after the phrases are in items, so the ad count uses the
        // full list.
        if (adHelper.canLoadFacebookAds()) {
            nativeAdsManager.loadAds();
        }
        adapter.refresh();
    }

    public final void setupSpeech() {
        try {
            speechPlayer = SpeechPlayer.create(this);
            speechPlayer.setTimeout(3000);
            speechPlayer.setListener(new SpeechListener() {
                @Override
                public void onPlayStart() {
                    // Wrapped in try because progressDialog is null until the first tap. The same
                    // guard is repeated in each callback below.
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlayStart");
                }

                @Override
                public void onPlayStopped() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlayStopped");
                }

                @Override
                public void onPlaySuccessful() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlaySuccessful");
                }

                @Override
                public void onPlayFailed(Exception ex) {
                    Log.e(tag, "onPlayFailed");
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPlayCanceled() {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i(tag, "onPlayCanceled");
                }
            });
        } catch (SpeechException e) {
            // Logs the failure and leaves speechPlayer null. The activity still works without
            // speech.
            Log.e(tag, "Invalid API key\n" + e.getStackTrace());
        }
    }
}

/*
 * Runs a chat screen whose replies come from a local web page. Each user message is passed as the
 * input query parameter to an asset page loaded in a WebView. When the page finishes loading,
 * injected JavaScript sends its full HTML back through a bridge object. A background task pulls
 * the text of the page's font elements with Jsoup and, on the main thread, swaps the loading
 * bubble for a reply row. The shared messages list, shown by the adapter, uses row type 0 for the
 * user, 1 for the bot and 2 for the loading bubble.
 */
package com.meldedex.english.activities;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.ChatAdapter;
import unnamed.ChatMessage;

public class ChatbotActivity extends AppCompatActivity{
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.editWriteMessage)
    public EditText etContent;
    @BindView(R.id.recyclerChat)
    public RecyclerView rvChat;
    @BindView(R.id.btnSend)
    public ImageButton ibSend;
    @BindView(R.id.webview)
    public WebView wvWeb;
    public LinearLayoutManager layoutManager;
    public ChatAdapter chatAdapter;
    public List<ChatMessage> messages = new ArrayList<>();
    public AdPrefs adManager;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    /**
     * Order matters: setupChatList creates adManager, which initAds reads, and the adapter and
     * layout manager that sendGreeting uses; setupWebView must attach the bridge and page listener
     * before sendGreeting starts the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatbot);
        ButterKnife.bind(this);
        wvWeb = new WebView(this);
        setupToolbar();
        setupChatList();
        initAds();
        setupWebView();
        sendGreeting();
    }

    public final void setupWebView() {
        WebSettings webSettings = wvWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wvWeb.addJavascriptInterface(new JsBridge(this), "HtmlViewer");
        wvWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The injected script calls the bridge registered as HtmlViewer, passing the
                // markup of the html element rewrapped in html tags; this happens once per
                // finished page load.
                wvWeb.loadUrl("javascript:window.HtmlViewer.showHTML" +
                        "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            }
        });
    }

    /**
     * Both interstitials are always constructed, so the later isLoaded and isAdLoaded checks never
     * hit null; listeners and loading are set up only when that network is enabled in AdConfig and
     * adManager reports ads enabled. Each listener reloads on close so a fresh ad is ready for the
     * next show.
     */
    public final void initAds() {
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_PLACEMENT_ID");


        // Set listeners for the Interstitial Ad
        if (AdConfig.FACEBOOK_ENABLED && adManager.isAdsEnabled()) {
            fbInterstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // Load the next interstitial.
                    fbInterstitialAd.loadAd();
                }
            });
            fbInterstitialAd.loadAd();
        }

        interstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        if (AdConfig.ADMOB_ENABLED && adManager.isAdsEnabled()) {
            interstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed()
                {
                    super.onAdClosed();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });

            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public final void sendGreeting() {
        // Add message and notify adapter, scroll to the end of recyclerview
        messages.add(new ChatMessage(2,"..."));
        chatAdapter.notifyDataSetChanged();
        // The greeting goes out as input=hi. Its reply replaces this loading bubble in
        // ParseReplyTask.onPostExecute.
        wvWeb.loadUrl("file:///android_asset/index.html?input=hi");
        etContent.setText("");
        layoutManager.scrollToPosition(messages.size() - 1);
    }

    public final void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The title comes from the launching intent's title extra; without that extra the title is
        // null.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(Color.WHITE);
    }

    public final void setupChatList() {
        // adManager is created here rather than in initAds, which is why onCreate calls this
        // method first.
        adManager = new AdPrefs(this);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        chatAdapter = new ChatAdapter(this, messages);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(chatAdapter);
    }

    @OnClick(R.id.btnSend)
    public void sendMessage(View view) {
        // Only a truly empty field is rejected; whitespace-only text is still sent.
        if (etContent.getText().toString().isEmpty()) {
            Toast.makeText(this, "Nội dung không được để trống!", Toast.LENGTH_SHORT).show();
        } else {

            // Remove Loading bubble
            for (Iterator<ChatMessage> iterator = messages.iterator(); iterator.hasNext(); ) {
                if (iterator.next().rowType() == 2) {
                    iterator.remove();
                }
            }

            // Add message and notify adapter, scroll to the end of recyclerview
            messages.add(new ChatMessage(0, etContent.getText().toString()));
            Answers tracker = Answers.getInstance();
            CustomEvent event = new CustomEvent("chatbot");
            event.putCustomAttribute("message", etContent.getText().toString());
            tracker.logCustom(event);

            messages.add(new ChatMessage(2,"..."));
            chatAdapter.notifyDataSetChanged();

            // The text is read again here, before the field is cleared below; Uri.encode escapes
            // it for the query string, so how are you becomes how%20are%20you.
            String url = "file:///android_asset/index.html?input=" + Uri.encode(etContent.getText().toString());

            wvWeb.loadUrl(url);

            etContent.setText("");
            layoutManager.scrollToPosition(messages.size() - 1);

            // AdMob is tried before Facebook. When either is shown the count is reset to 0 and the
            // increment below makes it 1, so the next ad can come no sooner than the (MIN_CLICKS +
            // 1)th send after it; otherwise the count grows by one per send.
            if (adManager.getClickCount() > AdConfig.MIN_CLICKS && AdConfig.ADMOB_ENABLED && interstitialAd.isLoaded()) {
                adManager.setClickCount(0);
                interstitialAd.show();
            } else if (adManager.getClickCount() > AdConfig.MIN_CLICKS && AdConfig.FACEBOOK_ENABLED && fbInterstitialAd.isAdLoaded()) {
                adManager.setClickCount(0);
                fbInterstitialAd.show();
            }

            adManager.setClickCount(adManager.getClickCount() + 1);
        }
    }

    public class JsBridge {
        public JsBridge(Context ctx) {
        }
        @JavascriptInterface
        public void showHTML(String html) {
            new ParseReplyTask().execute(new String[]{html});
        }
    }

    public class ParseReplyTask extends AsyncTask<String, Void, String> {

        public String doInBackground(String... html) {
            try {
                // text() joins the text of all font elements with spaces; a page without any gives
                // an empty result, which onPostExecute ignores.
                return Jsoup.parse(html[0]).select("font").text();
            } catch (Exception ex) {
                // The toast is posted to the main thread because this runs in the background;
                // returning an empty string leaves the loading bubble in place.
                runOnUiThread(() -> Toast.makeText(ChatbotActivity.this.getBaseContext(), ex.toString(), Toast.LENGTH_SHORT).show());
                return "";
            }
        }

        public void onPostExecute(String response) {
            // Empty or whitespace-only replies are skipped, so the loading bubble stays until a
            // later reply or send removes it.
            if (!response.trim().isEmpty()) {

                // Remove Loading bubble
                for (Iterator<ChatMessage> iterator = messages.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().rowType() == 2) {
                        iterator.remove();
                    }
                }

                messages.add(new ChatMessage(1, response));
                chatAdapter.notifyDataSetChanged();
                layoutManager.scrollToPosition(messages.size() - 1);
            }
            super.onPostExecute(response);
        }
    }
}

/*
 * Runs a shared chat room on a realtime database. It shows the latest topic and the last 300
 * messages, appending each child the listeners report, and posts new messages under the same
 * chat_room node. A sent message is not added to the list directly; it shows up when the chat
 * listener reports the new child. onCreate order matters: initChat creates adHelper before
 * initInterstitialAds reads it. Both listeners are kept in fields so onDestroy can detach them.
 * Sending counts toward the interstitial threshold, but closing an ad here only reloads it.
 */
package com.meldedex.english.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdConfig;
import unnamed.AdPrefs;
import unnamed.ChatAdapter;
import unnamed.ChatMessage;
import unnamed.ChildListener;
import unnamed.DatabaseError;
import unnamed.DataSnapshot;
import unnamed.RealtimeDatabase;

public class ChatRoomActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerChat)
    public RecyclerView rvChat;
    @BindView(R.id.editWriteMessage)
    public EditText etContent;
    @BindView(R.id.btnSend)
    public ImageButton ibSend;
    public List<Object> messages = new ArrayList<>();
    public ChatAdapter adapter;
    public LinearLayoutManager layoutManager;
    public InterstitialAd interstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    public AdPrefs adHelper;
    @BindView(R.id.tvTopic)
    public TextView tvTopic;
    // The two database listeners, removed in onDestroy.
    public ChildListener topicListener, chatListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        ButterKnife.bind(this);
        initToolbar();
        initChat();
        initInterstitialAds();
        initTopicListener();
    }

    @Override
    public void onDestroy() {
        // The queries are rebuilt with the same paths and limits that were used when the listeners
        // were added.
        super.onDestroy();
        RealtimeDatabase.getInstance().getReference("/lida_app_159/topic").limitToLast(1).removeEventListener(topicListener);
        RealtimeDatabase.getInstance().getReference("/lida_app_159/chat_room").limitToLast(300).removeEventListener(chatListener);
    }

    @OnClick(R.id.btnSend)
    public void sendMessage(View view) {
        // Subscribes to the "chat_room" messaging topic on every tap, even when the text is empty.
        FirebaseMessaging.getInstance().subscribeToTopic("chat_room");
        if (etContent.getText().toString().isEmpty()) {
            Toast.makeText(this, "Nội dung không được để trống!", Toast.LENGTH_SHORT).show();
        } else {

            // Every field comes from FirebaseAuth's current user, so a signed-in user is required,
            // since getCurrentUser returns null otherwise.
            ChatMessage message = new ChatMessage();
            long time = System.currentTimeMillis();
            message.setType("text");
            message.setContent(etContent.getText().toString());
            message.setFrom(FirebaseAuth.getInstance().getCurrentUser().getUid());
            message.setTime(time);
            // A user with no photo gets a null avatar.
            message.setAvatar(FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl() == null ? null
                    : FirebaseAuth.getInstance().getCurrentUser().getPhotoUrl().toString());
            message.setName(FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
            // push() adds a child under a generated key, and chatListener's onChildAdded then puts
            // it in the list.
            RealtimeDatabase.getInstance().getReference("/lida_app_159/chat_room").push().setValue(message);
            etContent.setText("");
            // Scrolls using the list size from before the new message arrives.
            layoutManager.scrollToPosition(messages.size() - 1);
            // Facebook is tried before AdMob here. The counter is reset when an ad shows and
            // incremented on every send, so after an ad it stands at 1.
            if (adHelper.getCount() > AdConfig.minCount && AdConfig.fbEnabled && fbInterstitial.isAdLoaded()) {
                adHelper.setCount(0);
                fbInterstitial.show();
            } else if (adHelper.getCount() > AdConfig.minCount && AdConfig.admobEnabled && interstitial.isLoaded()) {
                adHelper.setCount(0);
                interstitial.show();
            }
            adHelper.setCount(adHelper.getCount() + 1);
        }
    }

    /**
     * Both interstitials are always created, so the send handler can query them. The dismiss and
     * close listeners only request the next ad and do not navigate.
     */
    public final void initInterstitialAds() {
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        if (AdConfig.fbEnabled && adHelper.isEnabled()) {
            fbInterstitial.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    fbInterstitial.loadAd();
                }
            });
            fbInterstitial.loadAd();
        }
        interstitial = new InterstitialAd(this);
        if (AdConfig.admobEnabled && adHelper.isEnabled()) {
            interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
            interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    interstitial.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    public final void initToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("Phòng trò chuyện tiếng anh");
        toolbar.setTitleTextColor(Color.WHITE);
    }

    public final void initTopicListener() {
        // limitToLast(1) keeps only the newest topic. Each added child replaces the label text,
        // and its value is cast to String and rendered as HTML.
        topicListener = RealtimeDatabase.getInstance().getReference("/lida_app_159/topic").limitToLast(1).addChildEventListener(new ChildListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                String topic = (String) dataSnapshot.getValue();
                tvTopic.setText(Html.fromHtml(topic));
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    public final void initChat() {
        adHelper = new AdPrefs(this);
        // Clearing translucency and drawing the system bar backgrounds lets setStatusBarColor take
        // effect on API 21 and above.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }


        adapter = new ChatAdapter(this, messages);
        // A vertical layout that is not reversed puts the newest message at the bottom, so the
        // code scrolls to the last position.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(adapter);

        // limitToLast(300) bounds the history shown; each added child is copied into a new
        // ChatMessage and appended.
        chatListener = RealtimeDatabase.getInstance().getReference("/lida_app_159/chat_room").limitToLast(300).addChildEventListener(new ChildListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                if (dataSnapshot.getValue() != null) {
                    try {
                        // Each entry is expected to be a map of fields; an entry whose values
                        // don't cast is printed and skipped, and the rest still load.
                        HashMap<String, Object> map = (HashMap) dataSnapshot.getValue();
                        ChatMessage message = new ChatMessage();
                        message.setFrom((String) map.get("from"));
                        message.setContent((String) map.get("content"));
                        message.setTime((Long) map.get("time"));
                        message.setType((String) map.get("type"));
                        message.setName((String) map.get("name"));
                        message.setAvatar((String) map.get("avatar"));
                        messages.add(message);
                        // Rebinds the whole list for each message, including every one of the up
                        // to 300 delivered when the listener attaches.
                        adapter.notifyDataSetChanged();
                        layoutManager.scrollToPosition(messages.size() - 1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
}

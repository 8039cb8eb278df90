/*
 * Runs audio playback for the app as an Android service, both bound and started, around an
 * AudioPlayer. Clients bind through SoundBinder and call playPlaylist, playSingle or prepareSong.
 * These set playlist, currentIndex and currentSong, then build a media source from a local file
 * under the app's files directory or from the song's URL. Player state flows back through the
 * listener from initPlayer into playbackState, which is posted on EventBus; a finished track
 * repeats or moves on. Calls, audio focus and the noisy broadcast pause or resume; notification
 * buttons send actions to onStartCommand, and onCreate must run first.
 */
package com.meldedex.english.box.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.meldedex.english.R;
import com.meldedex.english.box.activities.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AudioPlayer;
import unnamed.BandwidthEstimator;
import unnamed.DashChunkProvider;
import unnamed.HlsExtractorProvider;
import unnamed.HttpDataSourceFactory;
import unnamed.Logger;
import unnamed.MediaDataSourceFactory;
import unnamed.PlayableSource;
import unnamed.PlaybackSettings;
import unnamed.PlaybackStateEvent;
import unnamed.PlayerContract;
import unnamed.PlayerError;
import unnamed.PlayerEventDefaults;
import unnamed.PlayerTimeline;
import unnamed.PlayerUtil;
import unnamed.ProgressiveSource;
import unnamed.Song;
import unnamed.SsChunkProvider;
import unnamed.TrackGroups;
import unnamed.TrackSelections;

public class SoundService extends Service implements AudioManager.OnAudioFocusChangeListener, PlayerContract.EventListener {
    public AudioManager audioManager;
    public TelephonyManager telephonyManager;
    /**
     * Created in onCreate. Acquired before each prepare and released on pause or stop; every
     * acquire and release is guarded by isHeld.
     */
    public WifiManager.WifiLock wifiLock;
    public AudioPlayer player;
    /**
     * Set only when a call starts while audio is playing, so the idle state resumes only playback
     * that the call listener itself stopped.
     */
    public boolean pausedByCall = false;
    /**
     * Set when a transient loss of audio focus pauses playing audio, so regaining focus resumes it.
     */
    public boolean pausedByFocus = false;
    /**
     * Current play order, shuffled in place while shuffle is on. playPlaylist replaces it with a
     * copy; playSingle and prepareSong cut it to one song.
     */
    public List<Song> playlist = new ArrayList<>();
    public Song currentSong;
    /**
     * Stays -1 until a list or song is chosen. playNext and playPrevious wrap it around both ends
     * of the playlist.
     */
    public int currentIndex = -1;
    // player state 1-4, or 5 after an error
    public int playbackState = 1;
    public NotificationManagerCompat notificationManager;
    public boolean shuffle = false;
    public boolean repeat = false;
    /**
     * Holds the order from before shuffling. It is emptied when shuffle is turned off or when one
     * song replaces the list.
     */
    public List<Song> originalPlaylist = new ArrayList<>();
    public IBinder binder = new SoundBinder();
    /**
     * Registered in onCreate for ACTION_AUDIO_BECOMING_NOISY. It stops playback but sets neither
     * pause flag, so nothing resumes it on its own.
     */
    public BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopPlayback();
        }
    };
    /**
     * detect call phone
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing and off-hook both stop playback; the flag records that the call was the
            // cause.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK: {
                    if (isPlaying()) {
                        pausedByCall = true;
                        stopPlayback();
                    }
                    break;
                }
                case TelephonyManager.CALL_STATE_IDLE: {
                    if (pausedByCall) {
                        pausedByCall = false;
                        // togglePlayPause flips the current state, so this resumes only because
                        // playback was stopped when the flag was set.
                        togglePlayPause();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Built in onCreate and passed to every data source factory that buildMediaSource creates.
     */
    public BandwidthEstimator cache;

    /**
     * The URI's media type picks the source. DASH and SmoothStreaming get a chunk provider over a
     * second factory built from the context argument with a User-Agent HTTP factory; HLS gets the
     * extractor provider; anything else is read progressively. The shared factory is built on this
     * service, not on the context argument.
     */
    public final PlayableSource buildMediaSource(Context context, Uri uri) {
        BandwidthEstimator cache = this.cache;
        MediaDataSourceFactory factory = new MediaDataSourceFactory(this, getUserAgent(), cache);
        HlsExtractorProvider extractorsFactory = new HlsExtractorProvider(1, true);
        final int type = getMediaType(uri.toString());
        switch (type) {
            case 0:
                return new DashMediaSource.Factory(new DashChunkProvider.Factory(new MediaDataSourceFactory(context, cache, new HttpDataSourceFactory("User-Agent", cache))),
                        factory).createMediaSource(uri);
            case 2:
                HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(factory);
                hlsFactory.setExtractorFactory(extractorsFactory);
                return hlsFactory.createMediaSource(uri);
            case 1:
                return new SsMediaSource.Factory(new SsChunkProvider.Factory(new MediaDataSourceFactory(context, cache, new HttpDataSourceFactory("User-Agent", cache))),
                        factory).createMediaSource(uri);
            case 3:
                return new ProgressiveSource.Factory(factory).createSource(uri);
            // getMediaType returns only 0 to 3, so this branch is not reached through it.
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Each EventListener callback on the service passes itself and its arguments to the matching
     * PlayerEventDefaults method.
     */
    @Override
    public void onSeekDone() {
        PlayerEventDefaults.onSeekDone(this);
    }

    /**
     * Replaces the player's playback settings with a new object that holds only this speed.
     */
    public void setSpeed(float speed) {
        player.setPlaybackSettings(new PlaybackSettings(speed));
    }

    @Override
    public void onPlayerError(PlayerError error) {
        PlayerEventDefaults.onPlayerError(this, error);
    }

    @Override
    public void onTimelineChanged(PlayerTimeline timeline, int reason) {
        PlayerEventDefaults.onTimelineChanged(this, timeline, reason);
    }

    @Override
    @Deprecated
    public void onTimelineChanged(PlayerTimeline timeline, Object manifest, int reason) {
        PlayerEventDefaults.onTimelineChanged(this, timeline, manifest, reason);
    }

    @Override
    public void onPlaybackSettingsChanged(PlaybackSettings playbackParameters) {
        PlayerEventDefaults.onPlaybackSettingsChanged(this, playbackParameters);
    }

    @Override
    public void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections) {
        PlayerEventDefaults.onTracksChanged(this, trackGroups, trackSelections);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        PlayerEventDefaults.onLoadingChanged(this, isLoading);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerEventDefaults.onPlayerStateChanged(this, playWhenReady, playbackState);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        PlayerEventDefaults.onRepeatModeChanged(this, repeatMode);
    }

    @Override
    public void onShuffleModeChanged(boolean shuffleModeEnabled) {
        PlayerEventDefaults.onShuffleModeChanged(this, shuffleModeEnabled);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        PlayerEventDefaults.onPositionDiscontinuity(this, reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        PlayerEventDefaults.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public void onPlaybackSuppressionChanged(int reason) {
        PlayerEventDefaults.onPlaybackSuppressionChanged(this, reason);
    }

    /**
     * Read when a track ends: with repeat on, the current song restarts instead of the next one
     * playing.
     */
    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public AudioPlayer getPlayer() {
        return player;
    }

    /**
     * Enabling snapshots the current order into originalPlaylist, then shuffles in place.
     * Disabling copies the snapshot back once and empties it; with no snapshot, or after a single
     * song replaced the list, the playlist stays as it is. currentIndex is left as is, so it then
     * names whatever song sits at that position. Enabling twice snapshots an order that is already
     * shuffled.
     */
    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
        if (shuffle) {
            originalPlaylist.clear();
            originalPlaylist.addAll(playlist);
            Collections.shuffle(this.playlist);
        } else if (!originalPlaylist.isEmpty()) {
            playlist.clear();
            playlist.addAll(originalPlaylist);
            originalPlaylist.clear();
        }
    }

    public Song getCurrentSong() {
        return currentSong;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * The class's simple name goes into the user agent built for data sources.
     */
    public final String getUserAgent() {
        return PlayerUtil.getUserAgent(this, SoundService.class
                .getSimpleName());
    }

    // 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other
    public static int getMediaType(String fileName) {
        // These are substring tests on the whole string, in this order, so query strings still
        // match. For "list.m3u8?t=1" the first two tests fail and 2 is returned. A name containing
        // both ".mpd" and ".m3u8" counts as DASH, and a null name throws NullPointerException.
        if (fileName.contains(".mpd")) {
            return 0;
        } else if (fileName.contains(".ism") || fileName.contains(".isml")) {
            return 1;
        } else if (fileName.contains(".m3u8")) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Gives bound clients the service object itself, so they call its methods directly within the
     * same process.
     */
    public class SoundBinder extends Binder {
        public SoundService getService() {
            return SoundService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Sets up everything that the other methods use without null checks: cache, the notification
     * manager, Wi-Fi lock, audio manager and player.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        cache = new BandwidthEstimator.Builder(getApplicationContext()).build();
        notificationManager = NotificationManagerCompat.from(this);
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService
                (Context.WIFI_SERVICE);
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "mcScPAmpLock");
        pausedByCall = false;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // From here on, call state changes reach phoneStateListener until onDestroy passes
        // LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // Runs last; it starts with a fresh empty playlist and a new player.
        initPlayer();
    }

    @Override
    public void onDestroy() {
        // Stopping first drops playWhenReady, audio focus and the Wi-Fi lock before the player is
        // released.
        stopPlayback();
        player.release();
        player.removeListener(this);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        unregisterReceiver(noisyReceiver);
        // cancelNotification uses notificationManager, so it must run before the field is cleared.
        cancelNotification();
        notificationManager = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Focus is requested on every start command, notification button presses included. When it
        // is not granted, pausePlayback runs, which also abandons focus and drops the Wi-Fi lock.
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            pausePlayback();
        }
        // A null intent gives an empty action, which matches no case below. Only an intent without
        // an action shows the foreground notification.
        final String action = intent == null ? "" : intent.getAction();
        if (action == null) {
            showForegroundNotification();
            return START_STICKY;
        }
        // These action strings match the ones that showForegroundNotification puts on its buttons.
        switch (action) {
            case "com.meldedex.english.box.NEXT_ACTION":
                playNext();
                break;
            case "com.meldedex.english.box.PREVIOUS_ACTION":
                playPrevious();
                break;
            case "com.meldedex.english.box.PAUSE_ACTION":
                togglePlayPause();
                break;
            default:
                break;
        }
        // START_STICKY asks the system to recreate the service if it kills it.
        return START_STICKY;
    }

    /**
     * Runs once every client has unbound. stopSelf then ends the service even if it was also
     * started, which leads to onDestroy.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        stopSelf();
        return super.onUnbind(intent);
    }

    /**
     * The service keeps its own copy of the list. An index out of range throws, the exception is
     * logged and nothing plays.
     */
    public void playPlaylist(List<Song> songs, int index) {
        try {

            // The song is chosen and played before any shuffling, so playback starts on the
            // requested song. currentIndex then names whatever lands at that slot: for A,B,C with
            // index 1, B plays, and after shuffling to C,A,B, index 1 names A.
            playlist = new ArrayList<>(songs);
            currentIndex = index;
            currentSong = playlist.get(currentIndex);
            playCurrent();

            if (shuffle) {
                originalPlaylist.clear();
                originalPlaylist.addAll(playlist);
                Collections.shuffle(this.playlist);
            }
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }


    /**
     * Prepares the song's audio, from the local file if present, else from its URL.
     *
     * @param playWhenReady whether playback starts once ready
     */
    public void prepareSong(Song song, boolean playWhenReady) {
        // Resets the list the same way playSingle does, but without seeking to 0; playback starts
        // only when playWhenReady is true.
        try {

            playlist.clear();
            playlist.add(song);
            originalPlaylist.clear();


            currentIndex = 0;
            currentSong = playlist.get(currentIndex);

            if (wifiLock != null && !wifiLock.isHeld()) {
                wifiLock.acquire();
            }

            // Local copies live under <filesDir>/data/. A song with file name "a.mp3" is read from
            // <filesDir>/data/a.mp3 when that file exists and is otherwise streamed from its URL.
            String mFilePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/data/";
            File file = new File(mFilePath + currentSong.getFileName());
            if (file.exists()) {
                player.prepare(buildMediaSource(getBaseContext(), Uri.fromFile(new File(mFilePath + currentSong.getFileName()))));
            } else {
                player.prepare(buildMediaSource(getBaseContext(), Uri.parse(currentSong.getUrl())));
            }
            player.setPlayWhenReady(playWhenReady);

        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }


    /**
     * Replaces the playlist with this one song.
     */
    public void playSingle(Song song) {
        try {
            playlist.clear();
            playlist.add(song);
            // Clearing the snapshot means a later setShuffle(false) leaves this one-song list as
            // it is.
            originalPlaylist.clear();
            currentIndex = 0;
            currentSong = playlist.get(currentIndex);
            playCurrent();
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    /**
     * Flips playWhenReady based on the player's isPlaying and refreshes the notification channel.
     * It does not request audio focus or the Wi-Fi lock.
     */
    public void togglePlayPause() {
        boolean playWhenReady;
        if (player.isPlaying()) {
            playWhenReady = false;
        } else {
            playWhenReady = true;
        }
        player.setPlayWhenReady(playWhenReady);
        player.getPlaybackState();
        updateNotification();
    }

    public boolean isPlaying() {
        // False while no player exists.
        return player != null && player.isPlaying();
    }

    public boolean isRepeatEnabled() {
        return repeat;
    }

    public boolean isShuffleEnabled() {
        return shuffle;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void cancelNotification() {
        // Uses the same id that startForeground uses, so this removes the foreground notification.
        notificationManager.cancel(10000000);
    }

    public final void releaseWifiLock() {
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }

    /**
     * Wraps at the start: with 5 songs, index 0 goes to 4. On an empty list the index becomes -1,
     * get throws, and the exception is logged.
     */
    public void playPrevious() {
        try {
            if (currentIndex > 0) {
                currentIndex--;
            } else {
                currentIndex = playlist.size() - 1;
            }
            currentSong = playlist.get(currentIndex);
            playCurrent();
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    /**
     * Like stopPlayback, this only clears playWhenReady, so togglePlayPause can resume.
     */
    public void pausePlayback() {
        player.setPlayWhenReady(false);
        audioManager.abandonAudioFocus(this);
        releaseWifiLock();
    }

    public void stopPlayback() {
        player.setPlayWhenReady(false);
        audioManager.abandonAudioFocus(this);
        releaseWifiLock();
    }

    /**
     * Wraps at the end: with 5 songs, index 4 goes to 0. On an empty list the index becomes 0, get
     * throws, and the exception is logged.
     */
    public void playNext() {
        try {
            if (currentIndex < playlist.size() - 1)
                currentIndex++;
            else {
                currentIndex = 0;
            }

            currentSong = playlist.get(currentIndex);
            playCurrent();
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    /**
     * Needs currentSong to be set. It always restarts from position 0 and plays at once. Failures
     * are printed here and never reach the callers' catch blocks.
     */
    public void playCurrent() {
        try {
            if (wifiLock != null && !wifiLock.isHeld()) {
                wifiLock.acquire();
            }

            String mFilePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/data/";
            File file = new File(mFilePath + currentSong.getFileName());
            if (file.exists()) {
                player.prepare(buildMediaSource(getBaseContext(), Uri.fromFile(new File(mFilePath + currentSong.getFileName()))));
            } else {
                player.prepare(buildMediaSource(getBaseContext(), Uri.parse(currentSong.getUrl())));
            }

            player.seekTo(0L);
            player.setPlayWhenReady(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The anonymous listener does real work only in its error and state callbacks. The others
     * forward to PlayerEventDefaults with the listener, not the service, as this.
     */
    public void initPlayer() {
        playlist = new ArrayList<>();
        player = new AudioPlayer.Builder(getApplicationContext()).build();
        player.addListener(new PlayerContract.EventListener() {
            @Override
            public void onSeekDone() {
                PlayerEventDefaults.onSeekDone(this);
            }

            @Override
            public void onPlayerError(PlayerError error) {
                Logger.log(error.toString());
                // An error stores state 5 and posts it, but does not touch the notification
                // channel.
                playbackState = 5;
                EventBus.getDefault().post(new PlaybackStateEvent(playbackState));
            }

            @Override
            public void onTimelineChanged(PlayerTimeline timeline, int reason) {
                PlayerEventDefaults.onTimelineChanged(this, timeline, reason);
            }

            @Override
            @Deprecated
            public void onTimelineChanged(PlayerTimeline timeline, Object manifest, int reason) {
                PlayerEventDefaults.onTimelineChanged(this, timeline, manifest, reason);
            }

            @Override
            public void onPlaybackSettingsChanged(PlaybackSettings playbackParameters) {
                PlayerEventDefaults.onPlaybackSettingsChanged(this, playbackParameters);
            }

            @Override
            public void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections) {
                PlayerEventDefaults.onTracksChanged(this, trackGroups, trackSelections);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                PlayerEventDefaults.onLoadingChanged(this, isLoading);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {
                // States 1 to 3 are stored as they are, 4 ends the track and starts another, and
                // any other value is stored as 5.
                switch (state) {
                    case 1:
                        playbackState = 1;
                        break;
                    case 2:
                        playbackState = 2;
                        break;
                    case 3:
                        playbackState = 3;
                        break;
                    case 4:
                        playbackState = 4;
                        // With repeat on the same song restarts. Otherwise playNext wraps to index
                        // 0 after the last song, so a playlist keeps looping.
                        if (repeat) {
                            playCurrent();
                        } else {
                            playNext();
                        }
                        break;
                    default:
                        playbackState = 5;
                        break;
                }
                // Every state change refreshes the channel and posts a PlaybackStateEvent with the
                // stored state.
                updateNotification();
                EventBus.getDefault().post(new PlaybackStateEvent(playbackState));
                Logger.log("Error state: " + playbackState);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                PlayerEventDefaults.onRepeatModeChanged(this, repeatMode);
            }

            @Override
            public void onShuffleModeChanged(boolean shuffleModeEnabled) {
                PlayerEventDefaults.onShuffleModeChanged(this, shuffleModeEnabled);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                PlayerEventDefaults.onPositionDiscontinuity(this, reason);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                PlayerEventDefaults.onIsPlayingChanged(this, isPlaying);
            }

            @Override
            public void onPlaybackSuppressionChanged(int reason) {
                PlayerEventDefaults.onPlaybackSuppressionChanged(this, reason);
            }
        });
    }


    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // A permanent loss goes through pausePlayback and gives up focus. A transient loss
            // only clears playWhenReady and keeps focus, so its gain resumes.
            case AudioManager.AUDIOFOCUS_GAIN:
                // Back to full volume after ducking, and on again after a transient loss.
                player.setVolume(1f);
                if (pausedByFocus) {
                    pausedByFocus = false;
                    player.setPlayWhenReady(true);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                pausePlayback();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time, but we have to stop
                // playback. We don't release the media player because playback
                // is likely to resume
                if (isPlaying()) {
                    pausedByFocus = true;
                    player.setPlayWhenReady(false);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time, but it's ok to keep playing
                // at an attenuated level
                if (isPlaying()) {
                    // Ducking lowers the volume to a tenth; only a later focus gain sets it back
                    // to 1.
                    player.setVolume(0.1f);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only re-creates the notification channel, and a failure is logged instead of being thrown
     * into player callbacks.
     */
    public final void updateNotification() {
        try {
            createNotificationChannel();
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    public final void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            // The app name is both the channel id and its name. showForegroundNotification builds
            // its notification on this same id, so the two must stay equal.
            String CHANNEL_ONE_ID = getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Builds a custom layout with previous, pause and next buttons. Each button is a PendingIntent
     * that sends its action string back to this service, where onStartCommand handles it. Distinct
     * request codes 1 to 3 and distinct actions keep the three intents apart.
     */
    public final void showForegroundNotification() {
        try {
            createNotificationChannel();
            //View
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification_app);
            remoteViews.setImageViewResource(R.id.ivThumb, R.mipmap.ic_launcher);
            remoteViews.setTextViewText(R.id.tvName, getString(R.string.app_name));
            remoteViews.setTextViewText(R.id.tvDesc, "Welcome to " + getString(R.string.app_name));
            remoteViews.setOnClickPendingIntent(R.id.ivPrev, PendingIntent.getService(this, 1, new Intent(this, SoundService.class).setAction("com.meldedex.english.box.PREVIOUS_ACTION"), PendingIntent.FLAG_IMMUTABLE));
            remoteViews.setOnClickPendingIntent(R.id.ivPause, PendingIntent.getService(this, 2, new Intent(this, SoundService.class).setAction("com.meldedex.english.box.PAUSE_ACTION"), PendingIntent.FLAG_IMMUTABLE));
            remoteViews.setOnClickPendingIntent(R.id.ivNext, PendingIntent.getService(this, 3, new Intent(this, SoundService.class).setAction("com.meldedex.english.box.NEXT_ACTION"), PendingIntent.FLAG_IMMUTABLE));
            //notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name));
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setContent(remoteViews);
            // Tapping the notification body opens MainActivity.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            builder.setAutoCancel(false);
            // Being ongoing, with auto-cancel off, keeps it showing until cancelNotification
            // removes it.
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);
            builder.setPriority(2);
            builder.setSound(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }
            // Moves the service to the foreground under id 10000000, the id that
            // cancelNotification removes. Any failure is only logged.
            startForeground(10000000, builder.build());
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }


}

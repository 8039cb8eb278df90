// Stand-in for the YouTube Android Player API's player fragment (not served), under the name the code
// calls: once shown, it reports its player initialised and shows the loaded video's id on a dark frame.
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class gl6 extends Fragment implements fl6.b {
    private fl6.a listener;
    private TextView screen;
    private final fl6 player = new fl6() {
        @Override
        public void loadVideo(String videoId) {
            super.loadVideo(videoId);
            if (screen != null) screen.setText("▶ " + videoId);
        }
    };

    public void initialize(String apiKey, fl6.a listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        if (listener != null) listener.a(this, player, savedInstanceState != null);
        return screen;
    }
}

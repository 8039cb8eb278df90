// Stand-in for KProgressHUD (not served), under the name the app calls: a dialog with a progress
// bar and a message.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDialog {
    public enum Style { SPIN_INDETERMINATE, PIE_DETERMINATE }

    private final Dialog dialog;
    private final ProgressBar bar;
    private final TextView label;

    private LoadingDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        label = new TextView(context);
        box.addView(bar);
        box.addView(label);
        dialog.setContentView(box);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public LoadingDialog setStyle(Style style) {
        bar.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        return this;
    }

    public LoadingDialog setMessage(String message) {
        label.setText(message);
        return this;
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public LoadingDialog setMax(int max) {
        bar.setMax(max);
        return this;
    }

    public LoadingDialog setDimAmount(float amount) {
        return this;
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
    }

    public LoadingDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

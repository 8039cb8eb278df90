/*
 * An abstract fragment base that, when created, builds a non-cancellable spinning progress HUD
 * dimmed to half and opens a CourseDatabase on the host activity.
 */
package unnamed;

import android.os.Bundle;

import com.kaopiz.kprogresshud.KProgressHUD;

public abstract class LoadingFragment extends BaseFragment {

    public CourseDatabase database;

    @Override
    public boolean onBackPressed() {
        // Returning true marks the back press as handled after the host activity is finished.
        activity.finish();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        KProgressHUD dialog = KProgressHUD.create(activity);
        dialog.setCancellable(false);
        dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        dialog.setDimAmount(0.5f);
        database = new CourseDatabase(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

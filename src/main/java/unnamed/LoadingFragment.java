package unnamed;

import android.os.Bundle;

public abstract class LoadingFragment extends BaseFragment {

    public CourseDatabase database;

    @Override
    public boolean onBackPressed() {
        activity.finish();
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LoadingDialog dialog = LoadingDialog.create(activity);
        dialog.setCancelable(false);
        dialog.setStyle(LoadingDialog.Style.SPIN_INDETERMINATE);
        dialog.setDimAmount(0.5f);
        database = new CourseDatabase(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

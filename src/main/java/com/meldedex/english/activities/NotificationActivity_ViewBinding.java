/*
 * ButterKnife binder for NotificationActivity: the constructor copies the layout's views into the
 * activity's fields, and unbind clears them again.
 */
package com.meldedex.english.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class NotificationActivity_ViewBinding implements Unbinder {
    public NotificationActivity target;

    /**
     * Each lookup throws an exception naming the field if the id is absent from source or the view
     * has another type, so the layout must contain all four views.
     */
    public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvEn = Utils.findRequiredViewAsType(source, R.id.tvEn, "field 'tvEn'", TextView.class);
        target.tvVi = Utils.findRequiredViewAsType(source, R.id.tvVi, "field 'tvVi'", TextView.class);
        target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NotificationActivity target = this.target;
        // A second unbind call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvEn = null;
        target.tvVi = null;
        target.adViewContainer = null;
    }
}

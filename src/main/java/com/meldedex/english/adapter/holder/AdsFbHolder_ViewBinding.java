/*
 * Assigns each of the eight view fields of the ad row holder when ButterKnife binds it, looking
 * each one up by id in the row view. Utils.findRequiredViewAsType throws if a view with that id is
 * absent or is not of the named class, and puts the quoted field description into the error
 * message, so the row layout must contain all eight views.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.meldedex.english.R;

public class AdsFbHolder_ViewBinding implements Unbinder {
  public AdsFbHolder_ViewBinding(AdsFbHolder target, View source) {
    target.avatarAds = Utils.findRequiredViewAsType(source, R.id.avatarAds, "field 'avatarAds'", AdIconView.class);
    target.titleAds = Utils.findRequiredViewAsType(source, R.id.titleAds, "field 'titleAds'", TextView.class);
    target.contentAds = Utils.findRequiredViewAsType(source, R.id.contentAds, "field 'contentAds'", TextView.class);
    target.actionAds = Utils.findRequiredViewAsType(source, R.id.actionAds, "field 'actionAds'", Button.class);
    target.adChoices = Utils.findRequiredViewAsType(source, R.id.ad_choices_container, "field 'adChoices'", LinearLayout.class);
    target.tvSponsoredLabel = Utils.findRequiredViewAsType(source, R.id.sponsored_label, "field 'tvSponsoredLabel'", TextView.class);
    // MediaView and AdIconView come from the ad library, so the layout must use those classes for
    // these ids or the cast fails.
    target.mvMedia = Utils.findRequiredViewAsType(source, R.id.native_ad_media, "field 'mvMedia'", MediaView.class);
    target.tvSocialContext = Utils.findRequiredViewAsType(source, R.id.native_ad_social_context, "field 'tvSocialContext'", TextView.class);
  }

  /**
   * Leaves the bound fields as they are.
   */
  @Override
  public void unbind() {
  }
}

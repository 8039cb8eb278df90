/*
 * Holds the views of one ad row in a RecyclerView list: icon, title, body text, action button,
 * ad-choices container, sponsored label, media view and social-context text. The constructor binds
 * all eight through ButterKnife, and class-level Lombok @Getter adds a getter for each field.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.meldedex.english.R;

import lombok.Getter;

@Getter
public class AdsFbHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatarAds)
    public AdIconView avatarAds;
    @BindView(R.id.titleAds)
    public TextView titleAds;
    @BindView(R.id.contentAds)
    public TextView contentAds;
    @BindView(R.id.ad_choices_container)
    public LinearLayout adChoices;
    @BindView(R.id.sponsored_label)
    public TextView tvSponsoredLabel;
    @BindView(R.id.native_ad_media)
    public MediaView mvMedia;
    @BindView(R.id.native_ad_social_context)
    public TextView tvSocialContext;
    @BindView(R.id.actionAds)
    public Button actionAds;


    public AdsFbHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

/*
 * Copies each view of the inflated card layout into the matching public field of a CardFragment,
 * looking each one up by id and checking its type.
 */
package com.meldedex.english.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldedex.english.R;
import com.meldedex.english.view.AutoResizeTextView;

public class CardFragment_ViewBinding implements Unbinder {
  /**
   * Each lookup fails with an exception naming the field if its id is absent from the layout or
   * the view has another type, so the layout must hold all ten views.
   */
  public CardFragment_ViewBinding(CardFragment fragment, View view) {
    fragment.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", RelativeLayout.class);
    fragment.frontText = Utils.findRequiredViewAsType(view, R.id.textFront, "field 'frontText'", AutoResizeTextView.class);
    fragment.backText = Utils.findRequiredViewAsType(view, R.id.textBack, "field 'backText'", AutoResizeTextView.class);
    fragment.front = Utils.findRequiredViewAsType(view, R.id.front, "field 'front'", RelativeLayout.class);
    fragment.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", RelativeLayout.class);
    fragment.bg = Utils.findRequiredViewAsType(view, R.id.card, "field 'bg'", ImageView.class);
    fragment.bgBack = Utils.findRequiredViewAsType(view, R.id.cardBack, "field 'bgBack'", ImageView.class);
    fragment.fabSpeak = Utils.findRequiredViewAsType(view, R.id.fabSpeak, "field 'fabSpeak'", FloatingActionButton.class);
    fragment.btPos = Utils.findRequiredViewAsType(view, R.id.tvPos, "field 'btPos'", Button.class);
    fragment.btName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'btName'", Button.class);
  }

  /**
   * Nothing is released here; the fragment's fields keep their views after unbind.
   */
  @Override
  public void unbind() {
  }
}

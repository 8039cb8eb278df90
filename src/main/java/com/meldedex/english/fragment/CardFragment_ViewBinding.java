package com.meldedex.english.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.meldedex.english.R;
import com.meldedex.english.view.AutoResizeTextView;

import unnamed.ViewFinder;

public class CardFragment_ViewBinding implements Unbinder {
  public CardFragment_ViewBinding(CardFragment fragment, View view) {
    fragment.root = ViewFinder.findViewAsType(view, R.id.root, "field 'root'", RelativeLayout.class);
    fragment.frontText = ViewFinder.findViewAsType(view, R.id.textFront, "field 'frontText'", AutoResizeTextView.class);
    fragment.backText = ViewFinder.findViewAsType(view, R.id.textBack, "field 'backText'", AutoResizeTextView.class);
    fragment.front = ViewFinder.findViewAsType(view, R.id.front, "field 'front'", RelativeLayout.class);
    fragment.back = ViewFinder.findViewAsType(view, R.id.back, "field 'back'", RelativeLayout.class);
    fragment.bg = ViewFinder.findViewAsType(view, R.id.card, "field 'bg'", ImageView.class);
    fragment.bgBack = ViewFinder.findViewAsType(view, R.id.cardBack, "field 'bgBack'", ImageView.class);
    fragment.fabSpeak = ViewFinder.findViewAsType(view, R.id.fabSpeak, "field 'fabSpeak'", FloatingActionButton.class);
    fragment.btPos = ViewFinder.findViewAsType(view, R.id.tvPos, "field 'btPos'", Button.class);
    fragment.btName = ViewFinder.findViewAsType(view, R.id.tvName, "field 'btName'", Button.class);
  }

  /**
   * Nothing is cleared here, so the fragment's fields keep pointing at its views after they are
   * gone.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Fills the two view fields of a suggestion row holder. ButterKnife.bind finds this class by the
 * holder's class name plus _ViewBinding and calls this constructor, which looks up each id in the
 * row and throws if a view is missing or of another class.
 */
package com.meldedex.english.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldedex.english.R;

public class SuggestionListAdapter$SuggestViewHolder_ViewBinding implements Unbinder {
  public SuggestionListAdapter$SuggestViewHolder_ViewBinding(
      SuggestionListAdapter.SuggestViewHolder target, View source) {
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tvSuggest, "field 'tvSuggest'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  /**
   * Leaves the bound fields as they are.
   */
  @Override
  public void unbind() {
  }
}

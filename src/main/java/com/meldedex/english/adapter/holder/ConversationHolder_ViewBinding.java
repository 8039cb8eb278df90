/*
 * Assigns all fifteen view fields of a conversation row holder when ButterKnife binds it, finding
 * each by id in the row view and casting it to the field's class. Any id missing from the layout,
 * or bound to a view of another class, makes the constructor throw with the quoted field name, so
 * the layout must supply both sides in full.
 */
package com.meldedex.english.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.meldedex.english.R;

import net.gotev.speech.ui.SpeechProgressView;

public class ConversationHolder_ViewBinding implements Unbinder {
  public ConversationHolder_ViewBinding(ConversationHolder target, View source) {
    target.ivPersonLeft = Utils.findRequiredViewAsType(source, R.id.ivPersonLeft, "field 'ivPersonLeft'", ImageView.class);
    target.ivPersonRight = Utils.findRequiredViewAsType(source, R.id.ivPersonRight, "field 'ivPersonRight'", ImageView.class);
    target.llContentLeft = Utils.findRequiredViewAsType(source, R.id.llContentLeft, "field 'llContentLeft'", LinearLayout.class);
    target.llContentRight = Utils.findRequiredViewAsType(source, R.id.llContentRight, "field 'llContentRight'", LinearLayout.class);
    target.tvMeanLeft = Utils.findRequiredViewAsType(source, R.id.tvMeanLeft, "field 'tvMeanLeft'", TextView.class);
    target.tvMeanRight = Utils.findRequiredViewAsType(source, R.id.tvMeanRight, "field 'tvMeanRight'", TextView.class);
    // The field is named flActive but is looked up by the layoutActive id, so renaming either one
    // means changing this line.
    target.flActive = Utils.findRequiredViewAsType(source, R.id.layoutActive, "field 'flActive'", FrameLayout.class);
    // SpeechProgressView comes from the speech library; the layout must declare that class under
    // both spv ids.
    target.spvLeft = Utils.findRequiredViewAsType(source, R.id.spvLeft, "field 'spvLeft'", SpeechProgressView.class);
    target.spvRight = Utils.findRequiredViewAsType(source, R.id.spvRight, "field 'spvRight'", SpeechProgressView.class);
    target.tvRecordingLeft = Utils.findRequiredViewAsType(source, R.id.tvRecordingLeft, "field 'tvRecordingLeft'", TextView.class);
    target.tvRecordingRight = Utils.findRequiredViewAsType(source, R.id.tvRecordingRight, "field 'tvRecordingRight'", TextView.class);
    // The flEn views must be FlexboxLayout instances, while the llEn views below are LinearLayout;
    // swapping them in the layout breaks the cast.
    target.flEnLeft = Utils.findRequiredViewAsType(source, R.id.flEnLeft, "field 'flEnLeft'", FlexboxLayout.class);
    target.flEnRight = Utils.findRequiredViewAsType(source, R.id.flEnRight, "field 'flEnRight'", FlexboxLayout.class);
    target.llEnLeft = Utils.findRequiredViewAsType(source, R.id.llEnLeft, "field 'llEnLeft'", LinearLayout.class);
    target.llEnRight = Utils.findRequiredViewAsType(source, R.id.llEnRight, "field 'llEnRight'", LinearLayout.class);
  }

  /**
   * Leaves the bound fields as they are.
   */
  @Override
  public void unbind() {
  }
}

/*
 * Sets up a phrase quiz screen. It loads the phrases for level 1 from LidaDatabaseHelper, sizes
 * the score bar to their count and shows the result dialog right away if the list is empty.
 */
package com.meldedex.english.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.LidaDatabaseHelper;
import unnamed.Phrase;

public class ChooseAnswerActivity extends AppCompatActivity {

    @BindView(R.id.pbScore)
    public ProgressBar pbScore;
    @BindView(R.id.tvScore)
    public TextView tvScore;
    @BindView(R.id.tvQuestion)
    public TextView tvQuestion;

    public LidaDatabaseHelper questionRepository;
    public int level = 1;
    public List<Phrase> questions = new ArrayList<>();
    /**
     * Count of correct answers reported in the result dialog.
     */
    public int correctCount = 0;

    @OnClick(R.id.tvAnswer1)
    public void clickAnswer1(View view) {

    }

    @OnClick(R.id.tvAnswer2)
    public void clickAnswer2(View view) {

    }

    @OnClick(R.id.tvAnswer3)
    public void clickAnswer3(View view) {

    }

    @OnClick(R.id.tvAnswer4)
    public void clickAnswer4(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_answer);
        ButterKnife.bind(this);
        questionRepository = new LidaDatabaseHelper(this);
        // The loaded list replaces the empty one set at the field, and its size becomes the
        // progress bar's maximum, e.g. 20 phrases give a bar that is full at 20.
        questions = questionRepository.searchPhrases(level, "");
        pbScore.setMax(questions.size());

        showResultDialog();
    }

    public final void showResultDialog() {
        // The dialog appears only when no questions are left and reports correctCount; it cannot
        // be cancelled, so OK, which finishes the activity, is the only way out.
        if(questions.size() == 0){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Chúc mừng bạn đã luyện tập thành công " + correctCount + " câu giao tiếp!")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            builder.create().show();
        }
    }
}

package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.QuizResultFragment;

/**
 * Picks "wrong question" (kind 0) or "others" (kind 1) in the quiz question report dialog: the picked
 * option is marked, the others cleared, and the shared flag set so the report can be sent. "Others"
 * asks for details in the text box.
 */
public final class ReportOptionClickListener implements View.OnClickListener {
    public final QuizResultFragment fragment;
    public final TextView wrongQuestion;
    public final TextView format;
    public final TextView others;
    public final EditText info;
    public final Boolean[] optionChosen;
    public final int kind;

    public ReportOptionClickListener(QuizResultFragment fragment, TextView wrongQuestion, TextView format, TextView others, EditText info, Boolean[] optionChosen, int kind) {
        this.fragment = fragment;
        this.wrongQuestion = wrongQuestion;
        this.format = format;
        this.others = others;
        this.info = info;
        this.optionChosen = optionChosen;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TextView chosen = kind == 0 ? wrongQuestion : others;
        for (TextView option : new TextView[]{wrongQuestion, format, others}) {
            option.setSelected(option == chosen);
            option.setTextColor(option == chosen ? Color.parseColor("#1565C0") : Color.parseColor("#212121"));
        }
        info.setVisibility(chosen == others ? View.VISIBLE : View.GONE);
        optionChosen[0] = Boolean.TRUE;
    }
}

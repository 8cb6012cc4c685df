/*
 * Draws a quiz's question palette, one cell per question, labelled with its 1-based position. Each
 * bind scans responses for the question's id. It then picks the background, text colour and weight
 * from whether the question has an answered response and whether it is currentQuestion. When the
 * current question has an answer, binding also pushes that option into the listener, cast to
 * QuizResultFragment. Taps go to QuizNavClickListener with the item, position and code 2. The
 * fields are public and not final.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.common.BookmarkBinding;
import app.interfaces.QuizNavListener;
import app.ui.QuizResultFragment;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.kiran.guruji.R;

import java.util.List;

import logging.AppLogger;

public final class QuizNavAdapter extends RecyclerView.Adapter {

    public List<QuizQuestionsModel> questions;
    public Activity activity;
    public QuizQuestionsModel currentQuestion;
    public QuizNavListener listener;
    public List<QuizQuestionResponseModel> responses;

    public QuizNavAdapter(Activity activity, QuizNavListener listener, List<QuizQuestionsModel> questions, List<QuizQuestionResponseModel> responses, QuizQuestionsModel currentQuestion) {
        this.questions = questions;
        this.activity = activity;
        this.listener = listener;
        this.responses = responses;
        this.currentQuestion = currentQuestion;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.element_quiz_nav, parent, false);
        RelativeLayout layout = (RelativeLayout) view;
        // question_number is the only child the cell requires, and its absence throws with that
        // id's resource name.
        TextView questionNumber = (TextView) ViewBindings.findChildViewById(view, R.id.question_number);
        if (questionNumber == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.question_number));
            throw new NullPointerException(message);
        }
        // The RelativeLayout is passed both as the root and as the clickable layout. The trailing
        // 5 is passed to the binding constructor as given.
        return new QuizNavViewHolder(new BookmarkBinding(layout, layout, questionNumber, 5));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuizNavViewHolder viewHolder = (QuizNavViewHolder) holder;
        QuizQuestionsModel item = questions.get(position);
        QuizQuestionResponseModel attempt = null;
        // Every response is scanned on each bind with no early exit. If several responses share a
        // question id, the last one wins.
        for(QuizQuestionResponseModel response : this.responses){
            if(item.getId().equals(response.getQid())){
                String s = "Attempt : " + response.toString();
                AppLogger.debug(s);
                attempt = response;
            }
        }
        viewHolder.binding.text.setText(String.valueOf(position + 1));

        // An option of "0" counts as unanswered, the same as having no response; any other option
        // gets the attempted style, with a distinct drawable for the current question.
        if (attempt != null && !"0".equals(attempt.getOption())) {
            viewHolder.binding.text.setBackgroundResource(currentQuestion.getId().equals(item.getId()) ? R.drawable.attempted_current_drawable :
                    R.drawable.ic_test_attempted);
            viewHolder.binding.text.setTextColor(Color.WHITE);
            if(currentQuestion.getId().equals(item.getId())){
                // The option must be a decimal string, and the listener must be a
                // QuizResultFragment, for this step to succeed.
                int answer = Integer.parseInt(attempt.getOption());
                ((QuizResultFragment) listener).setSelectedOption(answer);
            }
        } else {
            viewHolder.binding.text.setBackgroundResource(currentQuestion.getId().equals(item.getId()) ? R.drawable.unattempted_current_drawable :
                    R.drawable.ic_test_unattempted);
            // An unanswered current cell gets black text, and other unanswered cells get grey.
            viewHolder.binding.text.setTextColor(Color.parseColor(currentQuestion.getId().equals(item.getId()) ? "#000000" : "#818080"));
        }

        // Only the current cell is bold. Others reset their typeface to null because a recycled
        // cell may still be bold from an earlier bind.
        if(currentQuestion.getId().equals(item.getId())){
            TextView questionNumber = viewHolder.binding.text;
            questionNumber.setTypeface(questionNumber.getTypeface(), Typeface.BOLD);
        }else{
            viewHolder.binding.text.setTypeface(null);
        }

        ((RelativeLayout) viewHolder.binding.layout).setOnClickListener(new QuizNavClickListener(this, item, position, 2));
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public static final class QuizNavViewHolder extends RecyclerView.ViewHolder {
        public BookmarkBinding binding;

        public QuizNavViewHolder(BookmarkBinding binding) {
            // RecyclerView tracks the binding's root view, and the holder keeps the binding for
            // the number text.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

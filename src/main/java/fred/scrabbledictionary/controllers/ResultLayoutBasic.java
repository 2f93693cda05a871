/*
 * Shows the outcome of judging a word. showResult stores the JudgeResult, writes the word in bold
 * followed by a valid or invalid message in the matching colour, then makes the result layout
 * visible. For valid words it calls activity.onValidWord and, if the show_definitions preference
 * is on, fills the definition view. Both branches end with activity.onJudgementDisplayed. The
 * result button reopens editing only while the result is visible, and the close button also clears
 * the search box first.
 */
package fred.scrabbledictionary.controllers;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fred.scrabbledictionary.activities.Main;
import fred.scrabbledictionary.francais.R;

import judgement.JudgeResult;
import styling.StyledText;

abstract public class ResultLayoutBasic {
    @BindView(R.id.definition) TextView definitionTextView;
    @BindView(R.id.closeResultButton) ImageButton closeResultButton;
    @BindView(R.id.result) Button resultTextView;
    @BindView(R.id.result_layout) ViewGroup resultLayout;

    /**
     * A single bold span instance, shared by every valid and invalid message.
     */
    private StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

    Main activity;
    /**
     * Set by showResult. displayJudgement, the show methods and showDefinition read it, so they
     * must only run after showResult.
     */
    JudgeResult result;

    ResultLayoutBasic(Main activity){
        ButterKnife.bind(this, activity);

        this.activity = activity;
    }

    private void showResultText(int colour, CharSequence message) {
        // getColor resolves the colour resource id into a colour value.
        resultTextView.setTextColor(activity.getResources().getColor(colour));
        resultTextView.setText(message);
    }

    /**
     * Precomputed text given to setPrecomputedText must be built with params matching this view,
     * or that call throws.
     */
    public PrecomputedTextCompat.Params getDefinitionTextMetricsParams() {
        return TextViewCompat.getTextMetricsParams(definitionTextView);
    }

    public void hideResult() {
        resultLayout.setVisibility(View.INVISIBLE);
        // The definition is GONE so it takes no space, while the result layout stays INVISIBLE.
        // isResultShown checks only the result layout.
        definitionTextView.setVisibility(View.GONE);
    }

    public boolean isResultShown() {
        return resultLayout.getVisibility() == View.VISIBLE;
    }

    @OnClick
    public void clearResult() {
        // Clears the input before handing control back to the activity for editing.
        activity.checkWordForm.clearSearchBox();
        activity.editQuery();
    }

    public void showResult(JudgeResult result) {
        this.result = result;

        displayJudgement();

        resultLayout.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void editJudgedQuery() {
        // Ignores taps while the result layout is not visible, for example after hideResult.
        if (!isResultShown()){
            return;
        }

        activity.editQuery();
    }

    void showDefinition() {
        // A precomputed definition is preferred. Its params must match
        // getDefinitionTextMetricsParams, otherwise the display definition built with the activity
        // is used instead.
        if(result.getDefinition() != null) {
            TextViewCompat.setPrecomputedText(definitionTextView, result.getDefinition());
        } else {
            definitionTextView.setText(result.getDisplayDefinition(activity));
        }

        definitionTextView.setVisibility(View.VISIBLE);
    }

    void displayJudgement() {
        if (result.valid) {
            showValidResult();
            activity.onValidWord();

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
            // The resource default applies when the preference has never been set.
            boolean showDefinitions = settings.getBoolean("show_definitions",
                    activity.getResources().getBoolean(R.bool.show_definitions_preference_default));

            if (showDefinitions) {
                if (result.hasDefinition()) {
                    showDefinition();
                } else {
                    showDefinitionNotFound();
                }
            }

            activity.onJudgementDisplayed();
        } else {
            showInvalidResult();
            activity.onJudgementDisplayed();
        }
    }

    void showInvalidResult() {
        String invalidMessage = activity.getResources().getString(R.string.invalidMessage);

        StyledText message = new StyledText();
        // For the word CHAT this gives "CHAT " followed by the message, with only CHAT in bold.
        message.appendStyled(result.word, boldSpan);
        message.append(" ")
            .append(invalidMessage);

        showResultText(R.color.invalid, message);
    }

    void showDefinitionNotFound() {
        definitionTextView.setText(activity.getResources().getString(R.string.definition_not_found_message));
        definitionTextView.setVisibility(View.VISIBLE);
    }

    void showValidResult() {
        String validMessage = activity.getResources().getString(R.string.validMessage);

        StyledText message = new StyledText();
        message.appendStyled(result.word, boldSpan);
        message.append(" ")
                .append(validMessage);

        showResultText(R.color.valid, message);
    }
}

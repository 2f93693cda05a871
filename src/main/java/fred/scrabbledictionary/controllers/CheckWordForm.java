/*
 * Sets up the word-entry form on the Main activity. ButterKnife binds the check button, search box
 * and form layout. The search box accepts only letters and shows them in capitals. The check
 * button is enabled only while the text has at least two characters, and the keyboard's Done
 * action calls activity.checkWord under the same condition. The activity can read or clear the
 * text, and can fade the whole form out or in through its alpha.
 */
package fred.scrabbledictionary.controllers;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fred.scrabbledictionary.activities.Main;
import fred.scrabbledictionary.francais.R;

import alphabet.Letters;

public class CheckWordForm {
    @BindView(R.id.checkButton) Button judgeButton;
    @BindView(R.id.searchBox) public EditText searchBox;
    @BindView(R.id.check_form_layout) RelativeLayout checkFormLayout;

    /**
     * Follows the InputFilter contract. Returning "" rejects the whole inserted chunk as soon as
     * any character fails Letters.isLetter, and returning null keeps the chunk unchanged. For
     * example, pasting "AB1" inserts nothing at all. The destination arguments are not used.
     */
    private static CharSequence filterLetters(CharSequence source, int start, int end,
                                              Spanned dest, int destStart, int destEnd) {
        while (start < end) {
            char currentCharacter = source.charAt(start);

            if (!Letters.isLetter(currentCharacter)) {
                return "";
            }

            start++;
        }

        return null;
    }

    public CheckWordForm(final Main activity) {
        ButterKnife.bind(this, activity);

        InputFilter letterFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int destStart, int destEnd) {
                return filterLetters(source, start, end, dest, destStart, destEnd);
            }
        };

        // Filters run in array order, so the letter check sees the characters before AllCaps
        // upper-cases them.
        searchBox.setFilters(new InputFilter[]{letterFilter, new InputFilter.AllCaps()});

        // Sets a zero-length inclusive bold span at position 0, which grows to cover text typed
        // there.
        applyBoldStyle();
        // AutofillManager exists only from API 26, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            activity.getSystemService(android.view.autofill.AutofillManager.class).disableAutofillServices();
        }

        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return handleEditorAction(activity, v, actionId, event);
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A length greater than 1 means a one-letter entry leaves the button disabled.
                if (s.length() > 1) {
                    judgeButton.setEnabled(true);
                } else {
                    judgeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    private static boolean handleEditorAction(final Main activity, TextView v, int actionId, KeyEvent event) {
        // Done is consumed (returns true) even when the text is too short, so nothing else handles
        // it. Other actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (v.getText().length() > 1) {
                activity.checkWord();
            }
            return true;
        }
        else {
            return false;
        }
    }

    private void applyBoldStyle() {
        searchBox.getEditableText().setSpan(
                new android.text.style.StyleSpan(Typeface.BOLD),
                0, 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * setText replaces the editable content, which drops the earlier span, so the bold span is
     * added again.
     */
    public void clearSearchBox() {
        searchBox.setText("");
        applyBoldStyle();
    }

    public String getSearchText() {
        return searchBox.getText().toString();
    }

    /**
     * Alpha 0 only hides the form visually; the views keep their layout space.
     */
    public void hideForm() {
        checkFormLayout.setAlpha(0f);
    }

    public void showForm() {
        checkFormLayout.setAlpha(1f);
    }
}

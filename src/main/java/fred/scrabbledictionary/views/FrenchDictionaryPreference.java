/*
 * Dictionary preference offering four options named "ODS6" to "ODS9". Each name maps to a title
 * string used in the summary and to one radio button. A tap on an option's layout calls the
 * matching setODS method, which saves that name through saveDictionary.
 */
package fred.scrabbledictionary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import fred.scrabbledictionary.francais.R;

public class FrenchDictionaryPreference extends DictionaryPreference {
    @BindView(R.id.ods6_radioButton) RadioButton ods6Radio;
    @BindView(R.id.ods7_radioButton) RadioButton ods7Radio;
    @BindView(R.id.ods8_radioButton) RadioButton ods8Radio;
    @BindView(R.id.ods9_radioButton) RadioButton ods9Radio;

    public FrenchDictionaryPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTitleResource(String dictionary) {
        // Stays 0 for any name outside the four cases.
        int title = 0;

        switch (dictionary) {
            case "ODS6":
                title = R.string.l_officiel_du_jeu_scrabble_6;
                break;
            case "ODS7":
                title = R.string.l_officiel_du_jeu_scrabble_7;
                break;
            case "ODS8":
                title = R.string.l_officiel_du_jeu_scrabble_8;
                break;
            case "ODS9":
                title = R.string.l_officiel_du_jeu_scrabble_9;
                break;
        }

        return title;
    }

    @Override
    public void selectOption(String dictionary) {
        // An unrecognised name leaves every radio button as it was.
        switch (dictionary) {
            case "ODS6":
                ods6Radio.setChecked(true);
                break;
            case "ODS7":
                ods7Radio.setChecked(true);
                break;
            case "ODS8":
                ods8Radio.setChecked(true);
                break;
            case "ODS9":
                ods9Radio.setChecked(true);
                break;
        }
    }

    /**
     * Bound to the layout with id ods6_layout, not to the radio button itself.
     */
    @OnClick public void setODS6() {
        saveDictionary("ODS6");
    }

    @OnClick public void setODS7() {
        saveDictionary("ODS7");
    }

    @OnClick public void setODS8() {
        saveDictionary("ODS8");
    }

    @OnClick public void setODS9() {
        saveDictionary("ODS9");
    }
}

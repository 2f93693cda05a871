/*
 * Abstract dialog preference that stores a chosen dictionary name as a string under the
 * preference's key, with R.string.default_dictionary as the default. Subclasses map names to
 * summary titles and to options in the dialog. On each bind the saved option is preselected.
 * saveDictionary writes the choice, closes the dialog and calls notifyChanged so the summary is
 * read again.
 */
package fred.scrabbledictionary.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fred.scrabbledictionary.francais.R;

abstract public class DictionaryPreference extends DialogPreference {
    private ContextThemeWrapper themeWrapper;
    private static int[] themeAttrs = {android.R.attr.theme};

    DictionaryPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads the android:theme attribute from XML; the resource id is 0 when it is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int themeResourceId = a.getResourceId(0, 0);
        this.themeWrapper = new ContextThemeWrapper(context, themeResourceId);
        a.recycle();

        setDialogTitle("");
        setPositiveButtonText("");
        setNegativeButtonText("");
        // Not persistent, because saveDictionary writes the shared preference itself.
        setPersistent(false);
        setDialogLayoutResource(R.layout.dictionary_preference);
    }

    abstract int getTitleResource(String dictionary);

    private String getSavedDictionary() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        return sharedPreferences.getString(
                getKey(), getContext().getResources().getString(R.string.default_dictionary));
    }

    @Override
    public Context getContext() {
        return themeWrapper;
    }

    @Override
    public CharSequence getSummary() {
        int title = getTitleResource(getSavedDictionary());
        return getContext().getResources().getString(title);
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);

        ButterKnife.bind(this, view);
        selectOption(getSavedDictionary());
    }

    abstract void selectOption(String name);

    @Override
    protected void showDialog(Bundle state) {
        super.showDialog(state);
        // Must follow super.showDialog, which creates the dialog. This widens the dialog to full
        // width.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick public void dismiss() {
        // Lets dismiss be called when no dialog exists.
        if (getDialog() == null) {
            return;
        }

        getDialog().dismiss();
    }

    void saveDictionary(String name) {
        // Order: mark the option, write asynchronously with apply, close the dialog, then notify
        // so getSummary reads the new name.
        selectOption(name);

        SharedPreferences sharedPreferences = getSharedPreferences();
        sharedPreferences.edit().putString(getKey(), name).apply();

        dismiss();
        notifyChanged();
    }
}

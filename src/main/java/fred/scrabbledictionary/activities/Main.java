package fred.scrabbledictionary.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.core.text.PrecomputedTextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fred.scrabbledictionary.controllers.CheckWordForm;
import fred.scrabbledictionary.controllers.DefaultResultLayout;
import fred.scrabbledictionary.controllers.ResultLayoutBasic;
import fred.scrabbledictionary.francais.R;
import fred.scrabbledictionary.views.ContentLoadingProgressBar;

import judgement.JudgeResult;

/**
 * The main screen: a word is typed, checked against the chosen dictionary and judged.
 */
public class Main extends Activity {
    /**
     * The preference key the dictionary edition is saved under.
     */
    public static final String DICTIONARY_KEY = "dictionary";

    @BindView(R.id.progressBar) ContentLoadingProgressBar progressBar;

    public CheckWordForm checkWordForm;
    ResultLayoutBasic resultLayout;

    /**
     * The edition loaded or loading. onResume compares the saved choice with it to skip reloading
     * the same one.
     */
    private String dictionaryName;
    /**
     * Each word of the loaded dictionary, with its definition or null. Null while loading.
     */
    private Map<String, String> words;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Binding needs the layout in place, so it follows setContentView.
        ButterKnife.bind(this);
        checkWordForm = new CheckWordForm(this);
        resultLayout = new DefaultResultLayout(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, Settings.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the chosen dictionary on start, and again when another one was chosen meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();

        String name = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(DICTIONARY_KEY, getString(R.string.default_dictionary));
        // dictionaryName is null on the first resume, so the first resume always loads.
        if (!name.equals(dictionaryName)) {
            loadDictionary(name);
        }
    }

    private void loadDictionary(final String name) {
        dictionaryName = name;
        // words goes null so the posted show below is skipped once loading ends.
        words = null;

        resultLayout.hideResult();
        // The form stays hidden until loading ends, because checkWord reads words with no null
        // check.
        checkWordForm.hideForm();
        // The bar drops a show() made before it is attached to the window, so the show is posted.
        progressBar.post(() -> {
            // A load that finished before this post ran leaves the bar unshown, so a quick load
            // never flashes it.
            if (words == null) {
                progressBar.show();
            }
        });

        // Reading runs off the main thread. words is assigned only on the main thread, through
        // runOnUiThread.
        new Thread(() -> {
            Map<String, String> loaded = readWords(name);

            runOnUiThread(() -> {
                words = loaded;
                progressBar.hide();
                checkWordForm.showForm();
            });
        }).start();
    }

    /**
     * An edition's asset holds a word a line, in capitals, followed by its definition after a
     * space when it has one.
     */
    private Map<String, String> readWords(String name) {
        // A line "MAISON Bâtiment servant d'habitation." maps MAISON to the text after the first
        // space, and a bare "ARBRE" maps to null. A repeated word keeps its last line.
        Map<String, String> loaded = new HashMap<>();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getAssets().open(name + ".txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // The limit of 2 keeps any further spaces inside the definition.
                String[] parts = line.split(" ", 2);
                loaded.put(parts[0], parts.length > 1 ? parts[1] : null);
            }
        } catch (IOException e) {
            // IOException is checked, so it is wrapped to leave a method that declares none.
            throw new UncheckedIOException(e);
        }

        return loaded;
    }

    @OnClick(R.id.checkButton)
    public void checkWord() {
        String word = checkWordForm.getSearchText();
        // Keys match exactly, so the word must come in the asset's capitals.
        String definition = words.get(word);
        // The text is precomputed only when there is a definition, with the definition view's own
        // metrics params.
        PrecomputedTextCompat precomputedDefinition = definition == null ? null
                : PrecomputedTextCompat.create(definition,
                        resultLayout.getDefinitionTextMetricsParams());

        resultLayout.showResult(
                new JudgeResult(word, words.containsKey(word), definition, precomputedDefinition));
    }

    /**
     * Goes back from a result to the form, keeping the word and focusing the box for more typing.
     */
    public void editQuery() {
        resultLayout.hideResult();
        checkWordForm.showForm();
        checkWordForm.searchBox.requestFocus();
    }

    /**
     * Nothing more happens for a valid word on this screen.
     */
    public void onValidWord() {
    }

    /**
     * The result takes the form's place, and the keyboard closes.
     */
    public void onJudgementDisplayed() {
        checkWordForm.hideForm();
        getSystemService(InputMethodManager.class)
                .hideSoftInputFromWindow(checkWordForm.searchBox.getWindowToken(), 0);
    }
}

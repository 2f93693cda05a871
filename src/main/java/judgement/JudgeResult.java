package judgement;

import android.content.Context;

import androidx.core.text.PrecomputedTextCompat;

/**
 * The judgement of one word against a dictionary, with its definition when the word has one.
 */
public class JudgeResult {
    public final String word;
    /**
     * valid does not depend on the definition: a valid word may have none.
     */
    public final boolean valid;
    private final String definition;
    private final PrecomputedTextCompat precomputedDefinition;

    /**
     * definition and precomputedDefinition are null when the word has no definition.
     */
    public JudgeResult(String word, boolean valid, String definition,
                       PrecomputedTextCompat precomputedDefinition) {
        this.word = word;
        this.valid = valid;
        this.definition = definition;
        this.precomputedDefinition = precomputedDefinition;
    }

    /**
     * May be null even when hasDefinition is true, since the precomputed text is passed in apart
     * from the plain one.
     */
    public PrecomputedTextCompat getDefinition() {
        return precomputedDefinition;
    }

    public boolean hasDefinition() {
        return definition != null;
    }

    public CharSequence getDisplayDefinition(Context context) {
        // Plain definition, null when there is none.
        return definition;
    }
}

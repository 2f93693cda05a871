package styling;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Text built piece by piece, each piece plain or with its own span.
 */
public class StyledText extends SpannableStringBuilder {
    public StyledText appendStyled(CharSequence text, Object span) {
        // EXCLUSIVE_EXCLUSIVE: text later added at either edge does not take this piece's span.
        append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}

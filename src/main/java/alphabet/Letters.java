package alphabet;

/**
 * The letters a word of the game is made of: A to Z, either case, with no accents.
 */
public class Letters {
    /**
     * Only ASCII letters pass, so accented letters such as é return false.
     */
    public static boolean isLetter(char character) {
        return (character >= 'A' && character <= 'Z') || (character >= 'a' && character <= 'z');
    }
}

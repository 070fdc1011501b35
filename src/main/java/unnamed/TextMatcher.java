package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Matches text lines against java.util.regex patterns. A pattern that is not a valid expression
 * matches nothing.
 */
public class TextMatcher {
	public static boolean matches(String pattern, String text) {
		return matches(pattern, text, true);
	}

	/**
	 * With matchWhole set, the pattern must match the whole text; otherwise it may match anywhere
	 * in it.
	 */
	public static boolean matches(String pattern, String text, boolean matchWhole) {
		try {
			Matcher matcher = Pattern.compile(pattern).matcher(text);
			return matchWhole ? matcher.matches() : matcher.find();
		} catch (PatternSyntaxException e) {
			return false;
		}
	}
}

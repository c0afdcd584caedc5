/*
 * Merges two strings by alternating their characters, starting with odd.
 */
package unnamed;

public final class StringInterleaver {

    public static String interleave(String odd, String even) {

        int delta = odd.length() - even.length();

        // odd must be the same length as even or one longer. For example, odd "ace" and even "bd"
        // give "abcde".
        if (delta < 0 || delta > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder builder = new StringBuilder(odd.length() + even.length());
        for (int i = 0; i < odd.length(); i++) {
            builder.append(odd.charAt(i));
            if (even.length() > i) {
                builder.append(even.charAt(i));
            }
        }

        return builder.toString();
    }
}

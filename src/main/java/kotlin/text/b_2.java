/*
 * Character helpers. f returns the result of a_2.b(ch, 10) when it is not negative and throws
 * IllegalArgumentException otherwise. g compares two chars, with case folding as an option. h
 * delegates to another helper.
 */
package kotlin.text;

abstract class b_2 extends a_2 {
    public static int f(char ch) {
        int b = a_2.b(ch, 10);
        if (b >= 0) {
            return b;
        }
        throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
    }

    public static final boolean g(char ch, char other, boolean ignoreCase) {
        if (ch == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upper = Character.toUpperCase(ch);
        char otherUpper = Character.toUpperCase(other);
        // Lower-casing both upper-case forms also matches characters whose upper-case forms differ
        // but whose lower-case forms agree.
        return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper);
    }

    public static String h(char ch) {
        return _OneToManyTitlecaseMappingsKt.a(ch);
    }

    public b_2() {}
}

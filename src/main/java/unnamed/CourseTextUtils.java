/*
 * Helpers for course items: picking a card background without recent repeats, converting dp to
 * pixels, splitting a string into characters and braced groups, scoring two answers by edit
 * distance, and building the "en+æ+vi" label with parts blurred by question type. similarity
 * builds on levenshteinDistance; only the background picker keeps state, in a static history
 * shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.MaskFilterSpan;
import android.util.TypedValue;

import com.meldedex.english.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class CourseTextUtils {
    /**
     * Holds at most 10 recent picks, oldest first; being static, it is shared by every instance.
     */
    public static final ArrayList<Integer> recentIndices = new ArrayList<>();
    /**
     * Must keep more entries than the history cap of 10, or once the history fills every index is
     * excluded and nextRandomBackground never returns.
     */
    public final int[] courseBackgrounds = {
        R.drawable.bg_item_course_0, R.drawable.bg_item_course_1, R.drawable.bg_item_course_2, 
        R.drawable.bg_item_course_3, R.drawable.bg_item_course_4, R.drawable.bg_item_course_5,
        R.drawable.bg_item_course_6, R.drawable.bg_item_course_7, R.drawable.bg_item_course_8, 
        R.drawable.bg_item_course_9, R.drawable.bg_item_course_10
    };

    /**
     * Retries random indices until one is outside the history, then records it and trims to the
     * newest 10. With 11 backgrounds, after ten calls exactly one index is free each time, so the
     * order then repeats every eleven calls as each trimmed pick becomes the only candidate.
     */
    public int nextRandomBackground() {
        Random random = new Random();
        int index;
        do {
            index = random.nextInt(courseBackgrounds.length);
        } while (recentIndices.contains(index)); // Tránh lặp lại các vị trí gần đây

        recentIndices.add(index);
        while (recentIndices.size() > 10) {
            recentIndices.remove(0);
        }
        return courseBackgrounds[index];
    }

    /**
     * Scales by display density and truncates toward zero, e.g. 10dp at density 2.75 gives 27.5
     * and returns 27.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * One token per character outside braces and one per braced group without its braces, e.g.
     * "a{bc} d" gives ["a", "bc", " ", "d"]. "{}" or a stray "}" adds an empty token, a second "{"
     * inside a group is dropped, text after an unclosed "{" is lost, and a null string yields an
     * empty list.
     */
    public static List<String> splitTokens(String str) {
        List<String> tokens = new ArrayList<>();
        try {
            Boolean isBracket = null;
            String tmpToken = "";
            for (int i = 0; i < str.length(); ++i) {
                switch (str.charAt(i) + "") {
                    case "{" : {
                        isBracket = true;
                        break;
                    }
                    case "}" : {
                        isBracket = null;
                        tokens.add(tmpToken);
                        tmpToken = "";
                        break;
                    }
                    default: {
                        if (isBracket != null) {
                            tmpToken += str.charAt(i);
                        } else {
                            tokens.add(String.valueOf(str.charAt(i)));
                        }
                        break;
                    }
                }
            }
            return tokens;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tokens;
    }
    
    /**
     * Unit-cost edit distance after lowercasing in the default locale, kept in one row of
     * s2.length()+1 cells, e.g. "Kitten" and "sitting" give 3 and "" against "abc" gives 3.
     */
    public int levenshteinDistance(String s1, String s2) {
        s1 = s1.toLowerCase(Locale.getDefault());
        s2 = s2.toLowerCase(Locale.getDefault());

        int[] costs = new int[s2.length() + 1];
        for (int i = 0; i <= s1.length(); i++) {
            // Starts each row at i, the cost of deleting the first i characters of s1.
            int lastValue = i;
            for (int j = 0; j <= s2.length(); j++) {
                if (i == 0) {
                    costs[j] = j;
                } else {
                    if (j > 0) {
                        // Here costs[j-1] still holds the previous row's diagonal, costs[j] the
                        // previous row's value above, and lastValue the current row's value to the
                        // left.
                        int newValue = costs[j - 1];
                        if (s1.charAt(i - 1) != s2.charAt(j - 1)) {
                            newValue = Math.min(Math.min(newValue, lastValue), costs[j]) + 1;
                        }
                        // Writing one column late keeps the diagonal intact until the next j has
                        // read it.
                        costs[j - 1] = lastValue;
                        lastValue = newValue;
                    }
                }
            }
            if (i > 0) {
                // The lagging write never reaches the last cell, so it is stored here; row 0
                // already set it to s2.length().
                costs[s2.length()] = lastValue;
            }
        }
        return costs[s2.length()];
    }


    /**
     * Computes 1 minus distance over the longer length, e.g. "Hello!" and "hallo" become "hello"
     * and "hallo", distance 1 over 5, giving 0.8.
     */
    public double similarity(String s1, String s2) {
        // Only ASCII letters, digits and whitespace survive, so accented letters are removed and
        // spaces still count toward the distance.
        s1 = s1.toLowerCase().replaceAll("[^a-zA-Z0-9\\s]", "");
        s2 = s2.toLowerCase().replaceAll("[^a-zA-Z0-9\\s]", "");

        if (s1.length() < s2.length()) { // Đảm bảo s1 luôn dài hơn hoặc bằng s2
            String temp = s1;
            s1 = s2;
            s2 = temp;
        }

        // Since the distance never exceeds the longer length, the result stays between 0 and 1.
        int s1Length = s1.length();
        // Strings of only punctuation, such as "!!!" and "?", are empty here and score as
        // identical.
        if (s1Length == 0) {
            return 1.0; // Nếu cả hai chuỗi đều rỗng, thì chúng giống nhau
        }

        return (s1Length - levenshteinDistance(s1, s2)) / (double) s1Length;
    }

    /**
     * Cases 1 to 7 each blur a different subset of the three parts with a 5-pixel normal blur; any
     * other questionType returns the text with no span, and the "+" signs are never blurred.
     */
    public SpannableString createHighlightedText(int questionType) {
        // The span offsets below assume this exact string, each character one UTF-16 unit, so
        // editing it means updating every offset.
        String text = "en+æ+vi";
        SpannableString spannable = new SpannableString(text);
        switch (questionType) {
            case 1:
                // Blur 'en' at index 0-2
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 2:
                // Blur 'vi' at index 5-7
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 5, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 3:
                // Blur 'æ' at index 3-4
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 4:
                // Blur 'en' at index 0-2, 'æ' at index 3-4, and 'vi' at index 5-7
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 5, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 5:
                // Blur 'en' at index 0-2 and 'vi' at index 5-7
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 5, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 6:
                // Blur 'en' at index 0-2 and 'æ' at index 3-4
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 7:
                // Blur 'æ' at index 3-4 and 'vi' at index 5-7
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 3, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 5, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
        }
        return spannable;
    }

    public SpannableString createNumberedHighlightedText(int questionType) {
        // The label shows questionType+1, e.g. type 4 gives "5. en+æ+vi". For types 1 to 7 the
        // prefix is always three characters, which shifts every offset by exactly 3; other types
        // get no span, so a longer prefix like "10. " needs no offsets.
        String prefix = (questionType + 1) + ". ";
        String text = prefix + "en+æ+vi";
        SpannableString spannable = new SpannableString(text);
        switch (questionType) {
            case 1:
                // Blur 'en' at index 3-5
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 3, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 2:
                // Blur 'vi' at index 8-10
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 8, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 3:
                // Blur 'æ' at index 6-7
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 6, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 4:
                // Blur 'en' at index 3-5, 'æ' at index 6-7, and 'vi' at index 8-10
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 3, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 6, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 8, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 5:
                // Blur 'en' at index 3-5 and 'vi' at index 8-10
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 3, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 8, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 6:
                // Blur 'en' at index 3-5 and 'æ' at index 6-7
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 3, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 6, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 7:
                // Blur 'æ' at index 6-7 and 'vi' at index 8-10
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 6, 7, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL)), 8, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
        }
        return spannable;
    }

}

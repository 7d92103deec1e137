/*
 * Maps a text's first character to a one-letter index key. An ASCII letter gives itself in upper
 * case, an ideograph in U+4E00..U+9FA5 gives the upper-cased first letter of its first pinyin4j
 * reading, and anything else gives "#". getInitial is the entry point: it rejects null, blank and
 * non-letter input before delegating to getPinyinInitial, which applies the charSubstitutions
 * table first.
 */
package com.cydeno.airconditionerremotecontrol.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PinyinHelper {
    /**
     * Filled once by the static block below; looked up only with the trimmed first character as
     * key.
     */
    public static Map<String, String> charSubstitutions = new HashMap<>();

    static {
        charSubstitutions.put("重", "虫");
        charSubstitutions.put("贾", "甲");
        charSubstitutions.put("瞿", "渠");
        charSubstitutions.put("单", "擅");
        charSubstitutions.put("沈", "审");
        charSubstitutions.put("解", "谢");
        charSubstitutions.put("俞", "于");
        charSubstitutions.put("曾", "增");
        charSubstitutions.put("长", "常");
    }

    /** The brand lists' name for getInitial. */
    public static String toPinyin(String text) {
        return getInitial(text);
    }

    public static String getInitial(String text) {
        if (text == null) {
            return "#";
        }

        if (text.trim().length() == 0) {
            return "#";
        }

        // These checks read the untrimmed first character, so text with leading whitespace such as
        // " abc" yields "#" here.
        if (!isChinese(text) && !isAsciiLetter(text)) {
            return "#";
        }

        String firstChar = text.trim().substring(0, 1);
        char firstCharSub = firstChar.charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        // Example: "Beijing" starts with 'B', which matches, so the result is "B" without a pinyin
        // lookup.
        if (pattern.matcher(firstCharSub + "").matches()) {
            return (firstCharSub + "").toUpperCase();
        }

        String str = getPinyinInitial(text);
        if (str != null && str.length() > 0) {
            return str.substring(0, 1);
        }

        return "#";
    }

    public static String getPinyinInitial(String input) {
        // Expects non-null input; blank input returns null, which getInitial turns into "#".
        if (input.trim().length() < 1) {
            return null;
        }

        String firstChar = input.trim().substring(0, 1);
        String s = input;
        if (charSubstitutions.containsKey(firstChar)) {
            // The whole string is replaced by the substitute character, so charAt(0) below reads
            // the substitute's reading instead of the original's.
            s = charSubstitutions.get(firstChar);
        }

        char c = s.charAt(0);
        // pinyin4j returns null for a character with no Hanyu reading; the character itself is
        // then used as the initial.
        String[] pinyinArray = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);

        String str = "";

        if (pinyinArray != null) {
            str += pinyinArray[0].charAt(0);
        } else {
            str += c;
        }

        return str.toUpperCase();
    }

    public static boolean isChinese(String input) {
        char charOfInput = input.charAt(0);

        Pattern pattern = Pattern.compile("[\\u4E00-\\u9FA5]+");

        if (pattern.matcher(charOfInput + "").matches()) {
            return true;
        }

        return false;
    }

    public static boolean isAsciiLetter(String input) {
        char charOfInput = input.charAt(0);

        Pattern pattern = Pattern.compile("^[A-Za-z]+$");

        if (pattern.matcher(charOfInput + "").matches()) {
            return true;
        }

        return false;
    }
}

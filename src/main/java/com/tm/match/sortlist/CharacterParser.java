/*
 * Converts text to pinyin one character at a time through pinyin4j. A single shared instance holds
 * an output format that the private constructor sets once and every call reuses.
 */
package com.tm.match.sortlist;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：getSelling 把每个汉字换成它的拼音（小写、不带声调），其他字符原样保留。
 */
public class CharacterParser {
    /**
     * Created eagerly when the class loads; getInstance hands out this same object on every call.
     */
    private static final CharacterParser INSTANCE = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * A null chs throws NullPointerException at toCharArray, and an empty string returns an empty
     * string.
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyin = null;
            try {
                // pinyin4j returns null for a character with no Hanyu reading, such as a Latin
                // letter or digit. The format exception is not expected with the lowercase,
                // toneless settings, so it is swallowed and leaves pinyin null.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // A character with several readings takes the first one in the array. Characters with
            // no reading are appended unchanged.
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}

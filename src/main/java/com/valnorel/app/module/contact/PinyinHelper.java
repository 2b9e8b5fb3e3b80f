/*
 * Converts text to pinyin through one lazily created shared instance. The instance holds a single
 * pinyin4j output format: lowercase, no tone marks, and ü written as v. getPinyin walks the text
 * one char at a time. For each char it appends the first reading pinyin4j returns, or the char
 * itself when there is none. toPinyin only delegates to getPinyin.
 */
package com.valnorel.app.module.contact;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音：小写、不带声调，非汉字字符原样保留。
 */
public class PinyinHelper {
    private static PinyinHelper instance;
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // With WITH_V, ü is written as v; for example 绿 gives "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * synchronized, so threads racing on the first call still create only one instance.
     */
    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        // A null text throws NullPointerException; an empty text returns "".
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                // A char with several readings contributes only its first; for example "张3"
                // becomes "zhang3".
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public String toPinyin(String text) {
        return getPinyin(text);
    }
}

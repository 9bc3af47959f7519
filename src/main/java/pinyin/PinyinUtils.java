package pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

import entry.PinyinEntry;

/**
 * Pinyin readings from the pinyin4j dictionary.
 */
public class PinyinUtils {

    /**
     * The readings of the first character of text, lower case without tone marks, in dictionary
     * order; empty when the character has none.
     */
    public static List<PinyinEntry> getEntries(String text) {
        List<PinyinEntry> entries = new ArrayList<>();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        try {
            // Only the first char is read, so empty text throws; a char with no entry in the
            // pinyin4j table gives null and an empty list.
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(text.charAt(0), format);
            if (readings != null) {
                for (String reading : readings) {
                    entries.add(new PinyinEntry(reading));
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Thrown before any entry is added, so the list returned is then empty.
            e.printStackTrace();
        }
        return entries;
    }
}

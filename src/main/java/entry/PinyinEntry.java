package entry;

/**
 * One reading of a Chinese character.
 */
public class PinyinEntry {
    private final String pinyin;

    /**
     * The reading is stored as given; nothing checks it for null.
     */
    public PinyinEntry(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }
}

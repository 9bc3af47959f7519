/*
 * Checks that listFieldValues keeps the first record for each value in first-seen order, and that
 * groupList groups records by type in that same order. Also checks that an unknown field name ends
 * in IllegalArgumentException.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.qq.tools.largeread.model.BaseModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class CelebrityUtilsTest {

    /**
     * Builds a BaseModel with only its type and author set.
     */
    private static BaseModel record(String type, String author) {
        BaseModel model = new BaseModel();
        model.setType(type);
        model.setAuthor(author);
        return model;
    }

    @Test
    public void rowsAndGroupsFollowFirstSeenOrder() {
        BaseModel a = record("诗", "李白");
        BaseModel b = record("文", "韩愈");
        BaseModel c = record("诗", "杜甫");
        BaseModel d = record("文", "李白");
        List<BaseModel> records = Arrays.asList(a, b, c, d);

        List<BaseModel> types = CelebrityUtils.listFieldValues("type", records);
        // The types 诗 and 文 first appear at a and b, so those two records represent them.
        assertEquals(Arrays.asList(a, b), types);
        List<List<BaseModel>> groups = CelebrityUtils.groupList(records);
        // a and c share 诗, and b and d share 文. The order within and across groups follows the
        // input.
        assertEquals(Arrays.asList(Arrays.asList(a, c), Arrays.asList(b, d)), groups);
        assertSame(a, CelebrityUtils.listFieldValues("author", records).get(0));
        // d repeats 李白, so 李白, 韩愈 and 杜甫 give three rows, with a first.
        assertEquals(3, CelebrityUtils.listFieldValues("author", records).size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownFieldIsRefused() {
        // colour is not a field declared on BaseModel, so getDeclaredField fails and the error is
        // rethrown as IllegalArgumentException.
        CelebrityUtils.listFieldValues("colour", Arrays.asList(record("诗", "李白")));
    }
}

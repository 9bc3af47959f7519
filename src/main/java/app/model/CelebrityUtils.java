package app.model;

import com.qq.tools.largeread.model.BaseModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks and groups records by the value of one of their fields, keeping first-seen order.
 */
public class CelebrityUtils {

    /**
     * One record for each distinct value of the named field, in first-seen order.
     */
    public static List<BaseModel> listFieldValues(String fieldName, List<BaseModel> records) {
        Map<Object, BaseModel> firstByValue = new LinkedHashMap<>();
        try {
            // The field is looked up only among those declared on BaseModel itself. An unknown
            // name becomes an IllegalArgumentException that carries the name.
            Field field = BaseModel.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            for (BaseModel record : records) {
                Object value = field.get(record);
                // containsKey rather than get, so a null value also counts once; values match by
                // equals.
                if (!firstByValue.containsKey(value)) {
                    firstByValue.put(value, record);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(fieldName, e);
        }
        return new ArrayList<>(firstByValue.values());
    }

    /**
     * The records grouped by type, the groups in the order listFieldValues("type", ...) gives.
     */
    public static List<List<BaseModel>> groupList(List<BaseModel> records) {
        Map<String, List<BaseModel>> groups = new LinkedHashMap<>();
        for (BaseModel record : records) {
            // A null type forms its own group, since LinkedHashMap allows a null key.
            List<BaseModel> group = groups.get(record.getType());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(record.getType(), group);
            }
            group.add(record);
        }
        // Groups follow the first-seen order of each type.
        return new ArrayList<>(groups.values());
    }
}

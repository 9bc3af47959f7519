package base;

/**
 * Base of the app's database models; save() inserts the model as a row of its table.
 */
public class BaseModel extends t5.d_2 {
}

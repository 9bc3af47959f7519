package base;

import org.litepal.crud.LitePalSupport;

/**
 * Base of the app's database models; save() inserts the model as a row of its table.
 */
public class BaseModel extends LitePalSupport {
}

package a6;

/**
 * Stand-in for the ORM library's date type mapping (library not served): a date is kept as its
 * milliseconds.
 */
public class c_2 extends f_2 {
    public c_2() {
        super("integer", "java.util.Date");
    }
}

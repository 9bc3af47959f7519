package a6;

/**
 * Stand-in for the ORM library's boolean type mapping (library not served): kept as 1 or 0.
 */
public class b_2 extends f_2 {
    public b_2() {
        super("integer", "boolean", "java.lang.Boolean");
    }
}

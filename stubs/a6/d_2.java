package a6;

/**
 * Stand-in for the ORM library's decimal type mapping (library not served).
 */
public class d_2 extends f_2 {
    public d_2() {
        super("real", "float", "java.lang.Float", "double", "java.lang.Double");
    }
}

package a6;

/**
 * Stand-in for the ORM library's numeric type mapping (library not served).
 */
public class e_2 extends f_2 {
    public e_2() {
        super("integer", "int", "java.lang.Integer", "long", "java.lang.Long", "short", "java.lang.Short", "byte", "java.lang.Byte");
    }
}

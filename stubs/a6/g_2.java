package a6;

/**
 * Stand-in for the ORM library's text type mapping (library not served).
 */
public class g_2 extends f_2 {
    public g_2() {
        super("text", "char", "java.lang.Character", "java.lang.String");
    }
}

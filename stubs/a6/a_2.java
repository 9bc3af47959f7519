package a6;

/**
 * Stand-in for the ORM library's blob type mapping (library not served).
 */
public class a_2 extends f_2 {
    public a_2() {
        super("blob", "[B");
    }
}

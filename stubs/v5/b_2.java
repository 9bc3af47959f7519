package v5;

/**
 * Stand-in for the ORM library's unchecked exception (library not served).
 */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}

package b6;

/**
 * Stand-in for the ORM library's argument rules (SKELETON: the calorie issue completes it).
 */
public class a_2 {
    public static void c(String... params) {
    }
}

package t5;

/**
 * Stand-in for the ORM library's model base (SKELETON: the calorie issue completes it).
 */
public class d_2 {
}

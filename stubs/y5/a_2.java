package y5;

/**
 * Stand-in for the ORM library's database listener type, which Operator holds.
 */
public interface a_2 {
}

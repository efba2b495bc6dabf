package solver;

/** The cache a row is built with; rows here keep nothing in it. */
public class SolverCache {
}

package solver;

/** The system whose rows are updated; rows here take it as a parameter only. */
public class SolverSystem {
}

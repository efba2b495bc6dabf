package solver;

import java.util.Comparator;

/** Orders variables by id, ascending. */
public class RowIdComparator implements Comparator<SolverVariable> {

    @Override
    public int compare(SolverVariable a, SolverVariable b) {
        return a.id - b.id;
    }
}

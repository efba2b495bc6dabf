package solver;

import java.util.ArrayList;

/**
 * A row of the solver: constant + sum(value * variable), with the variable it is pivoted on.
 */
public abstract class SolverRow {
    public SolverVariable pivot;
    public float constant;
    public RowVariables variables = new RowVariables();

    public SolverRow(SolverCache cache) {
    }

    public abstract boolean isEmpty();

    public abstract SolverVariable pickPivot(boolean[] bannedVars);

    public abstract void updateFromRow(SolverSystem system, SolverRow sourceRow, boolean isConstant);

    /** Puts the resolved value into the constant and drops the variable from the row. */
    public void onVariableResolved(SolverSystem system, SolverVariable variable, boolean removeFromDefinition) {
        int i = variables.vars.indexOf(variable);
        if (i >= 0) {
            constant += variables.getValue(i) * variable.value;
            variables.vars.remove(i);
            variables.values.remove(i);
        }
    }

    /** The row's variables with their values, in the order they were added. */
    public static class RowVariables {
        final ArrayList<SolverVariable> vars = new ArrayList<>();
        final ArrayList<Float> values = new ArrayList<>();

        public void add(SolverVariable variable, float value) {
            vars.add(variable);
            values.add(value);
        }

        public int size() {
            return vars.size();
        }

        public SolverVariable getVariable(int i) {
            return vars.get(i);
        }

        public float getValue(int i) {
            return values.get(i);
        }
    }
}

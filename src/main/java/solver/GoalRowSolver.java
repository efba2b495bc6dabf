/*
 * Keeps a goal row as a list of variables, each of which carries its own nine-slot coefficient
 * vector, and chooses a pivot among them. updateFromRow folds a solved row into the goal by scaled
 * addition and drops vectors that round to all zeros. addVariable and removeVariable keep the list
 * and each variable's inTableau flag in step. The single cursor is repointed by pickPivot,
 * updateFromRow and toString.
 */
package solver;

import java.util.Arrays;

public final class GoalRowSolver extends SolverRow {
    /**
     * Only the first count slots are live. removeVariable leaves a stale reference past count.
     */
    public SolverVariable[] pivotCandidates = new SolverVariable[128];
    public SolverVariable[] sortBuffer = new SolverVariable[128];
    public int count = 0;
    public VariableCursor cursor;

    @Override
    public final boolean isEmpty() {
        return count == 0;
    }

    // Cursor over a variable's coefficients
    public final class VariableCursor {
        public SolverVariable variable;

        @Override
        public final String toString() {
            // Prints the nine coefficients, then the variable's id. With no variable it gives "[ ]
            // null".
            String s = "[ ";
            SolverVariable var = variable;
            if (var != null) {
                for (int i = 0; i < 9; i++) {
                    s += "" + variable.coefficients[i] + " ";
                }
            }
            s += "] ";
            s += variable;
            return s;
        }
    }

    public GoalRowSolver(SolverCache cache) {
        super(cache);
        this.cursor = new VariableCursor();
    }

    @Override
public final SolverVariable pickPivot(boolean[] bannedVars) {
    int pivot = -1;

    outer:
    for (int i = 0; i < count; i++) {

        SolverVariable cand = pivotCandidates[i];
        if (bannedVars[cand.id]) continue;

        cursor.variable = cand;

        if (pivot == -1) {
            // The first non-zero coefficient from the top decides: only negative ones qualify
            for (int d = 8; d >= 0; --d) {
                if (cursor.variable.coefficients[d] > 0) {
                    continue outer;
                }
                if (cursor.variable.coefficients[d] < 0) {
                    pivot = i;
                    continue outer;
                }
            }
        } else {
            // The first slot that differs decides, and the lower value wins, so the winner always
            // keeps a negative leading slot.
            SolverVariable best = pivotCandidates[pivot];
            for (int d = 8; d >= 0; --d) {
                float cv = cursor.variable.coefficients[d];
                float bv = best.coefficients[d];
                if (cv == bv) continue;

                if (cv < bv) pivot = i;
                continue outer;
            }
        }
    }

    return pivot == -1 ? null : pivotCandidates[pivot];
}

    @Override
    public final void updateFromRow(SolverSystem system, SolverRow sourceRow, boolean isConstant) {
        SolverVariable pivotVar = sourceRow.pivot;
        if (pivotVar == null) return;

        SolverRow.RowVariables sourceVars = sourceRow.variables;
        int size = sourceVars.size();

        for (int i = 0; i < size; i++) {
            SolverVariable var = sourceVars.getVariable(i);
            float scale = sourceVars.getValue(i);

            cursor.variable = var;
            boolean updated = var.inTableau;

            // When the variable is already present, values are added in place. Example: slot 0 at
            // 1.0, scale -2 and pivot slot 0.5 give 0. Magnitudes under 0.0001 snap to zero, and
            // an all-zero vector removes the variable.
            if (updated) {
                boolean allZero = true;

                for (int d = 0; d < 9; d++) {
                    cursor.variable.coefficients[d] += scale * pivotVar.coefficients[d];
                    if (Math.abs(cursor.variable.coefficients[d]) < 0.0001F)
                        cursor.variable.coefficients[d] = 0;
                    else
                        allZero = false;
                }

                if (allZero)
                    removeVariable(cursor.variable);
            }
            else {
                // A variable new to the row has its vector overwritten with the scaled pivot
                // vector before it is added.
                for (int d = 0; d < 9; d++) {
                    float v = pivotVar.coefficients[d];
                    if (v != 0) {
                        v *= scale;
                        if (Math.abs(v) < 0.0001F) v = 0;
                        cursor.variable.coefficients[d] = v;
                    }
                    else
                        cursor.variable.coefficients[d] = 0;
                }
                addVariable(var);
            }

            constant += scale * sourceRow.constant;
        }

        // The pivot leaves the goal once its row has been folded in.
        removeVariable(pivotVar);
    }

    @Override
    public  final String toString() {
        String s = " goal -> (" + this.constant + ") : ";
        for (int i = 0; i < this.count; i++) {
            final SolverVariable v = this.pivotCandidates[i];
            cursor.variable = v;
            s += "" + cursor + " ";
        }
        return s;
    }

    /**
     * Appends the variable, and only when its id is below the previous last id re-sorts the prefix
     * through sortBuffer with RowIdComparator. There is no duplicate check. Arrays grow when full.
     */
    public final void addVariable(SolverVariable var) {
        int newCount = count + 1;
        if (newCount > pivotCandidates.length) {
            pivotCandidates = Arrays.copyOf(pivotCandidates, pivotCandidates.length * 2);
            sortBuffer = Arrays.copyOf(pivotCandidates, pivotCandidates.length * 2);
        }
        pivotCandidates[count] = var;
        count++;
        if (count > 1) {
            if (pivotCandidates[count - 2].id > var.id) {
                for (int i = 0; i < count; i++)
                    sortBuffer[i] = pivotCandidates[i];
                Arrays.sort(sortBuffer, 0, count, new RowIdComparator());
                for (int i = 0; i < count; i++)
                    pivotCandidates[i] = sortBuffer[i];
            }
        }
        var.inTableau = true;
        // addClient ignores a row already registered.
        var.addClient(this);
    }

    /**
     * Matches by identity and shifts later entries left. An absent variable is ignored. The client
     * link is left in place.
     */
    public final void removeVariable(SolverVariable var) {
        for (int i = 0; i < count; i++) {
            if (pivotCandidates[i] == var) {
                for (int j = i; j < count - 1; j++)
                    pivotCandidates[j] = pivotCandidates[j+1];
                count--;
                var.inTableau = false;
                return;
            }
        }
    }
}

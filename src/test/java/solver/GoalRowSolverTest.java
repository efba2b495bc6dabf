/*
 * Tests GoalRowSolver on hand-built SolverVariables whose coefficient arrays hold one value each.
 * The first test checks that pickPivot returns the most negative candidate that is not banned, and
 * null when none is left. The second substitutes a source row through updateFromRow and checks
 * which variables stay in the row, their coefficients, their inTableau flags and the constant.
 */
package solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GoalRowSolverTest {

    /**
     * Sets only one slot; the tests use slots up to 8, so the array has at least nine entries.
     */
    private static SolverVariable variable(int id, int slot, float coefficient) {
        SolverVariable v = new SolverVariable(0);
        v.id = id;
        v.coefficients[slot] = coefficient;
        return v;
    }

    @Test
    public void picksTheMostNegativeTopCoefficientAndSkipsPositiveOrBanned() {
        GoalRowSolver goal = new GoalRowSolver(new SolverCache());
        SolverVariable positive = variable(0, 8, 2f);
        SolverVariable weak = variable(1, 3, -1f);
        SolverVariable strong = variable(2, 3, -5f);
        SolverVariable banned = variable(3, 8, -9f);
        goal.addVariable(positive);
        goal.addVariable(weak);
        goal.addVariable(strong);
        goal.addVariable(banned);

        // The array is indexed by variable id, not by slot: banned has id 3 and slot 8, and the
        // array has only eight entries. So banned's -9 is skipped, positive's 2 is not negative,
        // and of weak's -1 and strong's -5 the more negative wins.
        boolean[] bannedVars = new boolean[8];
        bannedVars[3] = true;
        assertSame(strong, goal.pickPivot(bannedVars));

        goal.removeVariable(weak);
        goal.removeVariable(strong);
        // Only positive and banned remain, so no candidate qualifies.
        assertNull(goal.pickPivot(bannedVars));
    }

    @Test
    public void substitutesASourceRowAndDropsItsPivot() {
        GoalRowSolver goal = new GoalRowSolver(new SolverCache());
        SolverVariable pivot = variable(0, 8, 1f);
        SolverVariable kept = variable(1, 8, 1f);
        // fresh starts with 7 in slot 0, which the pivot leaves at zero; the check below that slot
        // 0 ends at 0 shows that a variable's slots are cleared when it enters the row.
        SolverVariable fresh = variable(2, 0, 7f);
        goal.addVariable(pivot);
        goal.addVariable(kept);

        GoalRowSolver source = new GoalRowSolver(new SolverCache());
        source.pivot = pivot;
        source.constant = 1f;
        source.variables.add(kept, -1f);
        source.variables.add(fresh, 3f);

        goal.updateFromRow(new SolverSystem(), source, false);

        // kept: 1 + (-1 * 1) = 0 everywhere, so it leaves the row; fresh takes 3 * the pivot's slots.
        assertEquals(1, goal.count);
        assertSame(fresh, goal.pivotCandidates[0]);
        assertEquals(3f, fresh.coefficients[8], 0f);
        assertEquals(0f, fresh.coefficients[0], 0f);
        assertFalse(kept.inTableau);
        assertFalse(pivot.inTableau);
        assertTrue(fresh.inTableau);
        assertEquals(2f, goal.constant, 0f);
    }
}

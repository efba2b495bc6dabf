/*
 * Holds one variable's value, nine-slot coefficient vector and the rows registered as its clients.
 * resolve and updateRows notify every registered row and then empty the list, so a row hears again
 * only after it registers anew.
 */
package solver;

import java.util.Arrays;

public final class SolverVariable
implements Comparable<Object> {
    public int index;
    public int id = -1;
    public int lastPivotIndex = -1;
    
    public int usageCount = 0;
    public float value;
    public boolean inTableau;
    public boolean resolved = false;
    
    public float[] tmpValues = new float[9];   
    public float[] coefficients = new float[9];
    
    /**
     * Free of duplicates and doubled when full.
     */
    public SolverRow[] clients = new SolverRow[16];
    public int clientCount = 0;
    public int refCount = 0;

    public SolverVariable(int idx) {
        this.index = idx; 
    }

    public final void addClient(SolverRow pr) {
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == pr) return;
        }
        if (clientCount >= clients.length)
            clients = Arrays.copyOf(clients, clients.length * 2);
        clients[clientCount++] = pr;
    }

    public final void removeClient(SolverRow pr) {
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == pr) {
                for (; i < clientCount - 1; i++)
                    clients[i] = clients[i + 1];
                clientCount--;
                return;
            }
        }
    }

    public final void reset() {
        // Sets index to 5 rather than to the constructor's value, and leaves tmpValues untouched.
        this.index = 5;
        this.usageCount = 0;
        this.id = -1;
        this.lastPivotIndex = -1;
        this.value = 0.0f;
        this.resolved = false;
        for (int i = 0; i < clientCount; i++) {
            clients[i] = null;
        }
        clientCount = 0;
        refCount = 0;
        inTableau = false;
        Arrays.fill(coefficients, 0f);
    }

     public final void resolve(SolverSystem system, float value) {
         int i = 0;
         this.value = value;
         this.resolved = true;
         // The count is read once. Each row is told of the resolution with isConstant false.
         int n = this.clientCount;
         this.lastPivotIndex = -1;
         while (i < n) {
             this.clients[i].onVariableResolved(system, this, false);
             ++i;
         }
         this.clientCount = 0;
     }

    /**
     * Passes the solved row to each client, then forgets every client.
     */
    public final void updateRows(SolverSystem system, SolverRow row) {
        for (int i = 0; i < clientCount; i++) {
            clients[i].updateFromRow(system, row, false);
        }
        clientCount = 0;
    }

    @Override
    public final String toString() {
        String str = "";
		str += id;
        return str;
    }

    @Override
    public final int compareTo(Object o) {
        // A non-SolverVariable argument throws ClassCastException. The order is by id difference.
        SolverVariable other = (SolverVariable) o;
        return this.id - other.id;
    }
}

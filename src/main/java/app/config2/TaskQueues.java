/*
 * Holds two lists, pending and completed, that are created with the object and never replaced.
 */
package app.config2;

import java.util.ArrayList;

public final class TaskQueues {
    public final ArrayList pending = new ArrayList();
    public final ArrayList completed = new ArrayList();
}

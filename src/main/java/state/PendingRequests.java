package state;

import java.util.ArrayList;

/**
 * Request codes of the permission requests still waiting for their result.
 */
public final class PendingRequests {
    public static final ArrayList<Integer> codes = new ArrayList<>();
}

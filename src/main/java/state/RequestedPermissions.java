package state;

import java.util.ArrayList;

/**
 * Names of the permissions asked from the system so far in this process.
 */
public final class RequestedPermissions {
    public static final ArrayList<String> names = new ArrayList<>();
}

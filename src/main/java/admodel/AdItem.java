package admodel;

/** One range entry of a remote ad setting: its lower bound (propA) and upper bound (propB) as text. */
public final class AdItem {
    public String propA;
    public String propB;
}

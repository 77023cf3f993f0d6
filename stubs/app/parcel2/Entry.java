// Stand-in for the entry type of the bundled ExoPlayer splice-command fragment (ParcelState): a component tag and its splice time, as read from the parcel.
package app.parcel2;

public final class Entry {
    public final int componentTag;
    public final long spliceTime;

    public Entry(int componentTag, long spliceTime) {
        this.componentTag = componentTag;
        this.spliceTime = spliceTime;
    }
}

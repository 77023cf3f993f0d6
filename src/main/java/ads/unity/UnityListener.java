package ads.unity;

/** Marks a listener the Unity side of the ads may be handed; it adds no members. */
public interface UnityListener {
}

package content;

/** The texts of a cross-promotion card. */
public final class PromoText {
    public String title;
    public String description;
    public String buttonText;
}

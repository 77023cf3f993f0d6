package location.changer.fake.gps.spoof.emulator.bean;

/**
 * One plan row of the subscription page (yearly, monthly, weekly). The price and the discount
 * percentage are filled in once the product details arrive.
 */
public class SubscriptionBean {
    private final String title;
    private String price;
    private int discount;

    public SubscriptionBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDiscount() {
        return this.discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
}

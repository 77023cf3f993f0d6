package location.changer.fake.gps.spoof.emulator.bean;

/**
 * One entry of the help page's Android-version spinner, with the two steps shown for it.
 */
public class HelpBean {
    private final String androidVersion;
    private final String buildNumberStep;
    private final String developerOptionsStep;

    public HelpBean(String androidVersion, String buildNumberStep, String developerOptionsStep) {
        this.androidVersion = androidVersion;
        this.buildNumberStep = buildNumberStep;
        this.developerOptionsStep = developerOptionsStep;
    }

    public String getAndroidVersion() {
        return this.androidVersion;
    }

    public String getBuildNumberStep() {
        return this.buildNumberStep;
    }

    public String getDeveloperOptionsStep() {
        return this.developerOptionsStep;
    }
}

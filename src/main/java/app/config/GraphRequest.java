package app.config;

import com.facebook.AccessToken;

/** A request to the Facebook Graph API with the indexed view tree (JoystickTask 15); not sent here. */
public final class GraphRequest {
    public final String content;
    public final AccessToken token;
    public final String applicationId;

    public GraphRequest(String content, AccessToken token, String applicationId) {
        this.content = content;
        this.token = token;
        this.applicationId = applicationId;
    }
}

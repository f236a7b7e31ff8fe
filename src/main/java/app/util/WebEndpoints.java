package app.util;

import app.support.ApiEndpoints;

/**
 * Base URL of the web endpoints (the adhan list and files). It is the setting {@code prayer.web.url}
 * (a system property), by default the same local server as {@link ApiEndpoints}.
 */
public final class WebEndpoints {
    public static final WebEndpoints INSTANCE = new WebEndpoints();

    private WebEndpoints() {
    }

    public String baseUrl() {
        return System.getProperty("prayer.web.url", ApiEndpoints.DEFAULT_URL);
    }
}

package com.dravator.client.auto;

/**
 * What an O2O client page sends when it needs the user logged in: the page to come back to once the
 * login is done (Gson bean of the page's doLogin payload).
 */
public class AutoLoginParams {
    private String redirect;
    private String type;

    public AutoLoginParams() {
    }

    public AutoLoginParams(String redirect) {
        this.redirect = redirect;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

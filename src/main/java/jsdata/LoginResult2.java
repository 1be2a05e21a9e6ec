/*
 * Holds the fields of a native login that are passed back to the page: userId, token, userName,
 * headImg and phone. Each is a plain mutable String with a getter and setter. Nothing is checked
 * or defaulted, so any field left unset reads as null.
 */
package jsdata;

/**
 * Login result sent to the page after a native login.
 */
public class LoginResult2 {

    private String userId;
    private String token;
    private String userName;
    private String headImg;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}

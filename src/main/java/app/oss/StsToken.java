/*
 * Credential fields read from a decoded token response.
 */
package app.oss;

public interface StsToken {
    String getAccessKeyId() ;
    String getAccessKeySecret() ;
    String getSecurityToken() ;
    String getExpiration() ;
}

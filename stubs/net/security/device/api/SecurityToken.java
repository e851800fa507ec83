// Stand-in for Aliyun device security SDK's SecurityToken, written for this project (no real service).
package net.security.device.api;

public class SecurityToken {

    public int code;
    public String token;

    SecurityToken(int code, String token) {
        this.code = code;
        this.token = token;
    }
}

/* Stand-in for the EZVIZ SDK's ErrorInfo: an error code with its text (not the real SDK). */
package com.videogo.errorlayer;

public class ErrorInfo {

    public int errorCode;
    public String description;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}

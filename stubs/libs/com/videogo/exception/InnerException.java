/* Stand-in for the EZVIZ SDK's InnerException: a local failure, such as a picture that cannot be saved (not the real SDK). */
package com.videogo.exception;

public class InnerException extends BaseException {

    public InnerException(int errorCode, String description) {
        super(errorCode, description);
    }
}

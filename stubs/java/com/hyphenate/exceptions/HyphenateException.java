// Stand-in for the Hyphenate chat SDK's HyphenateException: a failed chat call with an EMError code.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private int errorCode = 1;

    public HyphenateException(String message) {
        super(message);
    }

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

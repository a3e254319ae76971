// Stands in for the downloader library's BaseException (com.ss.android.socialbase.downloader): a download failure with its error code.
package com.ss.android.socialbase.downloader.exception;

public class BaseException extends Exception {

    public BaseException(int errorCode, Throwable cause) {
        super("download error " + errorCode, cause);
    }
}

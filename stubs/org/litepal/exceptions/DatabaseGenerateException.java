package org.litepal.exceptions;

/**
 * Stand-in for LitePal's unchecked exception (library not served).
 */
public class DatabaseGenerateException extends RuntimeException {
    public DatabaseGenerateException(String message) {
        super(message);
    }
}

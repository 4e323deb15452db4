/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): InvalidProtocolBufferException. */
package com.explorestack.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    /** The message parsed up to the failure. */
    public Object unfinishedMessage;

    public InvalidProtocolBufferException(IOException cause) {
        super(cause.getMessage(), cause);
    }

    public IOException unwrapIOException() {
        return getCause() instanceof IOException ? (IOException) getCause() : this;
    }
}

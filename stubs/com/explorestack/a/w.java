/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): InvalidProtocolBufferException. */
package com.explorestack.a;

import java.io.IOException;

public class w extends IOException {
    /** The message parsed up to the failure. */
    public Object a;

    public w(IOException cause) {
        super(cause.getMessage(), cause);
    }

    public IOException a() {
        return getCause() instanceof IOException ? (IOException) getCause() : this;
    }
}

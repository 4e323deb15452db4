/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): MessageOrBuilder. */
package com.explorestack.a;

public interface ag {
    ae m();

    ad n();

    boolean c();
}

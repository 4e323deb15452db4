/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): LazyStringList. */
package com.explorestack.a;

public interface aa extends java.util.List<String> {
    Object a(int index);

    aa e();
}

/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): AbstractParser. */
package com.explorestack.a;

public abstract class c<T> implements aj<T> {
}

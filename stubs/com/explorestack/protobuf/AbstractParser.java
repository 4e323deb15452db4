/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): AbstractParser. */
package com.explorestack.protobuf;

public abstract class AbstractParser<T> implements Parser<T> {
}

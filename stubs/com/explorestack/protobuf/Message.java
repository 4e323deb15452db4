/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): Message (a type only). */
package com.explorestack.protobuf;

public interface Message {
}

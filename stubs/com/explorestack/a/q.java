/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): ExtensionRegistryLite (the messages have no extensions). */
package com.explorestack.a;

public final class q {
}

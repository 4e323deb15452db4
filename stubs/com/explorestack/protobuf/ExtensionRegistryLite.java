/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): ExtensionRegistryLite (AdEvent has no extensions). */
package com.explorestack.protobuf;

public final class ExtensionRegistryLite {
}

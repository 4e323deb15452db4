/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): AbstractMessageLite and its Builder. */
package com.explorestack.a;

public abstract class b_2 implements ae {
    public abstract static class a_2 implements ae.a_2 {
        public abstract b_2.a_2 c(h input, q extensionRegistry) throws java.io.IOException;

        public abstract b_2.a_2 l();
    }
}

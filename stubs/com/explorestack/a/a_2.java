/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): AbstractMessage and its Builder. */
package com.explorestack.a;

public abstract class a_2 extends b_2 implements ad {
    public abstract static class a_3 extends b_2.a_2 implements ad.a_2 {
        public abstract com.explorestack.a.a_2.a_3 h();

        public abstract com.explorestack.a.a_2.a_3 a(h input, q extensionRegistry) throws java.io.IOException;

        public abstract com.explorestack.a.a_2.a_3 c(at unknownFields);

        public com.explorestack.a.a_2.a_3 a(ad other) {
            throw new IllegalArgumentException("can only merge messages of the same type");
        }
    }
}

/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): SingleFieldBuilderV3 (the messages declare one but never create it). */
package com.explorestack.a;

public class an<M extends ad, B, O> {
    private M message;

    public M c() {
        return message;
    }

    public void a(M value) {
        message = value;
    }

    @SuppressWarnings("unchecked")
    public void b(M value) {
        message = message == null ? value : (M) message.j().b(value).i();
    }
}

/* Stand-in for the obfuscated protobuf runtime (a library no registry serves): Message and Message.Builder. */
package com.explorestack.a;

public interface ad extends ae, ag {
    ad.a_2 k();

    ad.a_2 j();

    interface a_2 extends ae.a_2, ag {
        ad i();

        ad j();

        ad.a_2 b(ad other);

        ad.a_2 c(k.f field, Object value);

        ad.a_2 d(k.f field, Object value);

        ad.a_2 d(at unknownFields);

        k.a_2 d();
    }
}

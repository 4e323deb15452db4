/*
 * Prints how each cache message encodes and decodes, and asserts nothing. show serializes a built
 * message and parses it back with the given parser. It then prints the hex bytes, whether the copy
 * equals the original, and protobuf-java's field-by-field reading of the copy's bytes. The second
 * half goes the other way: CodedOutputStream writes raw fields into one shared buffer, and the
 * messages' parsers read them. The stream must be flushed before the bytes are taken, and the
 * buffer reset before the next message is written.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.aj;
import com.explorestack.a.t;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.UnknownFieldSet;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

/**
 * Builds each cache message, writes it to bytes, parses the bytes back and prints both; then
 * parses a NetworkConfig and an AdEvent that protobuf-java wrote. Run:
 * mvn -q test -Dtest=CacheExample
 */
public class CacheExample {
    @Test
    public void run() throws Exception {
        // The entry is built first because CacheSettings takes it as its config submessage.
        CacheEntry entry = CacheEntry.newBuilder().setInt1(5).setInt9(-1).setInt17(300).buildChecked();
        show("PrivacyConfig", PrivacyConfig.newBuilder().setEnabled(true).build(), PrivacyConfig.parser());
        show("CacheSettings", CacheSettings.newBuilder().setEnabled(true).setName("images").setKey("k1")
                .setLastUsed(1593503573662L).setCount(3).setConfig(entry).setPriority(2).build(),
                CacheSettings.parser());
        show("ConfigPayload", ConfigPayload.newBuilder().setEnabled(true).setName("cfg")
                .setSettings(ConfigEntry.newBuilder().setValue("on").setPriority(1).build()).build(),
                ConfigPayload.parser());
        show("ClientInfo", ClientInfo.newBuilder().setPackageName("com.melsario.doodlingapp")
                .setVersionName("1.0").setSdkVersion(35).setTimestamp(1593503573662L).build(),
                ClientInfo.parser());
        show("DeviceInfo", DeviceInfo.newBuilder().setModel("Pixel").setWidth(1080).setHeight(1920)
                .setDensity(2.75f).setDeviceType(DeviceInfo.DeviceType.PHONE)
                .setConnectionType(DeviceInfo.ConnectionType.WIFI).build(), DeviceInfo.parser());

        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buf);
        // Fields 1, 2 and 5 are written by hand. The printed text of the parsed message's own
        // bytes shows which of them it keeps when written back.
        out.writeString(1, "http://127.0.0.1/ads");
        out.writeBool(2, true);
        out.writeString(5, "localhost");
        // CodedOutputStream holds bytes in its own buffer, so without flush the array read from
        // buf would be short or empty.
        out.flush();
        NetworkConfig network = NetworkConfig.parser().parseFrom(buf.toByteArray());
        System.out.println("NetworkConfig written by protobuf-java\n  bytes:  " + hex(buf.toByteArray())
                + "\n  parsed: endpoint=" + network.getEndpoint() + "; " + text(network.toByteArray()));

        // Resetting buf after the flush keeps the NetworkConfig bytes out of the AdEvent input,
        // and the flushed stream has nothing left to add.
        buf.reset();
        // The enum value 2 on field 1 goes on the wire as a plain varint.
        out.writeEnum(1, 2);
        out.writeString(2, "main_menu");
        out.writeString(4, "admob");
        out.writeFloat(5, 0.25f);
        out.flush();
        AdEvent event = AdEvent.parser().parseFrom(buf.toByteArray());
        System.out.println("AdEvent written by protobuf-java\n  bytes:  " + hex(buf.toByteArray())
                + "\n  parsed: placement=" + event.getPlacement() + ", network=" + event.getNetworkName()
                + "; " + text(event.toByteArray()));
    }

    /**
     * Printing both the equals result and the copy's re-serialized fields shows a field lost in
     * parsing either way.
     */
    private static void show(String name, t message, aj<?> parser) throws Exception {
        byte[] bytes = message.toByteArray();
        Object parsed = parser.parseFrom(bytes);
        System.out.println(name + "\n  bytes:  " + hex(bytes) + "\n  parsed: equal=" + parsed.equals(message)
                + "; " + text(((t) parsed).toByteArray()));
    }

    /** protobuf-java's own reading of the bytes, field number: value. */
    private static String text(byte[] bytes) throws Exception {
        // Newlines and the spaces around them collapse to single spaces, so nested messages print
        // on one line.
        return UnknownFieldSet.parseFrom(bytes).toString().trim().replaceAll("\\s*\n\\s*", " ");
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits, and a negative byte such as -1 prints as
            // ff because the format treats it as unsigned.
            s.append(String.format("%02x ", b));
        }
        return s.toString().trim();
    }
}

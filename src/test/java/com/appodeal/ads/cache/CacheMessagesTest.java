/*
 * Tests the cache messages against protobuf-java in both directions. Built messages are parsed
 * back by their own parsers and their bytes are read field by field with UnknownFieldSet, while
 * raw input written with CodedOutputStream is parsed and written back. The tests pin these wire
 * rules: default values are not written, concatenated messages merge, and unknown fields are kept
 * and written back. They also check that truncated input throws an exception carrying the partly
 * read message. buf and out belong to each test instance, and written() must flush them before the
 * bytes are used.
 */
package com.appodeal.ads.cache;

import com.explorestack.a.w;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The cache messages over the protobuf runtime stand-in; protobuf-java reads and writes the other side. */
public class CacheMessagesTest {
    private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty buf.
     */
    private final CodedOutputStream out = CodedOutputStream.newInstance(buf);

    private byte[] written() throws Exception {
        // Without this flush the bytes still held inside out would be missing from buf.
        out.flush();
        return buf.toByteArray();
    }

    @Test
    public void cacheSettingsWithEntryRoundTrips() throws Exception {
        CacheSettings settings = CacheSettings.newBuilder().setEnabled(true).setName("images").setLastUsed(-2L)
                .setConfig(CacheEntry.newBuilder().setInt1(5).setInt17(-1).buildChecked()).setExpiry(60L).build();
        byte[] bytes = settings.toByteArray();
        assertEquals(settings, CacheSettings.parser().parseFrom(bytes));
        UnknownFieldSet fields = UnknownFieldSet.parseFrom(bytes);
        // Field 2 carries the name as a length-delimited UTF-8 string.
        assertEquals("images", fields.getField(2).getLengthDelimitedList().get(0).toStringUtf8());
        // Field 8 holds the nested entry, and re-parsing it shows field 17 as varint -1. So a
        // negative int17 is written sign-extended, not zigzag-encoded, which would have read as 1.
        assertEquals(-1, UnknownFieldSet.parseFrom(fields.getField(8).getLengthDelimitedList().get(0))
                .getField(17).getVarintList().get(0).intValue());
    }

    @Test
    public void configPayloadWithEntryRoundTrips() throws Exception {
        ConfigPayload payload = ConfigPayload.newBuilder().setEnabled(true).setName("cfg")
                .setSettings(ConfigEntry.newBuilder().setValue("on").setPriority(3).build()).build();
        ConfigPayload parsed = ConfigPayload.parser().parseFrom(payload.toByteArray());
        assertEquals(payload, parsed);
        assertEquals("on", parsed.getSettings().getValue());
    }

    @Test
    public void clientInfoRoundTrips() throws Exception {
        ClientInfo info = ClientInfo.newBuilder().setPackageName("com.melsario.doodlingapp").setVersionName("1.0")
                .setSdkVersion(35).setEndTime(1593503573662L).setAppKey("key").build();
        ClientInfo parsed = ClientInfo.parser().parseFrom(info.toByteArray());
        assertEquals(info, parsed);
        assertEquals(info.hashCode(), parsed.hashCode());
        assertEquals("key", parsed.getAppKey());
    }

    @Test
    public void deviceInfoRoundTripsWithEnumsAndFloat() throws Exception {
        DeviceInfo device = DeviceInfo.newBuilder().setModel("Pixel").setWidth(1080).setDensity(2.75f)
                .setDeviceType(DeviceInfo.DeviceType.TABLET).setConnectionType(DeviceInfo.ConnectionType.MOBILE_4G)
                .setLimitAdTracking(true).build();
        byte[] bytes = device.toByteArray();
        assertEquals(device, DeviceInfo.parser().parseFrom(bytes));
        UnknownFieldSet fields = UnknownFieldSet.parseFrom(bytes);
        // Fields 7 and 15 carry the two enum numbers as varints, and field 6 carries the density
        // as fixed32 bits that decode back to 2.75.
        assertEquals(5L, (long) fields.getField(7).getVarintList().get(0));
        assertEquals(6L, (long) fields.getField(15).getVarintList().get(0));
        assertEquals(2.75f, Float.intBitsToFloat(fields.getField(6).getFixed32List().get(0)), 0f);
    }

    @Test
    public void fieldAtDefaultIsNotWritten() throws Exception {
        // true on field 1 is tag byte 8 (field 1 shifted left by 3, wire type 0) followed by value
        // 1; false is the default and writes nothing.
        assertArrayEquals(new byte[]{8, 1}, PrivacyConfig.newBuilder().setEnabled(true).build().toByteArray());
        assertEquals(0, PrivacyConfig.newBuilder().setEnabled(false).build().toByteArray().length);
        byte[] bytes = CacheSettings.newBuilder().setName("").setCount(0).setPriority(4).build().toByteArray();
        // The empty name and zero count are defaults and are skipped, leaving only the priority:
        // tag 88 is field 11 shifted left by 3 with wire type 0, then value 4.
        assertArrayEquals(new byte[]{88, 4}, bytes);
    }

    @Test
    public void concatenatedMessagesMergeTheirEntries() throws Exception {
        CacheSettings first = CacheSettings.newBuilder().setName("a")
                .setConfig(CacheEntry.newBuilder().setInt1(1).setInt2(2).buildChecked()).build();
        CacheSettings second = CacheSettings.newBuilder().setCount(7)
                .setConfig(CacheEntry.newBuilder().setInt2(9).buildChecked()).build();
        // The array is sized by the sum of the two g_() values, and second's bytes are copied in
        // at offset first.g_(), giving both messages back to back.
        byte[] both = Arrays.copyOf(first.toByteArray(), first.g_() + second.g_());
        System.arraycopy(second.toByteArray(), 0, both, first.g_(), second.g_());
        CacheSettings merged = CacheSettings.parser().parseFrom(both);
        // Parsing the concatenated bytes must equal merging second into first with the builder.
        assertEquals(first.toBuilder().mergeFrom(second).build(), merged);
        // Worked out: name "a" comes only from first and count 7 only from second. Inside config,
        // int1 keeps first's 1 while int2 takes second's later 9.
        assertEquals(CacheSettings.newBuilder().setName("a").setCount(7)
                .setConfig(CacheEntry.newBuilder().setInt1(1).setInt2(9).buildChecked()).build(), merged);
    }

    @Test
    public void unknownFieldsSurviveRoundTrip() throws Exception {
        out.writeString(2, "value");
        // Fields 40 and 41 are not fields of ConfigEntry, so the parser keeps them as unknown
        // fields.
        out.writeInt64(40, 123456789L);
        out.writeString(41, "later");
        byte[] bytes = written();
        ConfigEntry entry = ConfigEntry.parser().parseFrom(bytes);
        assertEquals("value", entry.getValue());
        // The output must match the input byte for byte, so unknown fields are written back in the
        // order they were read.
        assertArrayEquals(bytes, entry.toByteArray());
        // Setting priority to its default 0 adds no bytes, so the output stays identical.
        assertArrayEquals(bytes, entry.toBuilder().setPriority(0).build().toByteArray());
        // Equality counts the unknown fields, so an entry with only the same value is not equal.
        assertNotEquals(ConfigEntry.newBuilder().setValue("value").build(), entry);
    }

    @Test
    public void networkConfigWrittenByProtobufJavaParses() throws Exception {
        out.writeString(1, "http://127.0.0.1/ads");
        out.writeBool(3, true);
        // Field 5 appears twice, and the byte-exact comparison below requires both occurrences
        // back in order, along with the fixed32 on field 9.
        out.writeString(5, "a");
        out.writeString(5, "b");
        out.writeBool(6, true);
        out.writeFixed32(9, 77);
        byte[] bytes = written();
        NetworkConfig config = NetworkConfig.parser().parseFrom(bytes);
        assertEquals("http://127.0.0.1/ads", config.getEndpoint());
        assertArrayEquals(bytes, config.toByteArray());
    }

    @Test
    public void adEventWrittenByProtobufJavaParses() throws Exception {
        out.writeEnum(1, 3);
        out.writeString(2, "main_menu");
        // protobuf-java writes a negative int32 as a ten-byte sign-extended varint, and the
        // byte-exact comparison requires that same form to be written back.
        out.writeInt32(3, -5);
        out.writeString(4, "admob");
        out.writeFloat(5, 0.25f);
        out.writeString(6, "extra");
        byte[] bytes = written();
        AdEvent event = AdEvent.parser().parseFrom(bytes);
        assertEquals("main_menu", event.getPlacement());
        assertEquals("admob", event.getNetworkName());
        assertArrayEquals(bytes, event.toByteArray());
    }

    @Test
    public void truncatedInputThrowsParseException() throws Exception {
        byte[] bytes = ClientInfo.newBuilder().setPackageName("com.melsario.doodlingapp").setSdkVersion(35)
                .setUserAgent("agent").build().toByteArray();
        try {
            // Cutting off the last two bytes truncates the last field written, so the parse must
            // throw.
            ClientInfo.parser().parseFrom(Arrays.copyOf(bytes, bytes.length - 2));
            fail();
        } catch (w e) {
            // The caught w returns an InvalidProtocolBufferException from a(), and its field a
            // holds the ClientInfo read so far, which already has the package name.
            assertTrue(e.a() instanceof InvalidProtocolBufferException);
            assertEquals("com.melsario.doodlingapp", ((ClientInfo) e.a).getPackageName());
        }
        // buf is still empty here because the first part wrote nothing through out.
        out.writeString(2, "main_menu");
        byte[] event = written();
        try {
            // Dropping one byte leaves the string shorter than its length prefix.
            AdEvent.parser().parseFrom(Arrays.copyOf(event, event.length - 1));
            fail();
        } catch (com.explorestack.protobuf.InvalidProtocolBufferException e) {
            // This exception is the com.explorestack.protobuf type, and its unfinishedMessage
            // holds the partly read AdEvent.
            assertTrue(e.unfinishedMessage instanceof AdEvent);
        }
    }
}

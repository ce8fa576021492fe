/*
 * Builds the protobuf messages the library sends and receives, writes them to bytes and parses
 * them back, checking equality after the round trip. ProtocolHelper's wrapping in and unwrapping
 * from UniPacket is checked in both directions. Each test also searches the text form for field
 * names, since that text can only hold names that the descriptor supplies.
 */
package com.dravovik.crashsight.crashreport.common.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravovik.crashsight.crashreport.common.upload.ProtocolHelper;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The messages the library builds survive serialization, and the descriptor read from the
 * static initializer names every field (toString goes through the reflection table).
 */
@RunWith(RobolectricTestRunner.class)
public class SightPkgTest {

    @Test
    public void attachUpTimeFromToPbRoundTrips() throws Exception {
        // The plain attachment timing object is filled first and turned into its protobuf form
        // with toPb.
        CrashAttachUpTime upTime = new CrashAttachUpTime();
        upTime.type = 2;
        upTime.retCode = 7;
        upTime.retMsg = "zip failed";
        // 1L << 33 is 8589934592, outside the int range, so the check below shows that the size
        // keeps all 64 bits.
        upTime.attachSize = 1L << 33;
        upTime.copyStartTime = 1000;
        upTime.copyEndTime = 1500;
        upTime.expUid = "uid-1";
        SightPkg.AttachUpTime pb = upTime.toPb();

        SightPkg.AttachUpTime back = SightPkg.AttachUpTime.parseFrom(pb.toByteArray());
        assertEquals(pb, back);
        // The copy time is never set directly: toPb derives it as copyEndTime 1500 minus
        // copyStartTime 1000, giving 500.
        assertEquals(500, back.getCopyTime());
        assertEquals(1L << 33, back.getAttachSize());
        String text = back.toString();
        // The text is passed as the failure message, so a failed match prints the whole message.
        assertTrue(text, text.contains("retCode: 7") && text.contains("retMsg: \"zip failed\""));
    }

    @Test
    public void requestPkgTravelsInUniPacket() throws Exception {
        SightPkg.RequestPkg req = SightPkg.RequestPkg.newBuilder()
                .setCmd(840).setSdkVer("4.0").setOsVer("15").setApn("wifi").setQimei("q1").setIdfv("v1")
                .setSBuffer(ByteString.copyFromUtf8("body")).putReserved("k", "v").build();

        // encode2SendDatas wraps the request in a UniPacket, so parsing the bytes as UniPacket
        // must give back the request unchanged.
        SightPkg.UniPacket packet = SightPkg.UniPacket.parseFrom(ProtocolHelper.encode2SendDatas(req));
        assertEquals(840, packet.getRequest().getCmd());
        assertEquals(req, packet.getRequest());
        String text = packet.getRequest().toString();
        // The map field "reserved" is checked by name too, along with the plain string fields.
        for (String field : new String[]{"sdkVer", "osVer", "apn", "qimei", "idfv", "reserved"}) {
            assertTrue(field, text.contains(field));
        }
    }

    @Test
    public void responsePkgIsDecodedFromUniPacket() {
        SightPkg.ResponsePkg resp = SightPkg.ResponsePkg.newBuilder()
                .setResult(0).setCmd(510).setQimei("q2").putValueMap("a", "b").build();
        // The response is wrapped by hand here, the reverse of the request test, and
        // decode2ResponsePkg must unwrap it.
        byte[] bytes = SightPkg.UniPacket.newBuilder().setResponse(resp).build().toByteArray();

        SightPkg.ResponsePkg back = ProtocolHelper.decode2ResponsePkg(bytes);
        assertEquals(resp, back);
        assertTrue(back.toString().contains("qimei: \"q2\""));
    }

    @Test
    public void exceptionUploadMergesAndRoundTrips() throws Exception {
        // One message covers scalars, a bool, string maps, nested messages and repeated message
        // fields, so a single round trip checks every kind of field.
        SightPkg.ExceptionUpload upload = SightPkg.ExceptionUpload.newBuilder()
                .setType("java").setCrashTime(42).setExpName("NPE").putAllStacks("main", "at a.b")
                .setExpuid("e1").setSession(SightPkg.AppSession.newBuilder().setSessionId("s").addEvents("start"))
                .setDeviceId("dev").setAppInfo(SightPkg.AppInfo.newBuilder().setVer("1.2"))
                .addLibInfos(SightPkg.AppInfo.newBuilder().setName("libc.so"))
                .addAttaches(SightPkg.Attachment.newBuilder().setType(1).setData(ByteString.copyFrom(new byte[]{1})))
                .putValueMap("x", "y").putUserMap("u", "w").setColdStart(true).build();
        SightPkg.ExceptionUploadPackage pkg = SightPkg.ExceptionUploadPackage.newBuilder().addList(upload).build();

        SightPkg.ExceptionUploadPackage back = SightPkg.ExceptionUploadPackage.parseFrom(pkg.toByteArray());
        assertEquals(pkg, back);
        // Merging into an empty builder and parsing into one both give the message back.
        assertEquals(upload, SightPkg.ExceptionUpload.newBuilder().mergeFrom(upload).build());
        // mergeFrom with a ByteString parses the serialized bytes instead of copying fields.
        assertEquals(upload, SightPkg.ExceptionUpload.newBuilder().mergeFrom(upload.toByteString()).build());
        String text = back.toString();
        // The text form uses the schema's field names, so the builder's setDeviceId shows up as
        // device_id, and ver appears inside the nested app info.
        assertTrue(text, text.contains("device_id: \"dev\"") && text.contains("ver: \"1.2\""));
    }
}

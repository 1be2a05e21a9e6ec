// Local stand-in for the app's API servers: STS tokens and a path-style Aliyun OSS object store (in memory).
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.LocalServer.Req;
import server.LocalServer.Res;

/**
 * STS credentials (GET or POST oss/sts, and the rftapi upload info) and the object calls the OSS
 * Android SDK makes against an IP endpoint, which it addresses path style: PUT/GET/DELETE
 * /bucket/key, and the multipart calls of its resumable upload (?uploads, ?partNumber&uploadId,
 * ?uploadId). Writes need an unexpired issued STS key ("Authorization: OSS keyId:..." plus
 * x-oss-security-token); reads are public, as for a public-read bucket.
 */
final class Oss {

    private static final String STS_PATH = "oss/sts";
    private static final String UPLOAD_INFO_PATH = "rftapi/api/rft/oss/getUploadInfo";
    private static final Pattern PART = Pattern.compile("<PartNumber>\\s*(\\d+)\\s*</PartNumber>");

    private final JsonObject config;
    private final Set<String> buckets = new HashSet<>();
    private final Map<String, String[]> keys = new HashMap<>();          // keyId -> {secret, token, expiry millis}
    private final Map<String, Blob> objects = new HashMap<>();          // bucket/key -> object
    private final Map<String, TreeMap<Integer, Blob>> uploads = new HashMap<>(); // uploadId -> parts

    private static final class Blob {
        final byte[] data;
        final String type;
        final String etag;

        Blob(byte[] data, String type) {
            this.data = data;
            this.type = type == null ? "application/octet-stream" : type;
            this.etag = "\"" + md5(data) + "\"";
        }
    }

    Oss(JsonObject config) {
        this.config = config;
        config.getAsJsonArray("buckets").forEach(b -> buckets.add(b.getAsString()));
    }

    boolean owns(String[] segments) {
        return buckets.contains(segments[0]);
    }

    synchronized void clear() {
        objects.clear();
        uploads.clear();
        keys.clear();
    }

    synchronized Res handle(Req r) {
        if (r.path.equals(STS_PATH) || r.path.equals(UPLOAD_INFO_PATH)) {
            return sts(r.path.equals(UPLOAD_INFO_PATH));
        }
        if (!owns(r.segments)) {
            return null;
        }
        String bucket = r.segments[0];
        String key = r.path.length() > bucket.length() + 1 ? r.path.substring(bucket.length() + 1) : "";
        String uploadId = r.params.get("uploadId");
        if (r.method.equals("GET") || r.method.equals("HEAD")) {
            return uploadId != null ? listParts(bucket, key, uploadId) : get(bucket + "/" + key);
        }
        String denied = checkAuth(r);
        if (denied != null) {
            return error(403, denied, "write needs an issued STS key and its security token");
        }
        if (key.isEmpty()) {
            return error(400, "InvalidObjectName", "object key is empty");
        }
        String type = r.header("Content-Type");
        switch (r.method) {
            case "PUT":
                if (uploadId != null) {
                    TreeMap<Integer, Blob> parts = uploads.get(uploadId);
                    if (parts == null) return error(404, "NoSuchUpload", uploadId);
                    Blob part = new Blob(r.body, type);
                    parts.put(r.intParam(0, "partNumber"), part);
                    return empty(200, part.etag);
                }
                Blob blob = new Blob(r.body, type);
                objects.put(bucket + "/" + key, blob);
                return empty(200, blob.etag);
            case "POST":
                if (r.params.containsKey("uploads")) {
                    String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
                    uploads.put(id, new TreeMap<>());
                    return xml(200, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + esc(key)
                            + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
                }
                return uploadId != null ? complete(bucket, key, uploadId, r, type) : error(400, "InvalidArgument", "unsupported POST");
            case "DELETE":
                if (uploadId != null) {
                    return uploads.remove(uploadId) == null ? error(404, "NoSuchUpload", uploadId) : empty(204, null);
                }
                objects.remove(bucket + "/" + key);
                return empty(204, null);
            default:
                return error(405, "MethodNotAllowed", r.method);
        }
    }

    /** Issues a new temporary key pair and security token, valid for stsSeconds. */
    private Res sts(boolean uploadInfo) {
        String keyId = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String secret = UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        long expiry = System.currentTimeMillis() + config.get("stsSeconds").getAsLong() * 1000L;
        keys.put(keyId, new String[]{secret, token, String.valueOf(expiry)});
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject out = Api.obj("status", 200);
        if (uploadInfo) {
            out.addProperty("msg", "success");
            out.addProperty("bucketName", config.getAsJsonArray("buckets").get(0).getAsString());
            out.addProperty("endPoint", config.get("endpoint").getAsString());
        } else {
            // The field names of Aliyun's STS app server; the app's StsToken reads the same values.
            out.addProperty("StatusCode", 200);
            out.addProperty("AccessKeyId", keyId);
            out.addProperty("AccessKeySecret", secret);
            out.addProperty("SecurityToken", token);
            out.addProperty("Expiration", iso.format(new Date(expiry)));
        }
        out.addProperty("accessKeyId", keyId);
        out.addProperty("accessKeySecret", secret);
        out.addProperty("securityToken", token);
        out.addProperty("expiration", iso.format(new Date(expiry)));
        return Res.json(200, out);
    }

    /** Null when the request carries a live issued key and its token, else the OSS error code. */
    private String checkAuth(Req r) {
        String auth = String.valueOf(r.header("Authorization"));
        if (!auth.startsWith("OSS ") || !auth.contains(":")) {
            return "AccessDenied";
        }
        // Only the key id before the colon is looked up. The signature after it is never checked
        // against the secret, unlike OSS, which rejects a request whose signature does not match.
        String[] key = keys.get(auth.substring(4, auth.indexOf(':')));
        if (key == null) {
            return "InvalidAccessKeyId";
        }
        if (Long.parseLong(key[2]) < System.currentTimeMillis()) {
            return "SecurityTokenExpired";
        }
        return key[1].equals(r.header("x-oss-security-token")) ? null : "InvalidSecurityToken";
    }

    private Res get(String path) {
        Blob blob = objects.get(path);
        if (blob == null) {
            return error(404, "NoSuchKey", "no object " + path);
        }
        // The whole object is always sent with status 200 and any Range header is ignored, unlike
        // OSS, which answers a valid range with 206 and just those bytes.
        Res res = new Res(200, blob.type, blob.data);
        res.headers.put("ETag", blob.etag);
        res.headers.put("x-oss-request-id", requestId());
        return res;
    }

    private Res complete(String bucket, String key, String uploadId, Req r, String type) {
        TreeMap<Integer, Blob> parts = uploads.get(uploadId);
        if (parts == null) {
            return error(404, "NoSuchUpload", uploadId);
        }
        List<Integer> numbers = new ArrayList<>();
        Matcher m = PART.matcher(new String(r.body, StandardCharsets.UTF_8));
        while (m.find()) {
            numbers.add(Integer.parseInt(m.group(1)));
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        // Only the part numbers are read from the completion body. The listed ETags are not
        // compared and part sizes are not checked, unlike OSS, which rejects a part whose ETag
        // does not match and any part but the last that is below its minimum size.
        for (int n : numbers.isEmpty() ? new ArrayList<>(parts.keySet()) : numbers) {
            Blob part = parts.get(n);
            if (part == null) {
                return error(400, "InvalidPart", "part " + n + " was not uploaded");
            }
            all.writeBytes(part.data);
        }
        uploads.remove(uploadId);
        // The object takes its Content-Type from the complete request unless that type is XML. OSS
        // instead keeps the type given when the upload was initiated, which this stub does not
        // record.
        Blob blob = new Blob(all.toByteArray(), type != null && !type.startsWith("application/xml") ? type : null);
        objects.put(bucket + "/" + key, blob);
        return xml(200, "<CompleteMultipartUploadResult><Location>" + config.get("endpoint").getAsString() + bucket + "/" + esc(key) + "</Location><Bucket>"
                + bucket + "</Bucket><Key>" + esc(key) + "</Key><ETag>" + blob.etag + "</ETag></CompleteMultipartUploadResult>");
    }

    private Res listParts(String bucket, String key, String uploadId) {
        TreeMap<Integer, Blob> parts = uploads.get(uploadId);
        if (parts == null) {
            return error(404, "NoSuchUpload", uploadId);
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Every part goes into one reply, with MaxParts fixed at 1000 and IsTruncated always
        // false. The max-parts and part-number-marker parameters are ignored, unlike OSS, which
        // pages the list.
        StringBuilder xml = new StringBuilder("<ListPartsResult><Bucket>" + bucket + "</Bucket><Key>" + esc(key)
                + "</Key><UploadId>" + uploadId + "</UploadId><PartNumberMarker>0</PartNumberMarker><NextPartNumberMarker>"
                + (parts.isEmpty() ? 0 : parts.lastKey()) + "</NextPartNumberMarker><MaxParts>1000</MaxParts><IsTruncated>false</IsTruncated>");
        // Each part's LastModified is the time of this listing, not the time that part was
        // uploaded as OSS reports it.
        parts.forEach((n, p) -> xml.append("<Part><PartNumber>").append(n).append("</PartNumber><LastModified>")
                .append(iso.format(new Date())).append("</LastModified><ETag>").append(p.etag).append("</ETag><Size>")
                .append(p.data.length).append("</Size></Part>"));
        return xml(200, xml.append("</ListPartsResult>").toString());
    }

    private static Res empty(int code, String etag) {
        Res res = new Res(code, "application/octet-stream", new byte[0]);
        if (etag != null) {
            res.headers.put("ETag", etag);
        }
        res.headers.put("x-oss-request-id", requestId());
        return res;
    }

    private static Res xml(int code, String body) {
        Res res = Res.text(code, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body);
        res.headers.put("x-oss-request-id", requestId());
        return res;
    }

    private static Res error(int code, String errorCode, String message) {
        return xml(code, "<Error><Code>" + errorCode + "</Code><Message>" + esc(message) + "</Message><RequestId>"
                + requestId() + "</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

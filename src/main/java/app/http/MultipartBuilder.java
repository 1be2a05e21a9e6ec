/*
 * Builds multipart/form-data bodies from a map of text fields and a map of file entries, and adds
 * a signature part computed from the text values unless the caller supplies one. Files can be
 * given as paths, File objects or lists of paths, and each file's content type is guessed from its
 * name. The progress variants wrap the finished body so an upload listener hears about the bytes
 * written.
 */
package app.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.download.SignatureHasher;
import progress.ProgressRequestBody;

/**
 * @ClassName: MultipartBuilder
 * @Description: 构造Body的工具类
 */
public class MultipartBuilder {

    public static RequestBody buildMultipartFromStrings(HashMap<String, String> formMap) {
        return buildMultipartBody(formMap, null);
    }

    /**
     * Either map may be null or empty, but if both are empty, build throws, because OkHttp
     * requires at least one part.
     */
    public static RequestBody buildMultipartBody(HashMap<String, String> formMap, HashMap<String, Object> multipartBodyMap) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 1.添加普通参数
        if (formMap != null && !formMap.isEmpty()) {
            boolean hasSignature = false;
            List<String> signList = new ArrayList<>();
            Set<Map.Entry<String, String>> entries = formMap.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Null values are left out of both the body and the signature.
                if (value != null) {
                    // Collected before the apiSign check, so an apiSign value still counts toward
                    // the signature even though that field is not sent.
                    signList.add(value);
                    if (!"apiSign".equalsIgnoreCase(key)) {     //过滤掉apiSign
                        multipartBuilder.addFormDataPart(key, value);
                    }

                    // Matched case-sensitively; a signature supplied by the caller is sent as
                    // given and no new one is computed.
                    if ("signature".equals(key)) {
                        hasSignature = true;
                    }
                }
            }
            if (!hasSignature) { // 如果签名不存在，则新增签名
                // Uses values only, sorted: fields a=2 and b=1 give the list [2, 1], which is
                // joined as 12 before hashing, so neither keys nor map order affect the result.
                String newSign = computeSignature(signList);
                multipartBuilder.addFormDataPart("signature", newSign);
            }
        }
        //2.Map<String, Object> 包含文件，String 等等
        if (multipartBodyMap != null && !multipartBodyMap.isEmpty()) {
            Set<Map.Entry<String, Object>> entries = multipartBodyMap.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                Object value = entry.getValue();
                if (value != null) {
                    if (value instanceof String) {
                        // A String is taken as a file path; OkHttp reads the file when the body is
                        // written, so the file must still exist then.
                        File file = new File((String) value);
                        String name = file.getName();
                        RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(name)), file);
                        multipartBuilder.addFormDataPart(entry.getKey(), name, body);
                    } else if (value instanceof File) {
                        File file = (File) value;
                        String name = file.getName();
                        RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(name)), file);
                        multipartBuilder.addFormDataPart(entry.getKey(), name, body);
                    } else if (value instanceof List) {
                        // The elements must be path strings; anything else fails with
                        // ClassCastException inside the loop.
                        List<String> list = (List<String>) value;
                        for (String str : list) {
                            File file = new File(str);
                            // Only list entries get their file names encoded, and the content type
                            // is then guessed from the encoded name.
                            String name = encodeFileName(file.getName());
                            RequestBody body = RequestBody.create(MediaType.parse(guessMimeType(name)), file);
                            multipartBuilder.addFormDataPart(entry.getKey(), name, body);
                        }
                    }
                } else {
                    // A null file entry adds an empty part with an empty name instead of being
                    // skipped.
                    multipartBuilder.addFormDataPart("", "");
                }
            }
        }
        return multipartBuilder.build();
    }

    public static ProgressRequestBody createProgressRequest(HashMap<String, String> formMap, HashMap<String, Object> multipartBodyMap,
                                                            HttpClient.UploadProgressListener listener) {
        RequestBody body = MultipartBuilder.buildMultipartBody(formMap, multipartBodyMap);
        return new ProgressRequestBody(body, listener);
    }

    /**
     * The multipart body of {@link #buildMultipartBody} from any maps (PostApiClient passes Kotlin
     * maps), reporting upload progress to the listener when one is given.
     */
    public static RequestBody createRequestBody(Map<String, String> formMap, Map<String, ?> multipartBodyMap,
                                                HttpClient.UploadProgressListener listener) {
        // Copies into HashMaps, so form parts follow hash order rather than the caller's order;
        // the signature is unaffected because its values are sorted.
        RequestBody body = buildMultipartBody(formMap == null ? null : new HashMap<>(formMap),
                multipartBodyMap == null ? null : new HashMap<String, Object>(multipartBodyMap));
        return listener == null ? body : new ProgressRequestBody(body, listener);
    }

    /**
     * Sorts the caller's list in place, then joins the values in that order.
     */
    public static String computeSignature(List<String> signList) {
        if (!signList.isEmpty()) {
            Collections.sort(signList);
        }
        StringBuffer buffer = new StringBuffer();
        for (String aSignList : signList) {
            buffer.append(aSignList);
        }
        return SignatureHasher.hash(buffer.toString());
    }

    public static String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        return contentTypeFor == null ? "application/octet-stream" : contentTypeFor;
    }

    /**
     * Removes newlines, and if any character falls outside printable ASCII (space to tilde),
     * URL-encodes the whole name once as UTF-8. For example, a b.txt stays as it is, while
     * résumé.txt becomes r%C3%A9sum%C3%A9.txt, and spaces in an encoded name turn into plus signs.
     * A null name becomes unnamed.
     */
    public static String encodeFileName(String name) {
        if (name == null) {
            return "unnamed";
        }
        String nameTmp = name.replace("\n", "");
        int valueLength = nameTmp.length();
        for (int i = 0; i < valueLength; i++) {
            char c = nameTmp.charAt(i);
            // ESCAPE UNICODE CHARACTERS
            if (c > '\u001F' && c < '\u007F') {
            } else {
                try {
                    nameTmp = URLEncoder.encode(nameTmp, "UTF-8");
                    break;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return nameTmp;
    }
}

/*
 * Adds a signature parameter to outgoing requests by sorting all parameter values, joining them
 * and hashing the result. GET and DELETE requests are signed in the query string, and POST forms
 * and POST text or JSON bodies are signed in the body. A request with a non-empty filterSignature
 * header is sent unchanged. Any apiSign parameter is removed from the request, but its value still
 * counts toward the signature.
 */
package app.http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.SignatureHasher;
import util.RequestBodyUtils;

/**
 * @ClassName: SignatureInterceptor
 * @Description: 签名过滤器，在请求接口时添加签名字段
 */
public class SignatureInterceptor implements Interceptor {

    /**
     * Only a non-empty value is checked for, and the header itself stays on the request that is
     * sent.
     */
    public final static String FILTER_SIGNATURE_HEADER = "filterSignature";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 原始请求
        Request original = chain.request();
        // 是否需要过滤签名
        if (!TextUtils.isEmpty(original.header(FILTER_SIGNATURE_HEADER))) {
            return chain.proceed(original);
        }
        // 新的请求
        Request.Builder builder = original.newBuilder();
        HttpUrl.Builder urlbuilder = original.url().newBuilder();

        String method = original.method();
        List<String> signList = new ArrayList<>();
        // 如果是GET、DELETE方式的，则签名放在URL中
        if ("GET".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)) {
            HttpUrl httpUrl = original.url();
            // A URL without a query string gets no signature.
            if (httpUrl.encodedQuery() != null) {
                Set<String> names = httpUrl.queryParameterNames();
                for (String name : names) {
                    // queryParameter returns only the first value, so each repeated name adds one
                    // value; for example, ?b=2&a=1 is signed as 12.
                    String value = httpUrl.queryParameter(name);
                    if (value != null) {
                        signList.add(value);
                    }
                }
                urlbuilder.removeAllQueryParameters("apiSign");
                String newSign = computeSignature(signList);
                urlbuilder.addEncodedQueryParameter("signature", newSign);
                builder.url(urlbuilder.build());
            }
        } else if ("POST".equalsIgnoreCase(method)) {
            if (original.body() instanceof FormBody) { // form方式
                boolean hasSignature = false;
                FormBody formBody = (FormBody) original.body();
                FormBody.Builder newFormBodyBuilder = new FormBody.Builder();
                // Signs the decoded values but copies names and values in their encoded form, so
                // the body is not encoded a second time.
                for (int i = 0; i < formBody.size(); i++) {
                    signList.add(formBody.value(i));
                    if (!"apiSign".equalsIgnoreCase(formBody.encodedName(i))) { //过滤掉删除apiSign
                        newFormBodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                    if (TextUtils.equals(formBody.name(i), "signature")) {
                        hasSignature = true;
                    }
                }
                if (!hasSignature) { // 如果签名不存在，则新增签名
                    String newSign = computeSignature(signList);
                    newFormBodyBuilder.addEncoded("signature", newSign);
                }
                builder.post(newFormBodyBuilder.build());
            } else if (isTextBody(original.body())) { // json方式
                RequestBody oldBody = original.body();
                Objects.requireNonNull(oldBody);
                // Reads the whole body into memory; it must parse as a JSON object, or the catch
                // below takes over.
                String bodyStr = RequestBodyUtils.bodyToString(oldBody);
                try {
                    JSONObject json;
                    json = new JSONObject(bodyStr);
                    boolean hasSignature = false;
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String keyStr = (String) it.next();
                        // optString gives the text of nested objects, arrays and numbers, so those
                        // count toward the signature as strings.
                        signList.add(json.optString(keyStr));
                        if (TextUtils.equals(keyStr, "signature")) {
                            hasSignature = true;
                        }
                    }
                    // 过滤掉apiSign字段
                    json.remove("apiSign");
                    // 如果没有签名，则在Json中添加一个签名
                    if (!hasSignature) {
                        String newSign = computeSignature(signList);
                        json.put("signature", newSign);
                    }
                    // 如果存在文本信息，则创建一个新的RequestBody类型
                    MediaType newMediaType = oldBody.contentType();
                    String newName = json.toString();

                    // Keeps the original content type, charset included.
                    RequestBody newBody = RequestBody.create(newName, newMediaType);
                    builder.post(newBody);
                } catch (JSONException e) {
                    // After a parse failure the builder still holds the original body, so the
                    // request goes out unsigned.
                    e.printStackTrace();
                }
            } else if (original.body() instanceof MultipartBody) {
                // form-data方式不做签名处理
            }
        }
        // Multipart bodies, PUT, PATCH and other methods reach this point with the builder
        // unchanged, so they go out as they came in.
        return chain.proceed(builder.build());
    }

    /**
     * 检测Body的类型是否为文本格式（包括JSON）
     *
     * @param requestBody RequestBody
     * @return boolean
     */
    public final boolean isTextBody(RequestBody requestBody) {
        // A null body, or one without a content type, is never treated as text.
        if (requestBody == null) {
            return false;
        }
        MediaType mediaType = requestBody.contentType();
        if (mediaType == null) {
            return false;
        }
        return RequestBodyUtils.isText(mediaType);
    }

    /**
     * Uses the same rule as MultipartBuilder.computeSignature and also sorts the given list in
     * place.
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

}

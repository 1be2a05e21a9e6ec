/*
 * Reads and writes BaseResponse as JSON for Gson, accepting two spellings of each field on input
 * and always writing the names status and msg.
 */
package app.http;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dravator.basic.common.base.BaseResponse;

import java.io.IOException;

import com.google.gson.TypeAdapter;

/**
 *
 * ClassName: BaseResponseAdapter
 * Description: BaseResponse的JSON读写适配器
 *
 */
public class BaseResponseAdapter extends TypeAdapter<BaseResponse> {

    /**
     * Wrapped with nullSafe, so a JSON null reads as a null BaseResponse and a null object writes
     * as JSON null instead of failing.
     */
    public final static TypeAdapter<BaseResponse> ADAPTER = new BaseResponseAdapter().nullSafe();

    @Override
    public void write(JsonWriter jsonWriter, BaseResponse baseResponse) throws IOException {
        jsonWriter.beginObject();
        jsonWriter.name("status").value(baseResponse.status);
        jsonWriter.name("msg").value(baseResponse.msg);
        jsonWriter.endObject();
    }

    @Override
    public BaseResponse read(JsonReader jsonReader) throws IOException {
        BaseResponse baseResponse = new BaseResponse();

        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // If a payload carries both aliases, such as code and status, the later one in the
            // stream wins.
            switch (jsonReader.nextName()) {
                case "code":
                case "status":
                    // Throws if the value cannot be read as an int.
                    baseResponse.status = jsonReader.nextInt();
                    break;
                case "message":
                case "msg":
                    baseResponse.msg = jsonReader.nextString();
                    break;
                // Unknown fields, nested objects included, are skipped whole so parsing resumes at
                // the next name.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();

        return baseResponse;
    }
}

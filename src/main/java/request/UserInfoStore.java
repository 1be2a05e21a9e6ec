package request;

/**
 * The kinds of request {@link http.HttpRequest} can send (the name is the decompiler's).
 */
public enum UserInfoStore {
    /** Form post. */
    POST,
    /** Post with a JSON body. */
    POSTJSON,
    /** Get with query parameters. */
    GET,
    /** Get of a JSON resource whose parameters come as a JSON object. */
    GETJSON,
    /** Get streamed into a file. */
    DOWNLOAD,
    /** A file as the request body. */
    UPLOAD,
    /** Multipart post of fields and files. */
    POSTFILE
}

package cn.selritor.note.net;

/**
 * OkHttpRequest.request sends DELETE_L and PUT_L as DELETE and PUT.
 */
public enum RequestMethod {
    GET,

    DELETE,

    DELETE_L,

    DELETE_JSON,

    PUT,

    PUT_L,

    PUT_JSON,

    POST,

    HEAD,

    POST_JSON,

    POST_JSON_FILE,

    POST_FILE,

    POST_LIST,
}

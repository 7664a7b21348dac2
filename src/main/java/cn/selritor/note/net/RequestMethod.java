package cn.selritor.note.net;

/**
 * DELETE_L, PUT_L, PUT_JSON and HEAD have no branch in OkHttpRequest.request.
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

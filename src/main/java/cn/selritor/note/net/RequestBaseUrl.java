package cn.selritor.note.net;

/**
 * OkHttpRequest.request uses GlobalUrl.BASE_URL regardless of this type.
 */
public enum RequestBaseUrl {
    BASE_APP_API,//APP API
}
